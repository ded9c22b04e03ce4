/*
 * A screen's visual: an animation from a raw resource, a static drawable image, or None when
 * nothing is shown.
 */
package com.meltarix.portal.android.mail.welcometour.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

sealed interface Visual {
    data class Animation(@get:RawRes val rawResId: Int) : Visual
    data class StaticImage(@get:DrawableRes val drawableResId: Int) : Visual
    object None : Visual
}
