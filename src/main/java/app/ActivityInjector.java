package app;

import com.norratia.feature.favorites.addmonitored.MonitoringTimeSelectionActivity;

/**
 * Fills the injected fields of a MonitoringTimeSelectionActivity in one call.
 */
public interface ActivityInjector {
    void inject(MonitoringTimeSelectionActivity activity);
}
