/*
 * Writes files to external storage. It can create an empty file in the app's own pictures folder,
 * or copy a stream into the public downloads folder and return the saved path.
 */
package app.ui

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

abstract class FileUtils {
    
    companion object {
        
        fun createPictureFile(context: Context, filename: String): File? {
            val directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(directory, filename)
            // An existing file is returned as is; null comes back only when the file is absent and
            // createNewFile reports it could not be created.
            return if (!file.exists() && !file.createNewFile()) null else file
        }
        
        fun saveStream(context: Context, input: InputStream, fileName: String): String {
            return saveToDownloads(input, fileName)
        }
        
        fun saveToDownloads(input: InputStream, fileName: String): String {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            val file = File(downloadsDir, fileName)
            
            // FileOutputStream truncates any file with the same name. The output stream is closed
            // by use, but the input stream is left open for the caller.
            FileOutputStream(file).use { outputStream ->
                input.copyTo(outputStream)
            }
            
            return file.absolutePath
        }
    }
}
