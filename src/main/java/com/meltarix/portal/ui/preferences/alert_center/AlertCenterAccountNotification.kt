package com.meltarix.portal.ui.preferences.alert_center

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.mail.R

/**
 * One-line settings row with a label and, when count is positive, a red circular badge at the end.
 */
@Composable
fun AlertCenterAccountNotification(
    count: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clickable comes before padding, so the padded area is part of the touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight takes all width left over by the badge, so a long label is cut with an ellipsis
        // and the badge stays visible.
        Text(
            text = stringResource(id = R.string.account_settings_account_notifications),
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Zero or negative counts show no badge; 1 to 99 show the number, 100 and above show "..".
        if (count > 0)
            Box(
                modifier = Modifier
                    .size(18.dp)
                    .defaultMinSize(minWidth = 18.dp)
                    .clip(CircleShape)
                    .background(color = Color(0xFFD40000))
                    .semantics { testTagsAsResourceId = true }
                    .testTag("alert_count"),
                contentAlignment = Alignment.Center
            ) {
                // Counts above 99 do not fit into the badge
                Text(
                    text = if (count > 99) ".." else "$count",
                    modifier = Modifier.padding(2.dp),
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
    }

}

/**
 * Wraps the row in the app theme and a Surface so it can be hosted from a ComposeView outside
 * Compose screens.
 */
@Composable
fun AlertCenterAccountNotificationLayout(
    count: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = LooksTheme {
    Surface(
        modifier = modifier,
    ) {
        AlertCenterAccountNotification(
            count = count,
            onClick = onClick
        )
    }
}
