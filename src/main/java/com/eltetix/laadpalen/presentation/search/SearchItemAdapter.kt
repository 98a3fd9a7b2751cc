package com.eltetix.laadpalen.presentation.search

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltetix.laadpalen.R
import com.norratia.core.model.search.MapSearchEntity

/**
 * The rows of the older search screens: a header's label, or a place's name over the rest of its
 * address; a tap on a place goes to onClick. New items are shown as they come; a query typed
 * meanwhile narrows the rows shown to the places holding it.
 */
class SearchItemAdapter(
    private val application: Application,
    private var items: List<MapSearchEntity>,
    private val onClick: (MapSearchEntity) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var shown = items

    fun updateItems(items: List<MapSearchEntity>) {
        this.items = items
        shown = items
    }

    fun filter(query: String) {
        shown = items.filter { it !is MapSearchEntity.AddressSearchEntity || it.description.contains(query.trim(), ignoreCase = true) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = shown.size

    override fun getItemViewType(position: Int) = if (shown[position] is MapSearchEntity.Header) HEADER else PLACE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == HEADER) R.layout.item_search_label else R.layout.item_search
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = shown[position]) {
            is MapSearchEntity.Header -> view.text(R.id.label_text).text = application.getString(item.titleStringId)
            is MapSearchEntity.AddressSearchEntity -> {
                view.text(R.id.title_label).text = item.structuredFormatting?.mainText ?: item.description
                view.text(R.id.subtitle_label).text = item.structuredFormatting?.secondaryText.orEmpty()
                view.setOnClickListener { onClick(item) }
            }
            is MapSearchEntity.SearchChargingGroup -> view.setOnClickListener { onClick(item) }
        }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!

    private companion object {
        const val HEADER = 0
        const val PLACE = 1
    }
}
