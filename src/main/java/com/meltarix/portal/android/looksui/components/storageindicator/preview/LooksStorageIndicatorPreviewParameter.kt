/*
 * Feeds three sample usage levels into a preview of LooksStorageIndicator, so one component can be
 * checked at different fill amounts.
 */
package com.meltarix.portal.android.looksui.components.storageindicator.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.components.storageindicator.LooksStorageIndicator

/**
 * Each triple maps in order to fraction, title and subtitle; the first values
 * of 0.1, 0.8 and 0.9 show low, high and nearly full usage.
 */
class LooksStorageIndicatorPreviewParameter : PreviewParameterProvider<Triple<Float, String, String>> {
    /**
     * The getter builds a new sequence on every read, so the tooling gets the full set of values
     * each time it iterates.
     */
    override val values: Sequence<Triple<Float, String, String>>
        get() = sequenceOf(
            Triple(0.1F, "1 GB E-Mail Speicher", "945,5 MB verfügbar"),
            Triple(0.8F, "1 GB E-Mail Speicher", "208 MB verfügbar"),
            Triple(0.9F, "1 GB E-Mail Speicher", "100,5 MB verfügbar"),
        )
}

/**
 * Each of the three provider values becomes its own preview, and the light and dark variants
 * double that to six renders.
 */
@PreviewLightDark
@Composable
private fun LooksStorageIndicatorPreview(
    @PreviewParameter(LooksStorageIndicatorPreviewParameter::class)
    parameters: Triple<Float, String, String>,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        LooksTheme {
            // Surface gives the indicator a background and content color to draw on.
            Surface {
                // Only fraction, title and subtitle change between renders; the trailing text is
                // always the same and clicking does nothing.
                LooksStorageIndicator(
                    fraction = parameters.first,
                    title = parameters.second,
                    subtitle = parameters.third,
                    trailingText = "DETAILS",
                    modifier = Modifier,
                    onClick = {},
                )
            }
        }
    }
}
