package com.norratia.feature.favorites.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norratia.core.model.charginggroup.ChargingGroup
import com.norratia.core.model.monitored.MonitoredChargingGroup
import com.norratia.feature.favorites.R
import com.norratia.feature.favorites.databinding.FragmentFavoriteRvitemFavoriteChargingGroupBinding
import com.norratia.feature.favorites.databinding.FragmentFavoriteRvitemHeaderBinding
import com.norratia.feature.favorites.databinding.FragmentFavoriteRvitemMonitoredChargingGroupBinding
import section.ListSection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The favourites list: section headers, monitored groups (first image toggles the favourite,
 * second stops monitoring) and favourite groups (first image starts monitoring, second removes
 * the favourite). Tapping an item opens its group on the map.
 */
class FavoriteAdapter(
    private val onFavoriteRemove: (ChargingGroup) -> Unit,
    private val onMonitoredRemove: (MonitoredChargingGroup) -> Unit,
    private val onAddOrRemoveFromFavoritesMonitored: (FavoriteItem.MonitoredChargingGroupItem) -> Unit,
    private val onAddToMonitored: (ChargingGroup) -> Unit,
    private val onLocationClick: (ChargingGroup) -> Unit,
    private val getTimeText: (String?, String?) -> String,
) : ListAdapter<FavoriteItem, FavoriteAdapter.Holder>(DIFF) {

    class Holder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is FavoriteItem.ChargingGroupIdItem -> TYPE_HEADER
            is FavoriteItem.MonitoredChargingGroupItem -> TYPE_MONITORED
            is FavoriteItem.ChargingGroupItem -> TYPE_FAVORITE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(
            when (viewType) {
                TYPE_HEADER -> FragmentFavoriteRvitemHeaderBinding.inflate(inflater, parent, false)
                TYPE_MONITORED -> FragmentFavoriteRvitemMonitoredChargingGroupBinding.inflate(inflater, parent, false)
                else -> FragmentFavoriteRvitemFavoriteChargingGroupBinding.inflate(inflater, parent, false)
            }
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is FavoriteItem.ChargingGroupIdItem -> (holder.binding as FragmentFavoriteRvitemHeaderBinding).headerText.setText(
                if (item.listSection == ListSection.MONITORED) R.string.favorites_header_monitored else R.string.favorites_header_favorites
            )
            is FavoriteItem.MonitoredChargingGroupItem -> with(holder.binding as FragmentFavoriteRvitemMonitoredChargingGroupBinding) {
                val group = item.monitoredChargingGroup.chargingGroup
                titleText.text = group.address
                subtitleText.text = group.city
                operatorView.setOperator(group.operator)
                plugTypesView.setPlugTypes(group.plugTypes)
                pointsStatusesView.setChargingPoints(group.chargingPoints.toSet())
                statusText.text = getTimeText(item.monitoredChargingGroup.startDate.toTime(), item.monitoredChargingGroup.stopDate.toTime())
                firstImage.isSelected = item.notificationEnabled
                firstImage.setOnClickListener { onAddOrRemoveFromFavoritesMonitored(item) }
                secondImage.setOnClickListener { onMonitoredRemove(item.monitoredChargingGroup) }
                contentLayout.setOnClickListener { onLocationClick(group) }
            }
            is FavoriteItem.ChargingGroupItem -> with(holder.binding as FragmentFavoriteRvitemFavoriteChargingGroupBinding) {
                val group = item.chargingGroup
                titleText.text = group.address
                subtitleText.text = group.city
                operatorView.setOperator(group.operator)
                plugTypesView.setPlugTypes(group.plugTypes)
                pointsStatusesView.setChargingPoints(group.chargingPoints.toSet())
                firstImage.setOnClickListener { onAddToMonitored(group) }
                secondImage.setOnClickListener { onFavoriteRemove(group) }
                contentLayout.setOnClickListener { onLocationClick(group) }
            }
        }
    }

    private fun Date?.toTime(): String? = this?.let { SimpleDateFormat("HH:mm", Locale.getDefault()).format(it) }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_MONITORED = 1
        private const val TYPE_FAVORITE = 2

        private val DIFF =
            object : DiffUtil.ItemCallback<FavoriteItem>() {
                override fun areItemsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem) = oldItem.key == newItem.key

                override fun areContentsTheSame(oldItem: FavoriteItem, newItem: FavoriteItem) = oldItem == newItem
            }
    }
}
