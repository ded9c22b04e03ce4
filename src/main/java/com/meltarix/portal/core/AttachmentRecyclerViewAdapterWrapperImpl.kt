/*
 * Bridges mail-view attachment data and callbacks to the bottom-view
 * AttachmentRecyclerViewAdapter. The wrapper builds the adapter with itself as the click listener,
 * so item, save-to-file and save-to-cloud clicks come back here and go on to the constructor
 * lambdas with their arguments reordered. submitList maps each mail-view item to the adapter's
 * item type. updateItem rebuilds the adapter's current list with one changed icon state and
 * resubmits it, so it only has items to change after submitList has run.
 */
package com.meltarix.portal.core

import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.mailview.helper.AttachmentRecyclerViewAdapterWrapper
import com.meltarix.portal.mailview.model.MailViewAttachmentListItemRepresentation
import com.meltarix.portal.mailview.model.MailViewSaveToFileIconState
import com.meltarix.portal.ui.attachment.bottomview.AttachmentItemClickListener
import com.meltarix.portal.ui.attachment.bottomview.AttachmentListItemRepresentation
import com.meltarix.portal.ui.attachment.bottomview.AttachmentRecyclerViewAdapter
import com.meltarix.portal.ui.attachment.bottomview.SaveToFileIconState

class AttachmentRecyclerViewAdapterWrapperImpl(factory: CommandFactory,
                                               isCloudEnabled: Boolean,
                                               private val onItemClickedListener: (Long, Long, Long) -> Unit,
                                               private val onSaveToFileClickedListener: (Long, Int) -> Unit,
                                               private val onSaveToCloudClickedListener: (Long, String, String, String, Int) -> Unit) :
        AttachmentRecyclerViewAdapterWrapper, AttachmentItemClickListener {
    /**
     * Created at construction with this wrapper as listener, so the adapter's click callbacks land
     * in the overrides below.
     */
    override val adapter = AttachmentRecyclerViewAdapter(factory, this, isCloudEnabled)

    override fun onItemClicked(attachmentId: Long, accountId: Long, mailId: Long) =
            onItemClickedListener(attachmentId, accountId, mailId)

    /**
     * The position moves from first argument here to last argument of the cloud lambda.
     */
    override fun onSaveToCloudClicked(position: Int,
                                      attachmentId: Long,
                                      fileName: String,
                                      contentType: String,
                                      attachmentUri: String) =
            onSaveToCloudClickedListener(attachmentId, fileName, contentType, attachmentUri, position)

    /**
     * Arguments are swapped: the file lambda takes the attachment id first, then the position.
     */
    override fun onSaveToFileClicked(position: Int,
                                     attachmentId: Long) =
            onSaveToFileClickedListener(attachmentId, position)

    /**
     * Mapping keeps order and count, so an index in the given list is the position later passed to
     * updateItem.
     */
    override fun submitList(list: List<MailViewAttachmentListItemRepresentation>) =
            adapter.submitList(list.map { AttachmentListItemRepresentation(it.attachmentId,
                    it.accountId,
                    it.mailId,
                    it.fileName,
                    it.fileSize,
                    it.contentType,
                    it.attachmentUri,
                    it.temporaryUri,
                    it.localPathUri,
                    when (it.saveToFileIconState) {
                        MailViewSaveToFileIconState.NORMAL -> SaveToFileIconState.NORMAL
                        MailViewSaveToFileIconState.DOWNLOADING -> SaveToFileIconState.DOWNLOADING
                        MailViewSaveToFileIconState.SUCCESS -> SaveToFileIconState.SUCCESS
                        MailViewSaveToFileIconState.ERROR -> SaveToFileIconState.ERROR
                    })
            }.toMutableList())

    /**
     * Example: with 3 items and position 1, items 0 and 2 keep their state and item 1 gets the new
     * one; a position outside 0 until itemCount changes no item.
     */
    override fun updateItem(position: Int, state: MailViewSaveToFileIconState) {
        val newState = when (state) {
            MailViewSaveToFileIconState.NORMAL -> SaveToFileIconState.NORMAL
            MailViewSaveToFileIconState.DOWNLOADING -> SaveToFileIconState.DOWNLOADING
            MailViewSaveToFileIconState.SUCCESS -> SaveToFileIconState.SUCCESS
            MailViewSaveToFileIconState.ERROR -> SaveToFileIconState.ERROR
        }
        // Every item is copied so the adapter sees a fresh list; only the one at position gets the new state
        val attachmentToBeUpdated = List(adapter.itemCount) { listPosition ->
            val item = adapter.currentList[listPosition]
            if (listPosition == position) {
                item.copy(saveToFileIconState = newState)
            } else {
                item.copy()
            }
        }

        adapter.submitList(attachmentToBeUpdated)
    }
}
