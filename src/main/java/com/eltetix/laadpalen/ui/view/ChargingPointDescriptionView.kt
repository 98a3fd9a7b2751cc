package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.eltetix.laadpalen.R
import com.eltetix.laadpalen.databinding.ViewDescriptionScrapeBinding
import com.eltetix.laadpalen.ui.activity.ChargingPointDescriptionActivity

/**
 * The start of a point's description; a tap opens the whole text in its own sheet.
 */
class ChargingPointDescriptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewDescriptionScrapeBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        binding.textView1.setText(R.string.details_description)
        binding.textView2.maxLines = 2
        binding.textView2.ellipsize = TextUtils.TruncateAt.END
    }

    fun setDescription(description: String) {
        binding.textView2.text = description
        setOnClickListener { ChargingPointDescriptionActivity(context, description) }
    }
}
