/*
 * Holds the drawable, title string and optional call-to-action that EmptyScreen renders.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.emptystate

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EmptyScreenState(
    @DrawableRes val imageRes: Int,
    @StringRes val titleRes: Int,
    val emptyScreenCtaState: EmptyScreenCtaState?,
)
