/*
 * Wraps preview content in the LooksTheme of the given brand, then a themed Surface and a
 * top-start Column. The column shows the brand's name as a bold caption and an 8dp gap before the
 * caller's content, so each preview is labelled with the brand it renders.
 */
package com.meltarix.portal.android.looksui.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * Use this layout as root of all previews to enable easy theming feature.
 */
@Composable
public fun PreviewLayout(
    brand: LooksBrand,
    modifier: Modifier = Modifier,
    previewContent: @Composable ColumnScope.() -> Unit,
) {
    // The theme must be outermost so the Surface colours and LooksTheme.typography below resolve
    // against this brand.
    LooksTheme(brand) {
        Surface {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = brand.toString(),
                    fontWeight = FontWeight.Bold,
                    style = LooksTheme.typography.caption,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // Passing this hands the ColumnScope to the content, so it can use column-only
                // modifiers.
                previewContent.invoke(this)
            }
        }
    }
}
