/*
 * Hosts QuickStartFragment in the quick-start container of its layout. start() launches the screen
 * with no extras and no intent flags.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.core.LayoutIds2
import app.core.ViewIds
import dagger.hilt.android.AndroidEntryPoint
import app.fenvovio.QuickStartFragment

@AndroidEntryPoint
class QuickStartActivity : Hilt_QuickStartActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, QuickStartActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds2.activityQuickStart)

        // Runs only on the first onCreate; on recreation the restored QuickStartFragment is kept.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(ViewIds.quickStartContainer, QuickStartFragment())
                .commit()
        }
    }
}
