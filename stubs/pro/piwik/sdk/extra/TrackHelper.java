/*
 * Stand-in for the Piwik PRO SDK's TrackHelper (pro.piwik.sdk, not served): the fluent builder
 * track().event(category, action).with(tracker) hands the event to the given Tracker.
 */
package pro.piwik.sdk.extra;

import pro.piwik.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(category, action);
    }

    public static class EventBuilder {
        private final String category;
        private final String action;

        EventBuilder(String category, String action) {
            this.category = category;
            this.action = action;
        }

        public void with(Tracker tracker) {
            tracker.trackEvent(category, action);
        }
    }
}
