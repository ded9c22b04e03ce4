package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Badge
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.icon.outlined.ChevronDownSmall
import com.meltarix.portal.android.designsystem.icon.outlined.ChevronUpSmall
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GenericTopAppBar(
    navigationType: TopAppBarNavigation,
    title: TopAppBarText,
    actions: List<TopAppBarAction>,
    avatarState: ProfileAvatarUiState?,
    moreEntriesActive: Boolean,
    modifier: Modifier = Modifier,
    onMoreEntriesActiveChange: (Boolean) -> Unit,
    onTitleIconPositioned: (LayoutCoordinates) -> Unit = {},
    onIntent: (TopAppBarIntent) -> Unit = {},
    sendGlobalEvent: (TopAppBarIntent) -> Unit = {},
    onAppResumed: () -> Unit = {},
) {
    // Whether the title dropdown is open is kept here rather than passed in, and rememberSaveable
    // keeps it across configuration changes. Only a title click changes it, and it decides which
    // chevron is shown.
    var titleDropdownActive by rememberSaveable { mutableStateOf(false) }

    NovaTheme {
        // The trailing actions send through sendGlobalEvent, while the navigation icon uses
        // onIntent. A caller wiring only onIntent gets no action clicks.
        TopAppBar(
            modifier = modifier,
            title = {
                TopAppBarTitle(
                    title = title,
                    titleDropdownActive = titleDropdownActive,
                    onIconPositioned = onTitleIconPositioned,
                    onClick = { titleDropdownActive = !titleDropdownActive },
                )
            },
            navigationIcon = {
                AppbarNavigationIcon(
                    navigationType = navigationType,
                    onIntent = onIntent,
                )
            },
            actions = {
                actions.forEach { action ->
                    AppbarTrailingIcon(
                        action = action,
                        onIntent = sendGlobalEvent,
                        moreEntriesActive = moreEntriesActive,
                        onMoreEntriesActiveChange = onMoreEntriesActiveChange,
                    )
                }
                if (avatarState != null) {
                    // The avatar always comes after every action and is left out entirely when
                    // avatarState is null.
                    ProfileAvatar(
                        uiState = avatarState,
                        onAppResumed = { onAppResumed() },
                    )
                }
            },
        )
    }
}

@Composable
private fun TopAppBarTitle(
    title: TopAppBarText,
    titleDropdownActive: Boolean,
    onIconPositioned: (LayoutCoordinates) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Passing null for both indication and interactionSource removes the ripple from the title.
    // Role.DropdownList still tells accessibility services that the title opens a list.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = null,
                role = Role.DropdownList,
                onClick = onClick,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val titleValue: StringValue? = when (title) {
            is TopAppBarText.Mail -> title.title
            is TopAppBarText.Cloud -> title.title
            is TopAppBarText.MobileBundle -> null
            // An empty title still produces text, so AnimatedContent always has a target.
            TopAppBarText.Empty -> StringValue.Text("")
        }
        // The title animates only when the resolved string changes, not on every recomposition.
        AnimatedContent(targetState = titleValue!!.getText()) { targetTitle ->
            Text(text = targetTitle)
        }
        // The dropdown chevron is only shown for mail titles that offer dropdown entries
        if (title is TopAppBarText.Mail && title.titleDropdownItems.isNotEmpty()) {
            Box {
                // The chevron reports its coordinates to the caller every time it is laid out.
                Icon(
                    imageVector = if (titleDropdownActive) ChevronUpSmall else ChevronDownSmall,
                    contentDescription = "arrow down",
                    modifier = Modifier.onGloballyPositioned { onIconPositioned(it) },
                )
                // The indicator is a 6dp dot drawn over the chevron's top-end corner.
                if (title.hasTitleIndicator) {
                    // The color is read here because drawBehind runs outside composition and can't
                    // call colorResource.
                    val indicatorColor = colorResource(R.color.filter_active)
                    Box(
                        modifier = Modifier
                            .size(6.dp)
                            .drawBehind { drawCircle(color = indicatorColor) }
                            .align(Alignment.TopEnd),
                    )
                }
            }
        }
    }
}

/**
 * An Overflow action opens its own menu instead of sending an event. The caller owns the menu's
 * open state through moreEntriesActive.
 */
@Composable
internal fun AppbarTrailingIcon(
    action: TopAppBarAction,
    onIntent: (TopAppBarIntent) -> Unit,
    moreEntriesActive: Boolean,
    onMoreEntriesActiveChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        IconButton(
            onClick = {
                if (action.event is TopAppBarEvent.Overflow) {
                    // Every item click sends the item's event first and then closes the menu.
                    // Dismissing the menu closes it without sending anything.
                    onMoreEntriesActiveChange(true)
                } else {
                    onIntent(TopAppBarIntent.SendEvent(action.event))
                }
            },
            modifier = Modifier,
        ) {
            Icon(
                painter = action.icon.painter,
                contentDescription = action.icon.text.getText(),
            )
        }
        if (action.event is TopAppBarEvent.Overflow) {
            // The menu sits in the same Box as the button, so it opens from the icon.
            NovaDropdownMenu(
                expanded = moreEntriesActive,
                onDismissRequest = { onMoreEntriesActiveChange(false) },
            ) {
                (action.event as TopAppBarEvent.Overflow).items.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(text = item.label.getText()) },
                        onClick = {
                            onIntent(TopAppBarIntent.SendEvent(item.event))
                            onMoreEntriesActiveChange(false)
                        },
                    )
                }
            }
        }
    }
}

/**
 * By default the content color is derived from the container color, so the check mark adapts when
 * only containerColor is overridden.
 */
@Composable
internal fun CheckedBadge(
    modifier: Modifier = Modifier,
    containerColor: Color = LocalNovaColorScheme.current.secondary,
    contentColor: Color = containerColor.contentColorFor(),
) {
    Badge(
        containerColor = containerColor,
        contentColor = contentColor,
        modifier = modifier.size(16.dp),
    ) {
        // The check mark is decorative, so it has no content description.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
        )
    }
}
