package com.meltarix.portal.mail.maillist.view

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

/**
 * The default instance carries no answered, forwarded or priority icon.
 */
data class ActionIcons(
    val hasAnsweredIcon: Boolean = false,
    val hasForwardedIcon: Boolean = false,
    val priorityIcon: Render? = null,
) {
    data class Render(
        @DrawableRes val resId: Int,
        @StringRes val descriptionResId: Int,
        val tint: Color
    )
}
