/*
 * Builds a price summary: for each pricing kind it inflates one row layout into
 * binding.priceContainer and fills in a formatted price plus an optional bold validity note.
 * setPriceComponents picks, for each kind, the first component of that type and that component's
 * first element whose isCurrentTimePricing() holds. It records which kinds it showed so the
 * learn-more callback receives them, and with no components it shows a free-charging layout
 * instead. showPriceComponent shows every element of one component. Rows are only ever appended,
 * so the container keeps whatever earlier calls added.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.core.DrawableRes
import app.core.StringRes
import com.drarorio.domain.presenter.PricePrinter
import com.eltetix.laadpalen.databinding.ViewPriceBinding
import com.eltetix.laadpalen.databinding.ViewPriceFreeBinding
import com.eltetix.laadpalen.databinding.ViewPriceKwhBinding
import com.eltetix.laadpalen.databinding.ViewPriceMinuteBinding
import com.eltetix.laadpalen.databinding.ViewPriceSessionBinding
import com.norratia.core.model.chargingpoint.PriceComponent
import com.norratia.core.model.chargingpoint.PriceComponentElement
import com.norratia.core.model.chargingpoint.PriceComponentType
import com.norratia.core.model.chargingpoint.PriceComponents
import java.math.BigDecimal
import ui.makeGone
import ui.makeInvisible
import extensions.setVisible

class PriceView @JvmOverloads constructor(context: Context, attrs: AttributeSet)
    : FrameLayout(context, attrs, 0) {

    /**
     * Inflated and attached at construction, so priceContainer, tvLearnMore and arrowRight exist
     * before any bind call.
     */
    val binding = ViewPriceBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Adds a per-kWh row. The validity label is built only when both times are set and the element
     * is not valid for the whole day. Otherwise the builder stays empty and the label view is
     * gone, so an all-day price shows just the amount.
     */
    fun bindKwhElement(element: PriceComponentElement, currencyCode: String) {
        val kwhBinding = ViewPriceKwhBinding.inflate(LayoutInflater.from(context), binding.priceContainer, true)
        kwhBinding.unitText.text = formatPrice(currencyCode, element.price)
        val labelText = SpannableStringBuilder()
        if (element.timeFrom != null && element.timeTo != null && !element.isFullDayValid()) {
            labelText.append(resources.getString(StringRes.kwhValidLabel) + " ")
            // The span starts after the label prefix, so only the time range is bold.
            val start = labelText.length
            val frame = resources.getString(StringRes.kwhValidTimeRange, element.timeFrom, element.timeTo)
            labelText.append(frame)
            labelText.setSpan(StyleSpan(Typeface.BOLD), start, labelText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        if (labelText.isNotEmpty()) {
            kwhBinding.tvPerKwhValidValue.text = labelText
        } else {
            kwhBinding.tvPerKwhValidValue.makeGone()
        }
    }

    /**
     * Adds a per-minute row. A label appears when either bound is non-null and non-zero, so from 0
     * with to 60 still qualifies and prints a from part of 0 minutes. Both null, or both 0, leave
     * the label gone.
     */
    fun bindTimeElement(element: PriceComponentElement, currencyCode: String) {
        val minuteBinding = ViewPriceMinuteBinding.inflate(LayoutInflater.from(context), binding.priceContainer, true)
        minuteBinding.unitText.text = formatPrice(currencyCode, element.price)
        val labelText = SpannableStringBuilder()
        val from = element.startMinute
        val to = element.endMinute
        if ((from != null && from != 0) || (to != null && to != 0)) {
            labelText.append(resources.getString(StringRes.minuteValidLabel) + " ")
            if (from != null) {
                val fromStart = labelText.length
                val frame = resources.getString(StringRes.minuteValidFrom, formatMinutes(from)) + " "
                labelText.append(frame)
                labelText.setSpan(StyleSpan(Typeface.BOLD), fromStart, labelText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            if (to != null) {
                val toStart = labelText.length
                // Shows the length of the window, not its end. For example, from 30 and to 90
                // gives 60, which prints "1 hour 0 minute". A null from counts as 0, as in the
                // check above.
                val frame = resources.getString(StringRes.minuteValidDuration, formatMinutes(to - (from ?: 0)))
                labelText.append(frame)
                labelText.setSpan(StyleSpan(Typeface.BOLD), toStart, labelText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        if (labelText.isNotEmpty()) {
            minuteBinding.tvMinuteValidValue.text = labelText
        } else {
            minuteBinding.tvMinuteValidValue.makeGone()
        }
    }

    /**
     * Fixed per-session row: it shows the price only, and its validity line is always hidden.
     */
    fun bindFixedElement(element: PriceComponentElement, currencyCode: String) {
        val sessionBinding = ViewPriceSessionBinding.inflate(LayoutInflater.from(context), binding.priceContainer, true)
        sessionBinding.thirdText.text = formatPrice(currencyCode, element.price)
        sessionBinding.tvPerSessionValidValue.makeGone()
    }

    fun setPriceComponents(priceComponents: PriceComponents,
                           currencyCode: String,
                           onTimeBasedLearnMoreCLicked: (typesToDisplay: List<PriceComponentType>) -> Unit,
                           hideArrow: Boolean) {

        // Filled below, after the listener is set. The click lambda reads this same list, so it
        // sees every kind added by the end of this call.
        val typesToDisplayFromLearnMore: MutableList<PriceComponentType> = mutableListOf()

        binding.tvLearnMore.setOnClickListener {
            onTimeBasedLearnMoreCLicked(typesToDisplayFromLearnMore)
        }

        binding.arrowRight.setVisible(!hideArrow)

        // A null list and an empty list both take the free branch. A component with no element
        // priced for the current time adds no row, and its kind is not passed to learn more.
        if (!priceComponents.components.isNullOrEmpty()) {
            priceComponents.components?.firstOrNull { it.type == PriceComponentType.KWH }?.let {
                it.elements.firstOrNull { it.isCurrentTimePricing() }?.let { element ->
                    bindKwhElement(element, currencyCode)
                    typesToDisplayFromLearnMore.add(PriceComponentType.KWH)
                }
            }
            priceComponents.components?.firstOrNull { it.type == PriceComponentType.TIME }?.let {
                it.elements.firstOrNull { it.isCurrentTimePricing() }?.let { element ->
                    bindTimeElement(element, currencyCode)
                    typesToDisplayFromLearnMore.add(PriceComponentType.TIME)
                }
            }
            priceComponents.components?.firstOrNull { it.type == PriceComponentType.FIXED }?.let {
                it.elements.firstOrNull { it.isCurrentTimePricing() }?.let { element ->
                    bindFixedElement(element, currencyCode)
                    typesToDisplayFromLearnMore.add(PriceComponentType.FIXED)
                }
            }
        } else {
            // The free row is added, learn more is hidden and the whole card gets the free
            // background drawable.
            ViewPriceFreeBinding.inflate(LayoutInflater.from(context), binding.priceContainer, true)
            binding.tvLearnMore.makeGone()
            binding.root.background = ContextCompat.getDrawable(context, DrawableRes.priceFreeBackground)
        }

    }

    /**
     * Unlike setPriceComponents, this adds a row for every element, whether or not it applies at
     * the current time. Learn more reports only this component's type. The arrow is made
     * invisible, so it keeps its space, and types other than KWH, TIME and FIXED add nothing.
     */
    fun showPriceComponent(priceComponent: PriceComponent,
                           currencyCode: String,
                           onTimeBasedLearnMoreCLicked: (typesToDisplay: List<PriceComponentType>) -> Unit) {
        binding.arrowRight.makeInvisible()

        binding.tvLearnMore.setOnClickListener {
            onTimeBasedLearnMoreCLicked(listOf(priceComponent.type))
        }

        priceComponent.elements.forEach { element ->
            when(priceComponent.type) {
                PriceComponentType.KWH -> bindKwhElement(element, currencyCode)
                PriceComponentType.TIME -> bindTimeElement(element, currencyCode)
                PriceComponentType.FIXED -> bindFixedElement(element, currencyCode)
                else -> {}
            }
        }
    }

    private fun formatPrice(currencyCode: String?, price: BigDecimal): String {
        return PricePrinter.printPriceDecimal(currencyCode, price)
    }

    /**
     * Uses integer division: 125 gives h 2 and m 5, both with plural labels, while 45 prints only
     * the minutes. Counts of 0 or 1 take the singular label, and when there are hours the minute
     * part is printed even if it is 0.
     */
    private fun formatMinutes(minutes: Int): String {
        val h = minutes / 60
        val m = minutes % 60

        val labelTime = resources.getString(if (h > 1) StringRes.hours else StringRes.hour)
        val labelMinute = resources.getString(if (m > 1) StringRes.minutes else StringRes.minute)
        return if (h > 0) {
            "$h $labelTime $m $labelMinute"
        } else {
            "$m $labelMinute"
        }
    }

}
