/*
 * Publishes the app's launcher shortcuts: a single quick-start shortcut that opens an in-app deep
 * link.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.graphics.drawable.Icon
import android.net.Uri
import app.core.DrawableRes
import app.core.StringRes
import app.extensions3.getShortcutManager

class ShortcutCreator(private val applicationContext: Context) {
    
    fun refreshShortcuts() {
        pushShortcuts()
    }
    
    private fun pushShortcuts() {
        val shortcuts = mutableListOf<ShortcutInfo>()
        
        // Quick Start shortcut
        val quickStartShortcut = createQuickStartShortcut(applicationContext)
        shortcuts.add(quickStartShortcut)
        
        val shortcutManager = applicationContext.getShortcutManager()
        // setDynamicShortcuts replaces every dynamic shortcut the app published before, so each
        // refresh leaves exactly this one.
        shortcutManager.setDynamicShortcuts(shortcuts)
    }
    
    private fun createQuickStartShortcut(context: Context): ShortcutInfo {
        val uri = Uri.Builder()
            .scheme("incharge")
            .authority("go.app")
            .appendPath("quick_start")
            .build()
        
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            // Limiting the intent to this package keeps the link from resolving to another app.
            // CLEAR_TOP finishes any activities above an existing instance of the target activity.
            this.`package` = context.packageName
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        
        // The fixed id "QuickStart" identifies the shortcut, so republishing updates it instead of
        // adding a second one.
        return ShortcutInfo.Builder(context, "QuickStart")
            .setShortLabel(context.getString(StringRes.shortcut_quick_start_short_label))
            .setLongLabel(context.getString(StringRes.shortcut_quick_start_long_label))
            .setIcon(Icon.createWithResource(context, DrawableRes.ic_shortcut_quick_start))
            .setIntent(intent)
            .build()
    }
}
