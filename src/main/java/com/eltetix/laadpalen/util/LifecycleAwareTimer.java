/*
 * Emits System.currentTimeMillis() through a LiveData once a second between ON_START and ON_STOP
 * of a lifecycle it observes. startTimer creates a Timer that posts at once and then every 1000
 * ms. stopTimer cancels that timer and clears the field.
 */
package com.eltetix.laadpalen.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Timer;
import java.util.TimerTask;

/** Posts the current time every second while started and stops on lifecycle stop */
public final class LifecycleAwareTimer implements LifecycleObserver {


    private Timer timer;
    private final androidx.lifecycle.MutableLiveData<Long> tickLiveData = new androidx.lifecycle.MutableLiveData<>();

    public final androidx.lifecycle.LiveData<Long> getTickLiveData() {
        return tickLiveData;
    }
    public static final LifecycleAwareTimer.Companion companion = new LifecycleAwareTimer.Companion();

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void startTimer() {
        this.timer = new Timer();
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.scheduleAtFixedRate(new TimerTask() {
                public void run() {
                    // postValue is used because run executes on the Timer's background thread,
                    // where setValue is not allowed.
                    tickLiveData.postValue(System.currentTimeMillis());
                }
            }, 0L, 1000L);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void stopTimer() {
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }

        // Clearing the field makes a second stop without a start a no-op.
        this.timer = null;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
