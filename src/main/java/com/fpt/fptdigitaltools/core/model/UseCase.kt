package com.fpt.fptdigitaltools.core.model

import com.fpt.fptdigitaltools.utils.logs.AppLog
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A single piece of work run off the main thread; its [Result] is handed to onResult on the main
 * thread.
 */
abstract class UseCase<out Type, in Params> {

    abstract suspend fun executeOnBackground(params: Params): Result<Type>

    operator fun invoke(params: Params, onResult: (Result<Type>) -> Unit = {}) {
        scope.launch {
            val result = withContext(Dispatchers.IO) { runCatchingFailure { executeOnBackground(params) } }
            onResult(result)
        }
    }

    class None

    companion object {
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}

/**
 * Turns an exception thrown by the work into a [Result.Error]: I/O problems are connection errors.
 */
internal suspend fun <T> runCatchingFailure(block: suspend () -> Result<T>): Result<T> =
    try {
        block()
    } catch (e: IOException) {
        AppLog.e("UseCase", e, "Connection error")
        Result.Error(InternetConnectionError(e))
    } catch (e: Exception) {
        AppLog.e("UseCase", e, "Use case failed")
        Result.Error(GenericFailure(e, "G01"))
    }
