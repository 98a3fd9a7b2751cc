/*
 * Wraps a SeekBarRangedView with a custom thumb image and colours, and passes finished changes
 * through NumberFormatter.roundToNearestPowerOfTenFactor before handing them on. The inner
 * rangeListener is installed once in init. Callers register their own listener through
 * setOnSeekBarRangedChangeListener and receive raw values from onChanging and rounded values from
 * onChanged. valueToPixelX maps a value to an x position inside the bar, inset by half the thumb
 * width on each side.
 */
package com.eltetix.laadpalen.android.ui.components

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.github.guilhe.views.SeekBarRangedView
import androidx.core.content.ContextCompat
import com.eltetix.laadpalen.databinding.ViewDiscreteSeekbarRangedBinding
import resources.R
import androidx.core.graphics.drawable.toBitmap
import util.NumberFormatter

class DiscreteSeekBarRangedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
  private val binding: ViewDiscreteSeekbarRangedBinding =
          ViewDiscreteSeekbarRangedBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Half the thumb bitmap's width; thumbBitmap is declared further down, but this getter only
   * reads it when called.
   */
  val sliderMargin: Int
    get() = thumbBitmap.width / 2

  private val maxValue
    inline get() = binding.vRangedSeekBar.maxValue

  val selectedMaxValue
    get() = binding.vRangedSeekBar.selectedMaxValue

  val selectedMinValue
    get() = binding.vRangedSeekBar.selectedMinValue

  fun setSelectedMaxValue(value: Int) = binding.vRangedSeekBar.setSelectedMaxValue(value.toFloat())
  fun setSelectedMinValue(value: Int) = binding.vRangedSeekBar.setSelectedMinValue(value.toFloat())

  fun setSelectedMaxValue(value: Float) = binding.vRangedSeekBar.setSelectedMaxValue(value)
  fun setSelectedMinValue(value: Float) = binding.vRangedSeekBar.setSelectedMinValue(value)
  fun getSeekBar(): SeekBarRangedView = binding.vRangedSeekBar

  /**
   * The maximum is set before the minimum, both animated over the same duration.
   */
  fun setSelectedRangeAnimated(minValue: Float, maxValue: Float, duration: Long) {
    binding.vRangedSeekBar.setSelectedMaxValue(
            maxValue,
            true,
            duration
    )
    binding.vRangedSeekBar.setSelectedMinValue(
            minValue,
            true,
            duration
    )

  }

  private val thumbBitmap: Bitmap = ContextCompat.getDrawable(context, R.drawable.ic_line_1)!!
          .toBitmap()

  fun setMaxValue(value: Float) = binding.vRangedSeekBar.setMaxValue(value)
  fun setMinValue(value: Float) = binding.vRangedSeekBar.setMinValue(value)

  /**
   * Example: thumb width 40 gives margin 20; with bar width 420, maxValue 100 and value 50 the
   * result is 20 + 0.5 × 380 = 210. The fraction is taken against maxValue alone, and a maxValue
   * of 0 makes the float division yield infinity or NaN.
   */
  fun valueToPixelX(value: Float): Float {
    return sliderMargin + (value.div(maxValue)) * (binding.vRangedSeekBar.width - (sliderMargin * 2))
  }

  @Suppress("UNUSED")
  fun setPowerRange(minValue: Int, maxValue: Int) {
    // Equal bounds are rejected as well; on success the minimum is applied before the maximum.
    if (maxValue <= minValue) {
      throw IllegalArgumentException("Max value needs to be bigger than min!")
    }

    setMinValue(minValue.toFloat())
    setMaxValue(maxValue.toFloat())
  }

  /**
   * Null until a caller registers one; setting null stops all forwarding.
   */
  private var seekBarListener: SeekBarRangedView.OnSeekBarRangedChangeListener? = null

  fun setOnSeekBarRangedChangeListener(listener: SeekBarRangedView.OnSeekBarRangedChangeListener?) {
    seekBarListener = listener
  }

  private val rangeListener = object : SeekBarRangedView.OnSeekBarRangedChangeListener {
    override fun onChanged(
            seekBarRangedView: SeekBarRangedView,
            minValue: Float,
            maxValue: Float
    ) {
      // Detached while the rounded values are written back, so any callback those setters raise
      // cannot re-enter onChanged, then reattached as this same object.
      seekBarRangedView.setOnSeekBarRangedChangeListener(null)

      val roundedMinValue = NumberFormatter.roundToNearestPowerOfTenFactor(minValue)
      val roundedMaxValue = NumberFormatter.roundToNearestPowerOfTenFactor(maxValue)

      seekBarRangedView.setSelectedMinValue(roundedMinValue)
      seekBarRangedView.setSelectedMaxValue(roundedMaxValue)

      seekBarRangedView.setOnSeekBarRangedChangeListener(this)

      seekBarListener?.onChanged(seekBarRangedView, roundedMinValue, roundedMaxValue)
    }

    override fun onChanging(
            seekBarRangedView: SeekBarRangedView,
            minValue: Float,
            maxValue: Float
    ) {
      // Values during a drag are forwarded unrounded.
      seekBarListener?.onChanging(seekBarRangedView, minValue, maxValue)
    }
  }

  init {
    binding.vRangedSeekBar.apply {
      setThumbsImage(thumbBitmap)
      setProgressColor(ContextCompat.getColor(context, R.color.pink))
      setBackgroundColor(ContextCompat.getColor(context, R.color.discrete_seekbar_background))
      setOnSeekBarRangedChangeListener(rangeListener)
    }
  }
}
