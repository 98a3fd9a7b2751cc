/*
 * Drives a profile screen by exposing the logged-in user, a loading flag and an error message as
 * LiveData. getAuthConfig and loadAndDownloadSessions share the loading flag, setting it true at
 * the start and false when done. The reload runs in Rx and is tracked in a CompositeDisposable
 * that onCleared disposes. A successful reload starts the download service, and a failure sets a
 * localized error. Construction also saves false to the token store.
 */
package com.eltetix.laadpalen.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthenticationManager
import app.auth3.GetAuthConfigUseCase
import app.charging.LocalPaymentMethodManager
import app.charging.DeviceRegistrar
import app.auth.model.AuthConfig
import app.core.StringRes
import androidx.lifecycle.toLiveData
import app.network.result.AuthResult
import app.session.TokenStore
import com.eltetix.laadpalen.service.DownloadDorviLixService
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException

class MyProfileViewModel(
    private val application: Application,
    private val paymentController: LocalPaymentMethodManager,
    private val userController: DeviceRegistrar,
    private val getAuthConfigUseCase: GetAuthConfigUseCase,
    val authenticationManager: AuthenticationManager,
    val userPreferencesRepository: TokenStore

) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val isLoading = MutableLiveData(false)
    private val errorMessage = MutableLiveData<String?>(null)

    init {
        viewModelScope.launch {
            userPreferencesRepository.saveFlag(false)
        }
    }

    /**
     * Each read builds a new chain and LiveData. LATEST keeps only the newest user if the observer
     * falls behind.
     */
    val userLiveData get() = userController
        .getUserLoggedIn()
        .toFlowable(BackpressureStrategy.LATEST)
        .toLiveData()

    val loadingLiveData : LiveData<Boolean>
        get() {
            return isLoading
        }

    val errorLiveData : LiveData<String?>
        get() {
            return errorMessage
        }

    suspend fun getAuthConfig(): AuthConfig? {
        // Assigning value is setValue, so this must be called on the main thread.
        isLoading.value = true
        return try {
            val result = getAuthConfigUseCase.fetchAuthConfig()
            // Any result other than Success yields null.
            when (result) {
                is AuthResult.Success -> result.data
                else -> {
                    null
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // Runs on success, error and cancellation, so the flag does not stay true.
            isLoading.value = false
        }
    }

    fun loadAndDownloadSessions() {
        isLoading.value = true
        // Results are observed on the main thread, which the direct value assignments in both
        // callbacks require.
        disposables.add(paymentController.logoutAndReload()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    isLoading.value = false
                    DownloadDorviLixService.start(application)
                },
                onError = {
                    isLoading.value = false
                    errorMessage.value = application.getString(StringRes.loadSessionsError)
                }
            ))
    }
    override fun onCleared() {
        super.onCleared()
        // Disposing cancels a reload still running, so its callbacks won't touch state after
        // clearing.
        disposables.dispose()
    }
}
