/*
 * Wraps the Material 3 Scaffold under the design system's name and forwards every slot and the
 * content window insets to it unchanged. The top bar, bottom bar, snackbar host and floating
 * action button default to empty lambdas, while content is required. A private preview fills each
 * slot with a colored placeholder box.
 */
package com.meltarix.portal.android.designsystem.foundation.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Scaffold is a design system layout which implements the basic material design visual layout
 * structure.
 *
 * Slots that are not needed default to empty content.
 */
@Composable
fun NovaScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    contentWindowInsets: WindowInsets = ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Scaffold measures the bars and insets and passes the result to content as PaddingValues.
    // Content that ignores them can draw underneath the bars.
    Scaffold(
        modifier = modifier,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}

@Preview
@Composable
private fun NovaScaffoldPreview() {
    // Padding is applied before fillMaxSize, so the content box fills only the space between the
    // two 56dp bars.
    NovaScaffold(
        topBar = {
            Box(modifier = Modifier.fillMaxWidth().height(56.dp).background(Color.Green))
        },
        bottomBar = {
            Box(modifier = Modifier.fillMaxWidth().height(56.dp).background(Color.Yellow))
        },
        floatingActionButton = {
            Box(modifier = Modifier.size(48.dp).background(Color.Red))
        },
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues).fillMaxSize())
    }
}
