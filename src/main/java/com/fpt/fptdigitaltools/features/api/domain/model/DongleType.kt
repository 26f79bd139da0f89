/*
 * Known dongle kinds, each with a short code and a display name.
 */
package com.fpt.fptdigitaltools.features.api.domain.model

enum class DongleType(val code: String, val formattedName: String) {
    LightTelematics("lt", "Light Telematics"),
    RAS("ras", "RAS"),
    EngineApp("ea", "MyFPT App");

    companion object {
        private val map = DongleType.values().associateBy(DongleType::code)
        /**
         * Looks a type up by code, so "ras" gives RAS, and null or an unknown code returns null.
         */
        fun fromCode(code: String?) = map[code]
    }
}
