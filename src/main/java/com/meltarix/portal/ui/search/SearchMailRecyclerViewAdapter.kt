/*
 * Shows search results as mail rows built by MailListMailViewHolder, with DIFF_CALLBACK deciding
 * which rows change when a new list is submitted. On every bind, each mail item's selection flag
 * is refreshed from the MailSelectorInterface before the holder draws it. The holder also receives
 * the current attachment-visibility setting and the shared folder metadata. Contact badge
 * animations are requested by position through animateContactBadge and kept in a sparse map. Each
 * request is used up at the next bind of that position, and submitting any new list drops all
 * requests that have not run yet. Holders release their resources when they are recycled.
 */
package com.meltarix.portal.ui.search

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.mail.mobile.android.mail.R
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.adapter.MailListAdapterFolderUpdate
import com.meltarix.portal.ui.MailListItemActions
import com.meltarix.portal.ui.maillist.MailListActionProvider
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.ui.maillist.view.MailSelectorInterface
import com.meltarix.portal.ui.maillist.view.adapter.MailListMailViewHolder
import com.meltarix.portal.ui.utils.MailTimeFormatter
import timber.log.Timber

/**
 * This class extends ListAdapter from the Android component library.
 * The ListAdapter handles the correct calls for notifyItem... methods, so we don't have to.
 */
class SearchMailRecyclerViewAdapter(
    val mailListItemActions: MailListItemActions,
    private val mailSelectorInterface: MailSelectorInterface,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailListActionProvider: MailListActionProvider,
    private var showAttachmentsInMailList: Boolean,
    private val mailTimeFormatter: MailTimeFormatter,
    private var attachmentItemClickListener: MailListAttachmentView.ClickListener,
    private val isOrderList: Boolean,
    private val folderHelperWrapper: FolderHelperWrapper
) : ListAdapter<MailListItem, MailListMailViewHolder>(DIFF_CALLBACK) {

    /**
     * One instance is passed to every bind, and nothing in this class changes it after
     * construction.
     */
    private val currentFolderMetaInfo = MailListAdapterFolderUpdate()

    /**
     * Maps an adapter position to whether the contact label should be shown; an entry lives only
     * from animateContactBadge until that position is next bound.
     */
    private val pendingContactBadgeAnimations: SparseBooleanArray = SparseBooleanArray()

    /**
     * Every row uses the same layout whatever the viewType, and each holder is given the same
     * collaborators that the adapter received.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MailListMailViewHolder {
        return MailListMailViewHolder.Builder()
            .itemView(
                LayoutInflater.from(viewGroup.context).inflate(
                R.layout.mail_list_item,
                    viewGroup,
                    false
                )
            )
            .mailTimeFormatter(mailTimeFormatter)
            .mailListActionProvider(mailListActionProvider)
            .isOrderList(isOrderList)
            .mailListItemActions(mailListItemActions)
            .setAttachmentItemClickListener(attachmentItemClickListener)
            .contactBadgeHelper(contactBadgeHelper)
            .setFolderHelperWrapper(folderHelperWrapper)
            .build()
    }

    override fun onBindViewHolder(mailListRecyclerViewHolder: MailListMailViewHolder, position: Int) {
        // Items that are not MailListMailItem are skipped, so bind is not called and the holder
        // keeps whatever it showed before.
        val mailListMailItem = getItem(position) as? MailListMailItem
            mailListMailItem?.let {
            // Writes the selection state into the item object held in the list, so the holder
            // draws the current selection rather than the one the item was created with.
            it.isSelected = mailSelectorInterface.isSelected(it.id)
            mailListRecyclerViewHolder.setShowAttachmentsInMailList(showAttachmentsInMailList)
            // Reading the pending entry here also deletes it, so a requested animation plays on
            // one bind only.
            val contactBadgeAnimationDetails = createAnimationDetailsForPosition(position)
            mailListRecyclerViewHolder.bind(it, currentFolderMetaInfo, contactBadgeAnimationDetails)
            Timber.d("Folder for mail %d: %s", it.id, it.mailFolderName)
            }
    }

    val isEmpty: Boolean
        get() = itemCount == 0

    override fun onViewRecycled(holder: MailListMailViewHolder) {
        holder.disposeResources()
    }

    fun getItemAt(itemPosition: Int): MailListItem {
        return getItem(itemPosition)
    }

    /**
     * Builds a new list sized to itemCount, so later submissions to the adapter do not change the
     * returned copy.
     */
    fun extractList(): List<MailListItem> {
        val itemsCount = itemCount
        val mailList = ArrayList<MailListItem>(itemsCount)
        for (i in 0 until itemsCount) {
            mailList.add(getItem(i))
        }
        return mailList
    }

    fun clearList() {
        // Goes through the overridden submitList, so clearing the rows also drops pending badge
        // animations.
        submitList(null)
    }

    override fun submitList(list: MutableList<MailListItem>?) {
        // Pending entries are keyed by position in the old list and would point at the wrong rows
        // once the new list is diffed in.
        pendingContactBadgeAnimations.clear()
        super.submitList(list)
    }

    /**
     * Stores the inverse of selected: for example, animateContactBadge(3, true) stores false at
     * key 3, so the next bind of position 3 animates without the contact label. Nothing is redrawn
     * here; the row must be rebound for the animation to run.
     */
    fun animateContactBadge(adapterPosition: Int, selected: Boolean) {
        pendingContactBadgeAnimations.put(adapterPosition, !selected)
    }

    /**
     * With no entry for the position this returns (false, false); with an entry it returns (true,
     * stored value) and removes the entry.
     */
    private fun createAnimationDetailsForPosition(position: Int): ContactBadgeAnimationDetails {
        val animationIndex = pendingContactBadgeAnimations.indexOfKey(position)
        val shouldAnimateContactBadge = animationIndex >= 0

        var showContactLabel = false
        if (shouldAnimateContactBadge) {
            showContactLabel = pendingContactBadgeAnimations.get(position)
            pendingContactBadgeAnimations.delete(position)
        }

        return ContactBadgeAnimationDetails(shouldAnimateContactBadge, showContactLabel)
    }

    fun updateShowAttachmentsInMailList(showAttachmentsInMailList: Boolean) {
        // All rows are rebound only when the setting actually changes, so repeating the same value
        // costs nothing.
        if (this.showAttachmentsInMailList != showAttachmentsInMailList) {
            this.showAttachmentsInMailList = showAttachmentsInMailList
            notifyDataSetChanged()
        }
    }
}
