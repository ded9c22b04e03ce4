/*
 * Draws a short mail category tag: the text takes the theme's small body style and
 * on-surface-variant color and sits on a rounded fill in the theme's highest surface container
 * color.
 */
package com.meltarix.portal.android.designsystem.compound.label

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.provider.ProvideContentColorTextStyle
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

@Composable
fun MailCategoryLabel(
    modifier: Modifier = Modifier,
    text: String,
) {
    ProvideContentColorTextStyle(
        contentColor = LocalNovaColorScheme.current.onSurfaceVariant,
        textStyle = LocalNovaTypography.current.bodySmall,
    ) {
        Text(
            modifier = modifier
                .background(
                    color = LocalNovaColorScheme.current.surfaceContainerHighest,
                    shape = LocalNovaShapes.current.extraSmall,
                )
                .padding(horizontal = LocalNovaSpacing.current.xxs),
            text = text
        )
    }
}
