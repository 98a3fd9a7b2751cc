/*
 * Hosts RatingFragment for a location string passed through start(). On each creation it first
 * records review bookkeeping in AppConfig: it resets the launch counter to zero and stores the
 * current epoch-millisecond time. Both writes run again on every recreation, including rotation,
 * so the stored timestamp moves forward each time.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltetix.laadpalen.databinding.ActivityRatingBinding
import app.core.ViewIds
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import app.rating.RatingFragment
import app.config.AppConfig

@AndroidEntryPoint
class RatingActivity : Hilt_RatingActivity<ActivityRatingBinding>() {
    /**
     * Hilt injects this during super.onCreate, so it is set before the config writes below run.
     */
    @Inject
    lateinit var config: AppConfig

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToRoot: Boolean
    ): ActivityRatingBinding {
        return ActivityRatingBinding.inflate(layoutInflater, viewGroup, attachToRoot)
    }

    companion object {

        private const val RATE_LOCATION_BUNDLE_KEY = "RATE_LOCATION_BUNDLE_KEY"

        fun start(
            context: Context,
            location: String,
        ) {
            val intent = Intent(context, RatingActivity::class.java)
            intent.putExtra(RATE_LOCATION_BUNDLE_KEY, location)
            context.startActivity(intent)
        }
    }

    fun resetReviewCounter() {
        //Reset counter of app start
        config.putLong(AppConfig.ConfigKey.APP_LAUNCH_FROM_LAST_REVIEW_COUNTER, 0L)
    }

    fun saveReviewShowTimestamp() {
        // Save timestamp when review was shown
        val now = Date(System.currentTimeMillis())
        // now.time is the same epoch-millisecond value that System.currentTimeMillis() returned.
        config.putLong(AppConfig.ConfigKey.TIMESTAMP_WHEN_LAST_REVIEW_SHOW, now.time)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resetReviewCounter()
        saveReviewShowTimestamp()
        // The fragment is added only on first creation; after recreation, the restored fragment
        // keeps its own arguments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                ViewIds.container,
                RatingFragment.newInstance(
                    intent.getStringExtra(RATE_LOCATION_BUNDLE_KEY) ?: ""
                )
            ).commit()
        }
    }
}
