/*
 * Draws a round profile avatar that shows a remote image when a URL is given and the name's first
 * letter otherwise. It can add a two-dp gradient ring for premium users and a small error-colored
 * badge. The click and border modifiers are built first and chained onto the inner avatar, while
 * the outer badged box carries the caller's modifier, the touch size and the test tag.
 */
package com.meltarix.portal.android.designsystem.compound.avatar

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.meltarix.portal.android.designsystem.component.avatar.NovaAvatar
import com.meltarix.portal.android.designsystem.component.avatar.NovaAvatarSize
import com.meltarix.portal.android.designsystem.component.badge.NovaBadge
import com.meltarix.portal.android.designsystem.component.badge.NovaBadgeType
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaGradient
import com.meltarix.portal.android.designsystem.theme.color.LocalUsingGradientAllowed
import com.meltarix.portal.android.designsystem.theme.color.value
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import androidx.compose.material3.Text

@Composable
fun ProfileAvatar(
    name: String,
    premium: Boolean,
    modifier: Modifier,
    imageUrl: String? = null,
    size: NovaAvatarSize = NovaAvatarSize.Small,
    showBadge: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Without a callback no clickable modifier is added; with one, indication is null, so taps
    // show no ripple.
    val clickModifier = if (onClick == null) {
        Modifier
    } else {
        Modifier.clickable(
            indication = null,
            onClick = onClick,
            interactionSource = remember { MutableInteractionSource() },
        )
    }
    var borderModifier: Modifier = Modifier
    // The ring needs both the premium flag and the theme's gradient permission; otherwise no
    // border is drawn.
    if (premium && LocalUsingGradientAllowed.current) {
        val gradient = LocalNovaGradient.current
        // The gradient runs from premiumEnd at the top to premiumStart at the bottom, and any
        // color the theme leaves unspecified becomes transparent.
        borderModifier = Modifier.border(
            width = 2.dp,
            brush = Brush.verticalGradient(
                0.0f to gradient.premiumEnd.takeOrElse { Color.Transparent },
                1.0f to gradient.premiumStart.takeOrElse { Color.Transparent },
            ),
            shape = LocalNovaShapes.current.full,
        )
    }
    // minimumInteractiveComponentSize enlarges the box to the minimum touch size even for a small
    // avatar, and testTagsAsResourceId exposes "profile_avatar" as a resource id to UI automation.
    BadgedBox(
        modifier = modifier
            .minimumInteractiveComponentSize()
            .semantics { testTagsAsResourceId = true }
            .testTag("profile_avatar"),
        content = {
            NovaAvatar(
                modifier = clickModifier.then(borderModifier),
                token = NovaColorSchemeTokens.AvatarColor,
                size = size,
                content = {
                    var imageLoaded by rememberSaveable(imageUrl) { mutableStateOf(false) }
                    // Falls back to the initial when there is no image or it failed to load
                    if (imageUrl != null && !imageLoaded) {
                        // The flag is keyed by imageUrl, so a new URL resets it to false and loads
                        // again; onError sets it to true, which sends the next composition to the
                        // initial branch.
                        AsyncImage(
                            model = imageUrl,
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            onError = {
                                imageLoaded = true
                            },
                        )
                    } else {
                        // Only the first character is uppercased, without locale rules: "maria"
                        // gives "M", "ß" gives "SS", and an empty name gives empty text.
                        val initial = if (name.isNotEmpty()) {
                            name.first().toString().uppercase()
                        } else {
                            ""
                        }
                        Text(
                            text = initial,
                            style = LocalNovaTypography.current.bodyMedium,
                            color = NovaColorSchemeTokens.OnAvatarColor.value,
                        )
                    }
                },
            )
        },
        badge = {
            if (showBadge) {
                // When shown, the badge sits at the box's top-end corner and has its own test tag.
                NovaBadge(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("profile_badge"),
                    type = NovaBadgeType.Small(NovaColorSchemeTokens.ErrorColor),
                )
            }
        },
    )
}
