package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.StationStatusSupportLinkButtonBinding

/**
 * The column of support link buttons under the unknown station status; each button is added to
 * it by [LinkButtonBindingInflater].
 */
class StationStatusSupportLinkButtonsGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var onUrlClick: (String) -> Unit = {}

    init {
        orientation = VERTICAL
    }

    fun setOnUrlClickListener(listener: (String) -> Unit) {
        onUrlClick = listener
    }

    /** One button to the support page of the app's flavour, which the listener opens. */
    fun setFlavour(flavour: String) {
        removeAllViews()
        val url = context.getString(R.string.station_status_support_url, flavour)
        (LinkButtonBindingInflater(this)() as StationStatusSupportLinkButtonBinding).run {
            firstButton.setText(R.string.station_status_support_link)
            firstButton.setOnClickListener { onUrlClick(url) }
            secondButton.visibility = View.GONE
        }
    }
}
