/*
 * A four-part version number, ordered field by field from major down to build.
 */
package com.fpt.fptdigitaltools.features.api.domain.model

class FirmwareVersion(val major: Int, val minor: Int, val maintenance: Int, val build: Int) :
    Comparable<FirmwareVersion> {
    override fun compareTo(other: FirmwareVersion): Int {
        return if (major != other.major) {
            major.compareTo(other.major)
        } else if (minor != other.minor) {
            minor.compareTo(other.minor)
        } else if (maintenance != other.maintenance) {
            maintenance.compareTo(other.maintenance)
        } else build.compareTo(other.build)
    }
}
