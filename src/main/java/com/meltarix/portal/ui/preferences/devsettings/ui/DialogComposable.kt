/*
 * Shows caller-supplied content stacked in a Column inside a Card within a Compose Dialog. Dismiss
 * requests, such as a back press or an outside tap, go to onDismiss. A light/dark preview renders
 * it under LooksTheme with one line of text.
 */
package com.meltarix.portal.ui.preferences.devsettings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.looksui.preview.LightDarkPreview

@Composable
internal fun DialogComposable(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable() (ColumnScope.() -> Unit)
) {
    Dialog(
        onDismissRequest = onDismiss
    ) {
        // The caller's modifier is applied to the Card, not to the dialog window.
        Card(
            modifier = modifier
        ) {
            Column {
                content()
            }
        }
    }
}

@LightDarkPreview
@Composable
fun DialogComposablePreview() {
    LooksTheme {
        DialogComposable(
            onDismiss = {},
            content = {
                Text(text = "HelloWorld")
            }
        )
    }
}
