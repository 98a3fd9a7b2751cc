/*
 * Shows a camera preview whose frames go to a barcode detector and, from there, to
 * QrCodeScannerViewModel. The view model's stationFound and message data drive navigation to the
 * dashboard map and the hint text. updateScannerState either builds the camera source when
 * permission is granted or attaches a CameraPermissionFragment child, and
 * checkPlayServicesAndStart then starts the preview with whatever source exists. resumeScanning
 * and showChooser call these two in that order, so the source is rebuilt before it is started.
 * onPause stops the preview and onStop releases it.
 */
package app.fenvovio

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsScreen
import app.barcode.QrCodeDetector
import by.kirich1409.viewbindingdelegate.viewBinding
import app.dorvilix.CameraPermissionFragment
import androidx.core.content.ContextCompat
import app.core.ColorIds
import app.core.LayoutIds2
import app.core.StringRes
import app.core.ViewIds
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.MultiDetector
import com.google.android.gms.vision.barcode.Barcode
import app.extensions3.makeGone as gone
import app.extensions3.makeVisible as show
import app.logging.AppLogger
import app.permission.PermissionHelper
import com.google.android.gms.common.GoogleApiAvailability
import com.drarorio.domain.enums.ActivityRequestCode
import com.eltetix.laadpalen.databinding.FragmentEvseidScannerBinding
import com.eltetix.laadpalen.viewmodel.QrCodeScannerViewModel
import com.eltetix.laadpalen.ui.activity.DashboardActivity
import java.io.IOException
import ui.map.CameraSource

class EvseIdScannerFragment : BaseFragment() {

    companion object {
        private const val QR_CODE_FORMAT = 256
        private const val CAMERA_FACING_BACK = 0
        private const val WIDTH = 480
        private const val HEIGHT = 480
        private const val FRAME_RATE = 8.0f
        private const val CAMERA_PREVIEW_HEIGHT_FACTOR = 1.0f
        private const val MODE_OPEN_MAP = "OPEN_MAP"
    }

    /**
     * Binds to the view inflated in onCreateView, so it is only usable between onViewCreated and
     * view destruction.
     */
    private val binding by viewBinding(FragmentEvseidScannerBinding::bind)
    private val viewModel: QrCodeScannerViewModel by viewModels()
    lateinit var analytics: AnalyticsTracker

    /**
     * Stays null when permission is missing, the detector is not operational or the preview failed
     * to start; every use goes through a safe call.
     */
    private var cameraSource: CameraSource? = null
    /**
     * Non-null while the permission child is attached; onViewCreated looks it up again after
     * recreation so updateScannerState does not add a second one.
     */
    private var cameraFragment: CameraPermissionFragment? = null

    /**
     * Returns null after showing a toast and logging when the detector cannot run yet; otherwise
     * it returns the single barcode detector wrapped in a MultiDetector.
     */
    private fun buildDetector(): MultiDetector? {

        // A barcode detector that only looks for QR codes
        val barcodeDetector =
                QrCodeDetector.Builder(activity)
                        .setBarcodeFormats(QR_CODE_FORMAT)
                        .build()

        if (!barcodeDetector.isOperational) {

            // The detector can not be used until its dependencies are available on the device.
            AppLogger.instance.warn("QR code detector dependencies are not yet available.")
            Toast.makeText(activity, StringRes.scanner_unavailable, Toast.LENGTH_LONG).show()
            analytics.logError("QR code detector dependencies are not yet available.", screen = AnalyticsScreen.QUICK_START_SCANNER)

            // Warn the user when the device storage is low.
            val lowStorageFilter = IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)
            // Registering a null receiver only returns the current sticky intent for the filter,
            // so a non-null result means the low-storage broadcast is currently in effect.
            val hasLowStorage = activity?.registerReceiver(null, lowStorageFilter) != null

            if (hasLowStorage) {
                Toast.makeText(activity, StringRes.low_storage, Toast.LENGTH_LONG).show()
                analytics.logError("Low storage!", screen = AnalyticsScreen.QUICK_START_SCANNER)
            }
            return null
        }

        barcodeDetector.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>?) {
                // The cast throws unless the parent is a QuickStartFragment; detections pass
                // through only while its selected tab is 0 and this fragment is not being removed.
                val parent = parentFragment as QuickStartFragment
                val isCharging = parent.selectedTabPosition == 0
                if (isRemoving || !isCharging) return
                detections?.let {
                    viewModel.onDetections(it, binding.vScannerBox)
                }
            }
        })

        val display = activity?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)

        return MultiDetector.Builder()
                .add(barcodeDetector)
                .build()
    }

    /**
     * Releases any previous source before building a new one, so repeated calls never hold two
     * cameras; if buildDetector returns null the source stays null and the preview is not started.
     */
    private fun startCamera(autoFocus: Boolean, useFlash: Boolean) {
        cameraSource?.release()
        cameraSource = null
        val detector = buildDetector()
        detector?.also {
            // Continuous focus is always requested
            cameraSource = CameraSource.Builder(activity, it)
                    .setFacing(CAMERA_FACING_BACK)
                    .setRequestedPreviewSize(WIDTH, HEIGHT)
                    .setRequestedFps(FRAME_RATE)
                    .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                    .setFlashMode(if (useFlash) Camera.Parameters.FLASH_MODE_TORCH else null)
                    .build()
        }
    }

    /**
     * Navigates only for an exact true. Null or false, or a missing or finishing activity, does
     * nothing. The Dashboard this tab sits in takes the intent as it is (single top): the map
     * action brings its map to the front.
     */
    private fun navigateOnSuccess(stationFound: Boolean?) = activity?.takeIf {
        !it.isFinishing && stationFound == true
    }?.apply {
        with(DashboardActivity.LAUNCHER) { requireActivity().launchWithAction(MODE_OPEN_MAP) }
        // Runs only inside apply, so the event is tracked only when navigation actually happened.
        analytics.trackEvent(AnalyticsEvent2.SCANNED_QRCODE_SUCCESS)
    }

    /**
     * A non-null message shows that text in the found colour, highlights the box and reveals the
     * select button; null restores the default hint, colour and hidden button.
     */
    private fun updateMessage(message: String?) {
        message?.let { text ->
            binding.hintText.apply {
                setText(text)
                setTextColor(ContextCompat.getColor(requireContext(), ColorIds.scanner_text_found))
            }
            binding.vScannerBox.setHighlighted(true)
            binding.btnSelectCharger.visibility = View.VISIBLE
        } ?: run {
            binding.hintText.apply {
                setText(getString(StringRes.scanner_hint))
                setTextColor(ContextCompat.getColor(requireContext(), ColorIds.scanner_text_default))
            }
            binding.vScannerBox.setHighlighted(false)
            binding.btnSelectCharger.visibility = View.GONE
        }
    }

    /**
     * Launches the same map action as a successful scan, but from the button.
     */
    private fun openMap(view: View) {
        with(DashboardActivity.LAUNCHER) { requireContext().launchWithAction(MODE_OPEN_MAP) }
    }

    /**
     * Rebuilds the source before starting it, because starting alone would reuse a released or
     * missing source.
     */
    fun resumeScanning() {
        updateScannerState()
        checkPlayServicesAndStart()
    }

    /**
     * Only changes the permission child's visibility hint; the camera is not stopped here.
     */
    fun hideChooser() {
        cameraFragment?.userVisibleHint = false
    }

    fun showChooser() {
        cameraFragment?.userVisibleHint = true
        updateScannerState()
        checkPlayServicesAndStart()
    }

    private fun checkPlayServicesAndStart() {
        //check if this phone contains Google Play Services (0 means available)
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext())
        // A non-zero code shows the Play Services error dialog, but the camera start below is
        // still attempted.
        if (code != 0) {
            GoogleApiAvailability.getInstance()
                    .getErrorDialog(requireActivity(), code, ActivityRequestCode.HANDLE_GOOGLE_PLAY_SERVICES.ordinal)
                    ?.show()
        }
        //start the camera now
        cameraSource?.let {
            try {
                binding.cameraPreview.start(it, null)
            } catch (e: IOException) {
                AppLogger.instance.warn("Unable to start camera source." + e.message)
                cameraSource?.release()
                cameraSource = null
            }
        }
    }

    private fun releasePreview() {
        binding.cameraPreview.stop()
    }

    /**
     * Acts on the source directly, without the preview view.
     */
    fun startCameraSource() {
        cameraSource?.start()
    }

    fun stopCameraSource() {
        cameraSource?.stop()
    }

    /**
     * Returns true when the permission UI is shown and false when the camera was built; the
     * callers here ignore the result.
     */
    private fun updateScannerState(): Boolean {
        return if (PermissionHelper.isCameraPermissionGranted(requireActivity())) {
            startCamera(autoFocus = true, useFlash = false)
            //detach the camera fragment if needed
            cameraFragment?.let {
                childFragmentManager
                    .beginTransaction()
                    .remove(it)
                    .commit()
            }
            cameraFragment = null
            binding.vScannerBox.show()
            false
        } else {
            // Without a source, checkPlayServicesAndStart has nothing to start until permission is
            // granted.
            cameraSource = null
            when (cameraFragment) {
                null -> {
                    cameraFragment = CameraPermissionFragment()
                    // The child goes into the permission container; the non-null field prevents a
                    // repeat add on later calls.
                    childFragmentManager.beginTransaction().add(ViewIds.camera_permission_container, cameraFragment!!).commit()
                    cameraFragment?.userVisibleHint = true
                }
                else -> {
                    // Do nothing, don't build twice the camera fragment
                }
            }
            // The scanner box and select button stay hidden until permission is granted.
            binding.vScannerBox.gone()
            binding.btnSelectCharger.gone()
            true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds2.fragment_evseid_scanner, container, false)
    }

    /**
     * Stopping the preview on pause frees the camera for other apps while this fragment is not in
     * front.
     */
    override fun onPause() {
        super.onPause()
        releasePreview()
    }

    override fun onStop() {
        super.onStop()
        // Release follows the stop done in onPause, so the preview holds no camera resources once
        // the fragment is no longer visible.
        binding.cameraPreview.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            @Suppress("DEPRECATION")
            override fun onGlobalLayout() {

                // With a factor of 1.0 the preview becomes square, for example a width of 720
                // gives a height of 720.
                val height = (binding.cameraPreview.width * CAMERA_PREVIEW_HEIGHT_FACTOR).toInt()

                // Width is 0 before the first layout pass, so the listener stays registered until
                // a real width arrives, then removes itself so changing the height does not
                // trigger it again.
                if (height > 0) {
                    // Modify the height of cameraPreview to match the aspect ratio
                    val layoutParams = binding.cameraPreview.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.height = height
                    binding.cameraPreview.layoutParams = layoutParams
                    binding.cameraPreview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
        binding.cameraPreview.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        cameraFragment = childFragmentManager.findFragmentById(ViewIds.camera_permission_container) as? CameraPermissionFragment
        // Observes with the fragment as lifecycle owner; each true value launches the map, while
        // false or null is ignored by navigateOnSuccess.
        viewModel.stationFound.observe(this) { navigateOnSuccess(it) }
        viewModel.message.observe(this) { updateMessage(it) }
        binding.btnSelectCharger.setOnClickListener { openMap(it) }
    }

}
