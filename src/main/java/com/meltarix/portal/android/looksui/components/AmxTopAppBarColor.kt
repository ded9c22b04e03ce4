/*
 * Holds the five colors a top app bar uses, one each for container, navigation icon, title, action
 * icons and subtitle. Its copy method builds a new instance in which any argument left as
 * Color.Unspecified keeps this instance's color through takeOrElse. For example,
 * copy(titleContentColor = Color.Red) changes only the title. Equality and hashing both cover all
 * five colors, so two instances holding the same colors count as equal.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * [AmxTopAppBarColor] class to hold all the colors relevant to each element in the given [LooksAmxTopAppBar].
 */
@Stable
class AmxTopAppBarColor(
    val containerColor: Color,
    val navigationIconContentColor: Color,
    val titleContentColor: Color,
    val actionIconContentColor: Color,
    val subtitleContentColor: Color,
) {

    /**
     * Returns a copy of this AppBarColors, optionally overriding some of the values.
     */
    fun copy(
        containerColor: Color = this.containerColor,
        navigationIconContentColor: Color = this.navigationIconContentColor,
        titleContentColor: Color = this.titleContentColor,
        actionIconContentColor: Color = this.actionIconContentColor,
        subtitleContentColor: Color = this.subtitleContentColor

    ) = AmxTopAppBarColor(
        containerColor.takeOrElse { this.containerColor },
        navigationIconContentColor.takeOrElse { this.navigationIconContentColor },
        titleContentColor.takeOrElse { this.titleContentColor },
        actionIconContentColor.takeOrElse { this.actionIconContentColor },
        subtitleContentColor.takeOrElse { this.subtitleContentColor }
    )

    /**
     * Two instances are equal only when all five colors match, compared in the same order the
     * constructor takes them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AmxTopAppBarColor) return false

        if (containerColor != other.containerColor) return false
        if (navigationIconContentColor != other.navigationIconContentColor) return false
        if (titleContentColor != other.titleContentColor) return false
        if (actionIconContentColor != other.actionIconContentColor) return false
        if (subtitleContentColor != other.subtitleContentColor) return false

        return true
    }

    /**
     * Folds the five color hashes with the factor 31 in constructor order, so instances that are
     * equal under equals always get the same hash.
     */
    override fun hashCode(): Int {
        var result = containerColor.hashCode()
        result = 31 * result + navigationIconContentColor.hashCode()
        result = 31 * result + titleContentColor.hashCode()
        result = 31 * result + actionIconContentColor.hashCode()
        result = 31 * result + subtitleContentColor.hashCode()
        return result
    }
}
