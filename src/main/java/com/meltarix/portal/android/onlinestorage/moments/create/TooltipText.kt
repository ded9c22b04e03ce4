/*
 * Renders the tooltip label as a default-styled Text.
 */
package com.meltarix.portal.android.onlinestorage.moments.create

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun TooltipText(text: String) {
    Text(text)
}
