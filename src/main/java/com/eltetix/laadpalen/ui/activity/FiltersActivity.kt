/*
 * Lets the user narrow charging points by plug type, three toggles and a power range, all held by
 * FilterViewModel. The plug buttons and switches only ask the view model to toggle; LiveData
 * observers then redraw the icons and switch states, so the screen follows the view model. The
 * power range is a two-handle slider whose positions are indices into FilterPowerLevel.values().
 * selectedMin and selectedMax hold the last accepted whole-number range, and the power switch and
 * the slider keep each other in step. The range is written back to the view model only by the
 * apply button, which reads the slider's rounded positions.
 */
package com.eltetix.laadpalen.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.activity.viewModels
import com.github.guilhe.views.SeekBarRangedView
import com.eltetix.laadpalen.databinding.ActivityFiltersBinding
import com.eltetix.laadpalen.viewmodel.FilterViewModel
import com.norratia.core.model.chargingpoint.FilterPowerLevel
import com.norratia.core.model.chargingpoint.PlugType
import app.config.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import app.extensions3.createIntent
import extensions.setVisible
import javax.inject.Inject
import kotlin.math.roundToInt
import app.logging.AppLogger
import app.core.DrawableRes
import app.core.StringRes
import snackbar.SnackbarFactory
import app.util2.EvseIdValidator

@AndroidEntryPoint
class FiltersActivity : Hilt_FiltersActivity<ActivityFiltersBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FiltersActivity::class.java))
        }
    }

    @Inject
    lateinit var remoteConfig: RemoteConfig

    private val filterViewModel: FilterViewModel by viewModels()

    /**
     * Last accepted range, as whole enum ordinals stored as floats. onChanged snaps the slider
     * back to these values, and syncPowerSwitchState reads selectedMin.
     */
    private var selectedMin: Float = 0f
    private var selectedMax: Float = 0f
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Slider positions are indices into this array: 0 is the first level and size - 1 is the last,
     * so every rounded position must stay inside it.
     */
    private val powerLevels = FilterPowerLevel.values()

    /**
     * False while a switch-driven animation runs, so the animation's onChanged calls only move the
     * labels and are neither stored nor snapped.
     */
    private var seekUpdatesEnabled = true

    /**
     * Posted 600 ms after each power switch change to let onChanged store and snap again.
     */
    private var reenableSeekUpdates = Runnable { seekUpdatesEnabled = true }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup,
        attachToParent: Boolean
    ) = ActivityFiltersBinding.inflate(layoutInflater, viewGroup, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observePlugTypes()
        setupSeekBar()
        // Must run after setupSeekBar, because it reads the stored minimum set there.
        syncPowerSwitchState()
        // Each switch uses a click listener rather than a checked-change listener. A click asks
        // the view model to toggle, and the observer then sets isChecked; setting isChecked in
        // code fires no click, so there is no loop.
        observeFourthSwitch()
        observeFirstSwitch()
        observeSecondSwitch()

        binding.button.setOnClickListener(::onApplyClicked)

        // Survey can be opened from this screen
        val surveyImageButton = binding.imageButtonRight
        surveyImageButton.setVisible(remoteConfig.isEnabled(RemoteConfig.FeatureFlag.SURVEY_FILTERS_ENABLED))
        surveyImageButton.setOnClickListener(::onSurveyClicked)

        // The event value is untyped and the safe cast turns anything that isn't a String into
        // null. The banner is shown and the reset triggered only when
        // EvseIdValidator.isNotNullOrEmpty accepts the value.
        filterViewModel.resetEvent.observe(this) { evseId ->
            if (EvseIdValidator.isNotNullOrEmpty(evseId as? String)) {
                SnackbarFactory.showPlatformDownBanner(
                    view = binding.contentLayout,
                    context = this,
                    title = getString(StringRes.filters_banner_title),
                    text = getString(StringRes.filters_banner_message)
                )
                filterViewModel.triggerReset()
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onApplyClicked(view: View) {
        // applyFilters is called only from here, so leaving the sheet another way does not write
        // the power range.
        applyFilters()
        collapseOrClose()
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSurveyClicked(view: View) {
        startActivity(
            createIntent(
                this,
                WebViewActivity::class.java,
                arrayOf("WEBVIEW_URL_KEY_BUNDLE_KEY" to getString(StringRes.survey_filters_url))
            )
        )
    }

    /**
     * Converts the range to [FilterPowerLevel]s and apply it to settings via the [filterViewModel].
     */
    private fun applyFilters() {
        // Reads the slider itself rather than selectedMin/selectedMax and rounds each position to
        // an index, e.g. 2.4 becomes 2. The slider is set to span 0 to size - 1, which keeps the
        // index inside powerLevels.
        val levelMin = powerLevels[binding.warnheitRangeSlider.selectedMinValue.roundToInt()]
        val levelMax = powerLevels[binding.warnheitRangeSlider.selectedMaxValue.roundToInt()]
        filterViewModel.applyFilters(levelMin, levelMax)
    }

    private fun observePlugTypes() {
        filterViewModel.requiredPlugTypes.observe(this, ::updatePlugTypeIcons)
        binding.imageButton.setOnClickListener(::onType2Clicked) // = Type 2
        binding.imageButtonLeft.setOnClickListener(::onType1Clicked) // = Type 1
        binding.imageButtonLeft4.setOnClickListener(::onCcsClicked)
        binding.imageButtonLeft5.setOnClickListener(::onChademoClicked)
    }

    /**
     * Redraws all four plug buttons from the observed set. A type missing from the set shows its
     * unselected image, so an empty set clears every highlight.
     */
    private fun updatePlugTypeIcons(types: Set<PlugType>) {
        updatePlugIcon(
            imageView = binding.imageButton,
            selected = types.contains(PlugType.TYPE_2_MODE_3),
            selectedRes = DrawableRes.ic_plug_type2_selected,
            unselectedRes = DrawableRes.ic_plug_type2_unselected
        )
        updatePlugIcon(
            imageView = binding.imageButtonLeft,
            selected = types.contains(PlugType.TYPE_1),
            selectedRes = DrawableRes.ic_plug_schuko_selected,
            unselectedRes = DrawableRes.ic_plug_schuko_unselected
        )
        updatePlugIcon(
            imageView = binding.imageButtonLeft4,
            selected = types.contains(PlugType.CCS),
            selectedRes = DrawableRes.ic_plug_ccs_selected,
            unselectedRes = DrawableRes.ic_plug_ccs_unselected
        )
        updatePlugIcon(
            imageView = binding.imageButtonLeft5,
            selected = types.contains(PlugType.CHADEMO),
            selectedRes = DrawableRes.ic_plug_chademo_selected,
            unselectedRes = DrawableRes.ic_plug_chademo_unselected
        )
    }

    private fun updatePlugIcon(
        imageView: ImageView,
        selected: Boolean,
        selectedRes: Int,
        unselectedRes: Int
    ) {
        // A selected icon also gets a highlight background; an unselected one has its background
        // removed by setting it to null.
        if (selected) {
            imageView.setImageResource(selectedRes)
            imageView.setBackgroundResource(DrawableRes.bg_plug_selected)
        } else {
            imageView.setImageResource(unselectedRes)
            imageView.background = null
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onType2Clicked(view: View) {
        filterViewModel.togglePlugType(PlugType.TYPE_2_MODE_3)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onType1Clicked(view: View) {
        filterViewModel.togglePlugType(PlugType.TYPE_1)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onCcsClicked(view: View) {
        filterViewModel.togglePlugType(PlugType.CCS)
    }

    @Suppress("UNUSED_PARAMETER")
    fun onChademoClicked(view: View) {
        filterViewModel.togglePlugType(PlugType.CHADEMO)
    }

    private fun observeFourthSwitch() {
        filterViewModel.remoteStartFromApp.observe(this, ::updateFourthSwitch)
        binding.switch3.setOnClickListener(::onResetClicked)
    }

    private fun updateFourthSwitch(value: Boolean) {
        binding.switch3.isChecked = value
    }

    @Suppress("UNUSED_PARAMETER")
    fun onResetClicked(view: View) {
        filterViewModel.toggleRemoteStartFromApp()
    }

    private fun observeFirstSwitch() {
        filterViewModel.availableOnly.observe(this, ::updateFirstSwitch)
        binding.switch2.setOnClickListener(::onFirstSwitchClicked)
    }

    private fun updateFirstSwitch(value: Boolean) {
        binding.switch2.isChecked = value
    }

    @Suppress("UNUSED_PARAMETER")
    fun onFirstSwitchClicked(view: View) {
        filterViewModel.toggleAvailableOnly()
    }

    private fun observeSecondSwitch() {
        filterViewModel.internalStationsOnly.observe(this, ::updateSecondSwitch)
        binding.switch4.setOnClickListener(::onSecondSwitchClicked)
    }

    private fun updateSecondSwitch(value: Boolean) {
        binding.switch4.isChecked = value
    }

    @Suppress("UNUSED_PARAMETER")
    fun onSecondSwitchClicked(view: View) {
        filterViewModel.toggleInternalStationsOnly()
    }

    private fun setupSeekBar() {
        // With six levels, for example, the slider spans 0 to 5, one step per level.
        val maxOffset = powerLevels.size - 1
        binding.warnheitRangeSlider.setMinValue(0f)
        binding.warnheitRangeSlider.setMaxValue(maxOffset.toFloat())
        val powerMin = filterViewModel.getPowerMin()
        val powerMax = filterViewModel.getPowerMax()
        selectedMin = powerMin.ordinal.toFloat()
        selectedMax = powerMax.ordinal.toFloat()
        // Both handles start at the ends of the full range, so the animation below visibly moves
        // them. For a stored LEVEL_4..LEVEL_MAX, the min handle slides from LEVEL_1's ordinal to
        // LEVEL_4's.
        binding.warnheitRangeSlider.setSelectedMinValue(FilterPowerLevel.LEVEL_1.ordinal.toFloat())
        binding.warnheitRangeSlider.setSelectedMaxValue(FilterPowerLevel.LEVEL_MAX.ordinal.toFloat())
        // Animates from the full range to the stored range
        binding.warnheitRangeSlider.setSelectedRangeAnimated(
            selectedMin,
            selectedMax,
            100
        )
        binding.warnheitRangeSlider.setOnSeekBarRangedChangeListener(seekBarListener)
        binding.warnheitRangeSlider.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // valueToPixelX needs a measured width, so the labels are placed on the first
                // layout pass with a width above 0. The listener then removes itself, so it runs
                // only once.
                if (binding.warnheitRangeSlider.width > 0) {
                    updateLabels(
                        binding.warnheitRangeSlider.selectedMinValue,
                        binding.warnheitRangeSlider.selectedMaxValue
                    )
                    binding.warnheitRangeSlider.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private fun syncPowerSwitchState() {
        // The switch is on when the stored minimum is at or above LEVEL_4's ordinal, and off for
        // any lower level.
        val checked = selectedMin >= FilterPowerLevel.LEVEL_4.ordinal
        // The listener is detached while isChecked is set, so a sync from code does not run
        // onPowerSwitchChanged and restart the slider animation.
        binding.switch1.setOnCheckedChangeListener(null)
        binding.switch1.isChecked = checked
        binding.switch1.setOnCheckedChangeListener(powerSwitchListener)
    }

    /**
     * Property initializers run when the activity is constructed, before onCreate. This listener
     * and seekBarListener therefore exist when setupSeekBar and syncPowerSwitchState use them,
     * even though they are declared below.
     */
    private val powerSwitchListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onPowerSwitchChanged(buttonView, isChecked)
        }

    @Suppress("UNUSED_PARAMETER")
    private fun onPowerSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Stops onChanged from storing and snapping while the 600 ms animation sends values
        // between the ends; the delayed post below lifts this after the same 600 ms.
        seekUpdatesEnabled = false
        if (isChecked) {
            binding.warnheitRangeSlider.setSelectedRangeAnimated(
                FilterPowerLevel.LEVEL_4.ordinal.toFloat(),
                FilterPowerLevel.LEVEL_MAX.ordinal.toFloat(),
                600L
            )
        } else {
            binding.warnheitRangeSlider.setSelectedRangeAnimated(
                FilterPowerLevel.LEVEL_1.ordinal.toFloat(),
                FilterPowerLevel.LEVEL_MAX.ordinal.toFloat(),
                600L
            )
        }
        handler.postDelayed(reenableSeekUpdates, 600)
    }

    private val seekBarListener = object : SeekBarRangedView.OnSeekBarRangedChangeListener {
        // Called continuously while a handle is dragged; it only moves the labels and stores
        // nothing.
        override fun onChanging(view: SeekBarRangedView?, valueMin: Float, valueMax: Float) {
            AppLogger.log("onChanging $valueMin-$valueMax")
            updateLabels(valueMin, valueMax)
        }

        override fun onChanged(view: SeekBarRangedView, valueMin: Float, valueMax: Float) {
            // Stores the rounded range, then writes the stored values back with the listener
            // removed, so this snap does not call onChanged again. A release at 1.4..3.7, for
            // example, is stored and shown as 1..4.
            if (seekUpdatesEnabled) {
                updateSelectedRange(valueMin, valueMax)
                view.setOnSeekBarRangedChangeListener(null)
                binding.warnheitRangeSlider.setSelectedMinValue(selectedMin)
                binding.warnheitRangeSlider.setSelectedMaxValue(selectedMax)
                view.setOnSeekBarRangedChangeListener(this)
                // A drag can move the minimum across LEVEL_4, so the switch is resynced without
                // firing its listener.
                syncPowerSwitchState()
                updateLabels(selectedMin, selectedMax)
            } else {
                // During a switch animation only the labels follow the handles.
                updateLabels(valueMin, valueMax)
            }
        }
    }

    /**
     * Ensures that the two handles never share a value: when they meet, the handle that was
     * moved is set back. Otherwise the rounded range is stored.
     */
    private fun updateSelectedRange(valueMin: Float, valueMax: Float) {
        // Both handles round to the same level. Trace with a stored range of 1..3: dragging the
        // min to 2.6 rounds to 3, the max is still 3, so the min is set back to 1. If the max
        // moved instead, the max is set back.
        if (valueMin.roundToInt() == valueMax.roundToInt()) {
            if (valueMax == selectedMax) {
                if (valueMin != selectedMin) {
                    binding.warnheitRangeSlider.setSelectedMinValue(selectedMin)
                }
            } else {
                binding.warnheitRangeSlider.setSelectedMaxValue(selectedMax)
            }
        } else {
            selectedMin = valueMin.roundToInt().toFloat()
            selectedMax = valueMax.roundToInt().toFloat()
        }
    }

    private fun updateLabels(valueMin: Float, valueMax: Float) {
        // Rounds to the nearest level, so each label shows the level its handle will snap to.
        val selectedLevelMin = powerLevels[valueMin.roundToInt()]
        val selectedLevelMax = powerLevels[valueMax.roundToInt()]
        binding.textView9.setText(selectedLevelMin.getLabelKw())
        binding.textView.setText(selectedLevelMax.getLabelKw())
        val min = binding.warnheitRangeSlider.valueToPixelX(valueMin)
        val max = binding.warnheitRangeSlider.valueToPixelX(valueMax)
        // The min label starts at its handle minus the slider margin. The max label is shifted
        // left by 84% of its own width, so most of it sits left of its handle.
        binding.textView9.x = min - binding.warnheitRangeSlider.sliderMargin
        binding.textView.x = max - binding.textView.width * 0.84f
    }
}
