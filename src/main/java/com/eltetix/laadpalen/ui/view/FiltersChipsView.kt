package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.eltetix.laadpalen.databinding.ViewFiltersChipsBinding

/** The map's row of filter chips: the cards, icons and text of view_filters_chips. */
class FiltersChipsView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    init {
        ViewFiltersChipsBinding.inflate(LayoutInflater.from(context), this)
    }
}
