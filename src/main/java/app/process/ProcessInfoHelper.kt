package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import ce.f0_2.e_2.d_2.a_2.c_2

object ProcessInfoHelper {

    fun buildProcessInfo(processName: String, pid: Int, importance: Int): c_2 {
        return createProcessInfo(
            processName = processName,
            pid = pid,
            importance = importance,
        )
    }

    /**
     * Defaults give pid 0, importance 0 and isMainProcess false.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        importance: Int = 0,
        isMainProcess: Boolean = false,
    ): c_2 {
        val info = c_2.a()
            .e(processName)
            .d(pid)
            .c(importance)
            .b(isMainProcess)
            .a()

        return info
    }

    fun listProcessesWithSameUid(context: Context): List<c_2> {
        val appProcessInfo = context.applicationInfo
        val ownUid = appProcessInfo.uid
        val ownProcessName = appProcessInfo.processName
        // If the service is not an ActivityManager or reports no processes, the result is an empty
        // list.
        val processes = (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()

        val processInfos = processes
            .filterNotNull()
            .filter { process -> process.uid == ownUid }
            .map { process ->
                val isMainProcess = process.processName == ownProcessName

                val info = c_2.a()
                    .e(process.processName)
                    .d(process.pid)
                    .c(process.importance)
                    .b(isMainProcess)
                    .a()

                info
            }

        return processInfos
    }

    fun currentProcessInfo(context: Context): c_2 {
        val myPid = Process.myPid()
        // Falls back to a bare entry when the running processes don't list this pid
        return listProcessesWithSameUid(context).firstOrNull { it.c() == myPid }
            ?: createProcessInfo(
                processName = currentProcessName(),
                pid = myPid,
            )
    }

    fun currentProcessName(): String {
        // Process.myProcessName needs API 33, so older versions use Application.getProcessName and
        // get "" when it returns null.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Process.myProcessName()
        } else {
            Application.getProcessName() ?: ""
        }
    }
}
