/*
 * Shows a modal dialog that asks for a folder name. NameEntryDialog opens a Compose Dialog tied to
 * the caller's dismiss callback and hands its body to NameEntryDialogContent.
 * NameEntryDialogContent stacks a fixed title label, then the caller's description, then the
 * caller's content in a padded column on a themed surface. Callers fill only the description and
 * content slots, because the title text is not a parameter.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun NameEntryDialog(
    onDismissRequest: () -> Unit,
    description: @Composable () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Back presses and outside taps only call onDismissRequest. The dialog stays on screen until
    // the caller stops composing it.
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        NameEntryDialogContent(
            content = content,
            description = description
        )
    }
}

@Composable
fun NameEntryDialogContent(
    content: @Composable () -> Unit,
    description: @Composable () -> Unit,
    padding: Dp = 16.dp,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    shape: Shape = MaterialTheme.shapes.medium,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(backgroundColor),
) {
    Surface(
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        Column(
            modifier = Modifier
                .padding(padding),
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start
        ) {
            // The title uses high alpha and subtitle1 style. The description uses medium alpha so
            // it reads as secondary text. The content keeps the surface defaults.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.high) {
                ProvideTextStyle(MaterialTheme.typography.subtitle1) {
                    SmartDriveDialogEnterFolderNameLabel()
                }
            }
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                description()
            }
            content()
        }
    }
}
