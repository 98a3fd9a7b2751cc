/*
 * Shows payment methods as tappable chips in two flow layouts, card methods in filterFlow and
 * Adyen methods in sortFlow. Each flow is rebuilt from scratch whenever its view model LiveData
 * emits. A tap passes the chip's post info to selectPaymentMethod, and filterText4 calls
 * resetFilter. A chip's selected look comes only from its item's selected flag, so it changes only
 * when the view model emits a new list. The base class obtains the binding through inflateBinding.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.core.MessageIds
import util.DimensionUtils
import com.drarorio.domain.model.SelectableItem
import com.drarorio.domain.model.chargingSession.ChargingSessionPaymentMethodPostInfo
import com.eltetix.laadpalen.databinding.ActivityDorviLixFiltersBinding
import com.eltetix.laadpalen.ui.view.FlowLayout
import com.eltetix.laadpalen.viewmodel.DorviLixFilterViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DorviLixFiltersActivity : Hilt_DorviLixFiltersActivity<ActivityDorviLixFiltersBinding>() {

    private val viewModel: DorviLixFilterViewModel by viewModels()

    /**
     * A single params object, built on first use from 4 dp and 8 dp converted to pixels, is shared
     * by every chip in both flows.
     */
    private val flowSpacing by lazy {
        FlowLayout.LayoutParams(
            DimensionUtils.dpToPx(this, 4f),
            DimensionUtils.dpToPx(this, 8f)
        )
    }

    companion object {

        /**
         * Starts the screen with a bare intent that carries no extras.
         */
        fun launch(context: Context) {
            val i = Intent(context, DorviLixFiltersActivity::class.java)
            context.startActivity(i)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.cardPaymentMethods.observe(this) {
            // Clearing first makes each emission replace the chips instead of appending a second
            // set.
            binding.filterFlow.removeAllViews()
            // An empty list hides both the header text and the flow, so the section takes no
            // space.
            if (it.isEmpty()) {
                binding.filterText1.visibility = View.GONE
                binding.filterFlow.visibility = View.GONE
            } else {
                binding.filterText1.visibility = View.VISIBLE
                binding.filterFlow.visibility = View.VISIBLE
                it.forEach { cardPaymentMethod ->
                    val postInfo = cardPaymentMethod.item as ChargingSessionPaymentMethodPostInfo
                    binding.filterFlow.addView(
                        TextView(this, null, 0, MessageIds.infoMessage).apply {
                            // A null payment name is shown as "Removed".
                            text = postInfo.paymentName ?: "Removed"
                            isSelected = cardPaymentMethod.selected
                            setOnClickListener {
                                viewModel.selectPaymentMethod(postInfo)
                            }
                        },
                        flowSpacing
                    )
                }
            }
        }

        viewModel.adyenPaymentMethods.observe(this) {
            // Passes this activity explicitly; the helper reads the binding, view model and
            // spacing through that parameter.
            renderPaymentMethods(this, it)
        }
        binding.filterText4.setOnClickListener {
            viewModel.resetFilter()
        }
    }

    /**
     * Follows the same clear, hide-or-show and rebuild steps as the card observer, but for
     * filterText2 and sortFlow.
     */
    private fun renderPaymentMethods(
        activity: DorviLixFiltersActivity,
        payementMethods: List<SelectableItem<ChargingSessionPaymentMethodPostInfo>>
    ) {
        activity.binding.sortFlow.removeAllViews()
        if (payementMethods.isEmpty()) {
            activity.binding.filterText2.visibility = View.GONE
            activity.binding.sortFlow.visibility = View.GONE
        } else {
            activity.binding.filterText2.visibility = View.VISIBLE
            activity.binding.sortFlow.visibility = View.VISIBLE
            payementMethods.forEach { adyenPaymentMethod ->
                val postInfo = adyenPaymentMethod.item as ChargingSessionPaymentMethodPostInfo
                activity.binding.sortFlow.addView(
                    TextView(activity, null, 0, MessageIds.infoMessage).apply {
                        // With type "VISA" and name "1234" the label reads "VISA ...1234"; a null
                        // name gives "Removed", and a null type is rendered by the string template
                        // as "null ...1234".
                        text = postInfo.paymentName
                            ?.let { "${postInfo.paymentCreditCardType} ...$it" }
                            ?: "Removed"
                        isSelected = adyenPaymentMethod.selected
                        setOnClickListener {
                            activity.viewModel.selectPaymentMethod(postInfo)
                        }
                    },
                    activity.flowSpacing
                )
            }
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean
    ): ActivityDorviLixFiltersBinding {
        // Forwards the parent and attach flag given by the base class to the generated inflate.
        return ActivityDorviLixFiltersBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
