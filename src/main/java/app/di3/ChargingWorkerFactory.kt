/*
 * Lets WorkManager build workers that hold the shared ChargingSessionController, which the factory
 * receives once and passes into each worker it creates.
 */
package app.di3

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.charging.ChargingSessionController
import com.eltetix.laadpalen.jobs.MyWorker

class ChargingWorkerFactory(
    private val chargingSessionController: ChargingSessionController
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker {

        // workerClassName is not read, so every request yields a MyWorker.
        return MyWorker(appContext, workerParameters, chargingSessionController)
    }
}
