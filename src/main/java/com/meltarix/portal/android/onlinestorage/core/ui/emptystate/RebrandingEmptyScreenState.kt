package com.meltarix.portal.android.onlinestorage.core.ui.emptystate

import androidx.annotation.DrawableRes
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.lib.string.StringValue

/***
 * Pass only one, imageRes (Drawable Int) or illustration (Lottie file id).
 */
data class RebrandingEmptyScreenState(
    @DrawableRes
    val imageRes: Int? = null,
    val illustration: LottieCompositionSpec? = null,
    val titleRes: StringValue.Resource,
    val subtitleRes: StringValue? = null,
    val ctaState: RebrandingEmptyScreenCtaState? = null,
    val userFirstName: StringValue? = null,
)
