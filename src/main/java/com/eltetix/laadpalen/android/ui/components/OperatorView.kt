/*
 * Shows an operator name, optionally combined with a sub-operator, on one line. Once laid out, an
 * ellipsized line is shortened to end in "..." plus a blue "more" that expands the text to all
 * lines when tapped. The expanded flag records the state, and a second tap calls showOperator
 * again to collapse. setChargingPoint also toggles a remote-charging indicator.
 */
package com.eltetix.laadpalen.android.ui.components

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norratia.core.model.chargingpoint.ChargingPointNew
import com.eltetix.laadpalen.databinding.ViewOperatorBinding
import resources.R

class OperatorView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  private val binding: ViewOperatorBinding =
          ViewOperatorBinding.inflate(LayoutInflater.from(context), this, true)

  private var expanded: Boolean = false

  /**
   * Resets to the collapsed one-line state and drops any old click handler before the text is
   * measured again.
   */
  fun showOperator(operator: String,subOperator : String?) {
    expanded = false
    binding.operatorText.maxLines = 1
    binding.operatorText.setOnClickListener(null)

    // Text that may require truncation

    val operatorWithSub = if (subOperator.isNullOrEmpty()) {
      operator
    } else {
      context.getString(R.string.operator_and_subOperator , subOperator , operator)
    }

    binding.operatorText.text = operatorWithSub

    // Suffix that replaces the truncated tail of the text
    val clickableSuffix = "..." + " " + "more"

    // Posted so it runs after the text view has laid out the new text; before that the layout can
    // be null, and applyEllipsis would return without change.
    binding.operatorText.post {
      applyEllipsis(this, clickableSuffix,"...","more",operator,subOperator,operatorWithSub)
    }
  }

  fun setChargingPoint(chargingPoint: ChargingPointNew){
    showOperator(chargingPoint.operator,chargingPoint.subOperator)
    binding.remoteCharging.visibility = View.GONE
    if(chargingPoint.remoteChargingPossible){
      binding.remoteCharging.visibility = View.VISIBLE
    }
  }

  /**
   * Only sets the flag; the text is not redrawn.
   */
  fun setExpanded(expanded: Boolean){
    this.expanded = expanded
  }

  fun setOperator(operator: String){
    binding.operatorText.text = operator
  }

  companion object {
    private fun applyEllipsis(view: OperatorView, customSuffix: String, elipsize: String, suffix: String, operator: String,subOperator: String?,fullText: String) {
      val layout = view.binding.operatorText.layout ?: return

      // Find where the ellipsis starts (if text is truncated)
      val ellipsisStart = layout.getEllipsisStart(0)

      // Example: ellipsisStart 30 and the 8-character suffix give base 22, so the first 22
      // characters are kept and "..." plus the blue " more" take the freed room; nothing changes
      // unless base is above 0.
      val base = ellipsisStart - customSuffix.length
      if (ellipsisStart != -1 && base > 0) {
        val baseText = view.binding.operatorText.text.removeRange(base, view.binding.operatorText.text.length)

        // Build the shortened text followed by a coloured suffix
        val suffixHtml = " <font color='#2071B5'>$suffix</font>"
        view.binding.operatorText.text = Html.fromHtml(baseText.toString() + elipsize + suffixHtml, Html.FROM_HTML_MODE_LEGACY)

        view.binding.operatorText.setOnClickListener {
          toggleExpanded(view,operator,subOperator, fullText, it)
        }
      }
    }

    private fun toggleExpanded(view: OperatorView,operator: String,subOperator: String? , fullText : String, clickedView: View) {
      // Collapsing reruns showOperator, which measures and shortens the text again.
      if(view.expanded){
        view.showOperator(operator,subOperator)
      } else {
        view.binding.operatorText.maxLines = Integer.MAX_VALUE
        view.binding.operatorText.text = fullText
        view.expanded = true
      }
    }
  }
}
