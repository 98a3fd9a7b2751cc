/*
 * Horizontal row of four dot images that marks the current onboarding page. setCurrentPage resets
 * every dot to the inactive drawable, then marks one dot active.
 */
package com.drarorio.app.onboarding.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.DrawableRes
import com.drarorio.app.onboarding.databinding.ViewPagerIndicatorBinding

class PagerIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defaultStyleAttributesResourceId: Int = 0) : LinearLayout(context, attrs, defaultStyleAttributesResourceId) {

    val binding = ViewPagerIndicatorBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = HORIZONTAL
    }

    /**
     * Positions 0, 1 and 2 map to the first three dots. Any other value, including 3, negative
     * numbers and anything above 3, marks the fourth dot, so exactly one dot is active after each
     * call.
     */
    fun setCurrentPage(position: Int) {
        binding.firstDot.setImageResource(DrawableRes.DOT_INACTIVE)
        binding.secondDot.setImageResource(DrawableRes.DOT_INACTIVE)
        binding.thirdDot.setImageResource(DrawableRes.DOT_INACTIVE)
        binding.fourthDot.setImageResource(DrawableRes.DOT_INACTIVE)
        when (position) {
            0 -> binding.firstDot.setImageResource(DrawableRes.DOT_ACTIVE)
            1 -> binding.secondDot.setImageResource(DrawableRes.DOT_ACTIVE)
            2 -> binding.thirdDot.setImageResource(DrawableRes.DOT_ACTIVE)
            else -> binding.fourthDot.setImageResource(DrawableRes.DOT_ACTIVE)
        }
    }
}
