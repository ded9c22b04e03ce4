/*
 * Builds the bottom bar of an attachment preview: a black, full-width row that slides and fades in
 * from below when shown. BottomActions supplies the animated container and runs a RowScope content
 * lambda inside it. DualActionVariant is written as that content, because its weight modifiers
 * need a RowScope. It places two equal-width buttons that forward taps to the listener and draw
 * their faces through BottomActionContent as an icon stacked over a centered label.
 */
package com.meltarix.portal.ui.attachment.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.components.LooksIconButton

@Composable
fun BottomActionContent(icon: ActionContentType.LabeledIcon) {
    // Providing white content color and the body2 style here lets both the Icon and the Text
    // inherit them without passing colors or styles to each.
    CompositionLocalProvider(
        LocalContentColor provides Color.White,
        LocalTextStyle provides LocalLooksTypography.current.body2,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription keeps screen readers from announcing the icon separately;
            // the label text below carries the meaning.
            Icon(
                painter = painterResource(id = icon.iconResId),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = icon.labelResId),
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * When visible turns false the bar animates out and then leaves composition, so the content lambda
 * stops running.
 */
@Composable
fun BottomActions(
    visible: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    // Both lambdas return the full height, so the bar starts or ends exactly one bar height below
    // its resting place, e.g. 120px below for a 120px bar.
    AnimatedVisibility(
        visible = visible,
        enter = slideInVertically { it } + fadeIn(),
        exit = slideOutVertically { it } + fadeOut(),
    ) {
        // The background comes before the padding, so the black fill covers the padded area. The
        // navigation-bar inset is added after the 16dp bottom padding, so the buttons sit above
        // the system bar.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black, RectangleShape)
                .padding(horizontal = 24.dp, vertical = 16.dp)
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top,
            content = content,
        )
    }
}

/**
 * This must be called inside a Row, such as the BottomActions content, because weight is only
 * available in RowScope.
 */
@Composable
fun RowScope.DualActionVariant(
    listener: AttachmentBottomBarClickListener,
    shareIconResId: Int,
    shareLabelResId: Int,
    saveIconResId: Int,
    saveLabelResId: Int,
) {
    // Both buttons use weight 1f, so they split the row's free width equally, e.g. 150dp each from
    // 300dp.
    LooksIconButton(
        onClick = { listener.onShareClicked() },
        modifier = Modifier.weight(1f),
        content = {
            BottomActionContent(ActionContentType.LabeledIcon(shareIconResId, shareLabelResId))
        },
    )
    LooksIconButton(
        onClick = { listener.onSaveToCloudClicked() },
        modifier = Modifier.weight(1f),
        content = {
            BottomActionContent(ActionContentType.LabeledIcon(saveIconResId, saveLabelResId))
        },
    )
}
