package com.meltarix.portal.android.onlinestorage.utils

import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * Resolves theme color attributes to raw colors.
 *
 * @param attr a color attribute (ex. [android.R.attr.colorPrimary].
 *
 * @return the raw color value
 */
@ColorInt
fun View.resolveColorAttribute(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // Passing true resolves references, so data holds the final color rather than a resource
    // reference.
    context.theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
