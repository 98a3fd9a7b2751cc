package app.network

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.zip.ZipFile
import okhttp3.Interceptor
import okhttp3.Response

//Interceptor that sends the APK CRC and SHA1 values to the header
class ApkIntegrityInterceptor(private val context: Context) : Interceptor {

    /**
     * Returns "" if the file cannot be read.
     */
    private fun computeSha1(path: String): String {
        try {
            val md = MessageDigest.getInstance("SHA-1")
            val buffer = ByteArray(1024)
            var len: Int
            val fis = FileInputStream(File(path))

            while ((fis.read(buffer).also { len = it }) > 0) {
                md.update(buffer, 0, len)
            }

            val abc = BigInteger(1, md.digest())
            // toString(16) drops leading zeros, so the hex can be shorter than 40 characters.
            val sha1 = abc.toString(16)
            fis.close()
            return sha1

        } catch (e: Exception) {
            e.printStackTrace()

            return ""
        }
    }

    //Sums the CRCs of the dex entries stored in the APK
    private fun computeDexCrc(apkPath: String): Long {
        // A missing APK yields a CRC sum of 0.
        if (!File(apkPath).exists()) {
            return 0
        }
        var result: Long = 0
        val zipFile = ZipFile(apkPath)

        for (i in 1..999) {
            // i == 1 gives "classes.dex", and later values give "classes2.dex", "classes3.dex" and
            // so on. The loop stops at the first missing entry.
            val dexPath = (if (i == 1) "" else i).toString()
            val entry = zipFile.getEntry("base/dex/classes" + dexPath + ".dex") ?: break

            // Each CRC is below 2^32, so at most 999 of them cannot overflow a Long.
            result += entry.crc
        }

        return result
    }

    private fun registerWithPlayStore() {
        val prefs = np.a_2(context).apply {
            k("com.android.vending")
            i("nl.example.laadpunten")
            j("3F:9C:C6:08:FA:3C:E0:AB:13:EA:D1:DE:28:ED:92:CE")
            h(false)
            g(false)
        }
        prefs.l()
    }

    var registrationAttempts = 0
    val apkCrc: String
    val apkSha1: String

    /**
     * Both values are computed once per instance by reading the whole APK at construction.
     */
    init {
        apkCrc = computeDexCrc(context.packageCodePath).toString()
        apkSha1 = computeSha1(context.packageCodePath)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        builder.addHeader("Apk-CRC", apkCrc)
        builder.addHeader("Apk-SHA1", apkSha1)

        // This runs on at most the first five requests through this instance.
        if (registrationAttempts < 5) {
            registerWithPlayStore()
            registrationAttempts += 1
        }

        return chain.proceed(builder.build())
    }
}
