/*
 * Backs the charge-card connect screen with three pieces of state: whether the session is valid,
 * an order URL picked from the registrar's country, and a loading flag. The session check runs
 * inside an Rx callable that is bridged to LiveData, so it runs only once that LiveData is
 * observed. requestOrderCard is a suspend call that raises the loading flag, asks the use case for
 * an auth config and lowers the flag on every exit path.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.AuthenticationManager
import app.charging.DeviceRegistrar
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import androidx.lifecycle.toLiveData
import app.map.camera.Country
import app.auth.model.AuthConfig
import app.network.result.AuthResult
import app.auth3.GetAuthConfigUseCase
import kotlinx.coroutines.CancellationException

class ConnectChargeCardsViewModel(
    userController: DeviceRegistrar,
    private val getAuthConfigUseCase: GetAuthConfigUseCase,
    val authenticationManager: AuthenticationManager
) : ViewModel() {

    /**
     * fromCallable defers isSessionValid until the bridged LiveData subscribes, which happens when
     * it gets an active observer, not at construction.
     */
    val loggedIn = Observable.fromCallable {
        userController.isSessionValid()
    }.toFlowable(BackpressureStrategy.LATEST).toLiveData()
    /**
     * Resolved once at construction; a null country falls back to the Swedish order URL.
     */
    val orderCardUrl = userController.getCountry()?.let { getOrderUrlForCountry(it) } ?: getOrderUrlForCountry(Country.SWEDEN)

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = _loading

    /**
     * Fetches the auth config; returns null while it is not available or when the request fails.
     */
    suspend fun requestOrderCard(): AuthConfig? {
        // postValue coalesces, so if the request finishes before the main thread runs, observers
        // may only ever see false.
        _loading.postValue(true)
        return try {
            val authConfigResult = getAuthConfigUseCase.fetchAuthConfig()

            // Loading and Idle both give null, so callers cannot tell them apart from a failed
            // request.
            when(authConfigResult) {
                is AuthResult.Loading,
                is AuthResult.Idle -> null
                is AuthResult.Success -> authConfigResult.data
            }

        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being swallowed
            // by the general catch below.
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Runs on success, on failure and on cancellation, so the flag is reset in every case.
            _loading.postValue(false)
        }
    }


    fun getOrderUrlForCountry(country: Country): String {
        return when (country) {
            Country.NETHERLANDS -> "https://nl.chargecard.example/onderweg-laden/"
            Country.GERMANY -> "https://de.chargecard.example/unterwegs-laden/ladekarte-bestellen"
            Country.SWEDEN -> "https://se.chargecard.example/en/charge-on-the-go/order-charge-card/"
        }
    }
}
