/*
 * Bottom-sheet screen for the missing-data layout, inflated in inflateBinding with the parent and
 * attach flag it is handed. Its only button goes through onBackPressed, so it behaves just as the
 * back key would.
 */
package com.eltetix.laadpalen.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity
import com.eltetix.laadpalen.databinding.ActivityMissingDataBinding

class MissingDataActivity : AppBottomSheetActivity<ActivityMissingDataBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup, attachToParent: Boolean): ActivityMissingDataBinding {
        return ActivityMissingDataBinding.inflate(layoutInflater, viewGroup, attachToParent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.button.setOnClickListener { onBackPressed() }
    }
}
