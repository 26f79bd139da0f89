package com.fpt.fptdigitaltools.core.model

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A use case that, besides its final [Result], emits events to an observer. The observer gets the
 * events of this invocation, not those a shared flow replays from earlier ones, until the use case
 * is disposed, invoked again, or its scope ends.
 */
abstract class ObservableUseCase<out Type, Event, in Params> {

    private var observation: Job? = null

    abstract suspend fun action(params: Params?): Result<Type>

    abstract fun buildUseCaseObservable(): Flow<Event?>

    open fun dispose() {
        observation?.cancel()
        observation = null
    }

    operator fun invoke(
        dispatcher: CoroutineDispatcher,
        scope: CoroutineScope,
        observer: BaseObserver<Event>,
        params: Params?,
        onResult: (Result<Type>) -> Unit = {}
    ) {
        dispose()
        val events = buildUseCaseObservable()
        val replayed = (events as? SharedFlow<*>)?.replayCache?.size ?: 0
        // Subscribes before the action starts, so that only the earlier invocations' events are dropped.
        observation = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            try {
                events.drop(replayed).collect { observer.onNext(it) }
            } catch (e: Exception) {
                if (e !is CancellationException) observer.onError(GenericFailure(e, "G02"))
            }
        }
        scope.launch {
            val result = withContext(dispatcher) { runCatchingFailure { action(params) } }
            onResult(result)
        }
    }
}
