/*
 * Runs chargingSessionController.processActiveSessions as a WorkManager coroutine job and reports
 * success once that call returns; this method never returns a failure or retry result.
 */
package com.eltetix.laadpalen.jobs

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.charging.ChargingSessionController

class MyWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val chargingSessionController: ChargingSessionController
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        chargingSessionController.processActiveSessions()
        return Result.success()
    }
}
