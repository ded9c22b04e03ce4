/*
 * Renders three account-settings rows in Jetpack Compose: an account header with an optional
 * overflow menu, a storage usage bar, and an upgrade prompt with a button. AccountInfo keeps menu
 * visibility and menu offset in remembered state. The icon opens the menu, and each menu item
 * closes it before calling its callback. StorageInfo turns a whole-number percentage into a
 * progress fraction and picks the track alpha from the theme and the content color. UpgradeInfo
 * lays out text beside a button whose label is upper-cased.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksBrand
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.LooksBrand
import com.meltarix.portal.android.looksui.components.LooksButton
import java.util.Locale

/**
 * Account details take all width left over by the trailing menu icon, which is shown only when
 * showMenu is true. A null address is passed down as an empty string. The menu always offers Edit,
 * and offers Remove unless the brand is EUE.
 */
@Composable
fun AccountInfo(
    name: String,
    address: String?,
    showMenu: Boolean = true,
    onEdit: () -> Unit,
    onRemove: () -> Unit,
    onAccountClick: (() -> Unit)? = null,
    avatarUri: Uri? = null
) {
    val density = LocalDensity.current
    // The window's container width in dp is the reference used to push the menu toward the right
    // edge.
    val containerWidth = with(density) { LocalWindowInfo.current.containerSize.width.toDp() }
    // Both states survive recomposition. menuPosition stays at zero until the menu has been
    // measured once.
    val menuPosition = remember { mutableStateOf(DpOffset.Zero) }
    val showMenuState = remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            AccountDetailCore(
                fullName = name,
                email = address.orEmpty(),
                onClick = onAccountClick,
                avatarUri = avatarUri
            )
        }
        if (showMenu) {
            Icon(
                imageVector = Icons.Filled.MoreVert,
                contentDescription = "Account settings menu",
                modifier = Modifier.clickable { showMenuState.value = true },
                tint = LocalLooksColors.current.onSurface
            )
        }
    }
    // The menu is declared outside the Row, so its place comes from the computed offset rather
    // than from the icon.
    DropdownMenu(
        expanded = showMenuState.value,
        onDismissRequest = { showMenuState.value = false },
        modifier = Modifier
            .wrapContentWidth()
            .wrapContentHeight()
            .onGloballyPositioned {
                // After layout, x puts the menu's right edge 10dp from the container's right edge,
                // and y lifts it by 50dp. For example, a 400dp container and a 180dp-wide menu
                // give x = 210dp. Writing this state triggers a recomposition with the new offset,
                // so the first frame uses the previous value, which is Zero at the start.
                with(density) {
                    menuPosition.value = DpOffset(
                        x = containerWidth - (it.size.width.toDp()) - 10.dp,
                        y = -50.dp
                    )
                }
            },
        offset = menuPosition.value
    ) {
        // The menu is closed before onEdit runs, so it is dismissed whatever the callback does.
        DropdownMenuItem(
            onClick = {
                showMenuState.value = false
                onEdit()
            }
        ) {
            Text(text = "Edit")
        }
        // For the EUE brand the Remove item is left out entirely, not disabled.
        if (LocalLooksBrand.current != LooksBrand.EUE) {
            DropdownMenuItem(
                onClick = {
                    showMenuState.value = false
                    onRemove()
                }
            ) {
                Text(text = "Remove")
            }
        }
    }
}

/**
 * percent is divided by 100f, so 45 gives a progress of 0.45 without integer truncation. The usage
 * text is shown as given.
 */
@Composable
fun StorageInfo(title: String, usage: String, percent: Int, progressColor: Color) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title takes the space the usage text leaves. With softWrap off it does not wrap
            // onto a second line and is cut with an ellipsis instead.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = LocalLooksColors.current.textColorPrimary,
                style = LocalLooksTypography.current.subtitle1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 2
            )
            Text(
                text = usage,
                color = LocalLooksColors.current.textColorSecondary,
                textAlign = TextAlign.End,
                style = LocalLooksTypography.current.caption
            )
        }
        Spacer(modifier = Modifier.height(8.dp))

        // Determine whether the theme is light or dark
        val isDarkTheme = isSystemInDarkTheme()
        // The track alpha is 0.14 when the content color's luminance is on the unexpected side for
        // the theme, otherwise 0.12. For example, a dark theme with content luminance 0.2 gives
        // 0.14, and a light theme with luminance 0.2 gives 0.12.
        val adaptiveAlpha = if (isDarkTheme) {
            if (LocalContentColor.current.luminance() < 0.5f) 0.14f else 0.12f
        } else {
            if (LocalContentColor.current.luminance() > 0.5f) 0.14f else 0.12f
        }

        LinearProgressIndicator(
            progress = percent / 100f,
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .clip(RoundedCornerShape(4.dp)),
            color = progressColor,
            backgroundColor = LocalLooksColors.current.textColorTertiary.copy(alpha = adaptiveAlpha)
        )
    }
}

/**
 * The text column fills the width the button leaves and is centered vertically, overriding the
 * Row's Top alignment. The button sits at the bottom of the row, 15dp to the right of the text.
 */
@Composable
fun UpgradeInfo(title: String, description: String, buttonText: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = LocalLooksColors.current.textColorPrimary,
                style = LocalLooksTypography.current.subtitle1,
            )

            Spacer(modifier = Modifier.height(5.dp))

            Text(
                text = description,
                color = LocalLooksColors.current.textColorSecondary,
                style = LocalLooksTypography.current.caption
            )
        }

        Spacer(modifier = Modifier.width(15.dp))

        LooksButton(
            onClick = onClick,
            modifier = Modifier.align(Alignment.Bottom)
        ) {
            // Locale.ROOT keeps the upper-casing the same on every device locale, so letters such
            // as i do not change with the language.
            Text(
                text = buttonText.uppercase(Locale.ROOT)
            )
        }
    }
}
