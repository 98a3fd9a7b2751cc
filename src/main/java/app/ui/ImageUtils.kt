/*
 * Loads, shrinks and saves pictures, and starts the gallery and camera screens that supply them.
 * Decoding is two passes: bounds are read first, then calculateInSampleSize picks a power-of-two
 * sample size for the real decode. Saving writes a JPEG through FileUtils under a fixed file name,
 * and compressToSizeLimit saves again at lower qualities until the size fits. The camera path
 * deletes the fixed camera file, then hands a FileProvider URI for that same name to the capture
 * intent. Gallery and camera results come back under ActivityRequestCode ordinals.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.Toast

import androidx.core.content.FileProvider

import app.core.StringRes
import com.drarorio.domain.enums.ActivityRequestCode
import app.logging.AppLogger
import util.DimensionUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

object ImageUtils {
    /**
     * Doubles the sample size while both half-dimensions, divided by it, still exceed the request,
     * so the decoded image never drops below the requested size. For 4000x3000 with 1000x750
     * requested, the halves are 2000x1500: at 1 both exceed, so the size becomes 2; at 2, 1000 is
     * not above 1000, so it returns 2.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val outHeight = options.outHeight
        val outWidth = options.outWidth
        var inSampleSize = 1
        // An image already within the requested size in either dimension keeps sample size 1.
        if (outHeight > reqHeight || outWidth > reqWidth) {
            val halfHeight = outHeight / 2
            val halfWidth = outWidth / 2
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    /**
     * Asks for content of any image type through a chooser; the pick arrives in onActivityResult
     * under the CHOOSE_IMAGE_FROM_GALLERY ordinal.
     */
    fun openGalleryPicker(activity: Activity) {
        val intent = Intent()
        intent.setType("image/*")
        intent.setAction("android.intent.action.GET_CONTENT")
        activity.startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            ActivityRequestCode.CHOOSE_IMAGE_FROM_GALLERY.ordinal,
        )
    }

    /**
     * Returns null when FileUtils can't create the file; otherwise it returns the file after the
     * JPEG is written at the given quality (0 to 100).
     */
    fun saveCompressedJpeg(context: Context, bitmap: Bitmap, quality: Int): File? {
        val file = FileUtils.createPictureFile(context, "acme_report.jpg")
        if (file != null) {
            val bufferedOutputStream = BufferedOutputStream(FileOutputStream(file))
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bufferedOutputStream)
            bufferedOutputStream.close()
            return file
        }
        return null
    }

    fun decodeScaledBitmap(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Bitmap {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // This pass only fills outWidth and outHeight and returns no bitmap. The stream is used
        // up, so the real decode opens a second one.
        context.getContentResolver().openInputStream(uri).use { input ->
            BitmapFactory.decodeStream(
                input,
                null,
                options,
            )
        }
        // The sample size must be set before inJustDecodeBounds is cleared for the second pass.
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        // The !! throws if the stream can't be decoded into a bitmap.
        return context.getContentResolver().openInputStream(uri).use { input ->
            BitmapFactory.decodeStream(
                input,
                null,
                options,
            )
        }!!
    }

    /**
     * Items come in a fixed order: camera (only on devices with a camera), gallery, then the extra
     * option. Without a camera, every index shifts down by one.
     */
    fun getImageSourceOptions(activity: Activity, includeExtra: Boolean): Array<CharSequence> {
        val list = ArrayList<CharSequence>()
        if (DimensionUtils.hasSystemFeature(activity, "android.hardware.camera")) list.add(
            activity.getString(
                StringRes.cameraOption,
            ),
        )
        list.add(activity.getString(StringRes.galleryOption))
        if (includeExtra) list.add(activity.getString(StringRes.extraOption))
        return list.toTypedArray<CharSequence>()
    }

    fun getCameraImageFile(context: Context): File? = FileUtils.createPictureFile(context, "acme_camera.jpg")

    fun getCameraImageUri(context: Context): Uri? {
        val file = FileUtils.createPictureFile(context, "acme_camera.jpg")
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        return if (file != null) FileProvider.getUriForFile(
            context,
            context.getPackageName() + ".util",
            file,
        ) else null
    }

    fun startCamera(activity: Activity) {
        val intent = Intent("android.media.action.IMAGE_CAPTURE")
        try {
            val cameraImageFile = getCameraImageFile(activity)
            // Any earlier capture at the fixed path is removed before the camera app is pointed at
            // it.
            cameraImageFile?.delete()
            val cameraImageUri = getCameraImageUri(activity)
            // "output" is the MediaStore EXTRA_OUTPUT key. A null URI throws here and ends up in
            // the catch below.
            intent.putExtra("output", cameraImageUri!!)
            // If no app can handle the capture intent, nothing starts and nothing is shown.
            if (intent.resolveActivity(activity.getPackageManager()) != null) activity.startActivityForResult(
                intent,
                ActivityRequestCode.CAPTURE_PHOTO.ordinal,
            )
        } catch (ex: Exception) {
            AppLogger.error("Can't create file to take picture!")
            Toast.makeText(
                activity,
                "Please check SD card! Image shot is impossible!",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun launchCamera(activity: Activity) {
        startCamera(activity)
    }

    /**
     * sizeLimit is compared with File.length(), so it is in bytes. Quality runs 50, 25, 12, 6, 3,
     * 1, 0, which is at most seven saves. If even quality 0 is too large, that file is still
     * returned.
     */
    fun compressToSizeLimit(context: Context, bitmap: Bitmap, sizeLimit: Double): File? {
        var quality = 50
        var saveCompressedJpeg = saveCompressedJpeg(context, bitmap, quality) ?: return null
        // Halve the JPEG quality until the file fits, stopping once quality 0 has been tried
        while (saveCompressedJpeg.length() > sizeLimit && quality > 0) {
            quality /= 2
            // The !! throws if a later save can't create the file.
            saveCompressedJpeg = saveCompressedJpeg(context, bitmap, quality)!!
        }
        return saveCompressedJpeg
    }
}
