package com.meltarix.portal.mail.maillist.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.text.rememberHighlightedText
import com.meltarix.portal.android.designsystem.compound.avatar.MailFlipAvatar
import com.meltarix.portal.android.designsystem.compound.label.MailCategoryLabel
import com.meltarix.portal.android.designsystem.compound.list.MailListItem
import com.meltarix.portal.android.designsystem.compound.row.AttachmentOverflowRow
import com.meltarix.portal.android.designsystem.icon.NovaIcons
import com.meltarix.portal.android.designsystem.icon.outlined.Forward
import com.meltarix.portal.android.designsystem.icon.outlined.Reply
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.mail.maillist.view.MailListScreen.Action
import com.meltarix.portal.search.ui.SmartSearchAnswerListItem
import kotlinx.collections.immutable.ImmutableList

@Composable
private fun MailListAvatar(item: MailListScreen.MailListItem.StandardMailListItem) {
    MailFlipAvatar {
        when (val avatar = item.avatar) {
            is MailListScreen.MailListAvatar.Initial -> Text(
                text = avatar.initial,
                color = LocalNovaColorScheme.current.onAvatar,
            )
        }
    }
}

@Composable
internal fun MailListLazyColumn(
    list: ImmutableList<MailListScreen.MailListItem>,
    modifier: Modifier = Modifier,
    // Not used by the list.
    onItemSelected: (MailListScreen.MailListItem) -> Unit = {},
    onItemClick: (MailListScreen.MailListItem) -> Unit,
    onItemLongClick: (MailListScreen.MailListItem) -> Unit = {},
    onAttachmentClick: (attachmentId: Long?, messageId: Long?, accountId: Long?) -> Unit,
    onVoucherClicked: (String) -> Unit,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = WindowInsets.displayCutout
            .union(WindowInsets.systemBars)
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            .asPaddingValues(),
    ) {
        items(
            count = list.count(),
            key = { index -> list[index].key },
            contentType = { index -> list[index]::class },
        ) { index ->
            val item = list[index]

            when (item) {
                is MailListScreen.MailListItem.StandardMailListItem -> {
                    val onAction = remember(onItemClick, item, onItemLongClick, onAttachmentClick, onVoucherClicked) {
                        { action: Action ->
                            when (action) {
                                is Action.OnMailClicked -> onItemClick(item)
                                is Action.OnMailLongClicked -> onItemLongClick(item)
                                is Action.OnAttachmentClicked -> {
                                    onAttachmentClick(
                                        action.attachmentId,
                                        action.mailId,
                                        item.accountId,
                                    )
                                }
                                is Action.OnVoucherClicked -> onVoucherClicked(action.voucherCode)
                            }
                        }
                    }
                    StandardMailListItemContent(item, onAction = onAction)
                }
                is MailListScreen.MailListItem.SmartSearchAnswerListItem -> {
                    SmartSearchAnswerListItem(
                        title = item.title,
                        answer = item.answer,
                        hasDisclaimer = item.hasDisclaimer,
                        modifier = Modifier.fillParentMaxWidth(),
                    )
                }
            }
        }
    }
}

@Composable
private fun StandardMailListItemContent(
    item: MailListScreen.MailListItem.StandardMailListItem,
    modifier: Modifier = Modifier,
    onAction: (Action) -> Unit,
) {
    val highlightedSubject = rememberHighlightedText(item.subject)
    val highlightedSender = rememberHighlightedText(item.sender)
    val highlightedBody = rememberHighlightedText(item.body)
    val categoryLabelText = item.categoryLabelText
    val unspecifiedActionIconColor = LocalNovaColorScheme.current.onSurfaceVariant

    val actionIcons = buildList {
        item.actionIcons.apply {
            if (hasAnsweredIcon) {
                add(NovaIcons.Outlined.Reply to unspecifiedActionIconColor)
            }

            if (hasForwardedIcon) {
                add(NovaIcons.Outlined.Forward to unspecifiedActionIconColor)
            }
        }
    }

    MailListItem(
        leadingIcon = { MailListAvatar(item) },
        overlineText = { Text(text = highlightedSender, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        headlineText = { Text(text = highlightedSubject, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        supportingText = { Text(text = highlightedBody, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        trailingText = { Text(text = item.date) },
        onClick = { onAction(Action.OnMailClicked(messageId = item.id)) },
        modifier = modifier,
        unreadIndicator = if (item.isUnread) {
            {
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color = MaterialTheme.colorScheme.primary, shape = CircleShape),
                )
            }
        } else {
            null
        },
        favoriteIndicator = if (item.isFavorite) {
            { NovaIcon(imageVector = Icons.Filled.Star, contentDescription = null) }
        } else {
            null
        },
        categoryLabelContent = categoryLabelText?.let { text ->
            { MailCategoryLabel(text = text) }
        },
        indicatorsContent = actionIcons
            .takeIf { it.isNotEmpty() }
            ?.let {
                {
                    actionIcons.forEach { (icon, color) ->
                        NovaIcon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = color,
                        )
                    }
                }
            },
        attachmentOverflowRow = item.attachments
            .takeIf { it.isNotEmpty() }
            ?.let {
                {
                    AttachmentOverflowRow {
                        item.attachments.forEach { file ->
                            attachment(
                                onClick = {
                                    onAction(Action.OnAttachmentClicked(attachmentId = file.id, mailId = file.mailId))
                                },
                                icon = { NovaIcon(imageVector = file.imageVector, contentDescription = null) },
                            )
                        }
                    }
                }
            },
        onLongClick = { onAction(Action.OnMailLongClicked(messageId = item.id)) },
    )
}
