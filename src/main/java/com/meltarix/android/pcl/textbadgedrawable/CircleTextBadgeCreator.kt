package com.meltarix.android.pcl.textbadgedrawable

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Text of the quarter-circle badge of the big teaser, with the badge's colour resources.
 */
class CircleTextBadgeCreator(
    context: Context,
    @StringRes textRes: Int,
    @ColorRes val circleBgColor: Int,
    @ColorRes val circleTextColor: Int
) : TextBadgeCreator(context, textRes)
