package app.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens links outside the app: web pages in the browser and app listings in the store.
 */
object ExternalLinkOpener {

    /** A web address opens in the browser; anything else is taken as an app's package name. */
    fun open(context: Context, target: String) {
        if (target.contains("://")) openUri(context, target) else openStore(context, target)
    }

    fun openUri(context: Context, uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The store app's listing, or the store's web listing when no store app is installed. */
    fun openStore(context: Context, packageName: String) {
        try {
            openUri(context, "market://details?id=$packageName")
        } catch (e: ActivityNotFoundException) {
            openUri(context, "https://play.google.com/store/apps/details?id=$packageName")
        }
    }
}
