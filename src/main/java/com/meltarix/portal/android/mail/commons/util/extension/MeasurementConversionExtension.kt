/*
 * Converts a dp amount to pixels for the context's display, truncating toward zero; 1.3 dp at
 * density 2 gives 2.6, which becomes 2.
 */
package com.meltarix.portal.android.mail.commons.util.extension

import android.content.Context
import android.util.TypedValue

@Deprecated("Use TypedValue.applyDimension when possible")
fun Number.dpToPx(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics,
    ).toInt()
}
