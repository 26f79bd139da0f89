/*
 * Gets a ViewModel of the reified type from a ViewModelProvider scoped to the activity or fragment
 * with the given factory, then runs body on it and returns it; body runs on every call, even when
 * an existing instance is reused.
 */
package com.fpt.fptdigitaltools.core.extensions

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> AppCompatActivity.viewModel(
    factory: ViewModelProvider.Factory,
    body: T.() -> Unit
): T {
    val vm = ViewModelProvider(this, factory).get(T::class.java)
    vm.body()
    return vm
}

inline fun <reified T : ViewModel> Fragment.viewModel(
        factory: ViewModelProvider.Factory,
        body: T.() -> Unit
):T {
    val vm = ViewModelProvider(this, factory).get(T::class.java)
    vm.body()
    return vm
}
