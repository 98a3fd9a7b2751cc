/*
 * Bottom-sheet activity that shows a plain text description handed over in its launching intent.
 * The companion's invoke lets callers write ChargingPointDescriptionActivity(context, text), which
 * starts the activity with the text under "DESCRIPTION". onCreate then reads that same key back
 * into the description view.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity
import com.eltetix.laadpalen.databinding.ActivityChargingPointDescriptionBinding

class ChargingPointDescriptionActivity : AppBottomSheetActivity<ActivityChargingPointDescriptionBinding>() {

    companion object {

        operator fun invoke(context: Context, description: String) {
            context.startActivity(
                Intent(context, ChargingPointDescriptionActivity::class.java).apply {
                    putExtra("DESCRIPTION", description)
                }
            )
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ) = ActivityChargingPointDescriptionBinding.inflate(inflater, container, attachToRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is absent, getStringExtra gives null and the text view is left empty.
        binding.tvDescription.text = intent.getStringExtra("DESCRIPTION")
    }
}
