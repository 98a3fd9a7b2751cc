/*
 * Lists months as RecyclerView rows and marks the row whose index equals selectedIndex as
 * selected. Taps are reported by position to an OnMonthClickListener, and the adapter does not
 * change its selection on a tap. The caller sets the selection through setSelectedIndex and must
 * notify the adapter itself, because that method only stores the index.
 */
package app.history.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.LayoutIds2
import app.core.ViewIds
import app.extensions3.formatRelativeMonth
import org.joda.time.DateTime

class MonthAdapter(
    private val months: List<DateTime>,
    private var selectedIndex: Int,
    private val onItemClicked: OnMonthClickListener
) : RecyclerView.Adapter<MonthAdapter.MonthViewHolder>() {

    class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val monthText: TextView =
            itemView.findViewById<TextView>(ViewIds.month_text)!!

        fun bind(month: DateTime, selected: Boolean) {
            monthText.text = month.formatRelativeMonth(itemView.context)
            monthText.isSelected = selected
        }
    }

    override fun getItemCount(): Int {
        return months.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(LayoutIds2.item_month, parent, false)
        return MonthViewHolder(v)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        // Only the row whose position equals selectedIndex is selected, so an index of -1 or one
        // past the list selects no row.
        holder.bind(months[position], selectedIndex == position)
        holder.itemView.setOnClickListener {
            onItemClicked.onMonthClick(position)
        }
    }

    /**
     * Only stores the index; rows already bound keep their old selected state until they are
     * rebound.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    interface OnMonthClickListener {
        fun onMonthClick(position: Int)
    }
}
