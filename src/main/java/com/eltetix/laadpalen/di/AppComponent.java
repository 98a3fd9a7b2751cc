package com.eltetix.laadpalen.di;

import android.content.Context;

import com.eltetix.laadpalen.ui.activity.WebviewChargeCardRegisterActivity;

import dagger.hilt.EntryPoints;

/**
 * The legacy screens' component: the app's Hilt singleton component fills what they inject
 * ({@code AppComponent.Companion.Builder.builder(context)} gives it).
 */
public interface AppComponent {
    void inject(WebviewChargeCardRegisterActivity activity);

    final class Companion {
        public static final Builder Builder = new Builder();

        public static final class Builder {
            public AppComponent builder(Context context) {
                return EntryPoints.get(context.getApplicationContext(), AppComponent.class);
            }
        }
    }
}
