package com.eltetix.laadpalen.report

import android.view.View

/** Turns the view off for input; the summary is fixed once the report is on its way. */
fun View.disable() {
    isEnabled = false
}
