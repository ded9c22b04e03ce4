/*
 * Draws a menu entry's label as composable text. It resolves the entry's string resource and
 * applies the labelLarge style from the current LocalNovaTypography.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography

internal class LabelTextLambda(
    private val entry: ResourceActionMenuEntry,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(entry.labelRes),
            style = LocalNovaTypography.current.labelLarge,
        )
    }
}
