package com.meltarix.portal.android.looksui.components.empty_screen

import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * @property emptyStateAnimRes Lottie animation resource.
 * @property emptyStateTitleTextId Resource id of the title text shown next to the Lottie animation.
 * @property emptyStateContentTextId Resource id of the text which will be displayed below the
 * [emptyStateTitleTextId] text.
 */
data class EmptyScreenData(
    @RawRes val emptyStateAnimRes: Int,
    @StringRes val emptyStateTitleTextId: Int,
    @StringRes val emptyStateContentTextId: Int,
)
