package com.fpt.fptdigitaltools.features.pin.domain.failure

import com.fpt.fptdigitaltools.core.model.Failure

/**
 * The local device record could not be written.
 */
class CannotInsertNewDongleDeviceFailure : Failure.FeatureFailure()
