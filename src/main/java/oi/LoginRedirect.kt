package oi

import android.app.Activity
import navigation.AppNavigation

/**
 * Sends a user who is not logged in to the terms and login screen; the calling screen stays
 * below it and checks again when it resumes.
 */
fun redirectToLogin(activity: Activity) {
    AppNavigation(activity).navigate(activity, AppNavigation.Destination.TERMS_AND_CONDITIONS)
}
