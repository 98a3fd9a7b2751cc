/*
 * Shows how a charging session is, or will be, paid: a card or Google Pay icon, a name line with
 * an authorized amount, or a single name line for charge cards and other types. Three binders
 * cover an active network session, a domain ChargingSession and a method chosen before charging.
 * Each binder first hides all four content views, then shows only what its branch fills, so
 * switching binders leaves no stray views visible. The view starts not clickable.
 * setPaymentMethodSwitchEnabled turns tapping on to open PaymentMethodChoiceActivity, and
 * setFilterForPolicy swaps in a listener that passes a policy while keeping the current
 * clickability.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.core.DrawableRes
import app.core.StringRes
import app.map.CreditCardFormatter
import com.drarorio.domain.enums.SupportedCreditCardType
import com.drarorio.domain.model.LocalPaymentMethod
import com.drarorio.domain.model.MoneyAuthorizationInfo
import com.drarorio.domain.model.chargingSession.ChargingSession
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPreInfo
import com.drarorio.domain.presenter.PricePrinter
import com.eltetix.laadpalen.databinding.ViewChargingSessionPaymentDetailsBinding
import com.eltetix.laadpalen.ui.activity.PaymentMethodChoiceActivity
import com.norratia.core.model.chargingpoint.PaymentType
import com.norratia.core.model.chargingpoint.SupportedRemoteChargingPaymentMethods
import com.norratia.incharge.core.network.model.activesession.NetworkActiveChargingSession
import com.norratia.incharge.core.network.model.activesession.NetworkActiveSessionMatchedPaymentMethod

class ChargingSessionPaymentDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val binding = ViewChargingSessionPaymentDetailsBinding.inflate(LayoutInflater.from(context), this)

    init {
        // setOnClickListener makes the view clickable, so clickability is reset after it.
        // Reversing these two lines would leave the view tappable from the start.
        setOnClickListener { openPaymentMethodChoice(context, it) }
        isClickable = false
    }

    fun setChargingSession(networkActiveChargingSession: NetworkActiveChargingSession, info: MoneyAuthorizationInfo?) {
        binding.iconView.visibility = View.GONE
        binding.energyText.visibility = View.GONE
        binding.amountText.visibility = View.GONE
        binding.priceText.visibility = View.GONE
        // Only CHARGECARD and GOOGLE_PAY have their own branches. Every other matched type,
        // including the card types, takes the card-style branch.
        when(networkActiveChargingSession.networkPaymentMethod.type) {
            // Charge cards show only a name line with no icon. A null displayName falls back to
            // the generic payment method string.
            NetworkActiveSessionMatchedPaymentMethod.CHARGECARD -> {
                binding.amountText.text = networkActiveChargingSession.networkPaymentMethod.displayName ?: context.getString(StringRes.paymentMethodFallbackName)
                binding.amountText.visibility = View.VISIBLE
            }
            NetworkActiveSessionMatchedPaymentMethod.GOOGLE_PAY -> {
                binding.iconView.visibility = View.VISIBLE
                setCreditCardIconV2(networkActiveChargingSession.networkPaymentMethod.type)
                // The label is fixed text and ignores displayName.
                binding.priceText.text = "Google Pay"
                binding.energyText.visibility = View.VISIBLE

                // energyText is already visible here. With no authorization info it is blanked
                // rather than hidden, so text from an earlier binding cannot remain.
                if (info != null) {
                    binding.energyText.text = context.getString(
                        StringRes.authorizedAmount,
                        PricePrinter.printPrice(
                            currency = info.currency,
                            amount = info.authorizationAmount
                        )
                    )
                } else {
                    binding.energyText.text = ""
                }

                binding.priceText.visibility = View.VISIBLE
            }
            else -> {
                binding.iconView.visibility = View.VISIBLE
                // Types without a mapped icon in setCreditCardIconV2 get their icon cleared, so
                // the icon view is shown empty.
                setCreditCardIconV2(networkActiveChargingSession.networkPaymentMethod.type)
                binding.priceText.text =
                    "… ${networkActiveChargingSession.networkPaymentMethod.displayName ?: context.getString(StringRes.paymentMethodFallbackName)}"
                binding.energyText.visibility = View.VISIBLE

                if (info != null) {
                    binding.energyText.text = context.getString(
                        StringRes.authorizedAmount,
                        PricePrinter.printPrice(
                            currency = info.currency,
                            amount = info.authorizationAmount
                        )
                    )
                } else {
                    binding.energyText.text = ""
                }

                binding.priceText.visibility = View.VISIBLE
            }
        }
    }

    fun setChargingSession(chargingSession: ChargingSession, info: MoneyAuthorizationInfo?) {
        binding.iconView.visibility = View.GONE
        binding.energyText.visibility = View.GONE
        binding.amountText.visibility = View.GONE
        binding.priceText.visibility = View.GONE

        when (chargingSession.paymentType) {
            // ADYEN and CREDITCARD share one branch, with the icon taken from
            // paymentCreditCardType.
            PaymentType.ADYEN, PaymentType.CREDITCARD -> {
                binding.iconView.visibility = View.VISIBLE
                setCreditCardIcon(chargingSession.paymentCreditCardType)
                binding.priceText.text =
                    "… ${chargingSession.paymentName ?: context.getString(StringRes.paymentMethodFallbackName)}"
                binding.energyText.visibility = View.VISIBLE

                if (info != null) {
                    binding.energyText.text = context.getString(
                        StringRes.authorizedAmount,
                        PricePrinter.printPrice(
                            currency = info.currency,
                            amount = info.authorizationAmount
                        )
                    )
                } else {
                    binding.energyText.text = ""
                }

                binding.priceText.visibility = View.VISIBLE
            }
            else -> {
                // Any other payment type shows only its name, or the fallback string, with no
                // icon.
                binding.amountText.text = chargingSession.paymentName ?: context.getString(StringRes.paymentMethodFallbackName)
                binding.amountText.visibility = View.VISIBLE
            }
        }
    }

    // Callback handlers

    private fun openPaymentMethodChoice(context: Context, v: View) {
        PaymentMethodChoiceActivity.start(context)
    }

    private fun onPolicyClick(policy: SupportedRemoteChargingPaymentMethods?, v: View) {
        // Replacing the listener makes the view clickable, so setFilterForPolicy restores what
        // setPaymentMethodSwitchEnabled set before.
        PaymentMethodChoiceActivity.start(context, policy)
    }

    private fun setCreditCardIcon(creditCardType: SupportedCreditCardType?) {
        if (creditCardType != null) {
            // A null card type clears the image, so a previously bound card's logo does not
            // linger.
            binding.iconView.setImageResource(CreditCardFormatter.getCardColorRes(creditCardType))
        } else {
            binding.iconView.setImageDrawable(null)
        }
    }

    private fun setCreditCardIconV2(networkActiveChargingSession: NetworkActiveSessionMatchedPaymentMethod) {
        when (networkActiveChargingSession) {
            // Only Google Pay and the three Adyen card types have icons. Any other value clears
            // the image.
            NetworkActiveSessionMatchedPaymentMethod.GOOGLE_PAY -> binding.iconView.setImageResource(DrawableRes.googlePayIcon)
            NetworkActiveSessionMatchedPaymentMethod.ADYEN_MASTERCARD -> binding.iconView.setImageResource(CreditCardFormatter.getCardColorRes(SupportedCreditCardType.MASTERCARD))
            NetworkActiveSessionMatchedPaymentMethod.ADYEN_VISA -> binding.iconView.setImageResource(CreditCardFormatter.getCardColorRes(SupportedCreditCardType.VISA))
            NetworkActiveSessionMatchedPaymentMethod.ADYEN_AMEX -> binding.iconView.setImageResource(CreditCardFormatter.getCardColorRes(SupportedCreditCardType.AMEX))
            else -> binding.iconView.setImageDrawable(null)
        }
    }

    // API

    fun setFilterForPolicy(policy: SupportedRemoteChargingPaymentMethods?) {
        val wasClickable = isClickable
        // The policy, which may be null, is captured in the lambda and passed unchanged to the
        // activity on tap.
        setOnClickListener { onPolicyClick(policy, it) }
        isClickable = wasClickable
    }

    fun setPaymentMethod(chargingSessionPaymentMethodInfo: ChargingSessionPaymentMethodPreInfo) {
        val method: LocalPaymentMethod = chargingSessionPaymentMethodInfo.paymentMethod
        val paymentAuthorizationInfo: MoneyAuthorizationInfo? =
            chargingSessionPaymentMethodInfo.moneyAuthorizationInfo

        // Unlike the session binders, the branches below hide energyText when there is no
        // authorization info, instead of blanking it.
        binding.iconView.visibility = View.GONE
        binding.energyText.visibility = View.GONE
        binding.priceText.visibility = View.GONE
        binding.amountText.visibility = View.GONE

        when (method.type) {
            PaymentType.ADYEN -> {
                setCreditCardIcon(method.creditCardType)
                binding.priceText.text = "… ${method.name}"

                if (paymentAuthorizationInfo != null) {
                    binding.energyText.text = SpannableStringBuilder().apply {
                        val boldStyle = StyleSpan(Typeface.BOLD)

                        // The builder is empty, so start is 0 and the bold span covers just the
                        // amount. SPAN_INCLUSIVE_EXCLUSIVE keeps the span from growing at its end,
                        // so the space and note appended next stay plain.
                        val start = length
                        append(context.getString(StringRes.adyenAuthorizedAmount,
                            PricePrinter.printPrice(
                                currency = paymentAuthorizationInfo.currency,
                                amount = paymentAuthorizationInfo.authorizationAmount
                            )
                        ))
                        setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                        append(" ").append(context.getString(StringRes.adyenAuthorizationNote))
                    }

                    binding.energyText.visibility = View.VISIBLE
                }

                binding.iconView.visibility = View.VISIBLE
                binding.priceText.visibility = View.VISIBLE
            }
            PaymentType.CREDITCARD -> {
                setCreditCardIcon(method.creditCardType)
                binding.priceText.text = "… ${method.name}"

                if (paymentAuthorizationInfo != null) {
                    // Credit cards use a different string resource and no bold styling, unlike the
                    // Adyen branch.
                    binding.energyText.text = context.getString(StringRes.creditCardAuthorizedAmount,
                        PricePrinter.printPrice(
                            currency = paymentAuthorizationInfo.currency,
                            amount = paymentAuthorizationInfo.authorizationAmount
                        )
                    )
                    binding.energyText.visibility = View.VISIBLE
                }

                binding.iconView.visibility = View.VISIBLE
                binding.priceText.visibility = View.VISIBLE
            }
            PaymentType.GOOGLE_PAY -> {
                binding.iconView.setImageResource(DrawableRes.googlePayIcon)
                // When displayName is null, the string starts with a space, and trim removes it.
                // For example, a null displayName and a name of "X" give "X".
                binding.amountText.text = "${method.displayName ?: ""} ${method.name}".trim()
                binding.amountText.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
            }
            PaymentType.CHARGECARD -> {
                binding.iconView.setImageResource(DrawableRes.chargeCardIcon)
                binding.amountText.text = "${method.displayName ?: ""} ${method.name}".trim()
                binding.amountText.visibility = View.VISIBLE
                binding.iconView.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    fun setPaymentMethodSwitchEnabled(enabled: Boolean) {
        // The logo hint and clickability are toggled together. The three binders never touch
        // logoView, so it keeps whatever this call last set.
        binding.logoView.visibility = if (enabled) View.VISIBLE else View.GONE
        isClickable = enabled
    }
}
