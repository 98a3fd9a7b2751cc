/*
 * Started service, not a bound one. Each start command asks the app component to extend follow,
 * and START_NOT_STICKY keeps the system from recreating the service after it is killed.
 */
package com.eltetix.laadpalen.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.eltetix.laadpalen.di.AppComponent;

public final class ExtendFollowService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        AppComponent.Companion.Builder.get(this)
            .extendFollow();

        return START_NOT_STICKY;
    }
}
