package com.fpt.fptdigitaltools.features.api.domain.failure

import com.fpt.fptdigitaltools.core.model.Failure

/**
 * The server answered a blessing status_code the app does not know (or none).
 */
class UnknownBlessingOutputFailure : Failure.FeatureFailure()
