package app.schedule.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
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
import res.R
import util.createIntent
import util.getStatusBarHeight

class ChargePlanFragment : BaseChargePlanFragment() {
    private lateinit var binding: FragmentMyChargingStationsChargePlanBinding
    private val chargePlanViewModel: ChargePlanViewModel by viewModels()

    // UI Configuration
    private val primaryColor = Color.parseColor("#2071B5")
    private val axisColor = Color.parseColor("#cccccc")
    private val gridLineColor = Color.parseColor("#dddddd")
    private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    // Chart Configuration
    private var chartStartOffset = 0f
    private var visibleRangeSeconds = 0f
    private val pointSpacingDp = 9f
    private var rangeStartEpoch = 0L

    /**
     * The lookup is lazy because requireContext needs an attached fragment. If the font is not
     * found, the default typeface is used.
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
        val statusBarHeight = requireActivity().getStatusBarHeight()
        binding.root.setPadding(0, statusBarHeight, 0, 0)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The keys are always written by newInstance. getInt returns 0 for a missing key, so the
        // !! here only catches a missing arguments bundle.
        val stationName = arguments?.getString(STATION_NAME_KEY)!!
        val connectorId = arguments?.getInt(CONNECTOR_ID_KEY)!!

        chargePlanViewModel.loadChargePlanForConnector(stationName, connectorId)

        val currentTime = LocalDateTime.now()
        val startTime = currentTime.minusHours(HOURS_BEFORE_NOW.toLong())
        val endTime = currentTime.plusHours(16)

        // Every conversion in this file pairs LocalDateTime with ZoneOffset.UTC, so wall-clock
        // times go out and come back unchanged. Using a real zone in only one place would shift
        // entries or axis labels.
        rangeStartEpoch = startTime.toEpochSecond(ZoneOffset.UTC)
        val rangeEndEpoch = endTime.toEpochSecond(ZoneOffset.UTC)
        // X values are seconds since rangeStartEpoch rather than raw epoch seconds, because a
        // Float cannot hold values near 1.7e9 to the second. 8 h before plus 16 h after gives 24
        // h, so 86400 seconds.
        visibleRangeSeconds = (rangeEndEpoch - rangeStartEpoch).toFloat()

        val chart = binding.chargeChart
        chart.xAxis.apply {
            K(chartStartOffset)
            J(visibleRangeSeconds)
        }

        // Loading waits for the first layout pass, since plotting the result measures gaps in
        // chart pixels and needs the chart's size. The listener removes itself, so it loads once
        // per onResume.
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
            requireActivity().onBackPressed()
            // Disabling after the first tap keeps a quick second tap from sending another back
            // press.
            it.isEnabled = false
        }
        // LiveData delivers only while this fragment is at least STARTED, which is after
        // onCreateView has set binding; observing here registers each observer once per fragment
        // instance.
        bindStationHeader()
        setupChart()
        setupSurveyButton()
    }

    private data class StationTileProperties(
        val backgroundColor: Int, val statusText: Int, val statusIcon: Int
    )

    /**
     * An empty result returns early and leaves the previously plotted data on the chart.
     */
    private fun plotChargePlans(chargePlanPeriods: List<Period>) {
        if (chargePlanPeriods.isEmpty()) return

        /**
         * The plotted window runs from now to the end of the range, not from rangeStartEpoch.
         */
        val startTime = LocalDateTime.now()
        val endTime = LocalDateTime.ofEpochSecond(
            (rangeStartEpoch + visibleRangeSeconds).toLong(), 0, ZoneOffset.UTC
        )

        /**
         * Index 0 takes the charged periods and index 1 the plan. This matches the order in which
         * createChartData adds its two data sets.
         */
        val (chargedPeriods, chargePlanPeriods) = chargePlanViewModel.buildChartPartitions(
            chargePlanPeriods, startTime, endTime
        )

        binding.chargeChart.apply {
            updateDataSet(0, toChartEntries(chargedPeriods))
            updateDataSet(1, toChartEntries(chargePlanPeriods).fillGaps())
            (data as g9.i_2).r()
            p()
            highlightLastEntry()
            // Posting the invalidate runs the redraw after the current layout and data updates
            // finish.
            post { invalidate() }
        }
    }

    private fun LineChart.highlightLastEntry() {
        val dataSet = (data as g9.i_2).e(0)
        val lastEntry = dataSet.z(dataSet.T() - 1)
        highlightEntry(lastEntry)
    }

    private fun highlightEntry(last: g9.h_2) {
        val chart = binding.chargeChart
        val marker = f9.g_2(chart.context, R.layout.marker_layout)
        // Negative half width and half height centre the marker on the highlighted point.
        marker.setOffset(-0.5f * marker.width, -0.5f * marker.height)
        chart.setMarker(marker)
        val highlight = i9.c_2(last.h(), last.c(), 0)
        highlight.j(0)
        chart.i(highlight)
    }

    private fun LineChart.updateDataSet(dataSetIndex: Int, entries: List<g9.h_2>) {
        val dataSet = (this.data as g9.i_2).e(dataSetIndex) as g9.j_2
        dataSet.l0(entries)
        dataSet.c0()
    }

    /**
     * The first entry is added as is. Every later entry is preceded by points interpolated from
     * the entry added just before it.
     */
    private fun List<g9.h_2>.fillGaps(): List<g9.h_2> {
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

    private fun interpolatePoints(start: g9.h_2, end: g9.h_2): List<g9.h_2> {
        val density = resources.displayMetrics.density
        val distanceInPx = pixelDistance(start, end)
        // This gives one point per two point spacings, i.e. per 18 dp. At density 2 a 180 px gap
        // gives 180 / (9 * 2 * 2) = 5 points. The loop from 1 to pointCount places the last one at
        // end's position.
        val pointCount = (distanceInPx / (pointSpacingDp * density * 2)).toInt()

        val xStep = (end.h() - start.h()) / pointCount
        val yStep = (end.c() - start.c()) / pointCount

        return buildList {
            for (i in 1..pointCount) {
                add(g9.h_2(
                    start.h() + i * xStep,
                    start.c() + i * yStep
                ))
            }
        }
    }

    private fun pixelDistance(start: g9.h_2, end: g9.h_2): Float {
        val transformer: n9.f_2 = binding.chargeChart.rendererXAxis.d()

        val startPosition = transformer.b(start.h(), start.c())
        val endPosition = transformer.b(end.h(), end.c())

        // Entries with equal x values compare the other component of the transformed positions, so
        // a vertical step still yields a distance.
        return if (start.h() == end.h()) {
            abs(startPosition.d - endPosition.d).toFloat()
        } else {
            abs(startPosition.c - endPosition.c).toFloat()
        }
    }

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
            description.g(false)
            legend.g(false)
            setTouchEnabled(false)
            setViewPortOffsets(-pointSpacingDp * 0.5f, 6f.dpToPx(), 0f, 25f.dpToPx())
            this.xAxis.styleXAxis()
            this.axisLeft.styleLeftAxis()
            this.axisRight.styleRightAxis()
            this.rendererLeftYAxis = createLeftAxisRenderer(this)
            this.setXAxisRenderer(createXAxisRenderer(this))
            this.data = createChartData()
            post { invalidate() }
        }
    }

    private fun f9.i_2.styleLeftAxis() {
        l0(false)
        K(0f)
        j(20f)
        L(false)
        M(false)
        S(2, true)
        h(14f)
        i(regularTypeface)
        m0(f9.i_2.b_2.INSIDE_CHART)
        V(PercentValueFormatter())
        // 95f + (100 - 95f) * 2 evaluates to 105f.
        J(95f + (100 - 95f) * 2)
        K(-5f)
    }

    private fun f9.i_2.styleRightAxis() {
        l0(false)
        P(axisColor)
        n(1.5f.dpToPx(), 1.5f.dpToPx(), 0f)
        Q(1f)
        K(0f)
        n0(0f)
        R(10)
        N(false)
        L(false)
        // Uses the same 105f and -5f values as the left axis so both axes stay in line.
        J(95f + (100 - 95f) * 2)
        K(-5f)
    }

    private fun f9.h_2.styleXAxis() {
        k(10f)
        O(1f)
        Q(0f)
        L(false)
        m()
        P(gridLineColor)
        Z(f9.h_2.a_2.BOTTOM)
        V(object : h9.e_2() {
            override fun b(value: Float): String {
                // The value is seconds since rangeStartEpoch, so adding it back gives the
                // wall-clock time to format.
                val time = LocalDateTime.ofEpochSecond(rangeStartEpoch + value.toLong(), 0, ZoneOffset.UTC)
                return time.format(timeFormatter)
            }
        })
        S(8, true)
        i(boldTypeface)
        h(14f)
        K(chartStartOffset)
        J(visibleRangeSeconds)
    }

    private fun createChartData(): g9.i_2 {
        val chargedDataSet = g9.j_2(
            ArrayList<g9.h_2>(),
            ""
        ).apply {
            w0(true)
            p0(true)
            u0(primaryColor)
            r0(pointSpacingDp)
            v0(pointSpacingDp * 0.5f)
            t0(primaryColor)
            e0(primaryColor)
            y0(g9.j_2.a_2.STEPPED)
            g0(false)
            f0(true)
            n0(false)
            o0(false)
            x0 { _, _ -> binding.chargeChart.axisLeft.r() }

            if (n9.h_2.q() >= 18) {
                q0(ContextCompat.getDrawable(requireContext(), R.drawable.chart_fill_drawable))
            }
        }

        val chargePlanDataSet = g9.j_2(
            ArrayList<g9.h_2>(),
            ""
        ).apply {
            w0(true)
            u0(primaryColor)
            v0(pointSpacingDp / 2)
            t0(primaryColor)
            r0(0f)
            e0(0)
            g0(false)
        }

        return g9.i_2().apply {
            a(chargedDataSet)
            a(chargePlanDataSet)
            s(14f)
            t(regularTypeface)
        }
    }

    private fun createLeftAxisRenderer(chart: LineChart): m9.m_2 {
        return LeftAxisRenderer(
            chart,
            this,
            chart.viewPortHandler,
            chart.axisLeft,
            chart.rendererLeftYAxis.d()
        )
    }

    private fun createXAxisRenderer(chart: LineChart): m9.k_2 {
        return object : m9.k_2(
            chart.viewPortHandler,
            chart.xAxis,
            chart.rendererLeftYAxis.d()
        ) {
            override fun b(epochTimeSeconds: Float, visibleBoundaries: Float) {
                super.b(epochTimeSeconds, visibleBoundaries)

                // epochTimeSeconds is relative to rangeStartEpoch like every x value, so it is
                // offset back before rounding.
                val rangeStart = Instant.ofEpochSecond(epochTimeSeconds.toLong() + rangeStartEpoch)
                    .atOffset(ZoneOffset.UTC).toLocalDateTime()

                // For example 13:27 truncates to 13:00, then 13 % 4 = 1 hour is subtracted, giving
                // 12:00. The first mark can fall before the visible start.
                val firstVisibleTime = rangeStart
                    .truncatedTo(ChronoUnit.HOURS)
                    .minusHours((rangeStart.hour % 4).toLong()) // Round down to nearest 4-hour interval

                var currentTime = firstVisibleTime

                for (i in 0 until h.x()) {
                    // Marks are stored relative to rangeStartEpoch, four hours apart, in the same
                    // units as the entries.
                    b.l[i] = (currentTime.toEpochSecond(ZoneOffset.UTC) - rangeStartEpoch).toFloat()
                    currentTime = currentTime.plusHours(4)
                }
            }
        }
    }

    /**
     * The x value is seconds since rangeStartEpoch and the y value is the period's percentage.
     */
    private fun toChartEntries(chargePlanPeriods: List<Period>): List<g9.h_2> {
        return chargePlanPeriods.map { plan ->
            g9.h_2(
                (plan.startTime.toEpochSecond(ZoneOffset.UTC) - rangeStartEpoch).toFloat(),
                plan.percentage
            )
        }
    }

    private class PercentValueFormatter : h9.e_2() {
        override fun b(value: Float): String {
            return "${value.toInt()}%"
        }
    }

    /**
     * The result is rounded to whole pixels. For example, 1.5 dp at density 2.625 gives 3.94,
     * stored as 4.
     */
    private fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics
        ).roundToInt().toFloat()
    }

    private fun bindStationHeader() {
        val stationName = requireArguments().getString(STATION_NAME_KEY)
        val stationImageUrl = requireArguments().getString(STATION_IMAGE_URL_KEY)
        // stationImageUrl is nullable in newInstance. Without a URL, no image is loaded.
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
            // Each space becomes a line break, so a two-word status shows as two lines.
            binding.costText.text = statusText.replace(" ", System.lineSeparator())
        }
    }

    private fun setupSurveyButton() {
        val stationId = requireArguments().getString(STATION_NAME_KEY) ?: ""

        binding.surveyBinding.apply {
            titleText.text = getText(R.string.survey_title)
            descriptionText.text = getText(R.string.survey_description)
            root.setOnClickListener {
                val parameters = arrayOf(
                    WEBVIEW_URL_KEY_BUNDLE_KEY to
                            "https://survey.usabilla.com/live/s/SURVEY_ID?ref=$stationId&reset"
                )
                requireActivity().startActivity(
                    requireActivity().createIntent(WebViewActivity::class.java, *parameters)
                )
            }
        }
    }

    private class LeftAxisRenderer(
        private val chart: LineChart,
        private val fragment: ChargePlanFragment,
        viewPortHandler: n9.i_2,
        axis: f9.i_2,
        transformer: n9.f_2
    ) : m9.m_2(viewPortHandler, axis, transformer) {
        override fun b(min: Float, max: Float) {
            super.b(min, max)
            // Whatever min and max are passed, the first two values are overwritten with 0 and 100
            // after the base computation.
            chart.axisLeft.l[0] = 0f
            chart.axisLeft.l[1] = 100f
        }

        override fun e(
            c: Canvas,
            x: Float,
            positions: FloatArray,
            offset: Float
        ) {
            val backgroundPaint = Paint().apply {
                color = Color.WHITE
                style = Paint.Style.FILL
            }

            var i = if (h.g0()) 0 else 1
            val yMax = if (h.h0()) h.n else h.n - 1

            while (i < yMax) {
                val totalHeight = h.s(i)
                val barWidth = n9.h_2.d(e, totalHeight)
                val barHeight = n9.h_2.a(e, totalHeight)
                // dpToPx is a private extension that reads the fragment's resources, so it has to
                // be called in the fragment's scope.
                val rodHalfWidth = fragment.run {
                    5f.dpToPx()
                }

                // Label x position
                val barX = x

                // Label y position
                val top = positions[(i * 2) + 1] + offset

                // The white rectangle extends 5 dp beyond the label area on each side. It is drawn
                // before super.e so the label text paints on top of it.
                c.drawRect(
                    barX - rodHalfWidth, top + rodHalfWidth,
                    barX + barWidth + rodHalfWidth, top - barHeight - rodHalfWidth, backgroundPaint
                )

                i++
            }
            super.e(c, x, positions, offset)
        }
    }

    companion object {
        private const val HOURS_BEFORE_NOW = 8
        private const val STATION_NAME_KEY = "STATION_NAME"
        private const val CONNECTOR_ID_KEY = "CONNECTOR_ID"
        private const val STATION_IMAGE_URL_KEY = "STATION_IMAGE_URL"
        private const val CONNECTOR_STATUS_KEY = "CONNECTOR_STATUS"
        private const val WEBVIEW_URL_KEY_BUNDLE_KEY = "WEBVIEW_URL_KEY_BUNDLE_KEY"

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
