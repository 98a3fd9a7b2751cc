/*
 * Semantics block that leaves its receiver unchanged and adds no accessibility properties.
 */
package com.norratia.feature.search

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * **Empty Accessibility Semantics**
 */
internal object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
