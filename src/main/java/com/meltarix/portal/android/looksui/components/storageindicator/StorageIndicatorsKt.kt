/*
 * Draws a tappable storage-usage block: a title, a full-width bar whose colour depends on how full
 * it is, then a subtitle with trailing text to its right. The caller provides the fraction and
 * every string. JvmName gives Java callers the class StorageIndicatorsKt rather than the name
 * derived from the file.
 */
@file:JvmName("StorageIndicatorsKt")

package com.meltarix.portal.android.looksui.components.storageindicator

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meltarix.portal.android.looksui.LooksTheme

/**
 * fraction is expected in 0..1, the range the progress indicator draws. modifier has no default,
 * so every caller must pass one.
 */
@Composable
fun LooksStorageIndicator(
    fraction: Float,
    title: String,
    subtitle: String,
    trailingText: String,
    modifier: Modifier,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded margin is also part of the touch target and
    // ripple.
    Column(
        modifier = modifier.clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = LooksTheme.typography.body2
        )
        Spacer(Modifier.height(8.dp))
        LinearProgressIndicator(
            progress = fraction,
            modifier = Modifier.fillMaxWidth(),
            // Usage colour: success below 80 %, warning below 90 %, error above
            color = when {
                // For example, 0.85 fails this test and passes the next, so it gets warning.
                // Exactly 0.9, and anything larger including values over 1, gets error.
                fraction < .8f -> LooksTheme.colors.success
                fraction < .9f -> LooksTheme.colors.warning
                else -> LooksTheme.colors.error
            },
            backgroundColor = LooksTheme.colors.onSurface.copy(alpha = 0.24f)
        )
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the subtitle all width left after the trailing text is measured, so
            // the trailing text sits at the right edge.
            Text(
                text = subtitle,
                modifier = Modifier.weight(1f),
                color = LooksTheme.colors.textColorSecondary,
                fontSize = 12.sp,
                style = LooksTheme.typography.body3
            )
            Text(
                text = trailingText,
                color = LooksTheme.colors.primaryVariant,
                style = LooksTheme.typography.buttonSmall
            )
        }
    }
}
