/*
 * Draws Material3's indeterminate circular progress indicator in the Nova primary color, so
 * spinners follow the current brand and its light or dark scheme.
 */
package com.meltarix.portal.android.designsystem.component.indicator

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme

/**
 * An indeterminate progress indicator in the Nova primary color.
 */
@Composable
fun NovaLoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier,
        color = LocalNovaColorScheme.current.primary,
    )
}
