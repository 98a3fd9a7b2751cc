/*
 * Shows a legal screen. onCreateView inflates the layout and the binding attaches to it.
 * onViewCreated pads it below the status bar, fills the version and legal texts from the view
 * model, and updates the imprint footer whenever the observed country changes. The logo acts as a
 * back button that disables itself until the next onResume.
 */
package app.dorvilix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import app.core.LayoutIds2
import app.core.StringRes
import app.map.camera.Country
import app.ui.TextStyles
import app.extensions3.getStatusBarHeight
import com.eltetix.laadpalen.databinding.FragmentLegalBinding
import com.eltetix.laadpalen.viewmodel.LegalViewModel

class LegalFragment : HomeFragmentBase() {
    private val viewModel: LegalViewModel by viewModels()
    private val binding by viewBinding(FragmentLegalBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds2.fragment_legal, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Re-enables the logo that onBackClicked disabled, so coming back to this screen makes it
        // tappable again.
        binding.logoImage.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val topInset = requireActivity().getStatusBarHeight()
        binding.scrollView.setPadding(0, topInset, 0, 0)

        binding.logoImage.setOnClickListener { onBackClicked(it) }

        populateTexts()
        val country = viewModel.country

        country.observe(viewLifecycleOwner) { country ->
            country?.let {
                // Each country maps to its own footer string; a null value skips the update and
                // keeps the previous text.
                val footerText = when (country) {
                    Country.NETHERLANDS -> getString(StringRes.C0)
                    Country.GERMANY ->  getString(StringRes.B0)
                    Country.SWEDEN -> getString(StringRes.D0)
                }

                TextStyles.setHtmlText(binding.tvImprint, footerText)
            }
        }
    }

    private fun onBackClicked(v: View) {
        activity?.onBackPressed()
        // Further taps are ignored until onResume enables the view again.
        v.isEnabled = false
    }

    private fun populateTexts() {
        try {
            // Keeps the first six characters; a shorter prefix such as "1.2" throws, which the
            // catch logs while bodyText stays unchanged.
            binding.bodyText.text = viewModel.getVersionPrefix().substring(0, 6)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.headerText.setText(viewModel.getLegalInfo(requireActivity()))
    }
}
