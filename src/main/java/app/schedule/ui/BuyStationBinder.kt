/*
 * Wraps the generated FragmentBuyChargingStationBinding.bind call in a View-to-binding function,
 * so the object can be passed wherever such a function is expected.
 */
package app.schedule.ui

import android.view.View
import com.eltetix.laadpalen.databinding.FragmentBuyChargingStationBinding

internal object BuyStationBinder : (View) -> FragmentBuyChargingStationBinding {
    override fun invoke(view: View): FragmentBuyChargingStationBinding = bindView(view)

    fun bindView(view: View): FragmentBuyChargingStationBinding {
        return FragmentBuyChargingStationBinding.bind(view)
    }
}
