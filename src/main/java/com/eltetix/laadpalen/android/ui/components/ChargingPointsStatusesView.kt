/*
 * Row of status icons, each paired with a count label, for charging points. setChargingPoints
 * tallies points per ChargingPointStatus and shows an icon and count only for statuses that occur,
 * while setStatus shows a single icon without a count. After setChargingPoints,
 * applyChildLayoutParams recomputes margins from the children now visible; setStatus only changes
 * visibility and keeps whatever margins were set before. Tapping an icon shows a toast for its
 * status, using this view's context.
 */
package com.eltetix.laadpalen.android.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.norratia.core.model.chargingpoint.ChargingPointStatus
import com.eltetix.laadpalen.databinding.ViewChargingGroupStateBinding
import resources.R

class ChargingPointsStatusesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated eagerly, before the init block runs, so bindClickListeners can reach the views.
   */
  private val binding = ViewChargingGroupStateBinding.inflate(LayoutInflater.from(context), this)

  private val iconSize: Int =
    context.resources.getDimensionPixelSize(R.dimen.connector_icon_size)

  /**
   * marginEnd comes from connector_icon_spacing_offset and marginStart from
   * connector_icon_spacing; middleParams uses both, firstParams only the end one.
   */
  private val marginEnd: Int =
    context.resources.getDimensionPixelSize(R.dimen.connector_icon_spacing_offset)

  private val marginStart: Int =
    context.resources.getDimensionPixelSize(R.dimen.connector_icon_spacing)

  private val allParams = LayoutParams(iconSize, iconSize).apply {
    setMargins(0, 0, 0, 0)
  }

  private val middleParams = LayoutParams(iconSize, iconSize).apply {
    setMargins(marginStart, 0, marginEnd, 0)
  }

  private val firstParams = LayoutParams(iconSize, iconSize).apply {
    setMargins(0, 0, marginEnd, 0)
  }

  fun applyChildLayoutParams() {
    val children = (0 until childCount).map { getChildAt(it) }

    // Even indexes of all children, visible or not, are reset to zero margins; odd-indexed
    // children are never given params by this method.
    for (i in children.indices) {
      if (i % 2 == 0) children[i].layoutParams = allParams
    }

// Among VISIBLE children the first gets a trailing margin, later even ones get margins on both sides
    val visibleChildren = children.filter { it.visibility == View.VISIBLE }
    val count = visibleChildren.size
    // With one or no visible child nothing beyond the reset applies.
    if (count <= 1) return

    // Indexes here count visible children only. Example with visible children V0 to V4: V0 gets
    // firstParams, V2 and V4 get middleParams, and V1 and V3 keep their current params.
    for (i in 0 until count) {
      if(i == 0) {
        visibleChildren[i].layoutParams = firstParams
      } else if(i % 2 == 0){
        visibleChildren[i].layoutParams = middleParams
      }
    }
  }

  init {
    orientation = HORIZONTAL
    bindClickListeners()
  }

  fun bindClickListeners() {
    // Passing this view rather than the clicked view gives each toast helper the context it shows
    // the toast in.
    binding.statusAvailable.setOnClickListener { view -> showAvailableToast(this, view) }
    binding.statusOccupied.setOnClickListener { view -> showOccupiedToast(this, view) }
    binding.statusError.setOnClickListener { view -> showErrorToast(this, view) }
    binding.statusUnknown.setOnClickListener { view -> showUnknownToast(this, view) }
  }

  /**
   * Every icon and count is hidden first, so statuses absent from a new set do not stay visible
   * from an earlier call; an empty set leaves the whole row hidden.
   */
  fun setChargingPoints(chargingPoints: Set<ChargingPointNew>) {
    binding.statusAvailable.visibility = View.GONE
    binding.countAvailable.visibility = View.GONE

    binding.statusOccupied.visibility = View.GONE
    binding.countOccupied.visibility = View.GONE

    binding.statusUnknown.visibility = View.GONE
    binding.countUnknown.visibility = View.GONE

    binding.statusError.visibility = View.GONE
    binding.countError.visibility = View.GONE

    // Each count is a separate pass over the set, and statuses other than these four are not
    // counted. Example: three AVAILABLE and one ERROR point show available with "3" and error with
    // "1".
    val available = chargingPoints.count{( it.status == ChargingPointStatus.AVAILABLE)}
    val occupied = chargingPoints.count{ ( it.status == ChargingPointStatus.OCCUPIED)}
    val unknown = chargingPoints.count{ ( it.status == ChargingPointStatus.UNKNOWN)}
    val error = chargingPoints.count{ ( it.status == ChargingPointStatus.ERROR)}

    if(available > 0){
      binding.statusAvailable.visibility = View.VISIBLE
      binding.countAvailable.visibility = View.VISIBLE
      binding.countAvailable.text = available.toString()
    }
    if(occupied > 0){
      binding.statusOccupied.visibility = View.VISIBLE
      binding.countOccupied.visibility = View.VISIBLE
      binding.countOccupied.text = occupied.toString()
    }

    if(error > 0){
      binding.statusError.visibility = View.VISIBLE
      binding.countError.visibility = View.VISIBLE
      binding.countError.text = error.toString()
    }

    if(unknown > 0 ){
      binding.statusUnknown.visibility = View.VISIBLE
      binding.countUnknown.visibility = View.VISIBLE
      binding.countUnknown.text = unknown.toString()
    }

    applyChildLayoutParams()
  }

  /**
   * Shows at most one icon and no count labels; any other status falls to the else branch and
   * leaves everything hidden. Margins are not recomputed here.
   */
  fun setStatus(chargingPointStatus: ChargingPointStatus) {
    binding.statusAvailable.visibility = View.GONE
    binding.countAvailable.visibility = View.GONE

    binding.statusOccupied.visibility = View.GONE
    binding.countOccupied.visibility = View.GONE

    binding.statusUnknown.visibility = View.GONE
    binding.countUnknown.visibility = View.GONE

    binding.statusError.visibility = View.GONE
    binding.countError.visibility = View.GONE

    when (chargingPointStatus){
      ChargingPointStatus.AVAILABLE -> {
        binding.statusAvailable.visibility = View.VISIBLE
      }
      ChargingPointStatus.OCCUPIED -> {
        binding.statusOccupied.visibility = View.VISIBLE
      }
      ChargingPointStatus.ERROR -> {
        binding.statusError.visibility = View.VISIBLE
      }
      ChargingPointStatus.UNKNOWN -> {
        binding.statusUnknown.visibility = View.VISIBLE
      }
      else ->{
      }
    }
  }

  companion object {
    private fun showOccupiedToast(statusesView: ChargingPointsStatusesView, view: View) {
      Toast.makeText(
              statusesView.context,
              R.string.occupied_toast,
              Toast.LENGTH_SHORT
      ).show()
    }

    private fun showErrorToast(statusesView: ChargingPointsStatusesView, view: View) {
      Toast.makeText(
              statusesView.context,
              R.string.error_toast,
              Toast.LENGTH_SHORT
      ).show()
    }

    private fun showUnknownToast(statusesView: ChargingPointsStatusesView, view: View) {
      Toast.makeText(
              statusesView.context,
              R.string.unknown_toast,
              Toast.LENGTH_SHORT
      ).show()
    }

    private fun showAvailableToast(statusesView: ChargingPointsStatusesView, view: View) {
      Toast.makeText(
              statusesView.context,
              R.string.available_toast,
              Toast.LENGTH_SHORT
      ).show()
    }
  }

}
