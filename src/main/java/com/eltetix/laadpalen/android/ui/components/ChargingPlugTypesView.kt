/*
 * Horizontal row of four plug icons, one for each of TYPE_2_MODE_3, TYPE_1, CHADEMO and CCS, each
 * showing a string toast for its type when tapped. setPlugTypes hides every icon, reveals those in
 * the given set and then calls applyChildLayoutParams. That method resizes each child to the
 * dimension-based icon size and puts a trailing gap after each visible icon except the last, so
 * hidden icons leave no extra space.
 */
package com.eltetix.laadpalen.android.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import com.norratia.core.model.chargingpoint.PlugType
import com.eltetix.laadpalen.databinding.ViewChargingPlugTypesBinding
import resources.R

class ChargingPlugTypesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Lazy, but the init block forces inflation at once through setInformativeToasts, inflating the
   * views into this layout.
   */
  private val binding by lazy { ViewChargingPlugTypesBinding.inflate(LayoutInflater.from(context), this) }

  init{
    orientation = HORIZONTAL
    setInformativeToasts(context)
  }

  private fun setInformativeToasts(context: Context) {
    binding.plugType1.setOnClickListener { view -> showType1Toast(context, view) }
    binding.plugType2.setOnClickListener { view -> showType2Toast(context, view) }
    binding.plugChademo.setOnClickListener { view -> showChademoToast(context, view) }
    binding.plugCcs.setOnClickListener { view -> showCcsToast(context, view) }
  }

  private val iconSize: Int =
    context.resources.getDimensionPixelSize(R.dimen.connector_icon_size)

  private val spacing: Int =
    context.resources.getDimensionPixelSize(R.dimen.connector_icon_spacing)

  /**
   * A single instance is shared by every child without a trailing margin, as spacedParams is for
   * spaced ones; both are built after the init block, which does not use them.
   */
  private val childParams = LayoutParams(iconSize, iconSize).apply {
    setMargins(0, 0, 0, 0)
  }

  private val spacedParams = LayoutParams(iconSize, iconSize).apply {
    setMargins(0, 0, spacing, 0)
  }

  /**
   * Example: children A, B, C, D with B hidden. All get childParams first, then A and C get
   * spacedParams, and D, the last visible one, keeps no gap.
   */
  fun applyChildLayoutParams() {
    val children = (0 until childCount).map { getChildAt(it) }

    // 1) Set ALL children to the no-trailing-space params
    children.forEach { it.layoutParams = childParams }

    // 2) Only VISIBLE children get "margin-end" (except the last visible one)
    val visibleChildren = children.filter { it.visibility == View.VISIBLE }
    val count = visibleChildren.size
    // With zero or one visible child no gap is needed, so the reset above is the final state.
    if (count <= 1) return

    for (i in 0 until count - 1) {
      visibleChildren[i].layoutParams = spacedParams
    }
  }

  /**
   * An empty set hides every icon, and types with no icon here fall to the else branch and are
   * ignored.
   */
  fun setPlugTypes(plugTypes: Set<PlugType>) {

    binding.plugType2.visibility = View.GONE
    binding.plugType1.visibility = View.GONE
    binding.plugChademo.visibility = View.GONE
    binding.plugCcs.visibility = View.GONE

    for (type in plugTypes) {
      when (type) {
        PlugType.TYPE_2_MODE_3 -> binding.plugType2.visibility = View.VISIBLE
        PlugType.TYPE_1 -> binding.plugType1.visibility = View.VISIBLE
        PlugType.CHADEMO -> binding.plugChademo.visibility = View.VISIBLE
        PlugType.CCS -> binding.plugCcs.visibility = View.VISIBLE
        else -> {}
      }
    }

    // Visibility must be settled before this call, since the margins depend on which icons are
    // visible.
    applyChildLayoutParams()
  }

  companion object {

    private fun showType1Toast(context: Context, view: View) {
      Toast.makeText(
              context,
              R.string.type1_toast,
              Toast.LENGTH_SHORT
      ).show()
    }

    private fun showType2Toast(context: Context, view: View) {
      Toast.makeText(
              context,
              R.string.type2_toast,
              Toast.LENGTH_SHORT
      ).show()
    }

    private fun showChademoToast(context: Context, view: View) {
      Toast.makeText(
              context,
              R.string.chademo_toast,
              Toast.LENGTH_SHORT
      ).show()
    }

    private fun showCcsToast(context: Context, view: View) {
      Toast.makeText(
              context,
              R.string.ccs_toast,
              Toast.LENGTH_SHORT
      ).show()
    }
  }
}
