/*
 * Renders the mail list as a lazy vertical list that mixes standard mail rows and smart-search
 * answer rows. MailListLazyColumn picks a composable for each item by its type. For a mail row it
 * builds one Action callback that routes each Action back to the caller's click, long-click,
 * attachment or voucher callback, then passes it to StandardMailListItemContent. That function
 * fills the slots of the design-system MailListItem from the item's fields and passes null for any
 * slot the item has nothing for. It reports every user interaction only through onAction, and
 * MailListAvatar draws the avatar inside each row.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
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
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.view.MailListScreen.Action
import com.meltarix.portal.search.ui.SmartSearchAnswerListItem
import kotlinx.collections.immutable.ImmutableList

@Composable
private fun MailListAvatar(item: MailListScreen.MailListItem.StandardMailListItem) {
    MailFlipAvatar {
        // The Initial avatar is drawn as its text in the scheme's onAvatar color inside the flip
        // avatar frame.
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
    // The padding joins the display cutout and system bar insets and keeps only the left, right
    // and bottom sides, so rows clear cutouts and the navigation bar there; the top inset is not
    // padded by the list.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = WindowInsets.displayCutout
            .union(WindowInsets.systemBars)
            .only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
            .asPaddingValues(),
    ) {
        // The key ties each row's Compose state to its item when the list reorders, and keys must
        // be unique or LazyColumn throws. The contentType is the item's Kotlin class, so a slot is
        // reused only by rows of the same class, for example a mail row never takes an answer
        // row's slot.
        items(
            count = list.count(),
            key = { index -> list[index].key },
            contentType = { index -> list[index]::class },
        ) { index ->
            val item = list[index]

            when (item) {
                is MailListScreen.MailListItem.StandardMailListItem -> {
                    // The lambda is remembered against the callbacks and the item, so it is
                    // rebuilt only when one of them changes; otherwise the mail row gets the same
                    // instance on each recomposition. Mail click and long click ignore the mailId
                    // in the action and pass the whole list item to the caller.
                    val onAction = remember(onItemClick, item, onItemLongClick, onAttachmentClick, onVoucherClicked) {
                        { action: Action ->
                            when (action) {
                                is Action.OnMailClicked -> onItemClick(item)
                                is Action.OnMailLongClicked -> onItemLongClick(item)
                                is Action.OnAttachmentClicked -> {
                                    // The attachment id and mail id come from the action, but the
                                    // account id comes from the list item, since the action does
                                    // not carry one.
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
                    // fillParentMaxWidth makes the answer row as wide as the LazyColumn itself.
                    SmartSearchAnswerListItem(
                        title = item.title,
                        answerText = item.answer,
                        isShared = item.hasDisclaimer,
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

    // Each entry pairs an icon with its tint, and both icons use onSurfaceVariant. Reply always
    // comes before forward, so a mail that is both answered and forwarded shows two icons in that
    // order. A mail that is neither gives an empty list, and the subjectExtraIcons slot then gets
    // null.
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

    // Sender, subject and snippet are each cut to one ellipsized line, while the date text has no
    // line limit. Both click handlers put item.id into the action they send.
    MailListItem(
        enabled = true,
        avatar = { MailListAvatar(item) },
        overlineSender = { Text(text = highlightedSender, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        subject = { Text(text = highlightedSubject, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        snippet = { Text(text = highlightedBody, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        overlineDate = { Text(text = item.date) },
        onClick = { onAction(Action.OnMailClicked(mailId = item.id)) },
        modifier = modifier,
        overlineTrailingIconUnread = if (item.isUnread) {
            {
                // An unread mail shows an 8dp circle in the theme's primary color. A read mail
                // passes null, so the slot stays empty.
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color = MaterialTheme.colorScheme.primary, shape = CircleShape),
                )
            }
        } else {
            null
        },
        // A trusted sender gets the trusted sign beside the sender; it is decorative.
        overlineTrailingIcon = if (item.hasTrustedLogo) {
            { Image(painter = painterResource(R.drawable.ic_trusted_sign), contentDescription = null, modifier = Modifier.size(20.dp)) }
        } else {
            null
        },
        snippetTrailingIcon = null,
        subjectTrailingIcon = if (item.isFavorite) {
            { NovaIcon(imageVector = Icons.Filled.Star, contentDescription = null) }
        } else {
            null
        },
        additionalContent = categoryLabelText?.let { text ->
            { MailCategoryLabel(text = text) }
        },
        subjectExtraIcons = actionIcons
            .takeIf { it.isNotEmpty() }
            ?.let {
                {
                    // The icons are drawn at 16dp, in the order they were added above.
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
        bottomContent = item.attachments
            .takeIf { it.isNotEmpty() }
            ?.let {
                {
                    // The row is built only when the mail has at least one attachment; with none,
                    // bottomContent is null.
                    AttachmentOverflowRow {
                        // A file sends OnAttachmentClicked with its own id and mailId. A voucher
                        // uses its description as the name, its code as the description and its
                        // remaining days as the value, and a tap sends the code.
                        item.attachments.forEach { attachment ->
                            when (attachment) {
                                is MailListScreen.MailListFile -> attachment(
                                    name = attachment.fileName,
                                    onClick = {
                                        onAction(Action.OnAttachmentClicked(attachmentId = attachment.id, mailId = attachment.mailId))
                                    },
                                    icon = { NovaIcon(imageVector = attachment.imageVector, contentDescription = null) },
                                )
                                is MailListScreen.MailListVoucher -> voucher(
                                    name = attachment.description,
                                    description = attachment.voucherCode,
                                    value = attachment.remainingDays,
                                    onClick = { onAction(Action.OnVoucherClicked(attachment.voucherCode)) },
                                )
                            }
                        }
                    }
                }
            },
        onLongClick = { onAction(Action.OnMailLongClicked(mailId = item.id)) },
    )
}
