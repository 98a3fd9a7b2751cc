package ui.map

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.SurfaceHolder
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Runs the camera's preview for a detector: the camera facing the requested way is opened with the
 * preview size, frame rate, focus and flash modes asked for (where the camera offers them), and
 * every preview frame is handed to the detector on the thread that started the camera.
 */
@Suppress("DEPRECATION")
class CameraSource private constructor(private val detector: Detector<*>) {

    class Builder(context: Context?, detector: Detector<*>) {
        private val source = CameraSource(detector)

        fun setFacing(facing: Int) = apply { source.facing = facing }

        fun setRequestedPreviewSize(width: Int, height: Int) = apply {
            source.requestedWidth = width
            source.requestedHeight = height
        }

        fun setRequestedFps(fps: Float) = apply { source.requestedFps = fps }

        fun setFocusMode(mode: String?) = apply { source.focusMode = mode }

        fun setFlashMode(mode: String?) = apply { source.flashMode = mode }

        fun build() = source
    }

    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    private var requestedWidth = 640
    private var requestedHeight = 480
    private var requestedFps = 30f
    private var focusMode: String? = null
    private var flashMode: String? = null

    private var camera: Camera? = null
    private var holder: SurfaceHolder? = null
    private var frameId = 0

    /** Starts again on the display it last had. */
    @Throws(IOException::class)
    fun start(): CameraSource = start(holder)

    @Throws(IOException::class)
    fun start(holder: SurfaceHolder?): CameraSource {
        this.holder = holder
        if (camera != null) return this
        val id = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
            Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }.facing == facing
        } ?: throw IOException("No camera facing $facing")
        val opened = Camera.open(id)
        try {
        val parameters = opened.parameters
        val size = parameters.supportedPreviewSizes?.minByOrNull {
            Math.abs(it.width - requestedWidth) + Math.abs(it.height - requestedHeight)
        }
        val width = size?.width ?: requestedWidth
        val height = size?.height ?: requestedHeight
        parameters.setPreviewSize(width, height)
        parameters.previewFormat = ImageFormat.NV21
        parameters.supportedPreviewFpsRange?.minByOrNull { Math.abs(it[1] - requestedFps * 1000) }?.let {
            parameters.setPreviewFpsRange(it[0], it[1])
        }
        focusMode?.takeIf { parameters.supportedFocusModes?.contains(it) == true }?.let { parameters.focusMode = it }
        flashMode?.takeIf { parameters.supportedFlashModes?.contains(it) == true }?.let { parameters.flashMode = it }
        opened.parameters = parameters
        opened.setPreviewDisplay(holder)
        opened.setPreviewCallback { data, _ ->
            val frame = Frame.Builder()
                .setImageData(ByteBuffer.wrap(data), width, height, ImageFormat.NV21)
                .setId(frameId++)
                .setTimestampMillis(System.currentTimeMillis())
                .build()
            detector.receiveFrame(frame)
        }
        opened.startPreview()
        } catch (e: Exception) {
            opened.release()
            throw e
        }
        camera = opened
        return this
    }

    fun stop() {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    /** Stops the camera and lets the detector go. */
    fun release() {
        stop()
        detector.release()
    }
}
