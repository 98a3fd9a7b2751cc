/*
 * Shows one plug icon with a power label: setPlugTypes chooses the icon's background drawable from
 * network plug types, and setPowerLevel writes the converted power text.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.DrawableRes
import com.eltetix.laadpalen.databinding.ViewChargingPlugTypesWithMaxPowerBinding
import com.norratia.core.model.toremove.WattsValue
import com.norratia.incharge.core.network.model.chargingpoint.NetworkPlugType

class ChargingPlugTypesWithMaxPowerView : ConstraintLayout {

    private val binding =
        ViewChargingPlugTypesWithMaxPowerBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { }

    fun setPlugTypes(plugTypes: Set<NetworkPlugType>) {
        // With more than one type, the last one iterated wins; an empty set or an unlisted type
        // leaves the current background unchanged.
        plugTypes.forEach {
            when (it) {
                NetworkPlugType.CCS -> binding.plugTypeIcon.setBackgroundResource(DrawableRes.plugCcs)
                NetworkPlugType.TYPE_2_MODE_3 -> binding.plugTypeIcon.setBackgroundResource(DrawableRes.plugType2)
                NetworkPlugType.CHADEMO -> binding.plugTypeIcon.setBackgroundResource(DrawableRes.plugChademo)
                NetworkPlugType.TYPE_1 -> binding.plugTypeIcon.setBackgroundResource(DrawableRes.plugType1)
                else -> {}
            }
        }
    }

    /**
     * Takes the raw power value and formats it through WattsValue.changeWattsToKiloWatts, the same
     * conversion the other plug views use.
     */
    fun setPowerLevel(power: Int) {
        binding.powerLabel.text = WattsValue(power).changeWattsToKiloWatts()
    }
}
