/*
 * Bundles the five colors a top app bar draws with (container, navigation icon, title, action icon
 * and subtitle) into one value. equals and hashCode both cover all five fields, so instances with
 * identical colors compare equal and hash alike.
 */
package com.meltarix.portal.android.looksui.components

import androidx.compose.ui.graphics.Color

class LooksTopAppBarColor(
    val containerColor: Color,
    val navigationIconContentColor: Color,
    val titleContentColor: Color,
    val actionIconContentColor: Color,
    val subtitleContentColor: Color,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain instance,
        // even with the same five colors.
        if (javaClass != other?.javaClass) return false

        other as LooksTopAppBarColor

        if (containerColor != other.containerColor) return false
        if (navigationIconContentColor != other.navigationIconContentColor) return false
        if (titleContentColor != other.titleContentColor) return false
        if (actionIconContentColor != other.actionIconContentColor) return false
        if (subtitleContentColor != other.subtitleContentColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as result times 31 plus its hash, in declaration order, matching the
        // fields that equals checks.
        var result = containerColor.hashCode()
        result = 31 * result + navigationIconContentColor.hashCode()
        result = 31 * result + titleContentColor.hashCode()
        result = 31 * result + actionIconContentColor.hashCode()
        result = 31 * result + subtitleContentColor.hashCode()
        return result
    }
}
