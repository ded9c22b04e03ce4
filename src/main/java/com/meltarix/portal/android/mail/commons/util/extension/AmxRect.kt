/*
 * Rect factory overloads plus a copy helper. The file and method JvmName annotations expose them
 * to Java as AmxRect.create with one, two or four ints.
 */
@file:JvmName("AmxRect")

package com.meltarix.portal.android.mail.commons.util.extension

import android.graphics.Rect
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport

@JvmName("create")
@ExcludeFromJacocoGeneratedReport
fun Rect(all: Int = 0): Rect = Rect(all, all)

@JvmName("create")
@ExcludeFromJacocoGeneratedReport
fun Rect(horizontal: Int = 0, vertical: Int = 0): Rect =
    Rect(horizontal, vertical, horizontal, vertical)

@JvmName("create")
@ExcludeFromJacocoGeneratedReport
fun Rect(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): Rect =
    Rect(left, top, right, bottom)

/**
 * Returns a new Rect, so r.copy(top = 0) leaves r unchanged and keeps its other three sides.
 */
@ExcludeFromJacocoGeneratedReport
fun Rect.copy(
    left: Int = this.left,
    top: Int = this.top,
    right: Int = this.right,
    bottom: Int = this.bottom,
): Rect = Rect(left, top, right, bottom)
