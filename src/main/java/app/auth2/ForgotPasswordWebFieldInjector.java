/*
 * Dagger member-injection helper whose one static method stores the given AnalyticsTracker in a
 * ForgotPasswordWebActivity's analytics field.
 */
package app.auth2;

import app.analytics.AnalyticsTracker;

import com.eltetix.laadpalen.ui.activity.ForgotPasswordWebActivity;

import dagger.MembersInjector;

public abstract class ForgotPasswordWebFieldInjector implements MembersInjector {
    public static void injectField(ForgotPasswordWebActivity instance, AnalyticsTracker service) {
        instance.analytics = service;
    }
}
