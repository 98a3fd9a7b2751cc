/*
 * Builds Material Snackbars whose standard text is replaced by an inflated custom layout:
 * location, camera and GPS access prompts, two dismissable banners, red and yellow error messages
 * and a peak-hours pricing notice. Most builders follow the same steps. They make an empty-text
 * Snackbar on the given view, cast its view to SnackbarLayout, inflate a view binding into it,
 * wire the binding's button and optionally lift the bar by a dimension resource. The location and
 * GPS builders return the Snackbar without showing it, so the caller must call show(); every other
 * builder shows it before returning. Click handling is passed to small helpers that dismiss the
 * Snackbar, run a caller callback or ask PermissionHelper for a permission, and the object keeps
 * no state between calls.
 */
package snackbar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.eltetix.laadpalen.databinding.DialogCardActivatedBannerBinding
import com.eltetix.laadpalen.databinding.DialogPlatformDownBannerBinding
import com.eltetix.laadpalen.databinding.SnackbarAccessCameraBinding
import com.eltetix.laadpalen.databinding.SnackbarAccessGpsBinding
import com.eltetix.laadpalen.databinding.SnackbarAccessLocationBinding
import com.eltetix.laadpalen.databinding.SnackbarErrorYellowBinding
import com.eltetix.laadpalen.databinding.SnackbarPeekHoursBinding
import com.norratia.core.model.chargingpoint.PriceComponentType
import extensions.setVisibleOrGone
import com.eltetix.laadpalen.databinding.SnackbarErrorBinding
import app.permission.PermissionCallback
import app.permission.PermissionHelper
import app.core.ColorIds
import app.core.ColorRes

/**
 * Stateless singleton, so its builders can be called from any screen without an instance.
 */
object SnackbarFactory {

    /**
     * Used as the button listener of the peak-hours Snackbar, where it closes the bar.
     */
    fun dismissSnackbarOnClick(snackbar: Snackbar, view: View) {
        snackbar.dismiss()
    }

    /**
     * Returns the Snackbar without showing it. The button starts a location permission request,
     * and onPermissionGrantedCallBack runs only when PermissionHelper reports a grant.
     */
    fun createLocationAccessSnackbar(
        view: View,
        context: Context,
        shiftUp: Boolean = false,
        onPermissionGrantedCallBack: () -> Unit,
    ): Snackbar? {
        // The text is empty because the inflated layout supplies all visible content, and
        // LENGTH_INDEFINITE keeps the bar up until something dismisses it.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        // The cast throws ClassCastException if the Snackbar's view is not a SnackbarLayout.
        val layout = snackbar.view as Snackbar.SnackbarLayout
        // Clearing the padding lets the custom layout fill the bar from edge to edge.
        layout.setPadding(0, 0, 0, 0)
        val layoutInflater = LayoutInflater.from(context)
        // With attachToParent set to true, the inflated root is added straight into the Snackbar
        // layout.
        val contentViewBinding = SnackbarAccessLocationBinding.inflate(layoutInflater, layout, true)
        contentViewBinding.button.setOnClickListener { onLocationAccessClick(context, onPermissionGrantedCallBack, it) }
        // The root is neither clickable nor focusable, which leaves the button as the only element
        // in the content that handles taps.
        contentViewBinding.root.isClickable = false
        contentViewBinding.root.isFocusable = false
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, ColorIds.snackbarBackground))

        // getDimension returns pixels, and the negative translation moves the bar up. For example,
        // a 48dp offset at density 2 gives translationY = -96.
        if (shiftUp) {
            snackbar.view.translationY = -context.resources.getDimension(ColorRes.snackbarBottomOffset)
        }
        return snackbar
    }

    /**
     * The cast makes this throw if the Context passed to the builder is not an Activity. The
     * trailing lambda is handed to PermissionHelper, and when it runs it opens the system settings
     * page for this app.
     */
    private fun onLocationAccessClick(
        context: Context,
        onPermissionGrantedCallBack: () -> Unit,
        it: View?,
    ) {
        PermissionHelper.requestLocationPermission(
            context as Activity,
            object : PermissionCallback {
                override fun onPermissionGranted() {
                    onPermissionGrantedCallBack()
                }
            },
        ) {
            // Open the app's system settings page
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package scheme plus the app's package name gives the data URI that
            // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick which app's page to open.
            val uri = Uri.fromParts("package", context.packageName, null)
            intent.setData(uri)
            context.startActivity(intent)
        }
    }

    /**
     * Unlike the location variant, this one shows the bar at once and sets no background colour,
     * shift or root click flags.
     */
    fun showCameraAccessSnackbar(
        view: View,
        context: Context,
        onPermissionGrantedCallBack: () -> Unit,
    ): Snackbar? {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        val layoutInflater = LayoutInflater.from(context)
        val contentViewBinding = SnackbarAccessCameraBinding.inflate(layoutInflater, layout, true)
        contentViewBinding.button.setOnClickListener { onCameraAccessClick(context, onPermissionGrantedCallBack, it) }
        snackbar.show()
        return snackbar
    }

    /**
     * Requests the camera permission with no settings fallback, and the context must be an
     * Activity for the cast to succeed.
     */
    private fun onCameraAccessClick(context: Context, onPermissionGrantedCallBack: () -> Unit, it: View?) {
        PermissionHelper.requestCameraPermission(
            context as Activity,
            object : PermissionCallback {
                override fun onPermissionGranted() {
                    onPermissionGrantedCallBack()
                }
            },
        )
    }

    /**
     * Construct and display the Card Activated Banner.
     *
     * params
     * view: The view in the current activity, showing the banner
     * context: The context
     * title: The title to display in the banner, if not empty
     * text: The text to display in the banner, if not empty
     * cardBackground: If true, set the banner background to the card banner color
     * shiftUp: True to lift the banner a bit from the bottom, false to keep it at the bottom
     */
    fun createCardActivatedBanner(
        view: View,
        context: Context,
        title: String = "",
        text: String = "",
        cardBackground: Boolean,
        shiftUp: Boolean = true,
    ): Snackbar {
        // Every banner is indefinite, so it stays visible until its button dismisses it.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        val layoutInflater = LayoutInflater.from(context)
        val contentViewBinding = DialogCardActivatedBannerBinding.inflate(layoutInflater, layout, true)
        // When cardBackground is true, only the inner layout gets the card colour, while the bar
        // itself always gets the snackbar colour further down.
        if (cardBackground) {
            contentViewBinding.layout.setBackgroundColor(ContextCompat.getColor(context, ColorIds.cardBannerBackground))
        }
        contentViewBinding.button.setOnClickListener { dismissBannerOnClick(snackbar, it) }
        contentViewBinding.root.isClickable = false
        contentViewBinding.root.isFocusable = false
        // An empty title or text leaves the layout's own default string in textView2 or textView1.
        if (title.isNotEmpty()) {
            contentViewBinding.textView2.text = title
        }
        if (text.isNotEmpty()) {
            contentViewBinding.textView1.text = text
        }
        // shiftUp defaults to true here, so banners are lifted unless the caller says otherwise.
        if (shiftUp) {
            snackbar.view.translationY = -context.resources.getDimension(ColorRes.snackbarBottomOffset)
        }
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, ColorIds.snackbarBackground))
        snackbar.show()
        return snackbar
    }
    private fun dismissBannerOnClick(snackbar: Snackbar, it: View?) {
        snackbar.dismiss()
    }



    /**
     * Follows the same steps as the card banner with a different layout and no background option:
     * the title goes to textView2, the text to textView1, and empty values keep the layout
     * defaults.
     */
    fun showPlatformDownBanner(
        view: View,
        context: Context,
        title: String = "",
        text: String = "",
        shiftUp: Boolean = true,
    ): Snackbar {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        val layoutInflater = LayoutInflater.from(context)
        val contentViewBinding = DialogPlatformDownBannerBinding.inflate(layoutInflater, layout, true)
        contentViewBinding.button.setOnClickListener { dismissPlatformDownOnClick(snackbar, it) }
        contentViewBinding.root.isClickable = false
        contentViewBinding.root.isFocusable = false
        if (title.isNotEmpty()) {
            contentViewBinding.textView2.text = title
        }
        if (text.isNotEmpty()) {
            contentViewBinding.textView1.text = text
        }
        if (shiftUp) {
            snackbar.view.translationY = -context.resources.getDimension(ColorRes.snackbarBottomOffset)
        }
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, ColorIds.snackbarBackground))
        snackbar.show()
        return snackbar
    }

    private fun dismissPlatformDownOnClick(snackbar: Snackbar, it: View?) {
        snackbar.dismiss()
    }


    /**
     * Only the indefinite flag picks the duration, LENGTH_INDEFINITE or LENGTH_SHORT. The bar has
     * no dismiss button, so an indefinite error stays until dismissed elsewhere.
     */
    fun showErrorSnackbar(
        view: View,
        header: String,
        message: String?,
        indefinite: Boolean,
        context: Context,
    ): Snackbar {
        val snackbar = if (indefinite) {
            Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        } else {
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
        }
        val contentView = snackbar.view
        val layout = contentView as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        // Hide the default snackbar text; the custom layout shows its own
        val textview = layout.findViewById<TextView>(R.id.snackbar_text)!!
        textview.visibility = View.INVISIBLE

        val layoutInflater = LayoutInflater.from(context)
        val contentViewBinding = SnackbarErrorBinding.inflate(layoutInflater, layout, true)
        // header fills titleText and message fills messageText.
        contentViewBinding.titleText.setText(header)
        contentViewBinding.messageText.setText(message)
        snackbar.show()
        return snackbar
    }

    /**
     * Same setup as showErrorSnackbar, but with a yellow layout and a tappable icon that closes
     * the bar.
     */
    fun showYellowErrorSnackbar(
        view: View,
        header: String,
        message: String?,
        indefinite: Boolean,
        context: Context,
    ): Snackbar {
        val snackbar = if (indefinite) {
            Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        } else {
            Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
        }
        val contentView = snackbar.view
        val layout = contentView as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        // Hide the default snackbar text; the custom layout shows its own
        val textview = layout.findViewById<TextView>(R.id.snackbar_text)!!
        textview.visibility = View.INVISIBLE

        val layoutInflater = LayoutInflater.from(context)

        val contentViewBinding = SnackbarErrorYellowBinding.inflate(layoutInflater, layout, true)
        // The listener gets the binding as well, so it can replace itself after the first tap.
        contentViewBinding.icon.setOnClickListener { onYellowErrorDismiss(snackbar, contentViewBinding, it) }
        // In this layout, header goes into messageText and message goes into titleText.
        contentViewBinding.messageText.setText(header)
        contentViewBinding.titleText.setText(message)
        snackbar.show()
        return snackbar
    }

    /**
     * Dismisses first, then swaps the icon's listener for a no-op, so taps during the dismiss
     * animation do nothing more.
     */
    private fun onYellowErrorDismiss(
        snackbar: Snackbar,
        contentViewBinding: SnackbarErrorYellowBinding,
        view: View,
    ) {
        snackbar.dismiss()
        contentViewBinding.icon.setOnClickListener { onNoOpClick(it) }
    }

    /**
     * Public empty listener that takes the place of the yellow snackbar's dismiss handler.
     */
    fun onNoOpClick(view: View) {
        // no operation here
    }

    /**
     * Unlike the other builders, this one keeps the layout's default padding and does not show the
     * bar. The button requests no permission itself and only runs onRequestCalled.
     */
    fun createGpsAccessSnackbar(
        view: View,
        context: Context,
        shiftUp: Boolean,
        onRequestCalled: () -> Unit,
    ): Snackbar {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        val layoutInflater = LayoutInflater.from(context)
        val contentViewBinding = SnackbarAccessGpsBinding.inflate(layoutInflater, layout, true)

        contentViewBinding.button.setOnClickListener(
            { onGpsAccessClick(onRequestCalled, it) },
        )
        contentViewBinding.root.isClickable = false
        contentViewBinding.root.isFocusable = false
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, ColorIds.snackbarBackground))
        if (shiftUp) {
            snackbar.view.translationY = -context.resources.getDimension(ColorRes.snackbarBottomOffset)
        }
        return snackbar
    }

    private fun onGpsAccessClick(onRequestCalled: () -> Unit, it: View?) {
        onRequestCalled()
    }

    /**
     * Each of the three rows (icon, day label, hours text) is tied to one price component type:
     * KWH, TIME and FIXED in that order.
     */
    fun createPeekHoursSnackbar(
        view: View,
        context: Context,
        shiftUp: Boolean,
        priceComponentTypes: List<PriceComponentType>,
    ): Snackbar {
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        val layoutInflater = LayoutInflater.from(context)
        val contentViewBinding = SnackbarPeekHoursBinding.inflate(layoutInflater, layout, true)
        // With an empty list, all rows keep the visibility set in the layout. Otherwise a row is
        // visible only if its type is present. For example, [KWH, FIXED] shows rows 1 and 3 and
        // hides row 2.
        if (priceComponentTypes.isNotEmpty()) {
            contentViewBinding.apply {
                icon1.setVisibleOrGone(PriceComponentType.KWH in priceComponentTypes)
                dayLabel1.setVisibleOrGone(PriceComponentType.KWH in priceComponentTypes)
                hoursText1.setVisibleOrGone(PriceComponentType.KWH in priceComponentTypes)

                icon2.setVisibleOrGone(PriceComponentType.TIME in priceComponentTypes)
                dayLabel2.setVisibleOrGone(PriceComponentType.TIME in priceComponentTypes)
                hoursText2.setVisibleOrGone(PriceComponentType.TIME in priceComponentTypes)

                icon3.setVisibleOrGone(PriceComponentType.FIXED in priceComponentTypes)
                dayLabel3.setVisibleOrGone(PriceComponentType.FIXED in priceComponentTypes)
                hoursText3.setVisibleOrGone(PriceComponentType.FIXED in priceComponentTypes)
            }
        }
        // The button dismisses this Snackbar through dismissSnackbarOnClick.
        contentViewBinding.button.setOnClickListener( { dismissSnackbarOnClick(snackbar, it) })
        contentViewBinding.root.isClickable = false
        contentViewBinding.root.isFocusable = false
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, ColorIds.snackbarBackground))
        if (shiftUp) {
            snackbar.view.translationY = -context.resources.getDimension(ColorRes.snackbarBottomOffset)
        }
        // The bar is shown here after the shift is applied, so it appears already in its final
        // position.
        snackbar.show()
        return snackbar
    }
}
