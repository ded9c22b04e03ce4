package com.meltarix.android.pcl.textbadgedrawable

import android.content.Context
import androidx.annotation.StringRes

/**
 * Text of the triangular "new" mark in a corner of a PCL list item.
 */
class TriangleTextBadgeCreator(context: Context, @StringRes textRes: Int) : TextBadgeCreator(context, textRes)
