package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.eltetix.laadpalen.databinding.ItemBottomNavigationBinding

/**
 * One tab of the bottom navigation: a label, an icon and a badge.
 */
class InchargeBottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = ItemBottomNavigationBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.badgeText.visibility = View.GONE
    }

    fun setLabel(label: CharSequence) {
        binding.labelText.text = label
    }

    fun setBadgeVisible(visible: Boolean) {
        binding.badgeText.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
