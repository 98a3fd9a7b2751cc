/*
 * Holds the device's identity and login state: it creates or reuses a device id, registers the
 * device with the backend, stores the xToken the backend returns and syncs a server clock from the
 * reply. Each id and token is written to both UserRepository and TokenStore, the latter through
 * runBlocking, so callers block until it is saved. Login state is published through
 * loginStateSubject, which changes only when refreshLoginState is called. Country handling stores
 * the last coordinates and a country code taken from the geocoder.
 */
package app.charging

import android.app.Application
import android.location.Geocoder
import android.location.Location
import android.os.Build
import ah.CrashReporter
import api.client.ChargingApi
import app.analytics.AnalyticsTracker
import app.clock.ServerClock
import app.map.camera.Country
import app.session.TokenStore
import app.session2.SessionRepository
import com.drarorio.domain.model.device.IncomingRegisteringDevice
import com.drarorio.domain.model.device.OutgoingRegisteringDevice
import com.eltetix.laadpalen.storage.UserRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.runBlocking
import app.extensions3.toCoordinates
import util.Clock
import java.util.Locale
import java.util.UUID

/**
 * 设备/用户状态注册服务：统一封装设备注册、xToken 获取或上报、登录状态判定与广播。
 */
class DeviceRegistrar(
    private val application: Application,
    private val userRepository: UserRepository,
    private val userPreferencesRepository: TokenStore,
    private val backendRepository: ChargingApi,
    private val nuonAnalytics: AnalyticsTracker,
    private val appClock: Clock,
    private val sessionRepository: SessionRepository
) {
    /**
     * Seeded from isSessionValid on first access, not at construction; later session changes reach
     * subscribers only through refreshLoginState.
     */
    val loginStateSubject: BehaviorSubject<Boolean> by lazy {
        BehaviorSubject.createDefault(isSessionValid())
    }

    fun getUserId(): String {
        return userRepository.getDeviceId()
    }

    fun getCountry(): Country? {
        val code = userRepository.getCurrentLocationCountry()
        // Returns null when nothing is stored or the stored code matches no Country.
        return Country.values().find { it.code == code }
    }

    fun getUserLoggedIn(): Observable<Boolean> {
        return loginStateSubject
    }

    fun getAccessToken(): String {
        return userRepository.getXtoken()
    }

    /**
     * Checks only that an xToken is stored, which can disagree with isSessionValid, the value that
     * drives loginStateSubject.
     */
    fun isLoggedIn(): Boolean {
        return getAccessToken().isNotEmpty()
    }

    fun isSessionValid(): Boolean {
        return sessionRepository.isValid()
    }

    fun getOrCreateDeviceId(forceNew: Boolean): String {
        var deviceId = getUserId()
        // A forced call replaces an existing id too, so the device registers under a new identity.
        if (deviceId.isEmpty() || forceNew) {
            deviceId = UUID.randomUUID().toString()
            userRepository.setDeviceId(deviceId)
            runBlocking {
                userPreferencesRepository.saveDeviceId(deviceId)
            }
        }
        return deviceId
    }

    fun refreshLoginState() {
        loginStateSubject.onNext(isSessionValid())
    }

    fun registerDevice(fcmToken: String?, force: Boolean = false): Single<IncomingRegisteringDevice> {
        val deviceId = getOrCreateDeviceId(force)
        // Clearing the stored token before the request means a forced registration leaves no token
        // unless the backend answers with a New device.
        if (force) {
            userRepository.setXtoken("")
            runBlocking {
                userPreferencesRepository.saveToken("")
            }
        }

        // Analytics and crash reports are tagged with the id before the network call, so they
        // carry it even if registration fails.
        nuonAnalytics.setUserId(deviceId)
        nuonAnalytics.deviceId = deviceId
        CrashReporter.setUserId(deviceId)

        val locale = Locale.getDefault()
        // With a default locale of en_US, this sends the language EN and the locale string en_US.
        val outgoingDevice = OutgoingRegisteringDevice(
            "android",
            Build.VERSION.SDK_INT.toString(),
            "nuon",
            "4.7.11",
            40505156,
            deviceId,
            locale.language.uppercase(locale),
            locale.toString(),
            fcmToken
        )

        return backendRepository.setDevice(outgoingDevice).doOnSuccess { incomingDevice ->
            syncClock(incomingDevice)
            // Only a New device carries an xToken; any other reply keeps whatever token is already
            // stored.
            if (incomingDevice is IncomingRegisteringDevice.New) {
                userRepository.setXtoken(incomingDevice.xToken)
                runBlocking {
                    userPreferencesRepository.saveToken(incomingDevice.xToken)
                }
            }
        }
    }

    fun updateCountryFromLocation(location: Location) {
        // Coordinates are saved before geocoding, so they persist even when the lookup throws and
        // the country stays unchanged.
        userRepository.setLastKnownUserCoordinates(location.toCoordinates())
        try {
            val geocoder = Geocoder(application, Locale.getDefault())
            val locationList = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            if (locationList.orEmpty().isNotEmpty()) {
                setCountryCode(locationList!![0].countryCode)
            }
        } catch (e: Exception) {
            // Ignore if geocoder fails
        }
    }

    fun setCountryCode(countryCode: String, forceUpdate: Boolean = false) {
        // Without forceUpdate an already stored country is kept; an unknown code stores an empty
        // string, so a later unforced call can still set one.
        if (forceUpdate || userRepository.getCurrentLocationCountry().isEmpty()) {
            val country = Country.values().firstOrNull { it.code == countryCode }
            if (country != null) {
                userRepository.setCurrentLocationCountry(countryCode)
            } else {
                userRepository.setCurrentLocationCountry("")
            }
        }
    }

    fun syncClock(device: IncomingRegisteringDevice) {
        val remoteTime = device.remoteTime
        val clock = appClock
        // Only a ServerClock can be synced; other clocks, and replies without remoteTime, are left
        // alone.
        if (clock is ServerClock && remoteTime != null) {
            clock.syncWithServerDate(remoteTime)
        }
    }
}
