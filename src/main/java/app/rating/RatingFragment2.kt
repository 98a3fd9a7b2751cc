/*
 * Shows a thank-you screen after a rating is submitted and reports that rating to analytics.
 * newInstance packs the rating, description and location into the fragment arguments, and
 * onViewCreated reads them back into fields before anything else. It then starts tracking and
 * swaps in the low-rating texts for ratings of 2 or below. Tracking runs in the fragment's
 * lifecycleScope: it reads the device id off the main thread, then sends one event with the four
 * values.
 */
package app.rating

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.core.LayoutIds2
import app.core.StringRes
import app.session.TokenStore
import com.eltetix.laadpalen.databinding.FragmentThankYouRatingBinding
import javax.inject.Inject
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import by.kirich1409.viewbindingdelegate.viewBinding

class RatingFragment2 : BaseRatingFragment2(LayoutIds2.fragment_thank_you_rating) {

    private val binding by viewBinding(FragmentThankYouRatingBinding::bind)

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var userRepository: TokenStore

    /**
     * -1 stands for a missing rating until onViewCreated overwrites it from the arguments.
     */
    private var rating = -1
    private var rateDescription: String? = null
    private var location = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The -1 default applies only when there are no arguments at all; if the bundle exists but
        // lacks the key, getInt returns 0, so both cases reach the low-rating branch below.
        rating = arguments?.getInt(RATE_VALUE_BUNDLE_KEY) ?: -1
        rateDescription = arguments?.getString(RATE_DESCRIPTION_BUNDLE_KEY)
        location = arguments?.getString(RATE_LOCATION_BUNDLE_KEY) ?: ""
        // This must come after the three fields are set, because the launched coroutine reads them
        // when it builds the event map.
        trackRating()

        // Low ratings get a different title and message
        if (rating <= 2) {
            binding.titleText.text = getString(StringRes.low_rating_title)
            binding.messageText.text = getString(StringRes.low_rating_message)
        }

        // The button closes the screen through the activity's back handling rather than by
        // removing this fragment directly.
        binding.actionButton.setOnClickListener {
            requireActivity().onBackPressed()
        }

    }

    /**
     * Blocks the calling thread until the credentials flow yields its first value, which is why
     * trackRating calls it on Dispatchers.IO. Any exception, including first() on an empty flow,
     * returns "-" so the event is still sent.
     */
    private fun readDeviceId(): String {
        return try {
            runBlocking {
                userRepository.credentialsFlow()
                    .first().deviceId
            }
        } catch (e: Exception) {
            e.printStackTrace()
            "-"
        }
    }

    private fun trackRating() {
        lifecycleScope.launch {
            val deviceId = withContext(Dispatchers.IO) { readDeviceId() }
            analytics.trackEvent(AnalyticsEvent2.ANDROID_APP_RATE, mapOf(
                "RATING" to rating.toString(),
                "THOUGHTS" to (rateDescription ?: ""),
                "LOCATION" to location,
                "DEVICE_ID" to deviceId)
            )
        }
    }

    companion object {
        private const val RATE_VALUE_BUNDLE_KEY = "RATE_VALUE_BUNDLE_KEY"
        private const val RATE_DESCRIPTION_BUNDLE_KEY = "RATE_DESCRIPTION_BUNDLE_KEY"
        private const val RATE_LOCATION_BUNDLE_KEY = "RATE_LOCATION_BUNDLE_KEY"

        /**
         * For example, newInstance(4, "Great", "Station") makes a fragment that keeps the default
         * texts and reports RATING "4".
         */
        fun newInstance(
            rating: Int,
            rateDescription: String,
            rateLocation: String,
        ): RatingFragment2 {
            return RatingFragment2().apply {
                arguments = bundleOf(
                    RATE_VALUE_BUNDLE_KEY to rating,
                    RATE_DESCRIPTION_BUNDLE_KEY to rateDescription,
                    RATE_LOCATION_BUNDLE_KEY to rateLocation
                )
            }
        }
    }
}
