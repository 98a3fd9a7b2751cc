/*
 * Reads device-level facts: the languages of the system locales, the last four characters of a
 * card number, and the app's version name, which falls back to an empty string on any failure.
 */
package app.ui

import android.content.Context
import android.content.res.Resources

import androidx.core.os.ConfigurationCompat

import java.util.ArrayList
import java.util.Locale

abstract class LocaleUtils {
    companion object {
        fun getDeviceLanguages(): ArrayList<String> {
            val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            val list = ArrayList<String>()
            for (i in 0 until locales.size()) {
                val locale = locales.get(i)
                // A null locale or language becomes an empty string, so the list always has one
                // entry per locale.
                val language = if (locale == null) null else locale.getLanguage()?.lowercase(Locale.getDefault())
                list.add(language ?: "")
            }
            return list
        }

        fun lastFourDigits(creditCardNumber: String): String {
            // Throws for input shorter than four characters.
            return creditCardNumber.substring(creditCardNumber.length - 4)
        }

        fun getAppVersionName(context: Context): String {
            return try{
                context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).versionName ?: ""
            } catch(e: Exception) {
                e.printStackTrace()
                ""
            }
        }
    }
}
