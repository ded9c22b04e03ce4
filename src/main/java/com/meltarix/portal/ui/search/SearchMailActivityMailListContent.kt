package com.meltarix.portal.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.mail.maillist.view.MailListLazyColumn

/**
 * The search results in the compose mail list.
 */
@Composable
internal fun SearchMailActivityMailListContent(activity: SearchMailActivity) {
    // Collecting with the lifecycle pauses updates while the activity is below STARTED.
    val content = activity.mailListComposeViewModel
        .mailListState
        .collectAsStateWithLifecycle()
        .value
        .content

    // the click handlers are remembered and only recreated when the activity instance changes
    val onRowClick = remember(activity) { MailListItemClickHandler(activity) }
    val onAttachmentClick = remember(activity) { AttachmentClickHandler(activity) }
    val onVoucherClick = remember(activity) { SearchMailActivityVoucherListener(activity) }

    MailListLazyColumn(
        list = content.mails,
        onItemClick = onRowClick,
        onAttachmentClick = { attachmentId, mailId, accountId ->
            // An attachment is opened only with all three ids.
            if (attachmentId != null && mailId != null && accountId != null) {
                onAttachmentClick(attachmentId, mailId, accountId)
            }
        },
        onVoucherClicked = onVoucherClick,
    )
}
