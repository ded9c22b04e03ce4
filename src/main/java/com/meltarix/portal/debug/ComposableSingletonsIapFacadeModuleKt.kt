/*
 * Holds a single composable lambda used as button row content: centered "Open entry" text with a
 * minimum width of 120 dp.
 */
package com.meltarix.portal.debug

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Because it is an object, the lambda is created once and the same instance is reused on every
 * recomposition.
 */
internal object `ComposableSingletons$IapFacadeModuleKt` {
    // Content of the "Open entry" button
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            "Open entry",
            modifier = Modifier.defaultMinSize(minWidth = 120.dp),
            textAlign = TextAlign.Center,
        )
    }
}
