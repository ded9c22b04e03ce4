package com.meltarix.portal.ui.attachment.preview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** What an action of the preview's bottom bar shows. */
sealed interface ActionContentType {
    data class LabeledIcon(@DrawableRes val iconResId: Int, @StringRes val labelResId: Int) : ActionContentType
}
