/*
 * Supplies the activity's default view model factory, read each time the provider is invoked
 * rather than captured up front.
 */
package com.norratia.feature.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * **Lambda Invocation**
 */
internal class ViewModelFactoryProvider(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
