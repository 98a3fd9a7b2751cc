/*
 * Shows a connector's charging history and its planned charging as a percentage-over-time line
 * chart, with a station header and a survey link above it. The chart's x values are seconds after
 * rangeStartEpoch, a window that opens 8 hours before now and runs 16 hours past it; the axis
 * formatter and renderer convert back to wall-clock times the same way. onResume sets that window
 * and starts the load once the chart has been laid out. The view model's Loaded state then drives
 * plotChargePlans, which fills two preconfigured data sets and highlights the newest charged
 * point.
 */
package app.schedule.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.drarorio.domain.model.Period
import com.drarorio.domain.model.StationStatus
import com.eltetix.laadpalen.databinding.FragmentMyChargingStationsChargePlanBinding
import com.eltetix.laadpalen.ui.activity.WebViewActivity
import com.eltetix.laadpalen.viewmodel.ChargePlanViewModel
import com.squareup.picasso.Picasso
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlin.math.abs
import kotlin.math.roundToInt
import com.eltetix.laadpalen.R
import app.extensions3.createIntent
import app.extensions3.getStatusBarHeight

class ChargePlanFragment : BaseChargePlanFragment() {
    /**
     * Assigned in onCreateView; the LiveData observers registered in onCreate only deliver once
     * the fragment is started, which happens after the view exists.
     */
    private lateinit var binding: FragmentMyChargingStationsChargePlanBinding
    private val chargePlanViewModel: ChargePlanViewModel by viewModels()

    // UI Configuration
    private val primaryColor = Color.parseColor("#2071B5")
    private val axisColor = Color.parseColor("#cccccc")
    private val gridLineColor = Color.parseColor("#dddddd")
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    // Chart Configuration
    private var chartStartOffset = 0f
    /**
     * Width of the x window in seconds, set in onResume. For 8 hours back plus 16 ahead this is 24
     * × 3600 = 86400. It is still 0 when setupChart first runs, so onResume applies the axis
     * bounds again.
     */
    private var visibleRangeSeconds = 0f
    /**
     * Sets the charged line width and the circle diameter (radius is half of it). It also sets the
     * spacing used when interpolating plan dots.
     */
    private val pointSpacingDp = 9f
    /**
     * Origin of the x axis: every entry's x is its epoch second minus this value. Both directions
     * use UTC, so local wall-clock times round-trip unchanged.
     */
    private var rangeStartEpoch = 0L

    /**
     * Loaded lazily because requireContext() only works once the fragment is attached; falls back
     * to the default typeface if the font resource returns null.
     */
    private val regularTypeface: Typeface by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.regular_font) ?: Typeface.DEFAULT
    }

    private val boldTypeface: Typeface by lazy {
        ResourcesCompat.getFont(requireContext(), R.font.bold_font) ?: Typeface.DEFAULT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModelStates()
    }

    private fun observeViewModelStates() {
        // Only Loaded states act; Loading and NotLoaded leave the chart and text as they are.
        chargePlanViewModel.chargePlanState.observe(this) { state ->
            when (state) {
                ChargePlanViewModel.ChargePlanState.Loading -> {
                }
                is ChargePlanViewModel.ChargePlanState.Loaded -> {
                    plotChargePlans(state.chargePlanPeriods)
                }
                is ChargePlanViewModel.ChargePlanState.NotLoaded -> {
                }
            }
        }

        chargePlanViewModel.chargedVolumeState.observe(this) { state ->
            when (state) {
                ChargePlanViewModel.VolumeState.Loading -> {
                }
                is ChargePlanViewModel.VolumeState.Loaded -> {
                    binding.timeText.text = state.volume
                }
                is ChargePlanViewModel.VolumeState.NotLoaded -> {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyChargingStationsChargePlanBinding.inflate(inflater, container, false)
        // Top padding equal to the status bar height keeps the header from sitting under the
        // status bar.
        val statusBarHeight = requireActivity().getStatusBarHeight()
        binding.root.setPadding(0, statusBarHeight, 0, 0)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // getInt returns 0 for a missing key, so the !! on the connector id only throws when the
        // arguments bundle itself is null.
        val stationName = arguments?.getString(STATION_NAME_KEY)!!
        val connectorId = arguments?.getInt(CONNECTOR_ID_KEY)!!

        // Volume polling starts on every resume; its result arrives through chargedVolumeState.
        chargePlanViewModel.pollChargedVolume(stationName, connectorId)

        val currentTime = LocalDateTime.now()
        val startTime = currentTime.minusHours(HOURS_BEFORE_NOW.toLong())
        val endTime = currentTime.plusHours(16)

        // Epoch seconds are taken with a UTC offset to match the formatter and renderer, which
        // read them back with UTC.
        rangeStartEpoch = startTime.toEpochSecond(ZoneOffset.UTC)
        val rangeEndEpoch = endTime.toEpochSecond(ZoneOffset.UTC)
        visibleRangeSeconds = (rangeEndEpoch - rangeStartEpoch).toFloat()

        val chart = binding.chargeChart
        chart.xAxis.apply {
            setAxisMinimum(chartStartOffset)
            setAxisMaximum(visibleRangeSeconds)
        }

        // The load waits for the chart's first layout pass. Interpolation later converts values to
        // pixels and needs the chart to have a size. The listener removes itself so each resume
        // triggers exactly one load.
        chart.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                chargePlanViewModel.loadChargePlan(stationName, connectorId, startTime, endTime)
                chart.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.iconView.setOnClickListener {
            // Disabling the icon after the first tap stops a second back press from a double tap.
            requireActivity().onBackPressed()
            it.isEnabled = false
        }
        bindStationHeader()
        setupChart()
        setupSurveyButton()
    }

    private data class StationTileProperties(
        val backgroundColor: Int, val statusText: Int, val statusIcon: Int
    )

    /**
     * An empty result returns early and leaves whatever the chart already shows.
     */
    private fun plotChargePlans(chargePlanPeriods: List<Period>) {
        if (chargePlanPeriods.isEmpty()) return

        /**
         * Partitioning runs from the present to the end of the window set in onResume; endTime is
         * rebuilt from the stored epoch and width rather than from the clock.
         */
        val startTime = LocalDateTime.now()
        val endTime = LocalDateTime.ofEpochSecond(
            (rangeStartEpoch + visibleRangeSeconds).toLong(), 0, ZoneOffset.UTC
        )

        /**
         * The destructured name shadows the parameter: from here on, chargePlanPeriods means the
         * planned partition returned by the view model.
         */
        val (chargedPeriods, chargePlanPeriods) = chargePlanViewModel.buildChartPartitions(
            chargePlanPeriods, startTime, endTime
        )

        binding.chargeChart.apply {
            // Data set 0 is the filled stepped charged line. Data set 1 holds only dots, so its
            // entries get interpolated points to render as a dotted line.
            updateDataSet(0, toChartEntries(chargedPeriods))
            updateDataSet(1, toChartEntries(chargePlanPeriods).fillGaps())
            (data as LineData).notifyDataChanged()
            notifyDataSetChanged()
            highlightLastEntry()
            // Invalidation is posted to the next frame so it runs after the data change
            // notifications are processed.
            post { invalidate() }
        }
    }

    private fun LineChart.highlightLastEntry() {
        val dataSet = (data as LineData).getDataSetByIndex(0)
        // With no charged entries there is nothing to mark, so no marker is set.
        if (dataSet.getEntryCount() == 0) return
        val lastEntry = dataSet.getEntryForIndex(dataSet.getEntryCount() - 1)
        highlightEntry(lastEntry)
    }

    private fun highlightEntry(last: Entry) {
        val chart = binding.chargeChart
        // A new marker is created and attached on each highlight; its offsets centre it on the
        // point using the marker's current size.
        val marker = MarkerView(chart.context, R.layout.marker_layout)
        marker.setOffset(-0.5f * marker.width, -0.5f * marker.height)
        chart.setMarker(marker)
        // The highlight targets data set index 0, the charged line, which is also the only data
        // set with highlighting enabled.
        val highlight = Highlight(last.x, last.y, 0)
        highlight.setDataIndex(0)
        chart.highlightValue(highlight)
    }

    private fun LineChart.updateDataSet(dataSetIndex: Int, entries: List<Entry>) {
        val dataSet = (this.data as LineData).getDataSetByIndex(dataSetIndex) as LineDataSet
        dataSet.setEntries(entries)
        dataSet.notifyDataSetChanged()
    }

    /**
     * Walks the entries in order. Before adding each one after the first, it adds interpolated
     * points between it and the previous input entry, which is the last item in the list at that
     * moment.
     */
    private fun List<Entry>.fillGaps(): List<Entry> {
        return buildList {
            for (entry in this@fillGaps) {
                if (isNotEmpty()) {
                    val previousEntry = this.last()
                    addAll(interpolatePoints(previousEntry, entry))
                }
                this.add(entry)
            }
        }
    }

    private fun interpolatePoints(start: Entry, end: Entry): List<Entry> {
        val density = resources.displayMetrics.density
        val distanceInPx = pixelDistance(start, end)
        // One dot per two point spacings of screen distance. At density 2 the divisor is 9 × 2 × 2
        // = 36 px, so a 100 px gap gives 2 points. A gap under 36 px gives 0, so the loop below
        // adds nothing.
        val pointCount = (distanceInPx / (pointSpacingDp * density * 2)).toInt()

        val xStep = (end.x - start.x) / pointCount
        val yStep = (end.y - start.y) / pointCount

        return buildList {
            // With i running from 1 to pointCount, the points step evenly away from start, and the
            // last one lands on end's coordinates.
            for (i in 1..pointCount) {
                add(Entry(
                    start.x + i * xStep,
                    start.y + i * yStep
                ))
            }
        }
    }

    /**
     * Returns the on-screen distance between two entries using the chart's current value-to-pixel
     * transform. Same-x pairs (vertical steps) measure vertically; all others measure horizontally
     * only.
     */
    private fun pixelDistance(start: Entry, end: Entry): Float {
        val transformer: Transformer = binding.chargeChart.rendererXAxis.transformer

        val startPosition = transformer.getPixelForValues(start.x, start.y)
        val endPosition = transformer.getPixelForValues(end.x, end.y)

        return if (start.x == end.x) {
            abs(startPosition.y - endPosition.y).toFloat()
        } else {
            abs(startPosition.x - endPosition.x).toFloat()
        }
    }

    /**
     * Maps a connector status to the tile colour, label text and icon. Any status other than the
     * two charging states gets the unknown text and icon but keeps the charging colour.
     */
    private fun buildTileProperties(status: StationStatus): StationTileProperties {
        return when (status) {
            StationStatus.CHARGING -> StationTileProperties(
                resources.getColor(R.color.charging),
                R.string.charging_status_text,
                R.drawable.ic_charging,
            )

            StationStatus.CHARGING_SUSPENDED -> StationTileProperties(
                resources.getColor(R.color.charging_suspended),
                R.string.charging_suspended_text,
                R.drawable.ic_charging_suspanded,
            )

            else -> StationTileProperties(
                resources.getColor(R.color.charging),
                R.string.unknown_status_text,
                R.drawable.ic_unknown_status,
            )
        }
    }

    private fun setupChart() {
        with(binding.chargeChart) {
            description.isEnabled = false
            legend.isEnabled = false
            // Touch is off, so users cannot pan, zoom or pick values; the only highlight is the
            // one set in code.
            setTouchEnabled(false)
            // The left offset is a negative raw value of half the point spacing, pulling the plot
            // slightly left. The bottom 25 dp leaves room for the time labels.
            setViewPortOffsets(-pointSpacingDp * 0.5f, 6f.dpToPx(), 0f, 25f.dpToPx())
            this.xAxis.styleXAxis()
            this.axisLeft.styleLeftAxis()
            this.axisRight.styleRightAxis()
            // Custom renderers replace the library defaults here, before data is attached, so the
            // first draw already uses them.
            this.rendererLeftYAxis = createLeftAxisRenderer(this)
            this.setXAxisRenderer(createXAxisRenderer(this))
            this.data = createChartData()
            post { invalidate() }
        }
    }

    private fun YAxis.styleLeftAxis() {
        setDrawZeroLine(false)
        setAxisMinimum(0f)
        setXOffset(20f)
        setDrawAxisLine(false)
        setDrawGridLines(false)
        // Two forced labels; LeftAxisRenderer then pins them at 0 and 100.
        setLabelCount(2, true)
        setTextSize(14f)
        setTypeface(regularTypeface)
        setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART)
        setValueFormatter(PercentValueFormatter())
        // 95 + 5 × 2 = 105, paired with the minimum of -5, so the 0% and 100% levels sit 5 units
        // inside the top and bottom edges. The earlier minimum of 0 is overridden by the later
        // call.
        setAxisMaximum(95f + (100 - 95f) * 2)
        setAxisMinimum(-5f)
    }

    /**
     * The right axis draws no labels; it only supplies the dashed horizontal grid lines over the
     * same -5 to 105 range as the left axis.
     */
    private fun YAxis.styleRightAxis() {
        setDrawZeroLine(false)
        setGridColor(axisColor)
        enableGridDashedLine(1.5f.dpToPx(), 1.5f.dpToPx(), 0f)
        setGridLineWidth(1f)
        setAxisMinimum(0f)
        setSpaceBottom(0f)
        setLabelCount(10)
        setDrawLabels(false)
        setDrawAxisLine(false)
        setAxisMaximum(95f + (100 - 95f) * 2)
        setAxisMinimum(-5f)
    }

    private fun XAxis.styleXAxis() {
        setYOffset(10f)
        setGranularity(1f)
        setGridLineWidth(0f)
        setDrawAxisLine(false)
        disableGridDashedLine()
        setGridColor(gridLineColor)
        setPosition(XAxis.XAxisPosition.BOTTOM)
        setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // The axis value is seconds after rangeStartEpoch. For example, 3600 with a window
                // starting at 06:00 formats as 07:00.
                val time = LocalDateTime.ofEpochSecond(rangeStartEpoch + value.toLong(), 0, ZoneOffset.UTC)
                return time.format(timeFormatter)
            }
        })
        // Eight forced labels. The custom x renderer overwrites their positions with 4-hour steps,
        // so eight labels span 28 hours.
        setLabelCount(8, true)
        setTypeface(boldTypeface)
        setTextSize(14f)
        setAxisMinimum(chartStartOffset)
        setAxisMaximum(visibleRangeSeconds)
    }

    private fun createChartData(): LineData {
        val chargedDataSet = LineDataSet(
            ArrayList<Entry>(),
            ""
        ).apply {
            setDrawCircles(true)
            setDrawFilled(true)
            setCircleColor(primaryColor)
            setLineWidth(pointSpacingDp)
            setCircleRadius(pointSpacingDp * 0.5f)
            setCircleHoleColor(primaryColor)
            setColor(primaryColor)
            setMode(LineDataSet.Mode.STEPPED)
            setDrawValues(false)
            setHighlightEnabled(true)
            setDrawHorizontalHighlightIndicator(false)
            setDrawVerticalHighlightIndicator(false)
            // The fill always reaches down to the left axis minimum (-5), not to the line's own
            // zero.
            setFillFormatter { _, _ -> binding.chargeChart.axisLeft.axisMinimum }

            if (Utils.getSDKInt() >= 18) {
                setFillDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.chart_fill_drawable))
            }
        }

        val chargePlanDataSet = LineDataSet(
            ArrayList<Entry>(),
            ""
        ).apply {
            setDrawCircles(true)
            setCircleColor(primaryColor)
            // A radius of half the spacing gives a 9 dp dot. With dots placed about 18 dp apart by
            // interpolatePoints, neighbouring dots leave roughly one dot's width of gap.
            setCircleRadius(pointSpacingDp / 2)
            setCircleHoleColor(primaryColor)
            // Zero width and colour 0 (fully transparent) hide the connecting line, so only the
            // circles show.
            setLineWidth(0f)
            setColor(0)
            setDrawValues(false)
        }

        return LineData().apply {
            addDataSet(chargedDataSet)
            addDataSet(chargePlanDataSet)
            setValueTextSize(14f)
            setValueTypeface(regularTypeface)
        }
    }

    private fun createLeftAxisRenderer(chart: LineChart): YAxisRenderer {
        return LeftAxisRenderer(
            chart,
            this,
            chart.viewPortHandler,
            chart.axisLeft,
            chart.rendererLeftYAxis.transformer
        )
    }

    /**
     * The x renderer shares the left axis transformer, so pixel positions agree with the left axis
     * scale.
     */
    private fun createXAxisRenderer(chart: LineChart): XAxisRenderer {
        return object : XAxisRenderer(
            chart.viewPortHandler,
            chart.xAxis,
            chart.rendererLeftYAxis.transformer
        ) {
            /**
             * The first parameter is the axis minimum in offset seconds. After the library fills
             * the entry array, each label position is replaced with a 4-hour-aligned time.
             */
            override fun computeAxisValues(epochTimeSeconds: Float, visibleBoundaries: Float) {
                super.computeAxisValues(epochTimeSeconds, visibleBoundaries)

                val rangeStart = Instant.ofEpochSecond(epochTimeSeconds.toLong() + rangeStartEpoch)
                    .atOffset(ZoneOffset.UTC).toLocalDateTime()

                // For a start at 14:37, truncation gives 14:00, and 14 % 4 = 2 moves it to 12:00.
                // The first label may therefore fall before the visible minimum.
                val firstVisibleTime = rangeStart
                    .truncatedTo(ChronoUnit.HOURS)
                    .minusHours((rangeStart.hour % 4).toLong()) // Round down to nearest 4-hour interval

                var currentTime = firstVisibleTime

                // The loop writes mXAxis.labelCount slots into mEntries and relies on the array
                // the super call sized for the forced count of 8.
                for (i in 0 until mXAxis.labelCount) {
                    mAxis.mEntries[i] = (currentTime.toEpochSecond(ZoneOffset.UTC) - rangeStartEpoch).toFloat()
                    currentTime = currentTime.plusHours(4)
                }
            }
        }
    }

    /**
     * Each period becomes one point: x is its start in seconds after rangeStartEpoch, y its
     * percentage.
     */
    private fun toChartEntries(chargePlanPeriods: List<Period>): List<Entry> {
        return chargePlanPeriods.map { plan ->
            Entry(
                (plan.startTime.toEpochSecond(ZoneOffset.UTC) - rangeStartEpoch).toFloat(),
                plan.percentage.toFloat()
            )
        }
    }

    private class PercentValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The value is truncated, not rounded: 99.9 prints as "99%".
            return "${value.toInt()}%"
        }
    }

    /**
     * Converts dp to pixels for the current display, rounded to a whole pixel. At density 2.625, 5
     * dp becomes 13.125 and rounds to 13.
     */
    private fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics
        ).roundToInt().toFloat()
    }

    /**
     * Every argument here is optional; a missing image, name or status leaves that view as
     * inflated.
     */
    private fun bindStationHeader() {
        val stationName = requireArguments().getString(STATION_NAME_KEY)
        val stationImageUrl = requireArguments().getString(STATION_IMAGE_URL_KEY)
        if (stationImageUrl != null) {
            Picasso.get().load(stationImageUrl).into(binding.thirdStatusIcon)
        }
        if (stationName != null) {
            binding.energyText.text = stationName
        }
        val connectorStatus = requireArguments().getString(CONNECTOR_STATUS_KEY)
        if (connectorStatus != null) {
            val statusTileProperties = buildTileProperties(StationStatus.of(connectorStatus))
            binding.contentLayout.background = GradientDrawable().apply {
                setColor(statusTileProperties.backgroundColor)
                cornerRadius = 16f.dpToPx()
            }
            binding.secondStatusIcon.setBackgroundResource(statusTileProperties.statusIcon)
            val statusText = getString(statusTileProperties.statusText)
            // Each space becomes a line break, so a multi-word status prints one word per line.
            binding.costText.text = statusText.replace(" ", System.lineSeparator())
        }
    }

    private fun setupSurveyButton() {
        // The station name is URL-encoded for use as a query parameter; a missing name becomes an
        // empty string.
        val stationId = Uri.encode(requireArguments().getString(STATION_NAME_KEY) ?: "")

        binding.surveyBinding.apply {
            titleText.text = getText(R.string.survey_title)
            descriptionText.text = getText(R.string.survey_description)
            root.setOnClickListener {
                val parameters = arrayOf(
                    WEBVIEW_URL_KEY_BUNDLE_KEY to
                            "https://survey.usabilla.com/live/s/SURVEY_ID?ref=$stationId&reset"
                )
                requireActivity().startActivity(
                    createIntent(requireActivity(), WebViewActivity::class.java, parameters)
                )
            }
        }
    }

    /**
     * Left-axis renderer that pins the labels to 0% and 100% and draws a white box behind each
     * label so grid lines don't run through the text.
     */
    private class LeftAxisRenderer(
        private val chart: LineChart,
        private val fragment: ChargePlanFragment,
        viewPortHandler: ViewPortHandler,
        axis: YAxis,
        transformer: Transformer
    ) : YAxisRenderer(viewPortHandler, axis, transformer) {
        override fun computeAxisValues(min: Float, max: Float) {
            super.computeAxisValues(min, max)
            // Overwrites the two entries computed by the library; this relies on the forced label
            // count of 2 leaving exactly two slots.
            chart.axisLeft.mEntries[0] = 0f
            chart.axisLeft.mEntries[1] = 100f
        }

        override fun drawYLabels(
            c: Canvas,
            x: Float,
            positions: FloatArray,
            offset: Float
        ) {
            val backgroundPaint = Paint().apply {
                color = Color.WHITE
                style = Paint.Style.FILL
            }

            // Uses the same start and end indices as the library's label loop, so there is exactly
            // one background box per drawn label.
            var i = if (mYAxis.isDrawBottomYLabelEntryEnabled) 0 else 1
            val yMax = if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

            while (i < yMax) {
                val totalHeight = mYAxis.getFormattedLabel(i)
                val barWidth = Utils.calcTextWidth(mAxisLabelPaint, totalHeight)
                val barHeight = Utils.calcTextHeight(mAxisLabelPaint, totalHeight)
                val rodHalfWidth = fragment.run {
                    5f.dpToPx()
                }

                // Label x position
                val barX = x

                // Label y position
                val top = positions[(i * 2) + 1] + offset

                // The white rectangle extends 5 dp beyond the label area on each side. It is drawn
                // before super.drawYLabels so the label text paints on top of it.
                c.drawRect(
                    barX - rodHalfWidth, top + rodHalfWidth,
                    barX + barWidth + rodHalfWidth, top - barHeight - rodHalfWidth, backgroundPaint
                )

                i++
            }
            super.drawYLabels(c, x, positions, offset)
        }
    }

    companion object {
        /**
         * Hours of history before now included in the chart window; onResume adds 16 hours after
         * now.
         */
        private const val HOURS_BEFORE_NOW = 8
        private const val STATION_NAME_KEY = "STATION_NAME"
        private const val CONNECTOR_ID_KEY = "CONNECTOR_ID"
        private const val STATION_IMAGE_URL_KEY = "STATION_IMAGE_URL"
        private const val CONNECTOR_STATUS_KEY = "CONNECTOR_STATUS"
        private const val WEBVIEW_URL_KEY_BUNDLE_KEY = "WEBVIEW_URL_KEY_BUNDLE_KEY"

        /**
         * The image URL may be null and is stored as a null entry; bindStationHeader skips the
         * image load in that case.
         */
        fun newInstance(
            stationName: String, connectorId: Int, stationImageUrl: String?, connectorStatus: String
        ): ChargePlanFragment {
            return ChargePlanFragment().apply {
                arguments = bundleOf(
                    STATION_NAME_KEY to stationName,
                    CONNECTOR_ID_KEY to connectorId,
                    STATION_IMAGE_URL_KEY to stationImageUrl,
                    CONNECTOR_STATUS_KEY to connectorStatus
                )
            }
        }
    }
}
