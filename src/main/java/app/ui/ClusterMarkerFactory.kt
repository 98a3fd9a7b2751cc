/*
 * Builds map marker bitmaps for charging-point clusters and single charging-point pins from
 * drawable resources. Every image starts as a drawable rendered at its intrinsic size and scaled
 * to a target height. It may then be composed with a centred efficiency marker and a corner badge
 * on a fresh canvas. Cluster images are cached per status key for the life of the factory, while
 * pin images are rebuilt on every call. Sizes are dp values converted through the application
 * context.
 */
package app.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import app.core.DrawableRes
import com.norratia.core.model.cluster.ChargingPinState
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.cluster.ClusterStatus
import util.DimensionUtils

class ClusterMarkerFactory(private val application: Application) {
    
    companion object
    
    /**
     * Keyed by ClusterStatus.key. Entries are never evicted, and the same Bitmap instance is
     * handed to every later request with that key.
     */
    private val bitmapCache = hashMapOf<String, Bitmap>()
    
    /**
     * Lazy, so the dp conversion reads the application's resources on first use rather than at
     * construction; 44dp is the cluster icon height.
     */
    private val smallSize by lazy { 
        DimensionUtils.dpToPx(application, 44f) 
    }
    
    /**
     * The 52dp pin height is used for status pins and as the reference for badge and status-marker
     * sizes.
     */
    private val largeSize by lazy { 
        DimensionUtils.dpToPx(application, 52f) 
    }
    
    fun getClusterBitmap(clusterStatus: ClusterStatus): Bitmap {
        val key = clusterStatus.key
        
        // On a miss the icon is scaled to the cluster height and stored before being returned, so
        // each key's drawable is rendered at most once.
        return bitmapCache[key] ?: createScaledIconBitmap(
            when (clusterStatus) {
                ClusterStatus.FAVORITE -> DrawableRes.ic_cluster_favorite
                ClusterStatus.AVAILABLE -> DrawableRes.ic_cluster_available
                ClusterStatus.UNAVAILABLE -> DrawableRes.ic_cluster_unavailable
            },
            getClusterSize()
        ).also { bitmapCache[key] = it }
    }
    
    fun createClusterBitmap(cluster: ChargingPointsCluster): Bitmap {
        // A cluster with one or more available points maps to AVAILABLE, and a count of zero or
        // less maps to UNAVAILABLE. FAVORITE is never chosen here.
        val clusterStatus = if (cluster.availableChargingPointsCount > 0) {
            ClusterStatus.AVAILABLE
        } else {
            ClusterStatus.UNAVAILABLE
        }
        return getClusterBitmap(clusterStatus)
    }
    
    private fun getClusterSize(): Int = smallSize
    
    /**
     * The float size is truncated to whole pixels; for example, 0.4 of a 156 px pin gives 62.4 and
     * so 62.
     */
    private fun createIconBitmap(resId: Int, size: Float): Bitmap =
            createScaledIconBitmap(resId, size.toInt())
    
    private fun createScaledIconBitmap(resId: Int, size: Int): Bitmap =
            loadDrawableBitmap(resId).scaleBitmap(size)
    
    /**
     * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic size. createBitmap throws
     * for a zero or negative width or height, so the drawable must report a positive intrinsic
     * size.
     */
    private fun loadDrawableBitmap(resId: Int): Bitmap {
        val drawable = DimensionUtils.getDrawable(application, resId)
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, 
            drawable.intrinsicHeight, 
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }
    
    private fun Bitmap.scaleBitmap(targetHeight: Int): Bitmap {
        // Width follows the height ratio to keep the aspect: a 60x80 bitmap scaled to 132 px high
        // uses a factor of 1.65 and becomes 99x132.
        val scaleWidth = targetHeight / height.toFloat()
        val targetWidth = (scaleWidth * width).toInt()
        return Bitmap.createScaledBitmap(this, targetWidth, targetHeight, true)
    }
    
    fun createPinBitmap(
        selected: Boolean, 
        useChargingProviderMarker: Boolean, 
        isChargingPointSelected: Boolean,
        isChargingPointAvailable: Boolean, 
        chargingPinState: ChargingPinState
    ): Bitmap {
        // The body is 64dp high when selected and 36dp otherwise. The efficiency marker is sized
        // from that height, so it grows with selection.
        val pinBody = createPinBody(selected, chargingPinState)
        val efficiencyMarker = createPinEfficiencyMarker(chargingPinState, pinBody.height)

        return when {
            // When isChargingPointSelected is true, both badge branches are skipped and selected
            // alone decides between the overlaid marker and a plain copy. Otherwise availability
            // picks which badge is used.
            useChargingProviderMarker && isChargingPointAvailable && !isChargingPointSelected -> {
                val badgeBitmap = createIconBitmap(DrawableRes.ic_badge_available, getPinSize() * 0.4f)
                // When selected, the efficiency marker sits 5dp below the top of the shifted body
                // and the badge is added. When not selected, only the badge is drawn beside the
                // body, with no efficiency marker.
                if (selected) {
                    pinBody.overlayWithBadge(efficiencyMarker,
                        DimensionUtils.dpToPx(application, 5f).toFloat(), badgeBitmap)
                } else {
                    pinBody.drawBadgeOnSide(badgeBitmap)
                }
            }

            useChargingProviderMarker && !isChargingPointAvailable && !isChargingPointSelected -> {
                val badgeBitmap = createIconBitmap(DrawableRes.ic_badge_unavailable, getPinSize() * 0.4f)
                if (selected) {
                    pinBody.overlayWithBadge(efficiencyMarker,
                        DimensionUtils.dpToPx(application, 5f).toFloat(), badgeBitmap)
                } else {
                    pinBody.drawBadgeOnSide(badgeBitmap)
                }
            }

            selected -> 
                pinBody.overlay(efficiencyMarker,
                    yOffset = DimensionUtils.dpToPx(application, 5f).toFloat())

            else -> pinBody.copyBitmap()
        }
    }
    
    fun createStatusPinBitmap(
        selected: Boolean, 
        useChargingProviderMarker: Boolean, 
        isChargingPointSelected: Boolean,
        isChargingPointAvailable: Boolean, 
        chargingPinState: ChargingPinState
    ): Bitmap {
        // Fast charging gets the same background as plain availability. Any state not listed,
        // including UNAVAILABLE_FASTCHARGING, gets the unavailable background.
        val drawableRes = when (chargingPinState) {
            ChargingPinState.AVAILABLE, ChargingPinState.AVAILABLE_FASTCHARGING -> DrawableRes.ic_status_pin_available
            ChargingPinState.FAVORITE, ChargingPinState.MONITORED -> DrawableRes.ic_status_pin_favorite
            ChargingPinState.STARTED_MY_CHARGING -> DrawableRes.ic_status_pin_charging
            else -> DrawableRes.ic_status_pin_unavailable
        }
        
        val bitmap = createScaledIconBitmap(drawableRes, getPinSize())
        val efficiencyMarker: Bitmap
        
        when (chargingPinState) {
            // An active charging session returns early with a 16dp charging icon placed 15dp from
            // the top. It never gets a badge or an efficiency marker, whatever the provider flags
            // are.
            ChargingPinState.STARTED_MY_CHARGING -> {
                val startedChargingPin = createScaledIconBitmap(
                    DrawableRes.ic_charging, 
                    DimensionUtils.dpToPx(application, 16f)
                )
                return bitmap.overlay(startedChargingPin, 
                    yOffset = DimensionUtils.dpToPx(application, 15f).toFloat())
            }

            // These markers are 0.49 of the 52dp pin height, about 25.5dp.
            ChargingPinState.MONITORED -> 
                efficiencyMarker = createIconBitmap(DrawableRes.ic_monitored, getPinSize() * 0.49f)

            ChargingPinState.FAVORITE -> 
                efficiencyMarker = createIconBitmap(DrawableRes.ic_favorite, getPinSize() * 0.49f)

            ChargingPinState.AVAILABLE_FASTCHARGING, ChargingPinState.UNAVAILABLE_FASTCHARGING -> 
                efficiencyMarker = createIconBitmap(DrawableRes.ic_fast_charging, getPinSize() * 0.49f)

            else -> efficiencyMarker = createIconBitmap(DrawableRes.ic_charging_point, getPinSize() * 0.49f)
        }

        return when {
            // This uses the same badge rule as createPinBitmap, but the marker sits 11dp down and
            // is always drawn together with the badge.
            useChargingProviderMarker && isChargingPointAvailable && !isChargingPointSelected -> {
                val badgeBitmap = createIconBitmap(DrawableRes.ic_badge_available, getPinSize() * 0.4f)
                bitmap.overlayWithBadge(efficiencyMarker,
                    DimensionUtils.dpToPx(application, 11f).toFloat(),
                    badgeBitmap)
            }

            useChargingProviderMarker && !isChargingPointAvailable && !isChargingPointSelected -> {
                val badgeBitmap = createIconBitmap(DrawableRes.ic_badge_unavailable, getPinSize() * 0.4f)
                bitmap.overlayWithBadge(efficiencyMarker,
                    DimensionUtils.dpToPx(application, 11f).toFloat(),
                    badgeBitmap)
            }

            else -> bitmap.overlay(efficiencyMarker, 
                yOffset = DimensionUtils.dpToPx(application, 11f).toFloat())
        }
    }
    
    /**
     * MONITORED and FAVORITE share the favourite body, and AVAILABLE_FASTCHARGING shares the
     * available body. Every other state uses the unavailable body.
     */
    private fun createPinBody(selected: Boolean, chargingPinState: ChargingPinState): Bitmap {
        val drawableRes = when (chargingPinState) {
            ChargingPinState.MONITORED, ChargingPinState.FAVORITE -> 
                if (selected) DrawableRes.ic_pin_favorite_selected else DrawableRes.ic_pin_favorite

            ChargingPinState.STARTED_MY_CHARGING -> 
                if (selected) DrawableRes.ic_pin_charging_selected else DrawableRes.ic_pin_charging

            ChargingPinState.AVAILABLE_FASTCHARGING, ChargingPinState.AVAILABLE -> 
                if (selected) DrawableRes.ic_pin_available_selected else DrawableRes.ic_pin_available

            else -> if (selected) DrawableRes.ic_pin_unavailable_selected else DrawableRes.ic_pin_unavailable
        }
        
        val size = if (selected) {
            DimensionUtils.dpToPx(application, 64f)
        } else {
            DimensionUtils.dpToPx(application, 36f)
        }
        
        return createScaledIconBitmap(drawableRes, size)
    }
    
    private fun createPinEfficiencyMarker(
        chargingPinState: ChargingPinState, 
        pinBodyHeight: Int
    ): Bitmap =
            when (chargingPinState) {
                // The marker is 0.43 of the body height: about 27.5dp on a 64dp selected body and
                // 15.5dp on a 36dp one. The charging icon alone keeps a fixed 16dp.
                ChargingPinState.MONITORED -> 
                    createIconBitmap(DrawableRes.ic_monitored, pinBodyHeight * 0.43f)

                ChargingPinState.STARTED_MY_CHARGING -> {
                    createScaledIconBitmap(DrawableRes.ic_charging, 
                        DimensionUtils.dpToPx(application, 16f))
                }

                ChargingPinState.FAVORITE -> 
                    createIconBitmap(DrawableRes.ic_favorite, pinBodyHeight * 0.43f)

                ChargingPinState.AVAILABLE_FASTCHARGING, 
                ChargingPinState.UNAVAILABLE_FASTCHARGING -> 
                    createIconBitmap(DrawableRes.ic_fast_charging, pinBodyHeight * 0.43f)

                else -> createIconBitmap(DrawableRes.ic_charging_point, pinBodyHeight * 0.43f)
            }
    
    private fun Bitmap.overlay(
        overlay: Bitmap, 
        yOffset: Float
    ): Bitmap {
        // The result has the base's size, so a marker wider than the base gets a negative x and is
        // clipped on both sides. A null config falls back to ARGB_8888.
        val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        
        canvas.drawBitmap(this, Matrix(), null)
        canvas.drawBitmap(overlay, (width - overlay.width) / 2f, yOffset, null)
        
        return bitmap
    }
    
    // Enlarges the canvas so the badge fits above and to the right of the pin.
    private fun Bitmap.overlayWithBadge(
        overlay: Bitmap, 
        yOffset: Float, 
        badgeBitmap: Bitmap
    ): Bitmap {
        // The padding is in raw pixels, not dp: 30 px of extra width and 25 px of extra height.
        // The base and the marker both move down by topOffset. The badge's left edge is 40 px left
        // of the base's right edge, so a badge up to 70 px wide fits without clipping.
        val bitmap = Bitmap.createBitmap(width + 30, height + 25, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val topOffset = 25f
        
        canvas.drawBitmap(this, 0f, topOffset, null)
        canvas.drawBitmap(overlay, (width - overlay.width) / 2f, yOffset + topOffset, null)
        canvas.drawBitmap(badgeBitmap, width.toFloat() - 40, 0f, null)
        
        return bitmap
    }
    
    private fun Bitmap.copyBitmap(): Bitmap {
        // Returns a separate bitmap with the same pixels, so callers never receive the pin body
        // instance itself.
        val bitmap = Bitmap.createBitmap(width, height, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(this, Matrix(), null)
        return bitmap
    }
    
    private fun Bitmap.drawBadgeOnSide(
        badgeBitmap: Bitmap
    ): Bitmap {
        // Adds 35 px of width and 30 px of height. The body is drawn 30 px down, and the badge
        // starts at the top, 35 px left of the body's right edge, so badges up to 70 px wide fit.
        val finalBitmap = Bitmap.createBitmap(width + 35, height + 30, config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        
        canvas.drawBitmap(this, 0f, 30f, null)
        canvas.drawBitmap(badgeBitmap, width.toFloat() - 35, 0f, null)
        
        return finalBitmap
    }
    
    private fun getPinSize(): Int = largeSize
}
