package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap

/**
 * Draws the timeline cell's overlay drawables (play icon, selection marks) into bitmaps for the
 * layers of a [LayeredImageView]. Each drawable is drawn once and kept.
 */
class ViewHolderDrawableLoader(private val context: Context) {

    private val bitmaps = HashMap<Int, Bitmap>()

    fun getBitmapFromVectorDrawable(@DrawableRes drawableId: Int): Bitmap =
        bitmaps.getOrPut(drawableId) { AppCompatResources.getDrawable(context, drawableId)!!.toBitmap() }
}
