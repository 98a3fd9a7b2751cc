package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.laadpalen.databinding.ViewTimeBasedPriceViewViewHolderBinding
import com.norratia.core.model.chargingpoint.PriceComponentType
import com.norratia.core.model.chargingpoint.PriceComponents

/**
 * Rows of TimeBasedPriceView. With showPrice every price component gets a row with all its
 * elements (the details screen); without it one row shows the prices valid now, and a click on it
 * opens the details. Learn more hands on the components of the types its row shows.
 */
class TimeBasedPriceAdapter(
    private val priceComponents: PriceComponents,
    private val currency: String,
    private val openDetailsAction: () -> Unit,
    private val showPrice: Boolean,
    private val onTimeBasedLearnMoreCLicked: (PriceComponents?) -> Unit
) : RecyclerView.Adapter<TimeBasedPriceAdapter.ViewHolder>() {

    class ViewHolder(val binding: ViewTimeBasedPriceViewViewHolderBinding) : RecyclerView.ViewHolder(binding.root)

    private val components = priceComponents.components.orEmpty()

    // The free row (no components) is the summary row in both modes.
    override fun getItemCount(): Int = if (showPrice && components.isNotEmpty()) components.size else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ViewTimeBasedPriceViewViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val priceView = holder.binding.priceView
        // PriceView appends rows on each bind, so a recycled holder is emptied first.
        priceView.binding.priceContainer.removeAllViews()
        val onLearnMore = { types: List<PriceComponentType> ->
            onTimeBasedLearnMoreCLicked(priceComponents.copy(components = components.filter { it.type in types }))
        }
        if (showPrice && components.isNotEmpty()) {
            priceView.showPriceComponent(components[position], currency, onLearnMore)
        } else {
            priceView.setPriceComponents(priceComponents, currency, onLearnMore, hideArrow = showPrice)
            if (!showPrice) priceView.setOnClickListener { openDetailsAction() }
        }
    }
}
