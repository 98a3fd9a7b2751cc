/*
 * Builds a clickable button from an inflated icon-and-label layout, giving itself the shared
 * button background at construction and exposing the icon and label views so callers set image and
 * text directly.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.DrawableRes
import com.eltetix.laadpalen.databinding.ViewNuonButtonBinding

class NuonButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding = ViewNuonButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(DrawableRes.buttonBackground)
        isClickable = true
    }

    val imageView: ImageView
        get() = binding.ivButton

    val textView: TextView
        get() = binding.tvButton
}
