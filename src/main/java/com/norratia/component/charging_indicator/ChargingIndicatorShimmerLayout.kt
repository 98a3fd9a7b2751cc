/*
 * ShimmerLayout that inflates its own content and starts a flat shine in the design system's
 * shimmer colour as soon as it is created.
 */
package com.norratia.component.charging_indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.norratia.component.charging_indicator.databinding.ViewChargingIndicatorShimmerLayoutBinding
import design.R
import io.supercharge.shimmerlayout.ShimmerLayout

class ChargingIndicatorShimmerLayout(context: Context, attrs: AttributeSet) : ShimmerLayout(context, attrs) {

    private val binding: ViewChargingIndicatorShimmerLayoutBinding = ViewChargingIndicatorShimmerLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        startShimmerAnimation()
        // Angle 0 makes the sweep horizontal, and 0.2 sets the width share of the bright centre
        // band in the gradient.
        setShimmerAngle(0)
        setShimmerColor(ContextCompat.getColor(context, R.color.shimmer))
        setGradientCenterColorWidth(0.2f)
    }

}
