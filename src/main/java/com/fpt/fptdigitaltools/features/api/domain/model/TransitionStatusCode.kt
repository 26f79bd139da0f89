package com.fpt.fptdigitaltools.features.api.domain.model

/**
 * Where the dongle's transition stands on the server: none asked yet, blessed and waiting for
 * its feedback, or completed. Codes the app does not know give UNKNOWN.
 */
enum class TransitionStatusCode(val code: String) {
    NONE("none"),
    PENDING("pending"),
    COMPLETED("completed"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(code: String?) = values().firstOrNull { it.code == code } ?: UNKNOWN
    }
}
