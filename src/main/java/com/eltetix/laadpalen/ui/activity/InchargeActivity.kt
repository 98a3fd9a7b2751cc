/*
 * Base activity that wraps the incoming context with LocaleHolder before attaching it. On each
 * creation it installs a process-wide RxJava error handler that prints the stack trace and
 * restarts the app on the error screen.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.LocaleHolder
import com.eltetix.laadpalen.android.LocaliseActivity
import com.eltetix.laadpalen.ui.error.ErrorScreenActivity
import io.reactivex.plugins.RxJavaPlugins
import app.extensions3.createIntent

abstract class InchargeActivity : LocaliseActivity() {

    override fun attachBaseContext(newBase: Context?) {
        // A null context fails here with a NullPointerException.
        super.attachBaseContext(LocaleHolder.wrapContext(newBase!!))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The handler is global, so each subclass creation replaces it and captures the newest
        // activity as the intent's context.
        super.onCreate(savedInstanceState)
        // Any unhandled Rx error opens the error screen in a fresh task
        RxJavaPlugins.setErrorHandler {
            it.printStackTrace()
            startActivity(createIntent(this, ErrorScreenActivity::class.java, emptyArray())
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
    }



}
