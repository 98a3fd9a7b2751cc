/*
 * Lists report reasons under a header row whose arrow can be animated to show a collapsed or
 * expanded state. Row counts and positions are offset by one for the header: getCount adds one and
 * getItem shifts back by one, so getView and the list agree on which row is the header.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import app.map.camera.ReportReason
import app.core.LayoutIds2
import app.core.ViewIds

/**
 * Adapter whose first row is a clickable header, followed by one row per [ReportReason].
 * The header row cannot be selected.
 */
class StationListAdapter
(
    context: Context,
    onHeaderClickListener: View.OnClickListener
) : ArrayAdapter<ReportReason>(context, 0, ReportReason.values()) {
    private val inflater = LayoutInflater.from(context)
    private val onHeaderClickListener = onHeaderClickListener

    override fun getCount(): Int = super.getCount() + 1

    // Position 0 is the header and has no reason; other positions shift back by one.
    override fun getItem(position: Int): ReportReason? {
        return if (position == 0) {
            null
        } else {
            super.getItem(position - 1)
        }
    }

    // Each call inflates a new row, and the header's arrow animates to 180 degrees every time it
    // is drawn, the same angle rotateArrow uses for collapsed.
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        if (position == 0) {
            view = inflater.inflate(LayoutIds2.listHeader, parent, false)
            view.findViewById<ImageView>(ViewIds.headerArrow)?.let { icon ->
                val rotation = 180f
                icon.animate()
                    .rotation(rotation)
                    .setDuration(200)
                    .start()
            }
            view.setOnClickListener(onHeaderClickListener)
        } else {
            view = inflater.inflate(LayoutIds2.listItem, parent, false)
            getItem(position)?.let { stationPreset ->
                val title = view.findViewById<TextView>(ViewIds.itemTitle)
                title?.setText(stationPreset.label)
            }
        }
        return view
    }

    // Rotates the arrow in the given header view over 200 ms, to 180 degrees when collapsed and 0
    // when expanded; a view without the arrow is left unchanged.
    fun rotateArrow(view: View, collapsed: Boolean) {
        view.findViewById<ImageView>(ViewIds.headerArrow)?.let { icon ->
            val rotation = if (collapsed) 180f else 0f
            icon.animate()
                .rotation(rotation)
                .setDuration(200)
                .start()
        }
    }

    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    companion object
}
