/*
 * Lists the five destinations that a NavigationData can name as its target.
 */
package com.fpt.fptdigitaltools.core.model

enum class NavigationTarget {
    ScanActivity,
    DashboardActivity,
    LoginActivity,
    DongleDetailActivity,
    ConversionActivity
}
