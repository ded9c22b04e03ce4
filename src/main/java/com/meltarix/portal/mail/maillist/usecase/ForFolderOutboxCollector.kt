/*
 * Converts each emitted list of outbox mails into mail list items for one IMAP folder, sorts them
 * with OutboxItemDescendingComparator, styles them through the use case and forwards the result as
 * an adapter update. It keeps no state between emits, so each value, including an empty list,
 * yields one update built with the same parameters.
 */
package com.meltarix.portal.mail.maillist.usecase

import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedConfiguration
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterUpdate
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.FlowCollector

internal class ForFolderOutboxCollector<T>(
    private val collector: FlowCollector<MailListAdapterUpdate>,
    private val useCase: CollectMailListUseCase,
    private val folder: Folder,
    private val parameters: CreateFlowParameters
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not a list fails here, but wrong element types fail only
        // later, when the map reads them.
        val outboxMailRepresentations = value as List<OutboxMailRepresentation>
        // Throws ClassCastException on every value if the folder is not an IMAP folder.
        val folderId = (folder as Folder.ImapFolder).folderId
        // Outbox mails become read list items carrying their sync state, sorted descending
        val deltas = useCase.style(
            outboxMailRepresentations
                .map {
                    // A null date becomes 0L and a null priority falls back to NORMAL. The sync
                    // state is stored as its enum ordinal, so reordering that enum's constants
                    // changes the stored number.
                    MailListMailItem(
                        it.id,
                        null,
                        folderId,
                        it.accountId,
                        it.subject,
                        it.sender,
                        it.from,
                        "",
                        it.to,
                        it.cc,
                        it.bcc,
                        it.date?.time ?: 0L,
                        (it.priority ?: OutboxMailPriority.NORMAL).priorityInt.toInt(),
                        it.previewText,
                        it.hasAttachments,
                        true,
                        false,
                        false,
                        false,
                        "",
                        it.outboxSyncState.ordinal,
                        "",
                        "",
                        "email",
                        "",
                        TrustedConfiguration(),
                        "",
                        "",
                        null,
                        ""
                    )
                }
                .sortedWith(OutboxItemDescendingComparator())
        )
        val adapterUpdate = with(CollectMailListUseCase) { parameters.toAdapterUpdate(deltas) }
        collector.emit(adapterUpdate)
    }

}
