/*
 * Stand-in for Play services' on-device barcode detector (its native vision module cannot run on
 * the JVM): decodes the QR codes in each camera frame with ZXing and hands them on as Play services
 * Barcodes, so the scanner's processor gets the same detections.
 */
package app.barcode

import android.content.Context
import android.graphics.Point
import android.util.SparseArray
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.barcode.Barcode
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

class QrCodeDetector private constructor(private val formats: Int) : Detector<Barcode>() {

    class Builder(@Suppress("UNUSED_PARAMETER") context: Context?) {
        private var formats = Barcode.ALL_FORMATS

        fun setBarcodeFormats(formats: Int) = apply { this.formats = formats }

        fun build() = QrCodeDetector(formats)
    }

    /** Reads the frame's grey plane; a frame without a QR code gives no detection. */
    override fun detect(frame: Frame): SparseArray<Barcode> {
        val found = SparseArray<Barcode>()
        if (formats and Barcode.QR_CODE == 0) return found
        val width = frame.metadata.width
        val height = frame.metadata.height
        val grey = frame.grayscaleImageData
        val bytes = ByteArray(grey.remaining()).also { grey.get(it) }
        val source = PlanarYUVLuminanceSource(bytes, width, height, 0, 0, width, height, false)
        try {
            val result = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)))
            val corners = result.resultPoints.map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()
            val barcode = Barcode().apply {
                format = Barcode.QR_CODE
                rawValue = result.text
                displayValue = result.text
                valueFormat = Barcode.TEXT
                cornerPoints = corners
            }
            found.put(0, barcode)
        } catch (e: NotFoundException) {
            // No QR code in this frame.
        } catch (e: com.google.zxing.ReaderException) {
            // A QR code seen but not read in this frame.
        }
        return found
    }
}
