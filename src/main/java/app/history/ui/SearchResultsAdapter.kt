/*
 * Shows charging point search results below a header row. Each result row shows a title, the
 * connectors grouped by shared power, the status and the distance from the user. Callers push new
 * lists through submitList and can change the location or the listener at any time. The location
 * is read only when a row is bound, so rows already on screen keep their old distance until they
 * are bound again.
 */
package app.history.ui

import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

import app.core.LayoutIds
import app.core.ViewIds
import app.mapping.DistanceFormatter

import com.drarorio.domain.model.ChargingPointSearchTrace
import com.eltetix.laadpalen.android.ui.components.ChargingPointsStatusesView
import com.eltetix.laadpalen.ui.view.ChargingPlugTypesAndPowerView
import com.eltetix.laadpalen.ui.view.ChargingPlugTypesMultipleAndPowerView
import com.norratia.core.model.chargingpoint.ConnectorNew

import app.util2.EvseIdValidator

import app.map.util.LatLngConverter

/**
 * Adapter with one header row at position 0 and charging point rows after it. AsyncListDiffer
 * computes list changes in the background and then updates the rows, one position past the header.
 */
class SearchResultsAdapter(
    private val headerResId: Int,
    private var userLocation: Location?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val diffCallback = SearchResultsDiffCallback()
    /**
     * Every position is shifted by one because the differ sees only the result list, while adapter
     * position 0 is the header. For example, a result inserted at list index 2 is reported as
     * adapter position 3.
     */
    private val differ = AsyncListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position + 1, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position + 1, count)
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)
        override fun onChanged(position: Int, count: Int, payload: Any?) = notifyItemRangeChanged(position + 1, count, payload)
    }, AsyncDifferConfig.Builder(diffCallback).build())
    /**
     * ChargingPointViewHolder reads this field when a click happens, so a listener replaced after
     * binding still receives clicks on rows bound earlier.
     */
    var listener : OnChargingPointClickListener? = null
        private set

    fun setOnClickListener(listener : OnChargingPointClickListener?) {
        this.listener = listener
    }

    /**
     * No rows are refreshed here. The new location shows up only as rows are bound again.
     */
    fun setUserLocation(location: Location?) {
        userLocation = location
    }

    /**
     * The differ compares the new list with the current one in the background. It becomes
     * currentList and the rows are updated once the comparison completes.
     */
    fun submitList(dataResponse: List<ChargingPointSearchTrace>) {
        differ.submitList(dataResponse)
    }

    override fun getItemCount(): Int {
        // The header row comes before the results.
        return differ.currentList.size + 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType returns 0 only for an input of 0, so viewType 0 gives the header holder
        // and viewType 1 gives the result holder.
        return when(getItemViewType(viewType)) {
            0 -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.itemSearchHeader, parent, false))
            1 -> {
                val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.itemSearchedChargingPoint, parent, false)

                ChargingPointViewHolder(view)
            }
            else -> {
                throw RuntimeException("Unsupported view type found")
            }
        }
    }

    /**
     * Only position 0 is the header. Every later position is a result row.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> (holder as? HeaderViewHolder)?.bindHeader(headerResId)
            // One is subtracted to turn the adapter position into a result index, so position 3
            // shows currentList[2].
            1 -> (holder as? ChargingPointViewHolder)?.bind(differ.currentList[position - 1], userLocation)
        }
    }

    /**
     * Items are matched by uuid, so a result whose other fields change keeps its row and is only
     * rebound. areContentsTheSame relies on the equals of ChargingPointSearchTrace to decide
     * whether anything changed.
     */
    internal class SearchResultsDiffCallback : DiffUtil.ItemCallback<ChargingPointSearchTrace>() {
        override fun areItemsTheSame(
            oldItem: ChargingPointSearchTrace,
            newItem: ChargingPointSearchTrace
        ): Boolean {
            return oldItem.uuid == newItem.uuid
        }

        override fun areContentsTheSame(
            oldItem: ChargingPointSearchTrace,
            newItem: ChargingPointSearchTrace
        ): Boolean {
            return oldItem==newItem
        }
    }

    inner class HeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val headerView = v.findViewById<TextView>(ViewIds.headerText)!!

        fun bindHeader(resId : Int) {
            headerView.setText(resId)
        }
    }

    inner class ChargingPointViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        private val titleView = v.findViewById<TextView>(ViewIds.chargingPointIdText)!!
        private val plugTypesView = v.findViewById<ChargingPlugTypesAndPowerView>(ViewIds.plugTypesView)!!
        private val multiplePlugTypesView = v.findViewById<ChargingPlugTypesMultipleAndPowerView>(ViewIds.multiplePlugTypesView)!!
        private val distanceView = v.findViewById<TextView>(ViewIds.distanceText)!!
        private val statusView = v.findViewById<ChargingPointsStatusesView>(ViewIds.statusView)!!

        fun bind(searchedChargingPoint: ChargingPointSearchTrace, location: Location?) {

            // The title uses visualId when EvseIdValidator.isNotNullOrEmpty accepts it and falls
            // back to evseId otherwise.
            if(EvseIdValidator.isNotNullOrEmpty(searchedChargingPoint.visualId))
                titleView.text = searchedChargingPoint.visualId
            else
                titleView.text = searchedChargingPoint.evseId

            var multipleConnectors: MutableSet<ConnectorNew> = hashSetOf()
            var connectors: MutableSet<ConnectorNew> = hashSetOf()

            // Both views are cleared first so a recycled row does not keep the connectors of the
            // result it showed before.
            multiplePlugTypesView.setConnectors(multipleConnectors)
            plugTypesView.setConnectors(connectors)

            // With zero or one connector there is no pair to compare, so every connector goes to
            // the single view.
            if(searchedChargingPoint.connectors.size<2)
                plugTypesView.setConnectors(searchedChargingPoint.connectors)
            else {
                // Connectors sharing the same power go to the multiple view, the rest to the single view
                for (left in 0 until searchedChargingPoint.connectors.size) {
                    // Each unordered pair is compared once. With powers 22, 22 and 50, the two 22
                    // connectors go to multipleConnectors and the 50 one stays single.
                    for (right in left + 1 until searchedChargingPoint.connectors.size) {
                        if (searchedChargingPoint.connectors.elementAt(left)
                                .power == searchedChargingPoint.connectors.elementAt(right).power
                        ) {
                            // Because this is a hash set, a connector that matches several others
                            // is stored only once.
                            multipleConnectors.add(searchedChargingPoint.connectors.elementAt(left))
                            multipleConnectors.add(searchedChargingPoint.connectors.elementAt(right))
                        }
                    }
                }
                // This fills the connectors set with every connector that was not placed in the
                // multiple group.
                searchedChargingPoint.connectors.filterTo(connectors) { it !in multipleConnectors }

                multiplePlugTypesView.setConnectors(multipleConnectors)
                plugTypesView.setConnectors(connectors)
            }

            statusView.setStatus(searchedChargingPoint.status)

            // Without a user location, the distance is blanked so a recycled row does not show the
            // distance from a previous result.
            if(location==null)
                distanceView.text = ""
            else
                distanceView.text = DistanceFormatter.format(LatLngConverter.distanceBetween(location, searchedChargingPoint.location.coordinates))

            // The handler captures this particular result, so a click reports the result currently
            // bound to the row.
            itemView.setOnClickListener {
                onItemClicked(searchedChargingPoint, it)
            }
        }

        private fun onItemClicked(searchedChargingPoint: ChargingPointSearchTrace, view: View) {
            listener?.onClick(searchedChargingPoint)
        }
    }

    interface OnChargingPointClickListener {
        fun onClick(searchedChargingPoint: ChargingPointSearchTrace)
    }

    companion object
    {
        const val DEFAULT_MAX_ITEMS = 8
    }
}
