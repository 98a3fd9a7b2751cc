/*
 * Static helpers that each write one injected dependency into one field of a given CoreApplication
 * instance: a poller, a charging session controller, an active sessions view model and analytics.
 * Nothing is returned or checked.
 */
package app.core;

import app.analytics.Analytics;
import app.charging.ActiveSessionsViewModel;
import app.charging.ChargingSessionController;
import app.sessions2.ChargingSessionPoller;
import dagger.MembersInjector;

public abstract class FieldSetters implements MembersInjector {
    public static void setHandler(CoreApplication instance, ChargingSessionPoller poller) {
        instance.activeDorviLixPoller = poller;
    }

    public static void setSource(CoreApplication instance, ChargingSessionController chargingSessionController) {
        instance.chargingSessionController = chargingSessionController;
    }

    public static void setCache(CoreApplication instance, ActiveSessionsViewModel activeSessionsViewModel) {
        // The view model is stored in the field named reactiveChargingSessionController, not one
        // named for its own type.
        instance.reactiveChargingSessionController = activeSessionsViewModel;
    }

    public static void setSink(CoreApplication instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
