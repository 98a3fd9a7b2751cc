/*
 * Migration screen in optional or forced mode, driven by the three extras that start writes.
 * Forced mode swaps in other image and texts, hides the skip button and the second description,
 * and ignores back presses. Optional mode shows the migration date there instead. The later button
 * opens the store entry for a fixed package. The accept button is wired only when a non-empty URI
 * is given. Both store and URI failures end in a toast. Skipping by button opens the dashboard and
 * finishes this screen, while back in optional mode only leaves it.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.core.DrawableRes
import app.core.StringRes
import app.ui.ExternalLinkOpener
import com.eltetix.laadpalen.databinding.ActivitySplashMigrationBinding
import app.config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import extensions.invisible
import extensions.visible
import javax.inject.Inject

@AndroidEntryPoint
class MigrationSplashActivity : Hilt_MigrationSplashActivity() {

    @Inject lateinit var migrationStore: RemoteConfig
    @Inject lateinit var analytics: AnalyticsTracker
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivitySplashMigrationBinding.inflate(layoutInflater) }

    /**
     * These getters re-read the intent on every access; a missing date becomes an empty text.
     */
    val migrationDate: String get() = intent.getStringExtra("EXTRA_MIGRATION_DATE") ?: ""
    val forceMigrateUri: String? get() = intent.getStringExtra("EXTRA_FORCE_TO_MIGRATE_URI")
    val isForceToMigrate: Boolean get() = intent.getBooleanExtra("EXTRA_FORCE_TO_MIGRATE", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.laterButton.setOnClickListener {
            analytics.trackEvent(AnalyticsEvent2.MIGRATION_INSTALL_CLICKED)
            try {
                // Store package is fixed here, independent of any extra.
                ExternalLinkOpener.openStore(this, "com.example.chargeapp")
            } catch (ex: Exception) {
                Toast.makeText(this, StringRes.openStoreError, Toast.LENGTH_SHORT).show()
            }
        }
        binding.disagreeButton.setOnClickListener {
            analytics.trackEvent(AnalyticsEvent2.MIGRATION_SKIPPED)
            DashboardActivity.launch(this)
            finish()
        }

        // The forced layout replaces texts set in XML, so its branch must run after
        // setContentView.
        if (isForceToMigrate) {
            binding.logoImage.setImageResource(DrawableRes.forcedMigrationImage)
            binding.disagreeButton.invisible()
            binding.disclaimerText.setText(StringRes.forcedMigrationFooter)
            binding.description1Text.setText(StringRes.forcedMigrationMessage)
            binding.description2Text.invisible()
        } else {
            binding.description2Text.visible()
            binding.description2Text.text = migrationDate
        }

        // A null or empty URI leaves the accept button with its layout visibility and no click
        // handler.
        if (forceMigrateUri.isNullOrEmpty().not()) {
            binding.acceptButton.visible()
            binding.acceptButton.setOnClickListener {
                try {
                    // The getter re-reads the same extra already checked non-empty above.
                    ExternalLinkOpener.openUri(this, forceMigrateUri!!)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Toast.makeText(this, StringRes.openStoreError, Toast.LENGTH_SHORT).show()
                }
            }
        }

        analytics.trackScreen(AnalyticsScreen.SPLASH_MIGRATION)
    }

    override fun onBackPressed() {
        // In forced mode back does nothing, so leaving takes the accept or later path.
        if (isForceToMigrate.not()) {
            analytics.trackEvent(AnalyticsEvent2.MIGRATION_SKIPPED)
            super.onBackPressed()
        }
    }

    companion object {
        fun start(context: Context, forceToMigrate: Boolean, migrationDeadlineDate: String, forceMigrateUri: String?) {
            context.startActivity(Intent(context, MigrationSplashActivity::class.java).apply {
                putExtra("EXTRA_FORCE_TO_MIGRATE", forceToMigrate)
                // A null URI is stored as a null extra and read back as null.
                putExtra("EXTRA_FORCE_TO_MIGRATE_URI", forceMigrateUri)
                putExtra("EXTRA_MIGRATION_DATE", migrationDeadlineDate)
            })
        }
    }
}
