/*
 * Shows a bottom navigation bar whose inflated child views are the tabs, one per MenuOption in
 * declaration order, so a child index, an item id and an option's ordinal are the same number. The
 * init block labels each item and routes its clicks to selectItem, then picks which Sessions
 * variant is visible from a remote feature flag. selectItem moves the selected state and notifies
 * a listener, which setOnItemSelectedListener can wrap to turn ids back into options.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import app.analytics.AnalyticsTracker
import app.config.RemoteConfig
import app.injection.views.InchargeBottomNavigationViewBase
import com.eltetix.laadpalen.R

class InchargeBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : InchargeBottomNavigationViewBase(context, attrs, defStyleAttr) {

    @JvmField
    var analytics: AnalyticsTracker? = null

    @JvmField
    var remoteConfig: RemoteConfig? = null

    /**
     * Starts at 0, so Map is selected after init, and it changes only through selectItem.
     */
    var selectedItemId: Int = 0
        private set

    var onItemSelectedListener: OnItemSelectedListener? = null

    /**
     * An id with no matching child, or a child of another view type, makes the cast throw.
     */
    private fun getItemView(itemId: Int) =
        getChildAt(itemId) as InchargeBottomNavigationItemView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_incharge_bottom_navigation, this, true)

        val childCount = childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is InchargeBottomNavigationItemView) {
                // The label is looked up by child index, so the layout's item order must follow
                // the enum's order.
                child.setLabel(context.getString(MenuOption.values()[i].label))
                child.setOnClickListener {
                    selectItem(i)
                }
            }
        }

        // One Sessions tab: the station tab bar section (remote config) brings My stations and the
        // second Sessions tab; without it the bar keeps the first, and My stations stays in More.
        val stationTabBar = remoteConfig?.isEnabled(RemoteConfig.FeatureFlag.IS_STATION_TAB_BAR_SECTION_ACTIVE) == true
        // A null remoteConfig counts as the flag being off, which leaves Sessions visible and
        // hides the other two.
        getItemView(MenuOption.Sessions.ordinal).isVisible = !stationTabBar
        getItemView(MenuOption.SessionsV2.ordinal).isVisible = stationTabBar
        getItemView(MenuOption.PrivateStations.ordinal).isVisible = stationTabBar

        getItemView(selectedItemId).isSelected = true
    }

    /**
     * The old item is cleared before the listener runs and the new one is marked after it, so a
     * listener still reads the previous selectedItemId. Passing selected = false records the id
     * while leaving no item highlighted.
     */
    fun selectItem(itemId: Int, skipListener: Boolean = false, selected: Boolean = true) {
        getItemView(selectedItemId).isSelected = false
        if (!skipListener) {
            onItemSelectedListener?.onItemSelected(itemId)
        }
        getItemView(itemId).isSelected = selected
        selectedItemId = itemId
    }

    fun setSelectedItemId(itemId: Int, skipListener: Boolean = false) = selectItem(itemId, skipListener)

    fun setOnItemSelectedListener(listener: OnMenuOptionListener?) {
        onItemSelectedListener = listener?.let {
            object : OnItemSelectedListener {
                /**
                 * Maps the id back to its option by ordinal, so id 3 becomes Charge.
                 */
                override fun onItemSelected(itemId: Int) = it.onMenuOptionSelected(MenuOption.values()[itemId])
            }
        }
    }

    /** Shows or hides the indicator on the More item. */
    fun setMoreIndicatorEnabled(enabled: Boolean) {
        getItemView(MenuOption.More.ordinal).setBadgeVisible(enabled)
    }

    /** The tabs, in the order of the item views: an option's ordinal is its item id. */
    enum class MenuOption(val label: Int) {
        Map(R.string.menu_option_map),
        Sessions(R.string.menu_option_sessions),
        SessionsV2(R.string.menu_option_sessions),
        Charge(R.string.menu_option_charge),
        Favorite(R.string.menu_option_favorite),
        More(R.string.menu_option_more),
        PrivateStations(R.string.menu_option_private_stations),
    }

    interface OnMenuOptionListener {
        fun onMenuOptionSelected(menuOption: MenuOption)
    }

    interface OnItemSelectedListener {
        fun onItemSelected(itemId: Int)
    }
}
