package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.eltetix.laadpalen.R

class InchargeBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var selectedItemId: Int = 0
        private set

    var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * Item ids are child indices in the inflated layout, so index 0 must be an item view or the
     * cast fails.
     */
    private fun getItemView(itemId: Int) =
        getChildAt(itemId) as InchargeBottomNavigationItemView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_incharge_bottom_navigation, this, true)

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is InchargeBottomNavigationItemView) {
                child.setOnClickListener {
                    selectItem(i)
                }
            }
        }

        getItemView(selectedItemId).isSelected = true
    }

    /**
     * The listener fires before the new item is highlighted. With selected = false, no item is
     * highlighted, but selectedItemId still moves to itemId.
     */
    fun selectItem(itemId: Int, skipListener: Boolean = false, selected: Boolean = true) {
        getItemView(selectedItemId).isSelected = false
        if (!skipListener) {
            onItemSelectedListener?.onItemSelected(itemId)
        }
        getItemView(itemId).isSelected = selected
        selectedItemId = itemId
    }

    interface OnItemSelectedListener {
        fun onItemSelected(itemId: Int)
    }
}
