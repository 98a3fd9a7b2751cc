/*
 * Queues a one-off MyWorker run about two minutes after a charging session is scheduled, logging
 * device time and the session's server start date along the way. Both branches target a time two
 * minutes ahead; the server start date only changes what is logged and whether enqueue errors are
 * caught.
 */
package app.scheduling

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.eltetix.laadpalen.jobs.MyWorker
import java.util.Calendar
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

class ChargingSessionScheduler(private val applicationContext: Context) {

    fun scheduleChargingSession(chargingSession: ChargingSession) {

        val serverStartDate = chargingSession.serverStartDate

        if (serverStartDate != null) {

            val timeoutTime = 2
            // Example: timeoutTime 2 gives 1000 * 60 * 2 = 120000 ms ahead of now.
            val nextTime = Date(System.currentTimeMillis() + 1000 * 60 * timeoutTime)

            val deviceTime = Date.from(Calendar.getInstance().toInstant())
            "Scheduling charging session start time on device: $deviceTime".blog()
            "Scheduling charging session start server start date: $serverStartDate".blog()
            "Scheduling charging session start pending timeout job at: $nextTime".blog()

            try {
                enqueueTimeoutWork(nextTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // This enqueue sits outside any try, so an exception here reaches the caller.
            val serverStartDateFallback = Date(System.currentTimeMillis() + 1000 * 60 * 2)

            "Scheduling charging session start pending timeout job at: $serverStartDateFallback".blog()

            enqueueTimeoutWork(serverStartDateFallback)
        }
    }

    private fun enqueueTimeoutWork(nextTime: Date) {
        // delay is only logged; the request always uses a fixed 120000 ms, which matches nextTime
        // only when little time has passed since it was computed.
        val delay = nextTime.time - System.currentTimeMillis()

        "Delay: $delay".blog()

        val timeoutRequest = OneTimeWorkRequestBuilder<MyWorker>()
            .setInitialDelay(120000L, TimeUnit.MILLISECONDS)
            .build()

        // REPLACE only acts on work with the same name, and a fresh UUID per call means no earlier
        // work is replaced.
        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            UUID.randomUUID().toString(),
            ExistingWorkPolicy.REPLACE,
            timeoutRequest
        ).result
    }

    companion object
}
