package com.eltetix.laadpalen.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import app.analytics.AnalyticsTracker
import app.injection.views.DistanceViewBase
import com.eltetix.laadpalen.databinding.ViewDistanceBinding
import com.norratia.core.model.location.Location
import formatting.formatDistance

/**
 * The distance to a charging location; a tap opens the route to it in a maps app.
 */
class DistanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : DistanceViewBase(context, attrs, defStyleAttr) {

    @JvmField var analytics: AnalyticsTracker? = null

    private val binding = ViewDistanceBinding.inflate(LayoutInflater.from(context), this)

    var location: Location? = null

    init {
        setOnClickListener {
            location?.coordinates?.let { coordinates ->
                val uri = Uri.parse("google.navigation:q=${coordinates.latitude},${coordinates.longitude}")
                val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (intent.resolveActivity(context.packageManager) != null) context.startActivity(intent)
            }
        }
    }

    /** No distance (no position known) hides the view. */
    fun setDistance(distanceInMeters: Int?) {
        visibility = if (distanceInMeters == null) GONE else VISIBLE
        distanceInMeters?.let { binding.textView.text = formatDistance(it) }
    }
}
