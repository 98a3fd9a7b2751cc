/*
 * Sets up the application process: builds the dependency component, turns on exception reporting,
 * runs the shared initializer, and registers a process-wide lifecycle observer. The observer logs
 * each move between background and foreground, and it refreshes the charging session controller
 * each time the app comes back to the foreground.
 */
package com.eltetix.laadpalen;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.tasks.Task;

import com.eltetix.laadpalen.controller.ChargingSessionController;
import com.eltetix.laadpalen.di.AppComponent;
import com.eltetix.laadpalen.util.AppLog;

import core.app.base.AppInitializer;
import core.app.base.BaseApplication;

public class CoreApplication extends BaseApplication {

    /**
     * Kept as a field so that the lifecycle observer created in onCreate can reach it on later
     * events.
     */
    private ChargingSessionController chargingSessionController;

    public Task<Boolean> getPendingTask() {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppComponent appComponent = AppComponent.Companion.Builder.get(this);

        appComponent.getTracker().enableExceptionReporting(true);

        // Assigned before the observer is registered below, so the foreground callback always
        // finds it set.
        chargingSessionController = appComponent.getChargingSessionController();

        AppInitializer.prepare();
        AppInitializer.initialize(this);

        // The process lifecycle follows the whole app rather than one activity, so these events
        // fire once per move of the app between background and foreground.
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onMoveToBackground() {
                AppLog.INSTANCE.log("CoreApplication: onMoveToBackground");
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public final void onMoveToForeground() {
                AppLog.INSTANCE.log("CoreApplication: onMoveToForeground");
                // Runs on every ON_START, including the first start after launch.
                chargingSessionController.refresh();
            }
        });
    }
}
