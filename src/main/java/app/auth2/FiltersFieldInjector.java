/*
 * Dagger member-injection helper whose one static method assigns the given RemoteConfig to a
 * FiltersActivity's remoteConfig field.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.FiltersActivity;

import app.config.RemoteConfig;

import dagger.MembersInjector;

public abstract class FiltersFieldInjector implements MembersInjector {
    public static void injectField(FiltersActivity instance, RemoteConfig service) {
        instance.remoteConfig = service;
    }
}
