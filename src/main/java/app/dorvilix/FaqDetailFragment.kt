/*
 * Shows the FAQ entry currently held in faqController: the question goes into the body text, the
 * HTML content into the upper details view, and that view's plain URL spans are swapped for the
 * app's LinkSpan. Opening the screen, and leaving it with the back icon, are both reported to
 * analytics. faqController and nuonAnalytics are lateinit, so they must be assigned before
 * onViewCreated, or reading them throws. The back icon disables itself when tapped and onResume
 * turns it on again.
 */
package app.dorvilix

import android.os.Bundle
import android.text.SpannableString
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import res.LayoutIds
import app.extensions3.getStatusBarHeight
import app.ui.LinkSpan
import app.ui.TextStyles
import com.eltetix.laadpalen.controller.FaqController
import com.eltetix.laadpalen.databinding.FragmentFaqDetailBinding

@Suppress("UNUSED_PARAMETER")
class FaqDetailFragment : FaqFragmentBase() {

    private val binding by viewBinding(FragmentFaqDetailBinding::bind)
    lateinit var faqController : FaqController
    lateinit var nuonAnalytics : AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutIds.fragment_faq_detail, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the back icon that onBackClick disabled, so it works again when this screen
        // returns to the foreground.
        binding.iconView.isEnabled = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the scroll content down by the status bar height so the first lines are not drawn
        // under the status bar.
        val paddingTop = requireActivity().getStatusBarHeight()
        binding.scrollContent.setPadding(0, paddingTop, 0, 0)
        binding.iconView.setOnClickListener(::onBackClick)
        // The non-null assertion throws if no FAQ was selected before this fragment was shown.
        val faq = faqController.selectedFaq!!
        binding.bodyText.text = faq.question
        // When content is null the details view keeps its layout text, and handleLinks still runs
        // on that text.
        faq.content?.let { TextStyles.setHtmlText(binding.tvDetailsUpper, it) }
        handleLinks(binding.tvDetailsUpper)
        nuonAnalytics.trackScreen(AnalyticsScreen.FAQ_DETAILS, mapOf(
                "Question Name" to faq.question
        ))
    }

    private fun onBackClick(view: View) {
        activity?.onBackPressed()
        // Disabling the icon ignores further taps until onResume, so a quick double tap does not
        // pop the back stack twice.
        view.isEnabled = false
        nuonAnalytics.trackScreen(AnalyticsScreen.FAQ_DETAILS, mapOf("TAPPED_BACK" to "true"))
    }

    // Replaces the plain URL spans of the text with the app's own link spans.
    private fun handleLinks(view: TextView?) {
        if (view?.text != null) {
            // Copying into a SpannableString makes the spans editable. Each URLSpan is replaced by
            // a LinkSpan with the same url over the same start and end.
            val spannable = SpannableString(view.text)
            val urls = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (url in urls) {
                val start = spannable.getSpanStart(url)
                val end = spannable.getSpanEnd(url)
                spannable.removeSpan(url)
                spannable.setSpan(LinkSpan(url.url), start, end, 0)
            }
            view.text = spannable
        }
    }

}
