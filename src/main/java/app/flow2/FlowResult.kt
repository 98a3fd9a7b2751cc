package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

/**
 * Creates a new [Flow] that emits [Outcome.Loading] first, wraps every value in
 * [Outcome.Success] and turns an upstream failure into [Outcome.Failure].
 *
 * @receiver Original [Flow]
 * @return [Flow] of [Outcome]
 */
fun <T> Flow<T>.asLoadingResults(): Flow<Outcome<T>> =
    object : Flow<Outcome<T>> {
        override suspend fun collect(collector: FlowCollector<Outcome<T>>) {
            val mapping = MappingCollector<T>(collector)
            this@asLoadingResults.collect(mapping)
        }
    }
        .onStart {
            // Loading is emitted before the upstream is collected, so it always comes first, even
            // when the upstream fails at once.
            emit(Outcome.Loading)
        }
        .catch {
            // Only failures from upstream or onStart reach here. After this one Failure the flow
            // completes, so no Success follows it.
            emit(Outcome.Failure(it))
        }


/**
 * Creates a new [Flow] that emits result wrappers.
 *
 * @receiver Original [Flow]
 * @return [Flow] of [Result]
 */
fun <T> Flow<T>.asResults(): Flow<Result<T>> =
    object : Flow<Result<T>> {
        override suspend fun collect(collector: FlowCollector<Result<T>>) {
            val wrapping = WrappingCollector<T>(collector)
            this@asResults.collect(wrapping)
        }
    }
        .catch {
            // No Loading is emitted here. An upstream failure ends the flow with a single Failure.
            emit(Result.Failure(it))
        }
