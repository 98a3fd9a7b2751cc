// Stand-in for Google Analytics' Tracker (play-services-analytics-impl is not served). Exception reporting
// logs uncaught exceptions before handing them on to the handler that was in place; nothing is sent anywhere.
package com.google.android.gms.analytics;

import android.util.Log;

public class Tracker {
    private Thread.UncaughtExceptionHandler previousHandler;
    private Thread.UncaughtExceptionHandler reportingHandler;

    Tracker() {
    }

    public synchronized void enableExceptionReporting(boolean enable) {
        if (enable && reportingHandler == null) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            final Thread.UncaughtExceptionHandler next = previousHandler;
            reportingHandler = (thread, e) -> {
                Log.e("Tracker", "Uncaught exception in " + thread.getName(), e);
                if (next != null) {
                    next.uncaughtException(thread, e);
                }
            };
            Thread.setDefaultUncaughtExceptionHandler(reportingHandler);
        } else if (!enable && reportingHandler != null) {
            if (Thread.getDefaultUncaughtExceptionHandler() == reportingHandler) {
                Thread.setDefaultUncaughtExceptionHandler(previousHandler);
            }
            reportingHandler = null;
            previousHandler = null;
        }
    }
}
