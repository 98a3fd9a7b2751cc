/*
 * Loads the charging-session history in the background each time the service is started. start
 * sends an explicit intent to this service. onHandleIntent then subscribes to
 * ChargingSessionController.loadHistory on the io scheduler and delivers on the main thread,
 * keeping no result and only printing errors.
 */
package com.eltetix.laadpalen.service

import app.analytics.AnalyticsTracker
import android.app.IntentService
import android.content.Context
import android.content.Intent
import app.charging.ChargingSessionController
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@AndroidEntryPoint
class DownloadDorviLixService : Hilt_DownloadDorviLixService("DownloadDorviLixService") {

    @Inject
    lateinit var chargingSessionController: ChargingSessionController

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    override fun onHandleIntent(workIntent: Intent?) {
        // The subscription runs on io, so onHandleIntent returns without waiting for the load to
        // finish.
        val single = chargingSessionController.loadHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        single.subscribeBy(onError = { t ->
            t.printStackTrace()
        })
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, DownloadDorviLixService::class.java)
            context.startService(intent)
        }
    }
}
