/*
 * Compares the name of the running process with the process name in an app's ApplicationInfo, to
 * tell whether code runs outside that process.
 */
package app.log;

import android.app.Application;
import android.content.Context;

public abstract class ProcessUtils {
    /**
     * Application.getProcessName needs API level 28 or higher.
     */
    public static String getProcessName() {
        return Application.getProcessName();
    }

    public static String getProcessNameOf(Context context) {
        final Context applicationContext = context.getApplicationContext();
        // Uses the given context's own info when it has no application context.
        return applicationContext != null ?
                applicationContext.getApplicationInfo().processName
                : context.getApplicationInfo().processName;
    }

    // True when the running process is not the application's main process.
    public static boolean isOtherProcess(Context context) {
        final String currentProcessName = getProcessName();
        final String contextProcessName = getProcessNameOf(context);
        return !contextProcessName.equals(currentProcessName);
    }
}
