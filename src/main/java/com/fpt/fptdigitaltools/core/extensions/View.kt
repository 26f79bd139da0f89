/*
 * Shortcuts that read a View's visibility or set it to visible, invisible or gone.
 */
package com.fpt.fptdigitaltools.core.extensions

import android.view.View

fun View.isVisible() = visibility == View.VISIBLE
fun View.visible() {
    visibility = View.VISIBLE
}
fun View.invisible() {
    visibility = View.INVISIBLE
}
fun View.gone() {
    visibility = View.GONE
}
