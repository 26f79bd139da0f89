/*
 * LiveData that delivers each set value at most once. setValue raises a pending flag, and the
 * wrapped observer clears it atomically before forwarding, so an observer that registers later
 * does not get the old value replayed. With several observers, only the first one to clear the
 * flag is notified.
 */
package com.fpt.fptdigitaltools.core.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.fpt.fptdigitaltools.utils.logs.AppLog
import java.util.concurrent.atomic.AtomicBoolean

open class LiveEvent<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "LiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            AppLog.w(
                TAG,
                "Multiple observers registered but only one will be notified of changes."
            )
        }
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        // Routes through setValue, so the pending flag is raised even though the value is null.
        value = null
    }
}
