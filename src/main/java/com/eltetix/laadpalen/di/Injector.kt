package com.eltetix.laadpalen.di

import android.content.Context

/** The app's component as the older screens reach it from themselves. */
object Injector {

    val Context.appComponent: AppComponent
        get() = AppComponent.Builder.from(this)
}
