/*
 * Icon button that calls onClick when tapped and hands text to NavigateBackIcon as its content.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
fun NavigateBackIconButton(text: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        NavigateBackIcon(text)
    }
}
