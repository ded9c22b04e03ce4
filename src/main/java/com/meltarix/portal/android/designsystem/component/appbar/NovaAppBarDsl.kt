/*
 * Builds app bar action buttons that show a plain tooltip with their description.
 * NovaAppBarOverflowIndicator looks up a string resource and hands it to NovaAppBarRowItem, which
 * wraps an IconButton in a TooltipBox. Inside that button, the vertical-dots icon is drawn through
 * AnimatedContent, whose transition comes from animatedContentTransitionTransparent: a fade in and
 * fade out with size animation turned off.
 */
package com.meltarix.portal.android.designsystem.component.appbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.designsystem.R
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.DotsVertical

/**
 * The more options button, showing the `DotsVertical` icon with a tooltip.
 */
@Composable
fun NovaAppBarOverflowIndicator(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // One resolved string serves as both the tooltip text and the icon's content description, so
    // the two always match.
    val description = stringResource(id = R.string.nova_appbar_ic_overflow_description)
    // Click handling, tooltip and the modifier all go through NovaAppBarRowItem, so the overflow
    // button behaves like any other row item.
    NovaAppBarRowItem(
        onClick = onClick,
        description = description,
        modifier = modifier,
    ) {
        // AnimatedContent fades only when targetState changes, and the target here is always
        // DotsVertical. The remember call keeps one transition spec across recompositions.
        AnimatedContent(
            targetState = DotsVertical,
            transitionSpec = remember { animatedContentTransitionTransparent() },
        ) { targetIcon ->
            NovaIcon(
                imageVector = targetIcon,
                contentDescription = description,
            )
        }
    }
}

/**
 * Icon button that shows [description] in a plain tooltip.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NovaAppBarRowItem(
    onClick: () -> Unit,
    description: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: @Composable () -> Unit,
) {
    // Each item remembers its own tooltip state and position provider. The caller's modifier and
    // enabled flag go to the IconButton, not the TooltipBox.
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = {
            PlainTooltip {
                Text(
                    text = description,
                )
            }
        },
        state = rememberTooltipState(),
        content = {
            IconButton(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                content = icon,
            )
        },
    )
}

/**
 * Cross-fades the old content out and the new one in, with no size animation.
 */
internal fun <S> animatedContentTransitionTransparent(): AnimatedContentTransitionScope<S>.() -> ContentTransform = {
    (fadeIn() togetherWith fadeOut()).using(null)
}
