/*
 * Holds the main-app and service-app firmware descriptions as one pair.
 */
package com.fpt.fptdigitaltools.features.api.domain.model

data class FirmwareBundle(val mainAppFw: FirmwareInfo, val serviceAppFw: FirmwareInfo)
