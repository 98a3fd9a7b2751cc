/*
 * Builds Crashlytics ProcessDetails records for this app's processes. listProcessesWithSameUid
 * reads ActivityManager's running processes and keeps those sharing the app's uid. It flags as
 * default the one named like the application's processName. currentProcessInfo picks this pid from
 * that list, or falls back to createProcessInfo with currentProcessName.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoHelper {

    /**
     * Delegates to createProcessInfo, so the default-process flag stays false.
     */
    fun buildProcessInfo(processName: String, pid: Int, importance: Int): ProcessDetails {
        return createProcessInfo(
            processName = processName,
            pid = pid,
            importance = importance,
        )
    }

    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isMainProcess: Boolean = false,
    ): ProcessDetails {
        val info = ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(isMainProcess)
            .build()

        return info
    }

    fun listProcessesWithSameUid(context: Context): List<ProcessDetails> {
        val appProcessInfo = context.applicationInfo
        val ownUid = appProcessInfo.uid
        val ownProcessName = appProcessInfo.processName
        // A missing ActivityManager or a null process list yields an empty list instead of an
        // exception.
        val processes = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()

        val processInfos = processes
            .filterNotNull()
            .filter { process -> process.uid == ownUid }
            .map { process ->
                val isMainProcess = process.processName == ownProcessName

                val info = ProcessDetails.builder()
                    .setProcessName(process.processName)
                    .setPid(process.pid)
                    .setImportance(process.importance)
                    .setDefaultProcess(isMainProcess)
                    .build()

                info
            }

        return processInfos
    }

    /**
     * The fallback entry keeps importance 0 and is never flagged as default, even when this is the
     * main process.
     */
    fun currentProcessInfo(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        // Falls back to a bare entry when the running processes don't list this pid
        return listProcessesWithSameUid(context).firstOrNull { it.pid == myPid }
            ?: createProcessInfo(
                processName = currentProcessName(),
                pid = myPid,
            )
    }

    fun currentProcessName(): String {
        // API 33 and later use Process.myProcessName; older versions use
        // Application.getProcessName, with null turned into an empty string.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else {
            Application.getProcessName() ?: ""
        }
    }
}
