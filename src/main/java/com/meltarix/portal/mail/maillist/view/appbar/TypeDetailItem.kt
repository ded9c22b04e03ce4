/*
 * Holds one item's title, detail text and drawable resource id, for Compose.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class TypeDetailItem(
    val title: String,
    val detail: String,
    @DrawableRes val icon: Int,
)
