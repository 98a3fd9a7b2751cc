/*
 * Fills the shared bottom sheet activity with the
 * ActivityCreditCardRegisterBottomSheetCvvInfoBinding layout; the base class calls inflateBinding
 * during onCreate with its sheet container and attachToParent set to true, so the inflated views
 * land directly inside the sheet.
 */
package com.drarorio.ui.activity

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drarorio.ui.add_credit_card_adyen.databinding.ActivityCreditCardRegisterBottomSheetCvvInfoBinding
import com.eltetix.laadpalen.android.ui.bottomsheet.AppBottomSheetActivity

class AdyenCreditCardBottomSheet : AppBottomSheetActivity<ActivityCreditCardRegisterBottomSheetCvvInfoBinding>() {

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean
    ): ActivityCreditCardRegisterBottomSheetCvvInfoBinding {
        return ActivityCreditCardRegisterBottomSheetCvvInfoBinding.inflate(
            layoutInflater,
            viewGroup,
            attachToParent
        )
    }
}
