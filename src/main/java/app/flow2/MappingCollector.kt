/*
 * Wraps each value it receives in Outcome.Success and forwards it downstream.
 */
package app.flow2

import kotlinx.coroutines.flow.FlowCollector

@PublishedApi
internal class MappingCollector<T>(private val collector: FlowCollector<Outcome<T>>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(Outcome.Success(value))
}
