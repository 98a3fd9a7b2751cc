/*
 * Static setters that Dagger member injection uses to fill three fields of a
 * TermsAndConditionsActivity: the AppNavigation, the AppConfig and an AuthViewModel from this
 * package. Each method only assigns its argument to its own field. No method reads another's
 * result, so they can be called in any order.
 */
package app.auth2;

import com.eltetix.laadpalen.ui.activity.TermsAndConditionsActivity;

import app.config.AppConfig;

import dagger.MembersInjector;

import navigation.AppNavigation;

public abstract class TermsAndConditionsFieldInjector implements MembersInjector {
    public static void injectAppNavigation(TermsAndConditionsActivity instance, AppNavigation service) {
        instance.appNavigation = service;
    }

    public static void injectConfig(TermsAndConditionsActivity instance, AppConfig service) {
        instance.config = service;
    }

    public static void injectViewModel(TermsAndConditionsActivity instance, AuthViewModel service) {
        instance.viewModel = service;
    }
}
