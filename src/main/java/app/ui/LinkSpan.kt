package app.ui

import android.content.Intent
import android.text.style.URLSpan
import android.view.View
import com.eltetix.laadpalen.ui.activity.WebViewActivity

/**
 * A link that opens its url inside the app's WebViewActivity instead of handing it to the
 * browser.
 */
class LinkSpan(url: String?) : URLSpan(url) {

    override fun onClick(widget: View) {
        val intent = Intent(widget.context, WebViewActivity::class.java)
        intent.putExtra(WebViewActivity.WEBVIEW_URL_KEY_BUNDLE_KEY, url)
        widget.context.startActivity(intent)
    }
}
