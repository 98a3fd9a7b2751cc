package app.network.result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The outcome of a sign-in call: its data, or Idle with what went wrong. */
sealed class AuthResult<out T> {
    data class Success<out T>(val data: T) : AuthResult<T>()
    data class Idle(val error: Throwable) : AuthResult<Nothing>()
    object Loading : AuthResult<Nothing>()
}

/** Runs the call on the dispatcher and maps its answer; a failure becomes Idle. */
suspend fun <R, T> safeApiCall(dispatcher: CoroutineDispatcher, call: suspend () -> R, map: (R) -> T): AuthResult<T> =
    withContext(dispatcher) {
        try {
            AuthResult.Success(map(call()))
        } catch (e: Exception) {
            AuthResult.Idle(e)
        }
    }
