/*
 * Shows a station status as an icon background, a status line and a title, chosen from a status
 * string that can come from an XML attribute or from setStatus.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.DrawableRes
import app.core.StringRes
import core.StyleableIds
import com.drarorio.domain.model.StationStatus
import com.eltetix.laadpalen.databinding.StationStatusInfoBinding

class StationStatusInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Lazy without synchronization. init reads root right away, so inflation still happens during
     * construction.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        StationStatusInfoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        // Forces the lazy binding to inflate before the attribute is applied.
        binding.root
        // The typed array must be recycled after reading, as done below. A missing status
        // attribute leaves the layout as inflated.
        val a = context.obtainStyledAttributes(attrs, StyleableIds.stationStatusInfo)
        a.getString(StyleableIds.status)?.let { setStatus(it) }
        a.recycle()
    }

    /**
     * Matches against each StationStatus constant's toString form, so the string must equal it
     * exactly. Any other string falls through to the 'other' style.
     */
    fun setStatus(status: String) {
        when (status) {
            StationStatus.AVAILABLE.toString() -> {
                applyStatusStyle(
                    StringRes.statusAvailable,
                    StringRes.statusAvailableTitle,
                    DrawableRes.statusAvailableBackground
                )
            }

            StationStatus.CHARGING.toString() -> {
                applyStatusStyle(
                    StringRes.statusCharging,
                    StringRes.statusChargingTitle,
                    DrawableRes.statusChargingBackground
                )
            }

            StationStatus.CHARGING_SUSPENDED.toString() -> {
                applyStatusStyle(
                    StringRes.statusChargingSuspended,
                    StringRes.statusChargingSuspendedTitle,
                    DrawableRes.statusChargingSuspendedBackground
                )
            }

            else -> {
                applyStatusStyle(
                    StringRes.statusOther,
                    StringRes.statusOtherTitle,
                    DrawableRes.statusOtherBackground
                )
            }
        }
    }

    /**
     * Takes resource ids, not text, and both strings are resolved here from the view's resources.
     */
    private fun applyStatusStyle(statusText: Int, titleText: Int, iconBackground: Int) {
        binding.icon.setBackgroundResource(iconBackground)
        binding.statusText.text = context.resources.getString(statusText)
        binding.titleText.text = context.resources.getString(titleText)
    }

}
