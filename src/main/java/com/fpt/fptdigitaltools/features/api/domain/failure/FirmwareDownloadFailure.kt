/*
 * A closed set of firmware download failures, each passing its own fixed error code to the
 * feature-failure base.
 */
package com.fpt.fptdigitaltools.features.api.domain.failure

import com.fpt.fptdigitaltools.core.model.Failure

/**
 * Being sealed, it lets a when over these subclasses be exhaustive without an else branch.
 */
sealed class FirmwareDownloadFailure(errorCode: String) : Failure.FeatureFailure(errorCode = errorCode) {
    class NoFileSelected : FirmwareDownloadFailure("FD01")
    class ChecksumDoesNotCoincide : FirmwareDownloadFailure("FD02")
    class NetworkError : FirmwareDownloadFailure("FD03")
    class DownloadTimeout : FirmwareDownloadFailure("FD04")
    /**
     * Only this case carries extra error text alongside its code.
     */
    class DownloadError(val error: String) : FirmwareDownloadFailure("FD05")
}
