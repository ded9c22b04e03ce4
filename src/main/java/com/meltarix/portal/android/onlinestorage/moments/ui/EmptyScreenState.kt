/*
 * Bundles what the empty-state screen shows: a raw-resource Lottie animation, the headline and
 * body text, and the call-to-action button's icon, accessibility label, label text and click
 * callback.
 */
package com.meltarix.portal.android.onlinestorage.moments.ui

import androidx.compose.ui.graphics.vector.ImageVector

import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.lib.string.StringValue

internal data class EmptyScreenState(
    val illustration: LottieCompositionSpec.RawRes,
    val headlineRes: StringValue.Resource,
    val textRes: StringValue.Resource,
    val ctaIconVector: ImageVector,
    val ctaIconContentDescription: StringValue.Resource,
    val ctaTextRes: StringValue.Resource,
    val onCtaClick: () -> Unit,
)
