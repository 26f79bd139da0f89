/*
 * Pairs a navigation target with an optional Bundle and two flags that default to false.
 */
package com.fpt.fptdigitaltools.core.model

import android.os.Bundle

data class NavigationData(
    val target: NavigationTarget,
    val shouldFinishParent: Boolean = false,
    val bundle: Bundle? = null,
    val isClearTop: Boolean = false
)
