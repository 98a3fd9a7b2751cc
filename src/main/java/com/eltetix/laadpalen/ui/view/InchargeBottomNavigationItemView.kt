package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.eltetix.laadpalen.databinding.ItemBottomNavigationBinding

/**
 * One item of the bottom navigation: its label, icon and badge. Selecting the item selects its
 * views too, so their state lists show it.
 */
class InchargeBottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ItemBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)
}
