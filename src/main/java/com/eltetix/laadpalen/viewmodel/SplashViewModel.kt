package com.eltetix.laadpalen.viewmodel

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import com.drarorio.domain.model.Version
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.eltetix.laadpalen.service.DataMigrationService
import com.eltetix.laadpalen.service.DownloadDorviLixService
import com.norratia.core.model.chargingpoint.PaymentType
import util.Clock
import app.config.AppConfig
import app.analytics2.AnalyticsScreen
import app.config.RemoteConfig
import app.charging.ChargingSessionController
import app.charging.LocalPaymentMethodManager
import app.charging.DeviceRegistrar
import app.charging.VersionChecker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.extensions3.formatDate
import app.extensions3.parseIsoDate
import retrofit2.HttpException
import app.ui.ShortcutCreator
import app.core.CoreApplication
import java.net.UnknownHostException

class SplashViewModel(
    private val applicationContext: Context,
    private val config: AppConfig,
    private val userController: DeviceRegistrar,
    private val chargingSessionController: ChargingSessionController,
    private val apiVersionController: VersionChecker,
    private val appShortcutManager: ShortcutCreator,
    private val remoteConfig: RemoteConfig,
    private val paymentController: LocalPaymentMethodManager,
    private val appClock: Clock,
    private val nuonAnalytics: AnalyticsTracker,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private var fcmToken: String? = null
    /**
     * Every state starts as false, so observers see false until a result arrives.
     */
    val navigateHomeState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val errorState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val noInternetState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val chargingEnabledState: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * This state emits true if the user has a valid session
     */
    val userLoggedInState: LiveData<Boolean> =
        Observable.fromCallable { userController.isSessionValid() }
            .toFlowable(BackpressureStrategy.BUFFER)
            .toLiveData()

    /**
     * This state emits true if at least one payment method is a charge card
     */
    val chargeCardOnlyPaymentState: LiveData<Boolean?> =
        paymentController.getLocalPaymentMethodsStream().toFlowable(BackpressureStrategy.BUFFER)
            .map { paymentMethods ->
                paymentMethods.any { it.type == PaymentType.CHARGECARD }
            }
            .toLiveData()

    /**
     * This state emits true if at least one payment method isn't a charge card
     */
    val nonChargeCardPaymentState: LiveData<Boolean?> =
        paymentController.getLocalPaymentMethodsStream().toFlowable(BackpressureStrategy.BUFFER)
            .map { paymentMethods ->
                paymentMethods.any { it.type != PaymentType.CHARGECARD }
            }
            .toLiveData()

    init {
        // Both counters go up each time this ViewModel is constructed. They are stored as
        // read-then-write with +1, so two launches move each counter by 2.
        incrementLaunchCount()
        incrementReviewCounter()

        (applicationContext as? CoreApplication)?.createModule()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added to disposables, which stops an in-flight registration
        // or version load.
        disposables.clear()
    }

    /**
     * Return [Boolean] if the terms and condition is already accepted
     */
    fun isTermsAndConditionsAccepted(): Boolean {
        return config.getFlag(AppConfig.FlagKey.TERMS_AND_CONDITIONS_ACCEPTED)
    }

    fun isAppMigrationDue(packageName: String): Boolean {
        // Return true if app has migration data and the migration date has already passed
        return loadMigrationMetadata()?.appMetaData
            ?.firstOrNull { it.appPackageName == packageName }
            ?.run {
                // An entry counts as due only when both the date and the store URI are present and
                // the parsed date is strictly earlier than the clock's current time. For example,
                // a date parsed as yesterday gives true. Missing metadata or no matching package
                // gives false.
                migrationDate != null && migrationStoreUri != null &&
                    migrationDate!!.parseIsoDate().time < appClock.now().time
            } ?: false
    }

    /**
     * Fetch firebase token from Firebase instance, this token will be used later to register the application to the backend.
     */
    fun fetchFcmToken(activity: AppCompatActivity) {
        // Clears the no-internet flag so that a retry starts from a clean state before the token
        // is fetched again.
        noInternetState.setValue(false)
        // The listener runs whether the token task succeeds or fails. Reading task.result on a
        // failed task throws, so fcmToken stays null and registration or loading still goes ahead
        // without a token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            try {
                fcmToken = task.result
            } catch (e: Exception) {
                e.printStackTrace()
            }
            registerOrLoadDevice()
        }
        // Data stored under an older schema is brought up to date in the background.
        if (config.getLong(AppConfig.ConfigKey.APP_SCHEMA_NUMBER) < DataMigrationService.DATA_SCHEMA_NUMBER) {
            activity.startService(Intent(activity, DataMigrationService::class.java))
        }
    }

    /**
     * This function registers the device with the fetched FCM token.
     */
    fun registerDevice(): Disposable = userController.registerDevice(fcmToken = fcmToken)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onError = {
                when (it) {
                    is HttpException -> {
                        nuonAnalytics.trackScreen(
                            AnalyticsScreen.SPLASH,
                            mapOf(
                                "Error with first register of device id" to nuonAnalytics.deviceId,
                                "Error code" to it.message.orEmpty()
                            )
                        )
                        // Only a 409 conflict is retried, this time with force = true. The outcome
                        // of that second call decides between navigating home and the error state.
                        when (it.code()) {
                            409 -> {
                                // If the device is already registered, register again with the force flag set to true
                                disposables.add(userController.registerDevice(
                                    fcmToken = fcmToken,
                                    force = true
                                )
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(
                                        onSuccess = {
                                            // Cool... now the device is registered, we can proceed!
                                            navigateHomeState.postValue(true)
                                            appShortcutManager.refreshShortcuts()
                                        },
                                        onError = { errorException ->
                                            // Crap... something is wrong with the register!
                                            errorState.postValue(true)
                                            nuonAnalytics.trackScreen(
                                                AnalyticsScreen.SPLASH,
                                                mapOf(
                                                    "Error with second register of device id" to nuonAnalytics.deviceId,
                                                    "Error code" to errorException.message.orEmpty()
                                                )
                                            )
                                        }
                                    ))
                            }
                            else -> {
                                errorState.postValue(true)
                            }
                        }
                    }
                    is UnknownHostException -> {
                        nuonAnalytics.trackScreen(
                            AnalyticsScreen.SPLASH,
                            mapOf(
                                "Error with first register of device id" to nuonAnalytics.deviceId,
                                "Error reason" to "detected no internet",
                                "Error code" to it.message.orEmpty()
                            )
                        )
                        // An unknown host is treated as missing connectivity and reported through
                        // noInternetState, not errorState.
                        noInternetState.postValue(true)
                    }
                    else -> {
                        // Errors that are neither HTTP nor unknown-host go straight to the error
                        // state without a retry.
                        errorState.postValue(true)
                    }
                }
            },
            onSuccess = {
                // Cool... the device is registered, we can proceed!
                navigateHomeState.postValue(true)
                appShortcutManager.refreshShortcuts()
            }
        )

    /**
     * This function store the migration [Version] object as a json string inside the app config
     */
    private fun storeMigrationMetadata(version: Version?) {
        // A null version is serialised as JSON "null". That reads back as null, so it wipes any
        // earlier metadata.
        val metadataAsJson = Gson().toJson(version)
        config.putString(AppConfig.StringKey.MIGRATION_APP_METADATA, metadataAsJson)
    }

    /**
     * This function check inside the app config if the onboarding is already displayed
     */
    fun shouldShowOnboarding(): Boolean {
        // Onboarding keeps showing until the displayed flag is set.
        return !config.getFlag(AppConfig.FlagKey.APP_ONBOARDING_DISPLAYED)
    }

    /**
     * This uses the same presence check as isAppMigrationDue but skips the date comparison. Data
     * can therefore exist before the migration is due.
     */
    fun hasMigrationData(packageName: String): Boolean {
        return loadMigrationMetadata()?.appMetaData
            ?.firstOrNull { it.appPackageName == packageName }
            ?.run {
                migrationDate != null && migrationStoreUri != null
            } ?: false
    }

    /**
     * This function increase the application launch count.
     */
    private fun incrementLaunchCount() {
        config.putLong(
            AppConfig.ConfigKey.APP_LAUNCH_COUNT,
            config.getLong(AppConfig.ConfigKey.APP_LAUNCH_COUNT) + 1
        )
    }

    /**
     * This function increase the launch counter for the user review.
     */
    private fun incrementReviewCounter() {
        config.putLong(
            AppConfig.ConfigKey.APP_LAUNCH_FROM_LAST_REVIEW_COUNTER,
            config.getLong(AppConfig.ConfigKey.APP_LAUNCH_FROM_LAST_REVIEW_COUNTER) + 1
        )
    }

    /**
     * This function checks if the user is logged in.
     *  If he is not logged in, we need to register the app.
     *  If he is already logged in, we need to run the api version check and then load the charging sessions.
     */
    private fun registerOrLoadDevice() {
        // A user who is not logged in is registered. A logged-in user goes through the version
        // check and session loading. Both subscriptions are added to disposables, so onCleared
        // stops them.
        when (!userController.isLoggedIn()) {
            true -> disposables.add(registerDevice())
            else -> disposables.add(loadDorviLix())
        }
    }

    /**
     * Fetch the api version and store its migration metadata, then load the payment methods
     * and start the download of the charging sessions.
     */
    private fun loadDorviLix(): Disposable = apiVersionController.fetchVersion().toObservable()
        .concatMap {
            // Store the migration metadata information inside this app's config
            storeMigrationMetadata(it)
            // This runs on the io scheduler set by subscribeOn, so blockingGet only blocks that
            // worker thread. Any failure here or in fetchVersion reaches onError, which still
            // navigates home and starts the session download.
            Observable.fromCallable {
                userController.registerDevice(fcmToken = fcmToken).blockingGet()
                val paymentMethodsList = paymentController.refreshNonCreditCardMethods().blockingGet()
                paymentMethodsList
            }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onNext = {
                appShortcutManager.refreshShortcuts()
                if (apiVersionController.isCurrentVersionOutdated()) {
                    // An outdated app version sets chargingEnabledState instead of navigating
                    // home. The session download still starts in both cases.
                    chargingEnabledState.postValue(true)
                } else {
                    navigateHomeState.postValue(true)
                }
                // trigger the download of the charging sessions in the background using the background service
                DownloadDorviLixService.start(applicationContext)
            },
            onError = {
                appShortcutManager.refreshShortcuts()
                // Proceed to the next step anyway
                navigateHomeState.postValue(true)
                // trigger the download of the charging sessions in the background using the background service
                DownloadDorviLixService.start(applicationContext)
            }
        )

    private fun loadMigrationMetadata(): Version? {
        // If the stored value parses to nothing, every migration query below reports no data. This
        // includes the JSON "null" written for a null version.
        return Gson().fromJson(config.getString(AppConfig.StringKey.MIGRATION_APP_METADATA), Version::class.java)
    }

    /**
     * Return the formatted migration date of the app with the given package name
     */
    fun getMigrationDate(packageName: String): String? {
        return loadMigrationMetadata()?.appMetaData
            ?.firstOrNull { it.appPackageName == packageName }
            ?.run {
                // The date is formatted only when the store URI is also present. Otherwise the
                // result is null, which keeps it consistent with hasMigrationData.
                when {
                    (migrationDate != null && migrationStoreUri != null) ->
                        migrationDate!!.parseIsoDate().formatDate()
                    else -> null
                }
            }
    }

    /**
     * Return the migration store uri of the app with the given package name
     */
    fun getMigrationStoreUri(packageName: String): String? {
        return loadMigrationMetadata()?.appMetaData
            ?.firstOrNull { it.appPackageName == packageName }
            ?.run {
                // The URI is returned only when a date is present too. Callers therefore get both
                // migration values or neither.
                when {
                    (migrationDate != null && migrationStoreUri != null) -> migrationStoreUri
                    else -> null
                }
            }
    }
}
