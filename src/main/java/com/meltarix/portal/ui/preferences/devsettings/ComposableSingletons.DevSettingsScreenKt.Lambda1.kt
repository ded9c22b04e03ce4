/*
 * Holds one stored composable that shows a centered placeholder: a heading, then numbered
 * instructions pointing to the developer tools found under General Settings.
 */
package com.meltarix.portal.ui.preferences.devsettings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LooksTheme

internal object ComposableSingletons_DevSettingsScreenKt_Lambda1 {
    /**
     * The column is padded 16 dp on every side. Vertical centering only has an effect when the
     * parent gives it more height than its content needs.
     */
    internal val lambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "< Under Development >",
                modifier = Modifier,
                style = LooksTheme.typography.h6
            )
            // A fixed 16 dp gap, the same as the padding, separates the heading from the
            // instructions.
            Spacer(Modifier.height(16.dp))
            // CenterHorizontally only centers this text block as a whole. TextAlign.Center is what
            // centers each of its three lines inside the block.
            Text(
                "To access available developer tools\n1. Go to 'General Settings'\n2. Open the 'Dev Debug Drawer'",
                modifier = Modifier,
                textAlign = TextAlign.Center,
                style = LooksTheme.typography.body1
            )
        }
    }
}
