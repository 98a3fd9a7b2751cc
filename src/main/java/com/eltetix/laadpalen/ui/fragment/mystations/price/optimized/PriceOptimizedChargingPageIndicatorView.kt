/*
 * Draws a four-step progress indicator for a paged flow. When not visible, updatePage hides the
 * whole view. Otherwise it shows the label of the current page, tints the icons and captions up to
 * that page as active, and moves a marker icon to the current step by changing its constraint
 * bias.
 */
package com.eltetix.laadpalen.ui.fragment.mystations.price.optimized

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.core.ColorIds
import extensions.setVisible
import com.eltetix.laadpalen.databinding.ViewPriceOptimizedChargingPageIndicatorBinding

class PriceOptimizedChargingPageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPriceOptimizedChargingPageIndicatorBinding =
        ViewPriceOptimizedChargingPageIndicatorBinding.inflate(
            LayoutInflater.from(getContext()),
            this
        )

    private val pageLabels = listOf(
        binding.pageTextFive,
        binding.pageTextSix,
        binding.pageTextSeven,
        binding.pageTextEight
    )

    private val indicatorIcons = listOf(
        binding.indicatorIconTwo,
        binding.indicatorIconThree,
        binding.indicatorIconFour,
        binding.indicatorIconFive
    )

    private val captions = listOf(
        binding.pageTextOne,
        binding.pageTextTwo,
        binding.pageTextThree,
        binding.pageTextFour
    )

    /**
     * pageIndex counts from 1: values 1 to 4 each select one label and one marker position. A
     * pageIndex of 0 shows no label and leaves every icon and caption inactive.
     */
    fun updatePage(pageIndex: Int, isVisible: Boolean) {
        if (!isVisible) {
            binding.root.visibility = View.GONE
            return
        }
        binding.root.visibility = View.VISIBLE

        pageLabels.forEachIndexed { index, textView ->
            textView.setVisible(index + 1 == pageIndex)
        }

        indicatorIcons.forEachIndexed { index, imageView ->
            val colorId = if (pageIndex > index) {
                ColorIds.ICON_ACTIVE
            } else {
                ColorIds.ICON_INACTIVE
            }

            // SRC_IN replaces the icon's colors with the tint and keeps its shape from the icon's
            // own alpha.
            imageView.setColorFilter(
                ContextCompat.getColor(context, colorId),
                PorterDuff.Mode.SRC_IN
            )
        }

        captions.forEachIndexed { index, textView ->
            val colorId = if (pageIndex > index) {
                ColorIds.TEXT_ACTIVE
            } else {
                ColorIds.TEXT_INACTIVE
            }

            textView.setTextColor(
                ContextCompat.getColor(context, colorId)
            )
        }

        val indicator = binding.indicatorIconOne

        val indicatorLayoutParams = indicator.layoutParams as LayoutParams
        // Spreads the steps over the full width: page 1 gives bias 0, page 2 gives 1/3 and page 4
        // gives 1.
        indicatorLayoutParams.horizontalBias = (pageIndex - 1).toFloat() / (indicatorIcons.size - 1)
        // Set back, not only re-laid out: ConstraintLayout reads the bias it resolved when the
        // params were set, so a bias changed in place would never apply.
        indicator.layoutParams = indicatorLayoutParams
    }
}
