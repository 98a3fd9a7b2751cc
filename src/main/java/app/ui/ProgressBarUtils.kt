/*
 * Fills a bar completely by setting progress equal to its maximum.
 */
package app.ui

import android.widget.ProgressBar

object ProgressBarUtils {
    fun setFullProgress(progressBar: ProgressBar) {
        progressBar.max = 120000
        progressBar.progress = 120000
    }
}
