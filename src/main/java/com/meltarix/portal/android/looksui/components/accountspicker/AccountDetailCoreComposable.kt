/*
 * Draws one account row: a circular avatar with an optional overlay indicator, then a column
 * holding the display name and, when a full name exists, the email. The selection flag picks
 * between a compact size set and a regular size set, and the theme supplies every color. The
 * avatar shows an image loaded from a URI, or the uppercased first letter of the name when there
 * is no URI. Only the avatar circle becomes clickable, and only when a click callback is passed.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.net.Uri
import android.util.Log
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.meltarix.portal.android.looksui.LooksTheme
import java.util.Locale

@Composable
fun AccountDetailCore(
    fullName: String,
    email: String,
    isSelected: Boolean = false,
    indicator: @Composable BoxScope.() -> Unit = {},
    onClick: (() -> Unit)? = null,
    avatarUri: Uri? = null
) {
    val name = fullName.ifEmpty { email }

    val avatarBackgroundSize: Dp
    val avatarTextStyle: TextStyle
    val nameTextStyle: TextStyle
    val emailTextStyle: TextStyle
    val avatarColorTextStyle: Color = LooksTheme.colors.onAvatar
    val avatarColorBackground: Color = LooksTheme.colors.avatar
    val avatarTextNameColor: Color = LooksTheme.colors.onSurface
    val avatarTextEmailColor: Color = LooksTheme.colors.textColorSecondary


    // Selected rows are compact, with a 30.dp avatar and smaller type styles. Unselected rows use
    // a 40.dp avatar with body styles.
    if (isSelected) {
        avatarBackgroundSize = 30.dp
        avatarTextStyle = LooksTheme.typography.overline
        nameTextStyle = LooksTheme.typography.subtitle2
        emailTextStyle = LooksTheme.typography.caption
    } else {
        avatarBackgroundSize = 40.dp
        avatarTextStyle = LooksTheme.typography.body2
        nameTextStyle = LooksTheme.typography.body1
        emailTextStyle = LooksTheme.typography.body2
    }

    // Remembered so the same interaction source survives recomposition and the click indication
    // keeps its state.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    // With a null onClick the plain Modifier is used, so the avatar gets neither click handling
    // nor an indication.
    val buttonDetailsModifier = if (onClick != null) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current
        ) {
            onClick()
        }
    } else {
        Modifier
    }

    androidx.compose.foundation.layout.Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // Background, then clip, then the click modifier: the circular clip comes before
            // clickable, so the click indication is confined to the circle.
            Box(
                modifier = Modifier
                    .size(avatarBackgroundSize)
                    .background(
                        color = avatarColorBackground,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .then(buttonDetailsModifier),
                contentAlignment = Alignment.Center,
            ) {
                if (avatarUri == null) {
                    // Locale.ROOT keeps the uppercasing independent of the device language, so
                    // "maria" gives "M". If both fullName and email are empty, firstOrNull is null
                    // and the avatar shows an empty string.
                    val letter = name.firstOrNull()?.toString()?.uppercase(Locale.ROOT) ?: ""
                    Text(
                        text = letter,
                        color = avatarColorTextStyle,
                        textAlign = TextAlign.Center,
                        style = avatarTextStyle
                    )
                } else {
                    // Writes the URI to the debug log under the tag "avatarUri" each time this
                    // branch composes.
                    Log.d("avatarUri", avatarUri.toString())

                    // The image is cropped to fill a circle of the same size as the background, so
                    // it covers the letter background entirely.
                    AsyncImage(
                        model = avatarUri,
                        contentDescription = "",
                        modifier = Modifier
                            .size(avatarBackgroundSize)
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,

                        )
                }
            }
            // Placed in the outer Box after the avatar, so the indicator draws on top of it,
            // anchored top-start unless the caller aligns it within BoxScope.
            indicator()
        }
        Column(
            modifier = Modifier.padding(horizontal = 26.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                color = avatarTextNameColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = nameTextStyle
            )
            // Tests the original fullName rather than name, so the email appears only when it was
            // not already used as the name.
            if (fullName.isNotEmpty()) {
                Text(
                    text = email,
                    color = avatarTextEmailColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = emailTextStyle
                )
            }
        }
    }
}
