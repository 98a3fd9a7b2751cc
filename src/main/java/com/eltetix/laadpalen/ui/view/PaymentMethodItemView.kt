/*
 * Fills one payment method row with a title, subtitle and icon chosen by the method's PaymentType;
 * the style is applied once at construction, and setPaymentMethod can be called again to rebind
 * the row.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.core.DrawableRes
import app.core.LayoutIds
import app.core.StringRes
import app.map.CreditCardFormatter
import view.applyStyle
import com.drarorio.domain.model.LocalPaymentMethod
import com.eltetix.laadpalen.databinding.ViewPaymentMethodItemBinding
import com.norratia.core.model.chargingpoint.PaymentType

class PaymentMethodItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding = ViewPaymentMethodItemBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.applyStyle(LayoutIds.mainLayout)
    }

    fun setPaymentMethod(paymentMethod: LocalPaymentMethod) {
        binding.titleText.text = paymentMethod.displayName.orEmpty()
        when (paymentMethod.type) {
            PaymentType.CHARGECARD -> {
                // A charge card without its own name falls back to a generic charge card label.
                binding.subtitleText.text = paymentMethod.name ?: context.getString(StringRes.chargeCard)
                binding.iconImage.setImageResource(DrawableRes.chargeCardIcon)
            }
            PaymentType.ADYEN -> {
                binding.subtitleText.text = CreditCardFormatter.maskLocalPaymentMethod(paymentMethod)
                // The icon is set and made visible only when a card type is known; otherwise the
                // icon view keeps its previous image and visibility.
                paymentMethod.creditCardType?.let {
                    binding.iconImage.setImageResource(CreditCardFormatter.getCardColorRes(it))
                    binding.iconImage.visibility = VISIBLE
                }
            }
            else -> binding.subtitleText.text = paymentMethod.name
        }
    }
}
