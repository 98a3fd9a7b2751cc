/*
 * Awaits a ResultSource through awaitWith, returning its first argument's awaited value and
 * ignoring the second.
 */
package app.storage

object FlowHelper {

    suspend fun awaitResult(diagram: ResultSource): Any   {
        return diagram.awaitWith { r, _ ->
            r.await()
        }
    }
}
