/*
 * Supplies view model creation extras from extrasProducer, falling back to the activity's
 * defaults.
 */
package com.norratia.feature.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * **Lambda Invocation**
 */
internal class CreationExtrasProvider(
    val extrasProducer: (() -> CreationExtras?)?,
    val activity: ComponentActivity
) : () -> CreationExtras {
    /**
     * Defaults apply both when no producer is given and when it returns null.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
