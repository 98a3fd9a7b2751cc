/*
 * Shows a three-option map type picker (default, satellite, terrain) and keeps the selected
 * option's icon background and label colour in step with the view model. setMapType wires click
 * listeners that restyle all three options and pass the chosen number to the view model.
 * updateMapTypeSelection highlights the option matching a MapWrapper's current type.
 * highlightMapType and unhighlightMapType are the styling pair both paths share.
 */
package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ColorIds
import app.core.DrawableRes
import androidx.core.content.ContextCompat
import com.eltetix.laadpalen.databinding.ActivityMapTypeBinding
import com.eltetix.laadpalen.viewmodel.InchargeMapViewModel
import maps.MapWrapper

class MapTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * ConstraintLayout as soon as it is constructed.
     */
    val binding: ActivityMapTypeBinding = ActivityMapTypeBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun highlightMapType(imageView: ImageView, textView: TextView) {
        imageView.setBackgroundResource(DrawableRes.mapTypeSelectedBackground)
        textView.setTextColor(ContextCompat.getColor(context, ColorIds.mapTypeSelected))
    }

    // Map types: 1 = default, 2 = satellite, 3 = terrain
    fun updateMapTypeSelection(mapWrapper: MapWrapper?) {
        // A null wrapper leaves the styling untouched; only highlighting is applied here, so the
        // other two options keep whatever style they already had.
        mapWrapper?.let {
            when {
                // A type outside 1 to 3 matches no branch and highlights nothing.
                it.getMapType() == 1 -> highlightMapType(binding.ivMapTypeDefault, binding.tvMapTypeDefault)
                it.getMapType() == 2 -> highlightMapType(binding.ivMapTypeSatellite, binding.tvMapTypeSatellite)
                it.getMapType() == 3 -> highlightMapType(binding.ivMapTypeTerrain, binding.tvMapTypeTerrain)
            }
        }
    }

    fun unhighlightMapType(imageView: ImageView, textView: TextView) {
        // Resource id 0 clears the background, removing the selected drawable that
        // highlightMapType set.
        imageView.setBackgroundResource(0)
        textView.setTextColor(ContextCompat.getColor(context, ColorIds.mapTypeUnselected))
    }

    fun setMapType(viewModel: InchargeMapViewModel) {
        fun onDefaultMapTypeClicked(view: View) {
            highlightMapType(binding.ivMapTypeDefault, binding.tvMapTypeDefault)
            unhighlightMapType(binding.ivMapTypeSatellite, binding.tvMapTypeSatellite)
            unhighlightMapType(binding.ivMapTypeTerrain, binding.tvMapTypeTerrain)
            // Styling changes first, then the view model receives the number; each handler
            // unhighlights the two other options so exactly one stays highlighted.
            viewModel.setMapType(1)
        }

        fun onSatelliteMapTypeClicked(view: View) {
            highlightMapType(binding.ivMapTypeSatellite, binding.tvMapTypeSatellite)
            unhighlightMapType(binding.ivMapTypeDefault, binding.tvMapTypeDefault)
            unhighlightMapType(binding.ivMapTypeTerrain, binding.tvMapTypeTerrain)
            viewModel.setMapType(2)
        }
        fun onTerrainMapTypeClicked(view: View) {
            highlightMapType(binding.ivMapTypeTerrain, binding.tvMapTypeTerrain)
            unhighlightMapType(binding.ivMapTypeSatellite, binding.tvMapTypeSatellite)
            unhighlightMapType(binding.ivMapTypeDefault, binding.tvMapTypeDefault)
            viewModel.setMapType(3)
        }

        binding.ivMapTypeDefault.setOnClickListener { onDefaultMapTypeClicked(it) }
        binding.ivMapTypeSatellite.setOnClickListener { onSatelliteMapTypeClicked(it) }
        binding.ivMapTypeTerrain.setOnClickListener { onTerrainMapTypeClicked(it) }
    }

}
