/*
 * Wraps each value it receives in Result.Success and forwards it downstream.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class WrappingCollector<T>(private val collector: FlowCollector<Result<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Result.Success(value))
}
