/*
 * A feature failure that carries an integer response code and takes its parent's default error
 * code.
 */
package com.fpt.fptdigitaltools.features.api.domain.failure

import com.fpt.fptdigitaltools.core.model.Failure

class CannotSendFeedbackFailure(val responseCode:Int) : Failure.FeatureFailure()
