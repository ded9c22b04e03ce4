/*
 * Supplies the six animation colours of the LottieColors base class, each defaulting to the
 * matching colour resource read from the given context's resources with no theme, so callers pass
 * only the colours they want to override. Defaults are resolved once at construction, so colours
 * for a changed configuration need a new instance.
 */
package com.meltarix.portal.ui.newsletter

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.mail.mobile.android.mail.R
import com.meltarix.portal.newsletter.util.LottieColors

class LooksLottieColors(
    val context: Context,
    visualOutline: Int = ResourcesCompat.getColor(context.resources, R.color.visualOutline, null),
    visualFill: Int = ResourcesCompat.getColor(context.resources, R.color.visualFill, null),
    elementsOutline: Int = ResourcesCompat.getColor(context.resources, R.color.elementsOutline, null),
    elementsShadow: Int = ResourcesCompat.getColor(context.resources, R.color.elementsShadow, null),
    elementsFill: Int = ResourcesCompat.getColor(context.resources, R.color.elementsFill, null),
    elementsFillDetails: Int = ResourcesCompat.getColor(context.resources, R.color.elementsFillDetails, null)
) : LottieColors(
    visualOutline = visualOutline,
    visualFill = visualFill,
    elementsOutline = elementsOutline,
    elementsShadow = elementsShadow,
    elementsFill = elementsFill,
    elementsFillDetails = elementsFillDetails
)
