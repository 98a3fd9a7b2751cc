/*
 * Renders the charging-group markers and their clusters on a Google Map, on top of the map utility
 * library's DefaultClusterRenderer. A group of items becomes a cluster only when it has more than
 * one item and the last recorded camera zoom is below a fixed threshold. The zoom is recorded from
 * the render callbacks. Single items get a pin bitmap from MarkerBitmapProvider with an
 * "all/available" label drawn over it. Clusters get a status bitmap with the summed point count
 * drawn in its centre, placed at the mean of their items' coordinates.
 */
package app.map.cluster2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.drawToBitmap
import com.google.android.gms.maps.model.LatLng
import com.norratia.core.model.cluster.ChargingPinState
import com.norratia.core.model.cluster.ClusterStatus
import mapmodel.ChargingGroupMarker
import mapview.MapColors
import mapview.MapFonts
import java.util.concurrent.atomic.AtomicReference
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer

/**
 * Renderer component that renders the cluster and the markers.
 */
internal class ClusterRenderer(
    private val context: Context,
    private val googleMap: GoogleMap,
    clusterManager: ClusterManager<ChargingGroupMarker>,
    private val markersBitmapProvider: MarkerBitmapProvider
) : DefaultClusterRenderer<ChargingGroupMarker>(
    context, googleMap, clusterManager
) {

    /**
     * Last camera zoom recorded by updateZoom in the render callbacks, and read by
     * shouldRenderAsCluster. It stays null until the first callback runs, so nothing is clustered
     * before then. The AtomicReference makes a value written in one callback visible to reads from
     * other threads.
     */
    private val zoom = AtomicReference<Double?>(null)

    /**
     * Bucket is the total number of charging point UUIDs across the cluster's groups, not the item
     * count. For example, groups with 3 and 2 UUIDs give 5.
     */
    override fun getBucket(cluster: Cluster<ChargingGroupMarker>): Int {
        return cluster.items.sumBy { it.chargingGroup.chargingPointUUIDS.size }
    }

    /**
     * Shows the bucket number unchanged, so a bucket of 5 becomes the text "5".
     */
    override fun getClusterText(cluster: Int): String {
        return cluster.toString()
    }

    override fun onBeforeClusterItemRendered(
        item: ChargingGroupMarker,
        markerOptions: MarkerOptions
    ) {
        renderClusterItem(item, markerOptions)
    }

    override fun onBeforeClusterRendered(
        cluster: Cluster<ChargingGroupMarker>,
        markerOptions: MarkerOptions
    ) {
        // The superclass sets a default icon here first; the icon call below replaces it with this
        // renderer's own bitmap.
        super.onBeforeClusterRendered(cluster, markerOptions)
        updateZoom()

        // Places the cluster at the arithmetic mean of its items' coordinates. For example,
        // latitudes 10.0 and 12.0 put it at 11.0.
        val avgLat = cluster.items.map { it.chargingGroup.coordinates.latitude }.sum() / cluster.items.size
        val avgLong = cluster.items.map { it.chargingGroup.coordinates.longitude }.sum() / cluster.items.size
        val anyAvailable = cluster.items.any { it.chargingGroup.availablePoints > 0 }
        val status = ClusterStatus.create(false, anyAvailable)
        // The count drawn on the icon is the sum of allPoints, which can differ from the bucket
        // that counts UUIDs.
        val allPoints = cluster.items.sumBy { it.chargingGroup.allPoints }
        markerOptions
            .position(
                LatLng(
                    avgLat,
                    avgLong
                )
            )
            .icon(
                BitmapDescriptorFactory.fromBitmap(
                    addCountText(markersBitmapProvider.getClusterStatusBitmap(status), allPoints.toString())
                )
            )
            .visible(allPoints > 0) // hide if there are no points
    }

    override fun onClusterItemRendered(item: ChargingGroupMarker, marker: Marker) {
        updateClusterItemMarker(item, marker)
    }

    override fun onClusterRendered(cluster: Cluster<ChargingGroupMarker>, marker: Marker) {
        super.onClusterRendered(cluster, marker)
        updateZoom()
    }

    /**
     * Items are clustered only once a zoom is known, when there are at least two items, and when
     * zoom is below 19.0. At zoom 18.5, three items form a cluster; at 19.0 they are drawn one by
     * one.
     */
    override fun shouldRenderAsCluster(cluster: Cluster<ChargingGroupMarker>): Boolean {
        return zoom.get() != null && cluster.items.size > 1 && zoom.get()!! < CLUSTERING_DISABLED_ZOOM_THRESHOLD
    }

    private fun updateZoom() {
        zoom.set(googleMap.cameraPosition.zoom.toDouble())
    }

    /**
     * Builds the single-item marker: a pin chosen by availability and fast charging, with a label
     * of all/available points. For example, 6 points with 2 available gives "6/2". The marker
     * title is the fixed string "CHARGING_LOCATION" and the snippet is the item title.
     */
    fun renderClusterItem(
        item: ChargingGroupMarker,
        markerOptions: MarkerOptions
    ) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        updateZoom()
        val chargingGroupMarker = item.chargingGroup
        val chargingPinState = ChargingPinState.from(
            isAvailable = item.chargingGroup.availablePoints > 0,
            isStarted = false,
            isFavorite = false,
            isFastCharging = item.chargingGroup.isFastCharger,
            isMonitored = false
        )
        val pinBitmap = markersBitmapProvider.getChargingPinBitmap(
            isSelected = false,
            plugInEnabled = false,
            chargingStarted = false,
            fastCharging = true,
            chargingPinState = chargingPinState
        )
        val labeledBitmap = addLabelToBitmap(
            context,
            pinBitmap,
            "${chargingGroupMarker.allPoints}/${chargingGroupMarker.availablePoints}",
            MapColors.LABEL,
            withBadge = false,
            simplifiedMode = false
        )
        markerOptions
            .title("CHARGING_LOCATION")
            .snippet(item.title)
            .icon(BitmapDescriptorFactory.fromBitmap(labeledBitmap))
    }

    /**
     * Runs the default post-render handling for an item marker, then records the current camera
     * zoom.
     */
    fun updateClusterItemMarker(
        clusterItem: ChargingGroupMarker,
        marker: Marker
    ) {
        super.onClusterItemRendered(clusterItem, marker)
        updateZoom()
    }

    /**
     * Creates a plain anti-aliased paint whose size is converted from sp. addLabelToBitmap uses it
     * to measure the label and to draw the label bitmap.
     */
    private fun createTextPaint(context: Context, textSize: Float): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = spToPx(context, textSize)
        return paint
    }

    /**
     * Creates a paint object for drawing text.
     */
    private fun createLabelPaint(context: Context, colorResId: Int, text: Float): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.getFont(context, MapFonts.REGULAR)
            color = ContextCompat.getColor(context, colorResId)
            textSize = spToPx(context, text)
        }
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE) // Set shadow layer
        return paint
    }

    /**
     * Creates a text view for drawing the "all/available" points label.
     */
    private fun createClusterLabelView(text: String, colorResId: Int, context: Context, canvas: Canvas): TextView {
        // Builds an off-screen TextView and lays it out at the canvas size. The caller can then
        // turn it into a bitmap with drawToBitmap.
        val touristCharging = TextView(context)
        touristCharging.text = text
        touristCharging.typeface = ResourcesCompat.getFont(context, MapFonts.REGULAR)
        touristCharging.setTextColor(ContextCompat.getColor(context, colorResId))
        val spannable = SpannableString(touristCharging.text)

        // Apply RelativeSizeSpan for the "availablePoints" part
        val relativeSizeSpan = RelativeSizeSpan(0.8f) // 80% of the original size
        // The span starts at the first "/", so the slash and everything after it are shrunk. For
        // "6/2", the "/2" part is drawn at 80%.
        spannable.setSpan(relativeSizeSpan, touristCharging.text.indexOf("/"), touristCharging.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The part after the slash takes HIGHLIGHT_SECONDARY when the main colour is HIGHLIGHT,
        // and SECONDARY for any other colour.
        if (colorResId == MapColors.HIGHLIGHT) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, MapColors.HIGHLIGHT_SECONDARY)),
                touristCharging.text.indexOf("/"),
                touristCharging.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, MapColors.SECONDARY)),
                touristCharging.text.indexOf("/"),
                touristCharging.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        touristCharging.setText(spannable, TextView.BufferType.SPANNABLE)

        // Both dimensions are EXACTLY the canvas size, so the view covers the whole marker bitmap
        // and can be drawn at an offset.
        touristCharging.measure(
            View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.EXACTLY))
        touristCharging.layout(0, 0, touristCharging.measuredWidth, touristCharging.measuredHeight)
        return touristCharging
    }

    /**
     * Copies the pin into a mutable bitmap and draws the label view onto it. The measured text
     * width centres it horizontally, and the height gap divided by 1.5 or 2.4 sets it vertically.
     * For example, in a 100×120 bitmap with text bounds 40×20, xPos is 30 and yPos is 100/2.4 ≈
     * 41.7. Without a badge, 10 is then subtracted to give 31.7.
     */
    fun addLabelToBitmap(context: Context, bitmap: Bitmap, text: String, colorResId: Int, withBadge: Boolean, simplifiedMode: Boolean = false): Bitmap {
        // font size in sp
        val textSize = 12.0f
        val mutableBitmap = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(mutableBitmap)
        val paint = createTextPaint(context, textSize)
        val textBounds = Rect()
        paint.getTextBounds(text, 0, text.length, textBounds)
        val xPos = (mutableBitmap.width - textBounds.width()) / 2
        val yPos: Double = if (simplifiedMode) {
            (mutableBitmap.height - textBounds.height()).toDouble() / 1.5
        } else {
            (mutableBitmap.height - textBounds.height()).toDouble() / 2.4
        }
        val badgeWidthOffset = if (withBadge) 15 else 0 // moves the text to the left
        val badgeLeading = if (withBadge) 0 else 10 // moves the text up

        // The label view is as large as the canvas, so it is turned into its own bitmap and drawn
        // at the computed offset. The paint measured above only supplies the drawing flags here.
        val d = createClusterLabelView(text, colorResId, context, canvas).drawToBitmap(Bitmap.Config.ARGB_8888)
        canvas.drawBitmap(d, xPos - badgeWidthOffset.toFloat(), yPos.toFloat() - badgeLeading, paint)
        return mutableBitmap
    }

    /**
     * Draws the count centred on a mutable copy of the source bitmap. The source may be a cached
     * bitmap that others share, which is why a copy is used. The baseline sits at (height +
     * textHeight)/2 so the glyphs are centred vertically. For example, a 120×120 bitmap with text
     * bounds 30×20 gives x 45 and baseline 70.
     */
    fun addCountText(sourceBitmap: Bitmap, count: String): Bitmap {
        val bitmap = sourceBitmap.copy(sourceBitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val textSize = 13f
        val canvas = Canvas(bitmap)
        val textPaint = createLabelPaint(context, MapColors.LABEL, textSize)
        // measure text width
        val textBounds = Rect()
        textPaint.getTextBounds(count, 0, count.length, textBounds)
        val xPos = (bitmap.width - textBounds.width()) / 2
        val yPos = (bitmap.height + textBounds.height()) / 2
        canvas.drawText(
            count,
            xPos.toFloat(),
            yPos.toFloat(),
            textPaint
        )
        return bitmap
    }

    /**
     * Converts sp to pixels with the display metrics, so the user's font scale affects marker
     * text.
     */
    private fun spToPx(context: Context, sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            context.resources.displayMetrics
        )
    }

    companion object {
        private const val CLUSTERING_DISABLED_ZOOM_THRESHOLD = 19.0
    }

}
