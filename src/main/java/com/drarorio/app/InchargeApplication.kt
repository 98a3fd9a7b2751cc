/*
 * Application entry point that gives WorkManager an injected worker factory and runs a startup
 * installer as soon as a base context exists. In onCreate it then initialises shared settings and
 * AppCenter analytics and crash reporting, and starts the charging-session poller. Fetching remote
 * config enables an activity component twice: once right away and again when the fetch completes.
 */
package com.drarorio.app

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.work.Configuration
import app.config.RemoteConfig
import app.di.BaseApplication
import app.di3.ChargingWorkerFactory
import app.extensions.SharedSettings
import app.sessions2.ChargingSessionPoller
import app.startup.StartupInstaller
import app.ui.BuildFlags
import com.google.android.gms.tasks.Task
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.appcenter.crashes.Crashes
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class InchargeApplication : Hilt_InchargeApplication(), Configuration.Provider {

    @Inject
    lateinit var hiltWorkerFactory: ChargingWorkerFactory

    /**
     * WorkManager reads this when it needs its configuration. hiltWorkerFactory is a lateinit
     * field that Hilt injects, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(hiltWorkerFactory)
            .build()

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var activeDorviLixPoller: ChargingSessionPoller

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        // Any Exception from the installer is caught and dropped, so application startup carries
        // on.
        try {
            StartupInstaller.install(this)
        } catch (e: Exception) {
        }
    }

    override fun onCreate() {
        super.onCreate()
        SharedSettings.init(this)
        initAppCenter()
        activeDorviLixPoller.start()
    }

    /**
     * The component is enabled before the fetch starts and again on completion, whether the fetch
     * succeeds or fails. The returned value is the fetch task itself, with the listener attached.
     */
    override fun fetchRemoteConfig(): Task<Boolean> {
        openMainScreen(remoteConfig)
        return remoteConfig.fetchAndActivate().addOnCompleteListener {
            openMainScreen(remoteConfig)
        }
    }

    fun initAppCenter() {
        // Debug and release builds start AppCenter with different app secrets, and both enable
        // Analytics and Crashes.
        if (BuildFlags.current.isDebug) {
            AppCenter.start(
                this,
                "<appcenter-debug-app-secret>",
                Analytics::class.java,
                Crashes::class.java
            )
        } else {
            AppCenter.start(
                this,
                "<appcenter-release-app-secret>",
                Analytics::class.java,
                Crashes::class.java
            )
        }
    }

    fun openMainScreen(remoteConfig: RemoteConfig) {
        // DONT_KILL_APP keeps the running process alive when the component's enabled state
        // changes.
        packageManager.setComponentEnabledSetting(
            ComponentName(this, "com.drarorio.ui.activity.AdyenCreditCardRegisterActivity"),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )
    }
}
