/*
 * Fetches the authentication config through the use case and exposes a loading flag that observers
 * can watch. The flag is true for as long as each fetchAuthConfig call runs.
 */
package app.auth2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthenticationManager
import app.auth.model.AuthConfig
import app.network.result.AuthResult
import app.auth3.GetAuthConfigUseCase
import kotlin.coroutines.cancellation.CancellationException

class AuthViewModel(
    private val getAuthConfigUseCase: GetAuthConfigUseCase,
    val authenticationManager: AuthenticationManager
) : ViewModel() {

    // Observable loading state
    private val _loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    suspend fun fetchAuthConfig(): AuthConfig? {
        // LiveData.value must be set on the main thread, so callers are expected to invoke this
        // from a main-thread coroutine.
        _loading.value = true

        var config: AuthConfig? = null

        try {
            // Delegate the call to the use case
            val result = getAuthConfigUseCase.fetchAuthConfig()

            result.let {
                when (it) {
                    is AuthResult.Idle -> {}
                    is AuthResult.Success -> config = it.data
                    AuthResult.Loading -> {}
                }
            }

        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating, because the generic Exception
            // catch below would otherwise swallow it.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success, failure and cancellation alike, so the flag is reset after every
            // call.
            _loading.value = false

        }
        // Null for Idle, Loading or any other thrown exception. Only Success yields a config.
        return config
    }
}
