/*
 * Holds an optional app locale and applies it to contexts.
 */
package app.ui

import android.content.Context
import java.util.Locale

abstract class LocaleHolder {
    
    companion object {
        private var currentLocale: Locale? = null
        
        fun getLocale(): Locale? = currentLocale
        
        fun wrapContext(context: Context): Context {
            // With no locale set, the given context is returned unchanged. Otherwise a new context
            // is built from its configuration with that locale applied.
            currentLocale?.let { locale ->
                val configuration = context.resources.configuration
                configuration.setLocale(locale)
                return context.createConfigurationContext(configuration)
            }
            return context
        }
    }
}
