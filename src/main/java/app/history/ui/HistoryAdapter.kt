/*
 * Shows charging history as a RecyclerView list that mixes month header rows and session rows in
 * one untyped list. getItemViewType picks the row type from each element's runtime class, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder casts the element back and
 * hands it to its holder. Session rows format price, date, duration, energy and payment method,
 * and a tap opens the session details screen.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DrawableRes
import app.core.LayoutIds2
import app.core.StringRes
import app.core.ViewIds
import app.map.CreditCardFormatter
import app.extensions3.formatDate
import app.extensions3.formatRelativeMonth
import com.drarorio.domain.model.chargingSession.HistoricalChargingSession
import com.drarorio.domain.presenter.DatePrinter
import com.drarorio.domain.presenter.PricePrinter
import com.eltetix.laadpalen.ui.activity.ChargingSessionDetailsActivity
import com.norratia.core.model.chargingpoint.PaymentType
import org.joda.time.DateTime

/**
 * rows must hold only DateTime and HistoricalChargingSession objects. Anything that is not a
 * DateTime becomes type 2 and is cast to HistoricalChargingSession when bound, so any other type
 * throws ClassCastException.
 */
class HistoryAdapter(
    private val rows: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class DateHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val monthLabel: TextView = itemView.findViewById<TextView>(ViewIds.month_header_text)!!
        fun bindMonth(monthDate: DateTime) {
            monthLabel.text = monthDate.formatRelativeMonth(itemView.context)
        }
    }

    class SessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val addressText: TextView = itemView.findViewById<TextView>(ViewIds.address_text)!!
        private val cityText: TextView = itemView.findViewById<TextView>(ViewIds.city_text)!!
        private val priceText: TextView = itemView.findViewById<TextView>(ViewIds.price_text)!!
        private val dateText: TextView = itemView.findViewById<TextView>(ViewIds.date_text)!!
        private val durationText: TextView = itemView.findViewById<TextView>(ViewIds.duration_text)!!
        private val consumptionText: TextView = itemView.findViewById<TextView>(ViewIds.consumption_text)!!
        private val paymentText: TextView = itemView.findViewById<TextView>(ViewIds.payment_text)!!
        /**
         * Each optional field falls back to an empty string, so a recycled row never keeps text
         * from the session it showed before.
         */
        fun bind(chargingSession: HistoricalChargingSession) {
            addressText.text = chargingSession.location.address
            cityText.text = chargingSession.location.city
            val cost = chargingSession.cost
            val currency = cost?.currency
            // The price is shown only when both currency and gross exist; otherwise it is blanked.
            val gross = chargingSession.cost?.gross
            if (currency != null && gross != null) {
                priceText.text = PricePrinter.printCost(currency, gross)
            } else {
                priceText.text = ""
            }
            dateText.text = chargingSession.startDate.formatDate()
            val durationInSeconds = chargingSession.durationInSeconds
            if (durationInSeconds != null) {
                // Seconds are turned into milliseconds for the printer, so 90 seconds becomes
                // 90000 ms.
                durationText.text = DatePrinter.printDurationPretty(durationInSeconds * 1000L)
            } else {
                durationText.text = ""
            }
            val consumptionInKwh = chargingSession.consumptionInKwh
            if (consumptionInKwh != null) {
                // The value's own string form is used, so a consumption of 12.5 shows as "12.5
                // kWh".
                consumptionText.text = "$consumptionInKwh kWh"
            } else {
                consumptionText.text = ""
            }
            val paymentName = chargingSession.paymentName
            // Clears any icon first because only the GOOGLE_PAY branch sets one, and a recycled
            // holder may still carry it.
            paymentText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            when (chargingSession.paymentType) {
                PaymentType.ADYEN -> {
                    val paymentCreditCardType = chargingSession.paymentCreditCardType
                    // With a card display name D and a paymentName of 1234, the text becomes "D
                    // ...1234". With no card type, the text starts with " ..." or stays empty.
                    var cardDisplayName = if (paymentCreditCardType != null) {
                        CreditCardFormatter.getCardDisplayName(paymentCreditCardType)
                    } else ""
                    if (paymentName != null) {
                        cardDisplayName += " ...$paymentName"
                    }
                    paymentText.text = cardDisplayName
                }
                PaymentType.CHARGECARD -> {
                    // Shows the localized charge card label, followed by paymentName after a space
                    // when it is present.
                    var string = itemView.context.getString(StringRes.charge_card)
                    if (paymentName != null) {
                        string += " $paymentName"
                    }
                    paymentText.text = string
                }
                PaymentType.GOOGLE_PAY -> {
                    paymentText.text = paymentName
                    paymentText.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_google_pay, 0, 0, 0)
                }
                else -> paymentText.text = paymentName
            }
            // The listener is set again on every bind, so it captures the session currently shown
            // rather than one from an earlier binding.
            itemView.setOnClickListener { ChargingSessionDetailsActivity.start(it.context, chargingSession) }
        }
    }

    companion object {
        const val ITEM_SPACING = 8
    }

    override fun getItemCount() = rows.size

    // Rows are DateTime month headers (type 1) or charging sessions (type 2)
    override fun getItemViewType(position: Int) = if (rows[position] is DateTime) 1 else 2

    /**
     * Any other type throws, since getItemViewType only ever returns 1 or 2.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> DateHeaderViewHolder(layoutInflater.inflate(LayoutIds2.item_month_header, parent,  false))
            2 -> SessionViewHolder(layoutInflater.inflate(LayoutIds2.item_charging_session, parent,  false))
            else -> throw IllegalStateException("Unknown item view type!")
        }
    }

    /**
     * Dispatches on the holder's class rather than on viewType. The cast matches because each
     * holder was created from the same DateTime test on the same position.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val data = rows[position]
        when (viewHolder) {
            is SessionViewHolder -> viewHolder.bind(data as HistoricalChargingSession)
            is DateHeaderViewHolder -> viewHolder.bindMonth(data as DateTime)
        }
    }
}
