/*
 * Maps each mail-list representation from upstream to its folder type and forwards it, turning a
 * representation flow into a folder-type flow.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.data.MailListRepresentation

import kotlinx.coroutines.flow.FlowCollector

internal class BannerTypeCollector(private val downstream: FlowCollector<FolderType>) : FlowCollector<MailListRepresentation> {
    override suspend fun emit(value: MailListRepresentation) {
        val folderType = value.type

        // Suspends until downstream accepts the value, so upstream waits on the consumer.
        downstream.emit(folderType)
    }
}
