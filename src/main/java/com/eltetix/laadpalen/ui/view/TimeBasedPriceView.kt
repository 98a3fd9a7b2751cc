/*
 * A RecyclerView that shows time-based price components: bindComponents sets a vertical linear
 * layout and a TimeBasedPriceAdapter built from the components, their currency, the show-price
 * flag and both callbacks, with the details callback wrapped in OpenDetailsAction.
 */
package com.eltetix.laadpalen.ui.view

import adapter.TimeBasedPriceAdapter
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norratia.core.model.chargingpoint.PriceComponents

class TimeBasedPriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun bindComponents(
        priceComponents: PriceComponents?,
        showPrice: Boolean,
        onTimeBasedLearnMoreCLicked: (PriceComponents?) -> Unit,
        openDetails: () -> Unit = NoOpAction
    ) {
        // Null components leave any earlier layout manager and adapter in place.
        if (priceComponents == null) return

        isNestedScrollingEnabled = false
        // Layout manager and adapter are replaced anew on every non-null bind.
        layoutManager = LinearLayoutManager(context)

        adapter = TimeBasedPriceAdapter(
            priceComponents,
            currency = priceComponents.currency,
            openDetailsAction = OpenDetailsAction(openDetails),
            showPrice = showPrice,
            onTimeBasedLearnMoreCLicked = onTimeBasedLearnMoreCLicked
        )
    }

    class OpenDetailsAction(
        private val openDetails: () -> Unit
    ) : () -> Unit {
        override fun invoke() {
            openDetails()
        }
    }

    /**
     * Default details callback; invoking it does nothing.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }
}
