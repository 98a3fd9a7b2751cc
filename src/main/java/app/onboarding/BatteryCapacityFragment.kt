/*
 * Collects a battery capacity during onboarding, keeping an activity-scoped view model and the
 * text of f and m in step. On view creation the stored capacity is first written into f. After
 * that, each edit of f is copied into m, parsed to an int (0 when it is not a number) and pushed
 * to the view model, whose observer writes it back to m and toggles c. A click on b moves on only
 * when the capacity is positive, and the initial-setup argument picks the next step. A clickable
 * span on o opens a web view.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.core.content.ContextCompat
import app.core.ColorIds
import app.core.LayoutIds2
import app.core.StringRes
import app.extensions3.getValueOrDefault
import extensions.hide
import extensions.visible as show
import app.extensions3.textChanges
import by.kirich1409.viewbindingdelegate.viewBinding
import com.eltetix.laadpalen.databinding.FragmentPriceOptimizedOnboardingBatteryCapacityBinding
import com.eltetix.laadpalen.ui.activity.WebViewActivity
import com.eltetix.laadpalen.viewmodel.PriceOptimizedOnboardingViewModel
import io.reactivex.android.schedulers.AndroidSchedulers

class BatteryCapacityFragment : BaseFragment() {

    companion object {
        /**
         * newInstance always sets the flag to true, so isShownInInitialSetup returns false only
         * for instances created without these arguments.
         */
        fun newInstance() = BatteryCapacityFragment().apply {
            arguments = bundleOf(
                "SHOW_IN_INITIAL_SETUP" to true
            )
        }
    }

    /**
     * activityViewModels shares one view model with the host activity, so a capacity set here is
     * visible to the other onboarding steps.
     */
    private val viewModel: PriceOptimizedOnboardingViewModel by activityViewModels()

    val binding by viewBinding(FragmentPriceOptimizedOnboardingBatteryCapacityBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            LayoutIds2.FRAGMENT_BATTERY_CAPACITY,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seeds f before the textChanges subscription starts, so the stored value becomes the
        // starting text.
        renderCapacity()
        // A zero or negative capacity is shown as empty text rather than "0".
        viewModel.batteryCapacity().observe(viewLifecycleOwner) { capacity ->
            val capacityStr = if (capacity > 0) capacity.toString() else ""
            binding.m.text = SpannableStringBuilder.valueOf(capacityStr)
            updateCapacityContainerVisibility(capacity)
        }

        binding.f.requestFocus()

        binding.b.setOnClickListener { onEditClicked(it) }

        // For example, typing "75" copies the text to m, shows c and stores 75, while "" or "abc"
        // maps to 0, hides c and stores 0.
        binding.f.textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { binding.m.text = it }
            .map { it.toString().toIntOrNull() ?: 0 }
            .doOnNext {
                updateCapacityContainerVisibility(it)
                viewModel.setBatteryCapacity(it)
            }
            .subscribe()

        setupTermsLink()
    }

    fun setupTermsLink() {
        val prefixPart = getString(StringRes.TERMS_PREFIX)
        val linkPart = getString(StringRes.TERMS_LINK)

        val link: String = "$prefixPart $linkPart"

        // The span covers only the link part. For example, prefix "See" and link "terms" give "See
        // terms", with the span running from 4 to 9.
        val startSpan = link.indexOf(linkPart)
        val endSpan = startSpan + linkPart.length

        val span = SpannableString(link)
        val activity = requireActivity()
        span.setSpan(
            EvDatabaseLinkSpan(activity),
            startSpan,
            endSpan,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.o.text = span
        // Without LinkMovementMethod, touches on the text never reach the span's onClick.
        binding.o.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onEditClicked(view: View) {
        // An unset value reads as 0, so clicks are ignored until a positive capacity has been
        // entered.
        val capacity = viewModel.batteryCapacity().getValueOrDefault(0)
        if (capacity <= 0) {
            return
        }
        viewModel.navigateTo(
            if (isShownInInitialSetup()) {
                PriceOptimizedOnboardingViewModel.NumberedItem.VOLUME_TO_CHARGE
            } else {
                PriceOptimizedOnboardingViewModel.NumberedItem.EDIT
            }
        )
    }

    fun updateCapacityContainerVisibility(capacity: Int) {
        if (capacity > 0) {
            binding.c.show()
        } else {
            binding.c.hide()
        }
    }

    fun renderCapacity() {
        val capacity = viewModel.batteryCapacity().getValueOrDefault(0)
        val capacityStr = if (capacity > 0) capacity.toString() else ""
        binding.f.text = SpannableStringBuilder.valueOf(capacityStr)
    }

    fun isShownInInitialSetup() =
        arguments?.getBoolean("SHOW_IN_INITIAL_SETUP") ?: false

    class EvDatabaseLinkSpan(
        private val activity: Activity
    ) : ClickableSpan() {

        /**
         * Resolved once, when the span is built, from the held activity.
         */
        private val linkColor = ContextCompat.getColor(activity, ColorIds.LINK_COLOR)

        override fun onClick(view: View) {
            openWebView()
        }

        fun openWebView() {
            // Starts WebViewActivity with a fixed address passed as an extra.
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra(
                "WEBVIEW_URL_KEY_BUNDLE_KEY",
                "https://ev-database.org/"
            )
            activity.startActivity(intent)
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link drawing, such as the underline, and the color is then
            // replaced with linkColor.
            super.updateDrawState(ds)
            ds.color = linkColor
        }
    }
}
