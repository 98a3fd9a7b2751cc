/*
 * Bottom-sheet activity that shows the details of a PriceComponents value through a
 * TimeBasedPriceView. start stores the components under the "OPENING_HOURS" key and onCreate reads
 * that same key, so the two must stay in step. The view is bound with prices shown, and its
 * learn-more callback opens a peak-hours snackbar.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.core.ViewIds
import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity
import com.eltetix.laadpalen.databinding.ActivityPriceComponentDetailsBinding
import com.eltetix.laadpalen.ui.view.TimeBasedPriceView
import com.norratia.core.model.chargingpoint.PriceComponents

import snackbar.SnackbarFactory

class ChargingPointPriceComponentDetailsActivity : AppBottomSheetActivity<ActivityPriceComponentDetailsBinding>() {

    companion object {

        fun start(context: Context, priceComponents: PriceComponents) {
            context.startActivity(
                Intent(context, ChargingPointPriceComponentDetailsActivity::class.java).apply {
                    putExtra("OPENING_HOURS", priceComponents)
                }
            )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ) = ActivityPriceComponentDetailsBinding.inflate(inflater, container, attachToRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This needs the extra to be present, because the non-null cast throws if it is missing.
        val components = intent.getSerializableExtra("OPENING_HOURS") as PriceComponents
        val priceView: TimeBasedPriceView = binding.timeBasedPriceView
        priceView.run {
            // On learn-more, the snackbar is attached to the snackbarContainer view, which must
            // exist because of the !!. It receives the component types from the callback's
            // argument, or an empty list when that argument or its components are null.
            bindComponents(
                priceComponents = components,
                showPrice = true,
                onTimeBasedLearnMoreCLicked = {
                    SnackbarFactory.createPeekHoursSnackbar(
                        this@ChargingPointPriceComponentDetailsActivity.findViewById<View>(ViewIds.snackbarContainer)!!,
                        this@ChargingPointPriceComponentDetailsActivity,
                        false,
                        it?.components.orEmpty().map { component -> component.type }
                    )
                }
            )
        }
    }
}
