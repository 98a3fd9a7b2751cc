/*
 * Bottom-sheet activity that hosts a BuyChargingStationFragment, created with a "FLAVOUR" argument
 * of "nuon" and placed in the shared fragment container only when the activity starts fresh.
 */
package com.eltetix.laadpalen.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.core.ViewIds
import app.schedule.ui.BuyChargingStationFragment
import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity
import com.eltetix.laadpalen.databinding.ActivityBuyChargingStationBinding

class BuyChargingStationActivity : AppBottomSheetActivity<ActivityBuyChargingStationBinding>() {

    companion object {}

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup,
        attachToRoot: Boolean
    ): ActivityBuyChargingStationBinding = ActivityBuyChargingStationBinding.inflate(inflater, container, attachToRoot)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means the fragment manager has already restored the earlier
        // fragment, so replacing it here would throw away that instance and its state.
        if (savedInstanceState != null) return

        val f: Fragment = BuyChargingStationFragment().apply {
            arguments = Bundle().apply {
                putString("FLAVOUR", "nuon")
            }
        }
        // Places the fragment in the container view of this sheet
        supportFragmentManager.beginTransaction()
            .replace(ViewIds.fragmentContainer, f)
            .commit()
    }
}
