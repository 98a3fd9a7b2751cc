/*
 * Supplies the activity's view model store, read afresh at each invocation.
 */
package com.norratia.feature.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * **Lambda Invocation**
 */
internal class ViewModelStoreProvider(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
