/*
 * Shows five faces for a rating and routes the choice. Ratings of 3 or 4 start the Play in-app
 * review flow and then open RatingFragment2, while lower ones open NegativeRatingFragment for a
 * written comment. Tapping a face sets selectedRating and enables submit. The location from
 * newInstance's arguments travels on to both next screens, and the screen is tracked each time its
 * view is created.
 */
package app.rating

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.core.view.children
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import com.google.android.play.core.review.ReviewManagerFactory
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentRatingBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.markSelected
import javax.inject.Inject
import by.kirich1409.viewbindingdelegate.viewBinding

@AndroidEntryPoint
class RatingFragment : BaseRatingFragment(R.layout.fragment_rating) {

    @Inject
    lateinit var nuonAnalytics: AnalyticsTracker

    private val binding by viewBinding(FragmentRatingBinding::bind)

    /**
     * Stays -1 until a face is tapped, then holds 0 (angry) to 4 (love).
     */
    private var selectedRating = -1

    private var rateLocation = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        nuonAnalytics.trackScreen(AnalyticsScreen.SESSION_RATING)
        rateLocation = arguments?.getString(RATE_LOCATION_BUNDLE_KEY) ?: ""

        // Face indexes run 0 to 4, and submit treats 3 and 4 as positive.
        binding.ivAngryFace.setOnClickListener { selectFace(binding.ivAngryFace, 0) }
        binding.ivCryingFace.setOnClickListener { selectFace(binding.ivCryingFace, 1) }
        binding.ivNeutralFace.setOnClickListener { selectFace(binding.ivNeutralFace, 2) }
        binding.ivHappyFace.setOnClickListener { selectFace(binding.ivHappyFace, 3) }
        binding.ivLoveFace.setOnClickListener { selectFace(binding.ivLoveFace, 4) }

        binding.submitButton.setOnClickListener {
            // Example: the happy face sets 3, and 3 >= 3 takes the review path; the neutral face
            // sets 2 and goes to the negative screen. An untouched -1 also goes negative.
            if (selectedRating >= 3) {
                requestInAppReview()
            } else {
                showNegativeRating()
            }
        }
        // Not now leaves the rating without sending one, as back does.
        binding.cancelButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Clears the mark on every ImageView child of the face row before marking the tapped one, so
     * only one face shows as selected.
     */
    private fun selectFace(view: ImageView, rating: Int) {
        binding.submitButton.isEnabled = true

        binding.llRatingFaces.children
            .mapNotNull { it as? ImageView }
            .forEach { it.markSelected(false) }

        view.markSelected(true)
        selectedRating = rating
    }

    private fun requestInAppReview() {
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        // The callback can arrive after the user has left, so it returns early once the fragment
        // is detached, because requireActivity would throw then.
        request.addOnCompleteListener { task ->
            if (!isAdded) return@addOnCompleteListener
            if (task.isSuccessful) {
                val reviewInfo = task.result
                // The feedback screen opens once the flow completes, whether it succeeded or
                // failed; failures are only logged.
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnFailureListener {
                    Log.e("Rate app", "Rate app failed due to: ${it.message}")
                }
                flow.addOnCompleteListener {
                    if (isAdded) openFeedbackScreen()
                }
            } else {
                // There was some problem, log or handle the error code.
                Log.e("App task unsuccessful", "Rate app task unsuccessful due to: ${task.exception}")
                // A failed request still moves on to the feedback screen, with no review shown.
                openFeedbackScreen()
            }
        }
    }

    private fun showNegativeRating() {
        // Kept on the back stack under "RATE", so back from the negative screen returns to the
        // faces.
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.container, NegativeRatingFragment.newInstance(selectedRating, rateLocation))
            .addToBackStack("RATE")
            .commit()
    }

    /**
     * Sends an empty comment. commitAllowingStateLoss lets this run from the async review callback
     * even after state was saved, at the cost that the transaction may not survive a restore.
     */
    private fun openFeedbackScreen() {
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.container, RatingFragment2.newInstance(selectedRating, "", rateLocation))
            .commitAllowingStateLoss()
    }

    companion object {
        fun newInstance(rateLocation: String) =
            RatingFragment().apply {
                arguments = bundleOf(
                    RATE_LOCATION_BUNDLE_KEY to rateLocation
                )
            }
    }
}
