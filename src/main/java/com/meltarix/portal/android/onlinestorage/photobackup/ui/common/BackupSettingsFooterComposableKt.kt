/*
 * Draws a full-width raised footer that shows the caller's content above a centred two-line
 * notice, where the second line starts with a small icon. FooterMadeInGermany sets up the surface,
 * the window insets, the padding and the spacing. TextWithIcon builds the notice text and the map
 * that tells Text what to draw in the icon's place. The inline key must match in both parts of
 * TextWithIcon.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Only the horizontal and bottom safe-drawing insets are applied by default, so the top edge is
 * left to the layout above. The caller's modifier goes to the Surface, not the inner Column.
 */
@Composable
fun FooterMadeInGermany(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(
        start = 16.dp,
        top = 10.dp,
        end = 16.dp,
        bottom = 10.dp,
    ),
    insets: WindowInsets = WindowInsets.safeDrawing.only(
        WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom,
    ),
    content: @Composable () -> Unit = {},
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = LocalNovaColorScheme.current.surface,
        shadowElevation = 8.dp,
    ) {
        // Insets are applied before the padding, so the 16 dp and 10 dp padding sit inside the
        // system bar area. spacedBy adds its 8 dp gap only between children, so if content emits
        // nothing there is no gap above the notice.
        Column(
            modifier = Modifier
                .windowInsetsPadding(insets)
                .padding(values)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            content()
            // content comes first, so the notice is always the last row.
            TextWithIcon()
        }
    }
}

@Composable
fun TextWithIcon() {
    val text = buildAnnotatedString {
        append(
            stringResource(R.string.cloud_backup_made_in_germany_text),
        )
        append("\n")
        // The id "inlineContent" must equal the key in inlineContentMap, or no icon is drawn.
        // "[icon]" is the alternate text for the placeholder.
        appendInlineContent("inlineContent", "[icon]")
        append(" ")
        append(
            stringResource(R.string.cloud_backup_made_in_germany_subtext),
        )
    }

    // The placeholder keeps a 16 sp by 16 sp box, so the icon scales with the user's font size.
    // TextCenter centres it on the text of its line.
    val inlineContentMap = mapOf(
        "inlineContent" to InlineTextContent(
            Placeholder(
                16.sp,
                16.sp,
                PlaceholderVerticalAlign.TextCenter,
            ),
        ) {
            NovaIcon(
                painter = painterResource(R.drawable.cloud_ic_made_in_germany),
                contentDescription = null,
                tint = Color.Unspecified,
            )
        },
    )
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        color = LocalNovaColorScheme.current.onSurface.copy(alpha = 0.6f),
        textAlign = TextAlign.Center,
        style = LocalNovaTypography.current.bodySmall,
        inlineContent = inlineContentMap,
    )
}
