/*
 * Names a firmware content item and its URL; Serializable so DestinationData can serialize its
 * list.
 */
package com.fpt.fptdigitaltools.features.api.domain.model

import java.io.Serializable

data class FirmwareData(val contentName:String, val url: String) : Serializable
