/*
 * No-argument action that finishes the search activity when invoked.
 */
package com.norratia.feature.search

/**
 * **Lambda Invocation**
 */
internal class FinishActivityAction(val activity: SearchActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
