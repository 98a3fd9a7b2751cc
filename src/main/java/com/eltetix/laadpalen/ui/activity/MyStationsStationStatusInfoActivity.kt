/*
 * Shows station status info in a bottom sheet. Its only code inflates
 * ActivityStationStatusInfoBinding into whatever parent and attach flag it is given.
 */
package com.eltetix.laadpalen.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity
import com.eltetix.laadpalen.databinding.ActivityStationStatusInfoBinding

class MyStationsStationStatusInfoActivity : AppBottomSheetActivity<ActivityStationStatusInfoBinding>() {
    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean,
    ): ActivityStationStatusInfoBinding {
        return ActivityStationStatusInfoBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }
}
