package com.eltetix.laadpalen.dialog.payment

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.drarorio.domain.model.LocalPaymentMethod
import com.eltetix.laadpalen.di.AppComponent
import com.norratia.core.model.chargingpoint.PaymentType

/**
 * After charge cards are linked: the user picks the card to pay with, which becomes the default method;
 * cancelling leaves the default as it is.
 */
class PaymentMethodPickerDialog : DialogFragment() {
    interface PaymentMethodPickerListener {
        fun onPaymentMethodSelected(paymentMethod: LocalPaymentMethod)
        fun onCancelled()
    }

    private var listener: PaymentMethodPickerListener? = null

    fun setListener(listener: PaymentMethodPickerListener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val controller = AppComponent.Holder.INSTANCE.from(requireContext()).paymentController()
        val cards = controller.getPaymentMethods(PaymentType.CHARGECARD)
        return AlertDialog.Builder(requireContext())
            .setItems(cards.map { it.displayName ?: it.name.orEmpty() }.toTypedArray()) { _, which ->
                controller.setDefaultMethod(cards[which]).subscribe({ listener?.onPaymentMethodSelected(cards[which]) }, { listener?.onCancelled() })
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCancelled()
    }
}
