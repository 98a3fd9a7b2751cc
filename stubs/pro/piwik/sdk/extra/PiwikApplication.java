/*
 * Stand-in for the Piwik PRO SDK's PiwikApplication (pro.piwik.sdk, not served): an Application that
 * holds the one analytics Tracker of the process, created on first use.
 */
package pro.piwik.sdk.extra;

import android.app.Application;

import pro.piwik.sdk.Tracker;

public abstract class PiwikApplication extends Application {

    private Tracker tracker;

    public synchronized Tracker getTracker() {
        if (tracker == null) {
            tracker = new Tracker();
        }
        return tracker;
    }
}
