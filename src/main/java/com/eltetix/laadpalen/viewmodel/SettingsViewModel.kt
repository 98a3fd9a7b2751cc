/*
 * Lets the settings screen switch the API hostname and publishes the hostname in effect through
 * hostnameLiveData. That hostname is the override held by HostOverrideInterceptor, or the
 * configuration's host when no override is set. updateApiAddress applies the new override at once
 * and then registers the device again; success stores the address in AppConfig, while failure puts
 * the previous override back. Only one registration is tracked, and starting another disposes the
 * last.
 */
package com.eltetix.laadpalen.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.charging.DeviceRegistrar
import com.drarorio.domain.model.device.IncomingRegisteringDevice
import com.drarorio.network.HostOverrideInterceptor
import app.config.AppConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.network.ApiConfiguration
import app.util2.EvseIdValidator

class SettingsViewModel(
    private val config: AppConfig,
    private val userController: DeviceRegistrar,
    private val hostOverrideInterceptor: HostOverrideInterceptor
) : ViewModel() {
    /**
     * Starts already disposed, so the first dispose() in updateApiAddress has nothing to cancel.
     */
    private var hostSubscription: Disposable = Disposables.disposed()
    private val mutableHostnameLiveData = MutableLiveData<String>()
    val hostnameLiveData: LiveData<String>
        get() = mutableHostnameLiveData

    val configuration: ApiConfiguration
        get() = hostOverrideInterceptor.configuration

    init {
        mutableHostnameLiveData.postValue(this.hostname)
    }

    private val hostname: String?
        get() {
            val hostname = hostOverrideInterceptor.hostname
            if (hostname != null) {
                return hostname
            }

            return hostOverrideInterceptor.configuration.host
        }

    /**
     * Used by the screen and by ErrorCallback to roll back; null removes the override, so the
     * configuration host is shown again.
     */
    fun saveHostname(hostname: String?) {
        hostOverrideInterceptor.hostname = hostname
        mutableHostnameLiveData.value = this.hostname
    }

    fun updateApiAddress(apiAddress: String) {
        var hostname: String? = apiAddress
        // An address the validator reports as null or empty clears the override instead of setting
        // it.
        if (EvseIdValidator.isNullOrEmpty(apiAddress)) {
            hostname = null
        }

        val oldHostname = hostOverrideInterceptor.hostname
        // Example: an empty address while no override is set gives null == null, so nothing
        // changes and no registration runs.
        if (hostname == oldHostname) return
        // Set before registerDevice is called, so that registration runs with the new override in
        // place.
        hostOverrideInterceptor.hostname = hostname
        config.clearOverrides()

        hostSubscription.dispose()
        val single = userController.registerDevice(null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        hostSubscription = single.subscribeBy(
            onError = ErrorCallback(oldHostname, this),
            onSuccess = RegisteredCallback(apiAddress, this))
    }

    override fun onCleared() {
        super.onCleared()
        hostSubscription.dispose()
    }

    private class RegisteredCallback(
        private val hostname: String,
        private val viewModel: SettingsViewModel
    ) :
        (IncomingRegisteringDevice) -> Unit {
        override fun invoke(p1: IncomingRegisteringDevice) {
            // Stores the address as it was passed in, which is the empty string when the override
            // was cleared.
            viewModel.config.setString(AppConfig.StringKey.OVERRIDING_INCHARGE_API_ADDRESS, this.hostname)
            viewModel.mutableHostnameLiveData.value = viewModel.hostname
        }
    }

    private class ErrorCallback(
        private val hostname: String?,
        private val viewModel: SettingsViewModel
    ) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            // Puts back the override that was in place before updateApiAddress and refreshes the
            // shown hostname.
            viewModel.saveHostname(hostname)
        }
    }
}
