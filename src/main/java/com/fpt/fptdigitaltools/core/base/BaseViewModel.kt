package com.fpt.fptdigitaltools.core.base

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fpt.fptdigitaltools.core.model.Failure
import com.fpt.fptdigitaltools.core.model.LiveEvent
import com.fpt.fptdigitaltools.core.model.NavigationData
import com.fpt.fptdigitaltools.core.model.NavigationTarget

/**
 * Base of the screens' view models: failures and navigation requests go to the activity, which
 * reports its resume and pause back.
 */
abstract class BaseViewModel : ViewModel() {

    private val _failure = LiveEvent<Failure>()
    val failure: LiveData<Failure>
        get() = _failure

    private val _navigation = LiveEvent<NavigationData>()
    val navigation: LiveData<NavigationData>
        get() = _navigation

    fun throwFailure(failure: Failure) {
        _failure.value = failure
    }

    /**
     * clearTask starts the target as the only screen of the task.
     */
    fun navigateTo(
        target: NavigationTarget,
        shouldFinishParent: Boolean = false,
        bundle: Bundle? = null,
        clearTask: Boolean = false
    ) {
        _navigation.value = NavigationData(target, shouldFinishParent, bundle, clearTask)
    }

    open fun onActivityResumed() {}

    open fun onActivityPaused() {}
}
