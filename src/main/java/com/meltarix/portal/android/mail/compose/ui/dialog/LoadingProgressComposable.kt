/*
 * Draws an indeterminate circular spinner with a 4 dp stroke, centered in a box that wraps its
 * content and adds 24 dp of padding on every side.
 */
package com.meltarix.portal.android.mail.compose.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LoadingProgressComposable() {
    Box(
        modifier = Modifier
            .wrapContentSize()
            .padding(24.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.wrapContentSize(),
            strokeWidth = 4.dp
        )
    }
}
