package com.fpt.fptdigitaltools.features.api.data.factory

import com.fpt.fptdigitaltools.features.api.domain.annotation.Retry
import com.fpt.fptdigitaltools.utils.logs.AppLog
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retries the calls of methods annotated with [Retry] up to its max times when they fail with an
 * IOException (no connection, timeout...). HTTP error answers are not retried. Methods without
 * the annotation are left to the other factories.
 *
 * Retrofit hands the suspend methods over as Call<T>: those get the retrying Call itself; any
 * other return type gets the next adapter over the retrying Call.
 */
class RetryCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val retry = annotations.filterIsInstance<Retry>().firstOrNull() ?: return null

        if (getRawType(returnType) == Call::class.java && returnType is ParameterizedType) {
            val responseType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, Call<Any>> {
                override fun responseType(): Type = responseType
                override fun adapt(call: Call<Any>): Call<Any> = RetryingCall(call, retry.max)
            }
        }

        @Suppress("UNCHECKED_CAST")
        val next = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = next.responseType()
            override fun adapt(call: Call<Any>): Any = next.adapt(RetryingCall(call, retry.max))
        }
    }

    /**
     * Runs the call again (as a clone) after an IOException, at most maxRetries times, unless it
     * was cancelled.
     */
    private class RetryingCall<T>(private var delegate: Call<T>, private val maxRetries: Int) : Call<T> {
        private var retries = 0

        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@RetryingCall, response)
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    if (shouldRetry(t)) {
                        delegate = delegate.clone()
                        delegate.enqueue(this)
                    } else {
                        callback.onFailure(this@RetryingCall, t)
                    }
                }
            })
        }

        override fun execute(): Response<T> {
            while (true) {
                try {
                    return delegate.execute()
                } catch (e: IOException) {
                    if (!shouldRetry(e)) throw e
                    delegate = delegate.clone()
                }
            }
        }

        private fun shouldRetry(t: Throwable): Boolean {
            if (t !is IOException || delegate.isCanceled || retries >= maxRetries) return false
            retries++
            AppLog.w(TAG, "Retry $retries/$maxRetries of ${delegate.request().url}: $t")
            return true
        }

        override fun clone(): Call<T> = RetryingCall(delegate.clone(), maxRetries)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        private const val TAG = "RetryCallAdapterFactory"

        fun create(): RetryCallAdapterFactory = RetryCallAdapterFactory()
    }
}
