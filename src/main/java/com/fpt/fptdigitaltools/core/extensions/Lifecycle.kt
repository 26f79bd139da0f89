/*
 * Registers body as a LiveData observer, bound either to the receiver's lifecycle or to a
 * separately passed owner whose lifecycle then governs delivery.
 */
package com.fpt.fptdigitaltools.core.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) =
    liveData.observe(this, Observer(body))

fun <T, L : LiveData<T>> LifecycleOwner.observe(lifecycleOwner: LifecycleOwner, liveData: L, body: (T) -> Unit) =
        liveData.observe(lifecycleOwner, Observer(body))
