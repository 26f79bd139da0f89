/*
 * States, each looked up from its string code.
 */
package com.fpt.fptdigitaltools.features.api.domain.model

enum class BlessingOutput(val code: String) {
    PENDING("pending"),
    RESET_REQUIRED("lt_reset_required"),
    RESET_IN_PROGRESS("lt_reset_in_progress");

    companion object {
        private val map = BlessingOutput.values().associateBy(BlessingOutput::code)
        /**
         * Returns null for a null or unmatched code.
         */
        fun fromCode(code: String?) = map[code]
    }
}
