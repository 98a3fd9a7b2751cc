/*
 * Turns drawable resources into scaled bitmaps for map markers. Every image is drawn at its
 * intrinsic size and then scaled to a target height, keeping its aspect ratio. Charging pins
 * combine a state-dependent pin, an icon that is drawn only when selected, and an optional plug-in
 * badge on a larger canvas. Cluster bitmaps are chosen by status and cached by the status key, so
 * the same instance is handed out each time; ClusterRenderer copies it before drawing on it.
 */
package app.map.cluster2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.norratia.core.model.cluster.ChargingPinState
import com.norratia.core.model.cluster.ChargingPointsCluster
import com.norratia.core.model.cluster.ClusterStatus
import mapview.MarkerIcons

/**
 * Provides bitmaps used by the map view.
 */
class MarkerBitmapProvider(
    private val context: Context
) {

    /**
     * Holds only cluster status bitmaps, keyed by ClusterStatus.key. Pin bitmaps are rebuilt on
     * every call.
     */
    private val cache = HashMap<String, Bitmap>()
    /**
     * Computed lazily because it needs the display density: 44dp for clusters and 52dp as the base
     * for badge size.
     */
    private val smallMarkerSize = lazy { dpToPx(context, 44f) }
    private val largeMarkerSize = lazy { dpToPx(context, 52f) }

    fun dpToPx(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    private fun drawableToBitmap(@DrawableRes resId: Int): Bitmap {
        // Renders the drawable at its intrinsic width and height into a new ARGB_8888 bitmap. The
        // !! requires the resource to resolve to a drawable.
        val drawable = ContextCompat.getDrawable(context, resId)!!
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * A badge is added only when plugInEnabled is set and charging has not started. The
     * fast-charging badge replaces the normal one when fastCharging is true. Badges are 40% of the
     * large marker size, about 20.8dp. Selected pins get the state icon 5dp below their top;
     * unselected pins are returned as a plain copy without the icon.
     */
    fun getChargingPinBitmap(
        isSelected: Boolean,
        plugInEnabled: Boolean,
        chargingStarted: Boolean,
        fastCharging: Boolean,
        chargingPinState: ChargingPinState
    ): Bitmap {
        val pinBitmap = getPinBitmap(isSelected, chargingPinState)
        val iconBitmap = getIconBitmap(chargingPinState, pinBitmap.height)

        if (plugInEnabled)
            if (fastCharging && !chargingStarted) {
                val badgeBitmap =
                    createBitmapFromDrawable(MarkerIcons.BADGE_PLUG_IN_FAST, getLargeMarkerSize() * 0.4f)
                return if (isSelected) {
                    addTopAndSideBadges(
                        pinBitmap,
                        iconBitmap,
                        dpToPx(context, 5f).toFloat(),
                        badgeBitmap
                    )
                } else {
                    addSideBadge(pinBitmap, badgeBitmap)
                }
            } else if (!chargingStarted && !fastCharging) {
                val badgeBitmap =
                    createBitmapFromDrawable(MarkerIcons.BADGE_PLUG_IN, getLargeMarkerSize() * 0.4f)
                return if (isSelected) {
                    addTopAndSideBadges(
                        pinBitmap,
                        iconBitmap,
                        dpToPx(context, 5f).toFloat(),
                        badgeBitmap
                    )
                } else {
                    addSideBadge(pinBitmap, badgeBitmap)
                }
            }
        return if (isSelected) {
            overlayBitmapWithPin(pinBitmap, iconBitmap, dpToPx(context, 5f).toFloat())
        } else {
            copyBitmap(pinBitmap)
        }
    }

    private fun getPinBitmap(isSelected: Boolean, chargingPinState: ChargingPinState): Bitmap {
        val pinBitmapResId = when (chargingPinState) {
            ChargingPinState.STARTED_MY_CHARGING -> if (isSelected) MarkerIcons.PIN_CHARGING_STARTED_SELECTED else MarkerIcons.PIN_CHARGING_STARTED
            ChargingPinState.AVAILABLE_FASTCHARGING, ChargingPinState.AVAILABLE -> if (isSelected) MarkerIcons.PIN_AVAILABLE_SELECTED else MarkerIcons.PIN_AVAILABLE
            ChargingPinState.UNAVAILABLE_FASTCHARGING, ChargingPinState.UNAVAILABLE -> if (isSelected) MarkerIcons.PIN_UNAVAILABLE_SELECTED else MarkerIcons.PIN_UNAVAILABLE
            ChargingPinState.MONITORED -> if (isSelected) MarkerIcons.PIN_FAVORITE_SELECTED else MarkerIcons.PIN_FAVORITE
            ChargingPinState.FAVORITE -> if (isSelected) MarkerIcons.PIN_FAVORITE_SELECTED else MarkerIcons.PIN_FAVORITE
        }
        // Selected pins are scaled to 64dp high and unselected ones to 36dp. MONITORED and
        // FAVORITE use the same pin images.
        return loadScaledBitmap(
            pinBitmapResId,
            if (isSelected) dpToPx(context, 64f) else dpToPx(context, 36f)
        )
    }

    private fun getLargeMarkerSize() = largeMarkerSize.value

    /**
     * Icons are scaled to 43% of the pin height, so a 128 px selected pin gets a 55 px icon. The
     * started-charging icon is the exception, with a fixed 16dp height.
     */
    private fun getIconBitmap(chargingPinState: ChargingPinState, pinBitmapHeight: Int): Bitmap {
        return when (chargingPinState) {
            ChargingPinState.STARTED_MY_CHARGING -> loadScaledBitmap(
                MarkerIcons.ICON_CHARGING_STARTED,
                dpToPx(context, 16f)
            )
            ChargingPinState.AVAILABLE_FASTCHARGING, ChargingPinState.UNAVAILABLE_FASTCHARGING -> createBitmapFromDrawable(MarkerIcons.ICON_FAST_CHARGING, pinBitmapHeight * 0.43f)
            ChargingPinState.AVAILABLE, ChargingPinState.UNAVAILABLE -> createBitmapFromDrawable(MarkerIcons.ICON_CHARGING, pinBitmapHeight * 0.43f)
            ChargingPinState.MONITORED -> createBitmapFromDrawable(MarkerIcons.ICON_MONITORED, pinBitmapHeight * 0.43f)
            ChargingPinState.FAVORITE -> createBitmapFromDrawable(MarkerIcons.ICON_FAVORITE, pinBitmapHeight * 0.43f)
        }
    }

    /**
     * Redraws the bitmap into a fresh one of the same size and config, using the original config
     * or ARGB_8888 when it has none.
     */
    private fun copyBitmap(bitmap: Bitmap): Bitmap {
        val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(bitmap, Matrix(), null)
        return resultBitmap
    }

    /**
     * A cluster with any available points gets the AVAILABLE bitmap; otherwise it gets
     * UNAVAILABLE.
     */
    fun getClusterBitmap(cluster: ChargingPointsCluster): Bitmap {
        return if (cluster.availableChargingPointsCount > 0)
            getClusterStatusBitmap(ClusterStatus.AVAILABLE)
        else getClusterStatusBitmap(ClusterStatus.UNAVAILABLE)
    }

    /**
     * Returns bitmap based on the cluster status.
     */
    fun getClusterStatusBitmap(clusterStatus: ClusterStatus): Bitmap {
        val key = clusterStatus.key
        // Loads a bitmap on the first request for a status and returns the cached instance
        // afterwards, all at the 44dp cluster size.
        return cache.getOrPut(key) {
            when (clusterStatus) {
                ClusterStatus.FAVORITE -> loadScaledBitmap(MarkerIcons.CLUSTER_FAVORITE, getSmallMarkerSize())
                ClusterStatus.AVAILABLE -> loadScaledBitmap(MarkerIcons.CLUSTER_AVAILABLE, getSmallMarkerSize())
                ClusterStatus.UNAVAILABLE -> loadScaledBitmap(MarkerIcons.CLUSTER_UNAVAILABLE, getSmallMarkerSize())
            }
        }
    }

    private fun getSmallMarkerSize() = smallMarkerSize.value

    private fun overlayBitmapWithPin(
        pinBitmap: Bitmap,
        iconBitmap: Bitmap,
        topOffset: Float
    ): Bitmap {
        val finalBitmap = Bitmap.createBitmap(pinBitmap.width, pinBitmap.height, pinBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        canvas.drawBitmap(pinBitmap, Matrix(), null)
        // Centres the icon horizontally and places it topOffset pixels below the pin's top edge.
        val centerX = (pinBitmap.width - iconBitmap.width) / 2f
        canvas.drawBitmap(iconBitmap, centerX, topOffset, null)
        return finalBitmap
    }

    private fun addSideBadge(bitmap: Bitmap, badge: Bitmap): Bitmap {
        // The canvas grows 35 px in width and 30 px in height, in raw pixels rather than dp. The
        // pin is shifted down 30 px, and the badge starts 35 px left of the pin's right edge at
        // the top, so it overlaps the pin corner.
        val result =
            Bitmap.createBitmap(bitmap.width + 35, bitmap.height + 30, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(bitmap, 0f, 30f, null)
        canvas.drawBitmap(badge, bitmap.width.toFloat() - 35, 0f, null)
        return result
    }

    private fun addTopAndSideBadges(
        pinBitmap: Bitmap,
        iconBitmap: Bitmap,
        topOffset: Float,
        badge: Bitmap
    ): Bitmap {
        // Works like addSideBadge but with 30 px extra width and 25 px extra height. The icon
        // offset also includes the 25 px shift, so the icon stays in the same place on the pin.
        val result =
            Bitmap.createBitmap(pinBitmap.width + 30, pinBitmap.height + 25, pinBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(pinBitmap, 0f, 25f, null)
        canvas.drawBitmap(
            iconBitmap,
            (pinBitmap.width - iconBitmap.width) / 2f,
            topOffset + 25f,
            null
        )
        canvas.drawBitmap(badge, pinBitmap.width.toFloat() - 40, 0f, null)
        return result
    }

    private fun createBitmapFromDrawable(@DrawableRes resourceId: Int, scaledHeight: Float) =
        loadScaledBitmap(resourceId, scaledHeight.toInt())

    private fun loadScaledBitmap(@DrawableRes resourceId: Int, scaledHeight: Int): Bitmap {
        val bitmap = drawableToBitmap(resourceId)
        return scaleBitmap(bitmap, scaledHeight)
    }

    /**
     * Width follows from the aspect ratio and is truncated, so a 100×200 image scaled to height 50
     * becomes 25×50.
     */
    private fun scaleBitmap(bitmap: Bitmap, targetHeight: Int): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        val scaledWidth = (targetHeight.toFloat() / originalHeight * originalWidth).toInt()
        return Bitmap.createScaledBitmap(bitmap, scaledWidth, targetHeight, true)
    }

}
