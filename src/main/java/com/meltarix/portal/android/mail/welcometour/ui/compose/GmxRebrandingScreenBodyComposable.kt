/*
 * Emits a decorative image, a title and an optional body, separated by gaps, without a layout
 * container of its own. The caller's parent layout therefore arranges these children, and all text
 * is start-aligned across the full width.
 */
package com.meltarix.portal.android.mail.welcometour.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.mail.welcometour.ui.ScreenUiDefinition

@Composable
internal fun GmxRebrandingScreenBody(uiState: ScreenUiDefinition.GmxRebranding) {
    Gap(size = LocalNovaSpacing.current.xxl)
    // A null contentDescription marks the image as decorative for accessibility. FillWidth scales
    // it to the available width.
    Image(
        painter = painterResource(id = uiState.image),
        contentDescription = null,
        contentScale = ContentScale.FillWidth,
    )
    Gap(size = LocalNovaSpacing.current.m)
    Text(
        text = uiState.title,
        modifier = Modifier.fillMaxWidth(1f),
        textAlign = TextAlign.Start,
        style = LocalNovaTypography.current.headlineMediumEmphasized,
    )
    // The gap is inside the let, so a null body adds no trailing space below the title.
    uiState.body?.let {
        Gap(size = LocalNovaSpacing.current.xl)
        Text(
            text = it,
            modifier = Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Start,
            style = LocalNovaTypography.current.bodyMedium,
        )
    }
}
