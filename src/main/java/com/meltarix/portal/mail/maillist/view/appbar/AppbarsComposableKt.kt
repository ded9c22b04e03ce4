/*
 * Draws the mail list's top app bar from host-supplied models: a title row with an optional inbox
 * dropdown, a navigation icon, action buttons with tooltips and overflow menus, and, for mail
 * titles, a profile avatar. GenericTopAppBar hands each part to a helper, and every user gesture
 * leaves as a TopAppBarIntent through the single onIntent callback. Dropdown visibility is not
 * held here: isDropDownInfoTextVisible comes from the caller, and the title and dropdown only
 * report open and close requests back. The overflow menu flag is the only local state, created in
 * GenericTopAppBar and passed down to each action's icon.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.menu.NovaDropdownMenu
import com.meltarix.portal.android.designsystem.compound.avatar.ProfileAvatar
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.icon.outlined.ChevronDownSmall
import com.meltarix.portal.android.designsystem.icon.outlined.ChevronUpSmall
import com.meltarix.portal.android.designsystem.icon.outlined.Close
import com.meltarix.portal.android.designsystem.modifier.testId
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.contentColorFor
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarAction
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarBadge
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarNavigation
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.appbar.avatar.ProfileAvatarUiState
import kotlinx.collections.immutable.toPersistentList

/**
 * Builds the bar inside NovaTheme. onIntent is required and receives every event, while the other
 * callbacks default to no-ops, so a caller that does not track dropdown state or chevron bounds
 * can leave them out. When text is Mail with dropdown items, a title tap and each dropdown close
 * send an InboxDropdown event through onIntent and also call onShowInboxDropdownChanged with the
 * same boolean.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun GenericTopAppBar(
    navigation: TopAppBarNavigation,
    text: TopAppBarText,
    actions: List<TopAppBarAction>,
    profileAvatarUiState: ProfileAvatarUiState?,
    isDropDownInfoTextVisible: Boolean,
    modifier: Modifier = Modifier,
    onIntent: (TopAppBarIntent) -> Unit,
    onBounds: (LayoutCoordinates) -> Unit = {},
    onShowInboxDropdownChanged: (Boolean) -> Unit = {},
    onDropDownInfoTextToggled: (Boolean) -> Unit = {},
    onCategoryNotificationClicked: () -> Unit = {},
) {
    // The overflow menu's open state is shared by every action of the row and kept across
    // configuration changes.
    val moreEntriesActive = rememberSaveable { mutableStateOf(false) }
    // Only Mail and Cloud texts carry a subtitle.
    val subtitle: StringValue? = when (text) {
        is TopAppBarText.Mail -> text.subtitle
        is TopAppBarText.Cloud -> text.subtitle
        is TopAppBarText.MobileBundle, TopAppBarText.Empty -> null
    }

    NovaTheme {
        NovaTopAppBar(
            modifier = modifier,
            title = {
                Box {
                    // The dropdown is used only for Mail text with at least one dropdown item.
                    val isNavigable = text is TopAppBarText.Mail && text.titleDropdownItems.isNotEmpty()
                    // The title row stays clickable for every text type, but the click lambda does
                    // nothing unless isNavigable, so tapping a Cloud title sends no event.
                    TopAppBarTitle(
                        title = text,
                        titleDropdownActive = isDropDownInfoTextVisible,
                        onIconPositioned = onBounds,
                        onClick = {
                            if (isNavigable) {
                                // Opening is reported both as an event and through the callback.
                                // The chevron and dropdown only change once the caller passes a
                                // new isDropDownInfoTextVisible back in.
                                onIntent(TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.InboxDropdown(true)))
                                onShowInboxDropdownChanged(true)
                            }
                        },
                    )
                    if (isNavigable) {
                        // The persistent list is rebuilt only when the dropdown items change, so a
                        // recomposition with an equal list reuses the converted copy.
                        val items = remember(text.titleDropdownItems) {
                            text.titleDropdownItems.toPersistentList()
                        }
                        // expanded reads the same caller flag that turns the title's chevron up,
                        // so the chevron and the dropdown stay in step.
                        OneInboxDropdownComposable(
                            expanded = isDropDownInfoTextVisible,
                            list = items,
                            onDismiss = {
                                onIntent(TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.InboxDropdown(false)))
                                onShowInboxDropdownChanged(false)
                            },
                            onOptionSelected = { item ->
                                // The dropdown is reported closed first, then the selection.
                                onIntent(TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.InboxDropdown(false)))
                                onIntent(TopAppBarIntent.SelectTitleDropdownItem(item.type))
                                onShowInboxDropdownChanged(false)
                            },
                            onExpandedChange = onDropDownInfoTextToggled,
                            onCategoryNotificationClick = onCategoryNotificationClicked,
                        )
                    }
                }
            },
            subtitle = subtitle?.let { value -> { Text(value.getText()) } },
            navigationIcon = {
                AppbarNavigationIcon(
                    navigation = navigation,
                    onIntent = onIntent,
                )
            },
            actions = {
                actions.forEach { action ->
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
                        tooltip = { PlainTooltip { Text(action.description.getText()) } },
                        state = rememberTooltipState(),
                    ) {
                        // Each action gets its own tooltip state. The trailing icon decides
                        // whether a tap opens the overflow menu or sends the action's event.
                        AppbarTrailingIcon(
                            action = action,
                            onIntent = onIntent,
                            moreEntriesActive = moreEntriesActive.value,
                            onMoreEntriesActiveChange = { moreEntriesActive.value = it },
                        )
                    }
                }
                // The avatar comes after every action, and only for mail titles.
                if (text is TopAppBarText.Mail && profileAvatarUiState != null) {
                    // For the unified account, the integrated inbox title replaces the username.
                    // That same name is passed to ProfileAvatar and formatted into the
                    // accessibility description below.
                    val name = if (profileAvatarUiState.accountId.isUnified) {
                        stringResource(R.string.integrated_inbox_title)
                    } else {
                        profileAvatarUiState.username
                    }
                    val description = stringResource(R.string.profile_avatar_content_description, name)
                    // The click reports hasBadge as captured in this composition, so the event
                    // tells the host whether the badge was showing when the avatar was tapped.
                    ProfileAvatar(
                        name = name,
                        premium = profileAvatarUiState.isPremium,
                        modifier = Modifier.semantics { contentDescription = description },
                        imageUrl = profileAvatarUiState.imageUri?.toString(),
                        showBadge = profileAvatarUiState.hasBadge,
                        onClick = {
                            onIntent(
                                TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.ProfileAvatarClicked(profileAvatarUiState.hasBadge)),
                            )
                        },
                    )
                }
            },
            // The bar clears the display cutout and the system bars on the horizontal sides.
            windowInsets = WindowInsets.displayCutout.union(WindowInsets.systemBars).only(WindowInsetsSides.Horizontal),
        )
    }
}

/**
 * Maps the navigation model to an icon, a label and the event sent on tap. ArrowBack and Close use
 * literal labels, while Drawer reads a string resource, and the label serves as both the tooltip
 * text and the icon's content description.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AppbarNavigationIcon(
    navigation: TopAppBarNavigation,
    onIntent: (TopAppBarIntent) -> Unit,
) {
    // None yields no icon and no label, so nothing is drawn.
    val (icon, label) = when (navigation) {
        is TopAppBarNavigation.ArrowBack -> ArrowLeft to StringValue.Text("Back")
        is TopAppBarNavigation.Drawer -> Icons.Filled.Menu to StringValue.Resource(R.string.nav_ic_overflow_description)
        is TopAppBarNavigation.Close -> Close to StringValue.Text("Cancel")
        TopAppBarNavigation.None -> null to null
    }
    // Returning here is what lets label!! below hold: label is null only together with icon, which
    // happens only in the None case.
    if (icon == null) return
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = { PlainTooltip { Text(label!!.getText()) } },
        state = rememberTooltipState(),
    ) {
        // Each non-None case sends the event carried by its own navigation object. None cannot
        // reach this point because of the early return, but it is listed so the when stays
        // exhaustive.
        IconButton(
            onClick = {
                when (navigation) {
                    is TopAppBarNavigation.ArrowBack -> onIntent(TopAppBarIntent.SendEvent(navigation.event))
                    is TopAppBarNavigation.Drawer -> onIntent(TopAppBarIntent.SendEvent(navigation.event))
                    is TopAppBarNavigation.Close -> onIntent(TopAppBarIntent.SendEvent(navigation.event))
                    // No event is sent here because this branch exists only to make the when
                    // complete.
                    TopAppBarNavigation.None -> Unit
                }
            },
            // Only the drawer button gets the test id.
            modifier = if (navigation is TopAppBarNavigation.Drawer) Modifier.testId("inbox_menu_button") else Modifier,
        ) {
            // label?.getText() gives the same text as the tooltip, so screen readers and the
            // tooltip agree.
            Icon(imageVector = icon, contentDescription = label?.getText())
        }
    }
}

/**
 * Lays out the title text and, for navigable mail titles, a chevron with an optional indicator dot
 * in one full-width row. The whole row is the click target, drawn without a ripple and announced
 * with the DropdownList role whatever the title type.
 */
@Composable
private fun TopAppBarTitle(
    title: TopAppBarText,
    titleDropdownActive: Boolean,
    onIconPositioned: (LayoutCoordinates) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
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
        // MobileBundle gives null and Empty gives an empty text. Both become an empty string
        // below, so the row still composes with a blank title.
        val titleValue: StringValue? = when (title) {
            is TopAppBarText.Mail -> title.title
            is TopAppBarText.Cloud -> title.title
            is TopAppBarText.MobileBundle -> null
            TopAppBarText.Empty -> StringValue.Text("")
        }
        // The animation is keyed on the resolved string, so a change of title text animates
        // between the old and new text. A new StringValue that resolves to the same string does
        // not animate.
        AnimatedContent(targetState = titleValue?.getText().orEmpty()) { targetTitle ->
            Text(text = targetTitle, overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1)
        }
        // The dropdown chevron is only shown for mail titles that offer dropdown entries
        if (title is TopAppBarText.Mail && title.titleDropdownItems.isNotEmpty()) {
            // The Box overlays the indicator dot on the chevron instead of placing it beside the
            // chevron in the row.
            Box {
                // The chevron reports its coordinates to the caller every time it is laid out.
                // Swapping between the two chevrons scales and fades them.
                AnimatedContent(
                    targetState = if (titleDropdownActive) ChevronUpSmall else ChevronDownSmall,
                    transitionSpec = {
                        scaleIn() + fadeIn(animationSpec = tween(durationMillis = 200)) togetherWith
                            scaleOut() + fadeOut(animationSpec = tween(durationMillis = 200))
                    },
                    modifier = Modifier.onGloballyPositioned { onIconPositioned(it) },
                ) { chevron ->
                    Icon(
                        imageVector = chevron,
                        contentDescription = "arrow down",
                    )
                }
                // The dot is 6dp and aligned to the Box's top-end corner, over the chevron's
                // corner. drawCircle with no radius fills that 6dp square, centred.
                if (title.hasTitleIndicator) {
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
 * Draws one action as an icon button. An Overflow event is not sent to onIntent; instead, it asks
 * the caller to open the menu through onMoreEntriesActiveChange. The menu is composed in the same
 * Box as the button, so it anchors to that button. Every other event is sent on tap.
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
                    // Only the caller's state changes here, and the menu opens when the new
                    // moreEntriesActive value comes back down.
                    onMoreEntriesActiveChange(true)
                } else {
                    onIntent(TopAppBarIntent.SendEvent(action.event))
                }
            },
            modifier = Modifier,
        ) {
            // The Checkmark badge marks an active action, such as a set filter.
            BadgedBox(badge = { if (action.badge == TopAppBarBadge.Checkmark) CheckedBadge() }) {
                // Keyed on the icon vector, so when the host swaps an action's icon, for example
                // on a filter toggle, the icons scale and fade over 200 ms.
                AnimatedContent(
                    targetState = action.icon,
                    transitionSpec = {
                        scaleIn() + fadeIn(animationSpec = tween(durationMillis = 200)) togetherWith
                            scaleOut() + fadeOut(animationSpec = tween(durationMillis = 200))
                    },
                ) { icon ->
                    Icon(
                        imageVector = icon,
                        contentDescription = action.description.getText(),
                    )
                }
            }
        }
        // The menu is composed only for overflow actions, and its visibility comes entirely from
        // moreEntriesActive. Because that flag is shared across the row, every overflow action's
        // menu reads the same value.
        if (action.event is TopAppBarEvent.Overflow) {
            NovaDropdownMenu(
                expanded = moreEntriesActive,
                onDismissRequest = { onMoreEntriesActiveChange(false) },
            ) {
                // Selecting an item sends its event before closing the menu. A dismiss request,
                // such as tapping outside, only closes the menu and sends nothing.
                action.items.forEach { item ->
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
 * Draws a 16dp badge holding a check icon. The container defaults to the scheme's secondary
 * colour, and the content colour is derived from whatever containerColor is passed, so overriding
 * only containerColor also changes the default check colour.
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
        // The check has no content description of its own. The action's icon inside the same
        // BadgedBox already carries action.description.
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
        )
    }
}
