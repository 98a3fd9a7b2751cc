package com.eltetix.laadpalen.util

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap

/** A drawable resource drawn into a bitmap of its own size. */
class DrawableUtils private constructor() {

    fun getBitmap(context: Context, drawableId: Int): Bitmap =
        ContextCompat.getDrawable(context, drawableId)!!.toBitmap()

    companion object {
        @JvmField
        val instance = DrawableUtils()
    }
}
