/*
 * Acts on click events from the compose view model on behalf of the search activity. Each of the
 * three mail event kinds goes to its own mailListModuleAdapter handler, together with the message
 * ids needed to page through results. Attachment events build a gallery intent and start it.
 * Voucher events copy the code to the clipboard and confirm with a toast. ClickEventCollection
 * registers this collector, and MailListItemClickHandler and AttachmentClickHandler emit the
 * events it receives.
 */
package com.meltarix.portal.ui.search

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.view.MailListComposeViewModel.ClickEvent
import kotlinx.coroutines.flow.FlowCollector

class ClickEventCollector(
    private val activity: SearchMailActivity
) : FlowCollector<ClickEvent> {
    override suspend fun emit(value: ClickEvent) {
        when (value) {
            is ClickEvent.Mail.Search -> {
                with(activity) {
                    with(mailListModuleAdapter) {
                        // Search clicks pass the account id, the uuids of all standard items in
                        // the shown results and the query text, all gathered by
                        // MailListItemClickHandler at click time.
                        onSearchListItemClick(
                            searchActivity = this@ClickEventCollector.activity,
                            accountId = value.accountId,
                            mailListContentItem = value.mailListMailItem,
                            messageUids = value.mailUuids,
                            filterName = value.searchQuery
                        )
                    }
                }
            }
            is ClickEvent.Mail.SmartSearch -> {
                with(activity) {
                    with(mailListModuleAdapter) {
                        // Smart search clicks carry only the remote uids from a successful smart
                        // search state, with no account id or query.
                        onSmartSearchListItemClick(
                            searchActivity = this@ClickEventCollector.activity,
                            mailListContentItem = value.mailListMailItem,
                            messageUids = value.remoteMailUids
                        )
                    }
                }
            }
            is ClickEvent.Mail.GroupedOrders -> {
                with(activity) {
                    with(mailListModuleAdapter) {
                        // Order groups pass the order's remote mail uids as the message list.
                        onGroupedOrdersListItemClick(
                            searchActivity = this@ClickEventCollector.activity,
                            mailListContentItem = value.mailListMailItem,
                            messageUids = value.mailUuids
                        )
                    }
                }
            }
            is ClickEvent.Attachment -> {
                with(activity) {
                    with(mailListModuleAdapter) {
                        // The gallery intent is built from the attachment, local message and
                        // account ids and is then started from the activity.
                        getAttachmentGalleryIntent(
                            currentAttachmentId = value.attachmentId,
                            localMessageId = value.mailId,
                            currentAccountId = value.accountId
                        ).also { intent -> startActivity(intent) }
                    }
                }
            }
            is ClickEvent.Voucher -> {
                activity.let {
                    // Copies the voucher code as plain text labelled voucher_code, replacing any
                    // clip already on the clipboard.
                    val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("voucher_code", value.voucherCode)
                    clipboard.setPrimaryClip(clip)

                    // A short toast confirms the copy.
                    Toast.makeText(
                        it,
                        it.resources.getString(R.string.text_copied_to_clipboard),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
