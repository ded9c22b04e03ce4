package com.meltarix.portal.android.onlinestorage.core.ui.emptystate

import androidx.annotation.StringRes

/**
 * Data class to hold the state for the CTA in the EmptyScreenCta.
 */
data class EmptyScreenCtaState(
    @StringRes val titleRes: Int,
    @StringRes val bodyRes: Int?,
    @StringRes val ctaTextRes: Int,
    val onCtaClick: () -> Unit
)
