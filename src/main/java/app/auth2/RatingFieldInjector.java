/*
 * Dagger member-injection helper whose one static method assigns the given AppConfig to a
 * RatingActivity's config field.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.RatingActivity;

import app.config.AppConfig;

import dagger.MembersInjector;

public abstract class RatingFieldInjector implements MembersInjector {
    public static void injectField(RatingActivity instance, AppConfig service) {
        instance.config = service;
    }
}
