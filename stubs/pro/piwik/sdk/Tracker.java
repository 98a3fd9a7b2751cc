/*
 * Stand-in for the Piwik PRO SDK's Tracker (pro.piwik.sdk, not served by any registry the build can
 * reach). Piwik is an analytics host: this tracker keeps the events it is given and writes each to
 * the log instead of sending it anywhere.
 */
package pro.piwik.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracker {

    private static final String TAG = "PiwikTracker";

    private final List<String[]> events = new ArrayList<>();

    public synchronized void trackEvent(String category, String action) {
        events.add(new String[]{category, action});
        Log.i(TAG, "event " + category + " / " + action);
    }

    /** The events tracked so far, each as {category, action}. */
    public synchronized List<String[]> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
