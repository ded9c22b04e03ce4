/*
 * A swipe-to-refresh layout that takes its spinner color from the theme's colorPrimaryVariant,
 * falling back to black when that attribute does not resolve. Its spinner background comes from a
 * fixed color resource.
 */
package com.meltarix.portal.android.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.R

open class ThemedSwipeRefreshLayout(context: Context, attrs: AttributeSet) : SwipeRefreshLayout(context, attrs) {

    init {
        val color = intArrayOf(
            context.theme.obtainStyledAttributes(intArrayOf(R.attr.colorPrimaryVariant)).getColor(0, Color.BLACK),
        )
        // The array holds one entry, so the spinner shows a single color instead of cycling
        // through several.
        setColorSchemeColors(*color)
        setProgressBackgroundColorSchemeResource(com.meltarix.portal.android.mail.mailutils.R.color.swipe_refresh_background)
    }
}
