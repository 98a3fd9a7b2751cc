/*
 * Collects a written comment after a low rating and passes it on to RatingFragment2, together with
 * the rating and location. newInstance puts the rating and location into arguments, onViewCreated
 * reads them back into fields, and the submit click adds the typed text. Cancel pops the parent
 * back stack instead of moving on.
 */
package app.rating

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.FragmentNegativeRatingBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class NegativeRatingFragment : Fragment(R.layout.fragment_negative_rating) {

    private val binding by viewBinding(FragmentNegativeRatingBinding::bind)

    /**
     * Stays -1 when no arguments were set at all.
     */
    private var ratingValue = -1

    private var rateLocation = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so the -1 fallback only applies when
        // arguments itself is null.
        ratingValue = arguments?.getInt(RATE_VALUE_BUNDLE_KEY) ?: -1
        rateLocation = arguments?.getString(RATE_LOCATION_BUNDLE_KEY) ?: ""

        binding.submitButton.setOnClickListener {
            submitFeedback(ratingValue)
        }
        binding.cancelButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
    }

    private fun submitFeedback(rating: Int) {
        // The comment is read at click time, so RatingFragment2 gets whatever text the field holds
        // at that moment.
        val feedbackFragment = RatingFragment2.newInstance(rating, binding.commentInput.text.toString(), rateLocation)
        // This replace is not added to the back stack.
        parentFragmentManager
            .beginTransaction()
            .replace(R.id.container, feedbackFragment)
            .commit()
    }

    companion object {
        fun newInstance(rating: Int, rateLocation: String) =
            NegativeRatingFragment().apply {
                arguments = bundleOf(
                    RATE_VALUE_BUNDLE_KEY to rating,
                    RATE_LOCATION_BUNDLE_KEY to rateLocation
                )
            }
    }
}
