package whatsnew

import androidx.fragment.app.Fragment
import com.eltetix.laadpalen.R

/** The four slides of what's new, in order. */
object WhatsNewPages {
    fun createPage(position: Int): Fragment = when (position) {
        0 -> WhatsNewPageFragment.newInstance(R.string.whatsnew_map_title, R.string.whatsnew_map_text)
        1 -> WhatsNewPageFragment.newInstance(R.string.whatsnew_favorites_title, R.string.whatsnew_favorites_text)
        2 -> WhatsNewPageFragment.newInstance(R.string.whatsnew_sessions_title, R.string.whatsnew_sessions_text)
        else -> WhatsNewPageFragment.newInstance(
            R.string.whatsnew_payments_title,
            R.string.whatsnew_payments_text,
            preview = FeaturePreview(R.drawable.charge_card_logo, R.drawable.google_pay_logo, R.string.whatsnew_preview_action),
        )
    }
}
