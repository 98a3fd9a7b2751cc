/*
 * Lists LocalPaymentMethod items in a RecyclerView with one row layout for every item.
 * onCreateViewHolder inflates the row and wraps it in a PaymentMethodViewHolder. onBindViewHolder
 * then fills the row through PaymentMethodItemView and sets a click handler that passes the bound
 * item to the optional OnPaymentMethodClickListener. The item list and the listener are both
 * supplied through the constructor.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.core.LayoutIds
import app.core.ViewIds

import com.drarorio.domain.model.LocalPaymentMethod
import com.eltetix.laadpalen.ui.view.PaymentMethodItemView

class PaymentMethodAdapter(private var items:List<LocalPaymentMethod>, private var listener : OnPaymentMethodClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if(holder is PaymentMethodAdapter.PaymentMethodViewHolder) {
            holder.bind(item)
            // The handler is set again on every bind, so a recycled row reports the item it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener {
                onItemClicked(item, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.itemPaymentMethod, parent, false)

        return PaymentMethodViewHolder(view)
    }

    private fun onItemClicked(paymentMethod: LocalPaymentMethod, view: View) {
        // A null listener means the click is ignored.
        listener?.onClick(paymentMethod)
    }

    interface OnPaymentMethodClickListener {
        fun onClick(paymentMethod: LocalPaymentMethod)
    }

    class PaymentMethodViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * The !! makes the holder fail at construction if the inflated layout lacks this view.
         */
        private val paymentMethodView = v.findViewById<PaymentMethodItemView>(ViewIds.paymentMethodView)!!

        fun bind(item : LocalPaymentMethod) {
            paymentMethodView.setPaymentMethod(item)
        }
    }
}
