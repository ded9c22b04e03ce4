/*
 * Turns a mixed mail list into RecyclerView rows: mails, several kinds of ad slots, one optional
 * PCL message row, folder rows, empty-folder and expiry headers, section headers and a loading
 * footer. updateMails stores the folder meta info first, then builds the ordered row list and
 * hands it to ListAdapter's DiffUtil-backed submitList. getItemViewType maps each item class to a
 * view-type constant, and onCreateViewHolder and onBindViewHolder both switch on that same
 * constant. Shared state such as currentFolderMetaInfo, pclItemPosition and the pending
 * badge-animation map connects updates to later binds. Several paths dereference
 * currentFolderMetaInfo with !!, so updateMails has to run before those paths. The class also
 * answers position-based tracking lookups and sticky-header queries.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.ui.PCLActionDelegate
import com.meltarix.portal.android.mail.tracking.ItemUuidCallback
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.TrackingDataCallback
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemNew
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholderNew
import com.meltarix.portal.mail.maillist.data.MailListInboxAdItemNew
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItemNew
import com.meltarix.portal.mail.maillist.data.MailListPCLItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.databinding.MailListInboxItemNewBinding
import com.meltarix.portal.mail.maillist.databinding.MailListItemNewBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView
import com.meltarix.portal.ui.maillist.oneinbox.MailListFolderItem
import com.meltarix.portal.ui.maillist.oneinbox.MailListOneInboxFolderViewHolderNew
import com.meltarix.portal.ui.maillist.view.adapter.MailListItemDiffUtilCallBackNew
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.util.mapOfSectionHeaderPositions
import com.meltarix.portal.util.withSectionHeaders
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.util.LinkedHashMap

/**
 * isOrderList only reaches the mail view holders. mailListModuleAdapter serves two purposes: it
 * supplies per-account permission flags and it is passed to the Criteo holders.
 */
class MailListAdapterNew(

    private val mailListItemActions: MailListItemActions,

    private val contactBadgeHelper: ContactBadgeHelper,

    private val pclActionDelegate: PCLActionDelegate,

    private val mailTimeFormatter: MailTimeFormatter,

    private val viewModelScope: CoroutineScope,

    private val glideRequestManager: RequestManager,

    private val isOrderList: Boolean = false,

    private val mailListModuleAdapter: MailListModuleAdapter

) : ListAdapter<MailListItem, RecyclerView.ViewHolder>(MailListItemDiffUtilCallBackNew()), ItemUuidCallback,
    TrackingDataCallback, StickyHeaderInterface {

    /**
     * These values are what getItemViewType returns and what both switch statements dispatch on,
     * so each value must stay distinct. Each placeholder type shares its holder class with the
     * matching real ad type.
     */
    companion object {
        const val VIEW_ITEM_MAIL = 0
        const val VIEW_ITEM_ADITION_INBOX_AD = 1
        const val VIEW_ITEM_FOOTER = 2
        const val VIEW_ITEM_PCL_LIST = 3
        const val VIEW_ITEM_EMPTY_FOLDER = 4
        const val VIEW_ITEM_GOOGLE_INBOX_AD = 5
        const val VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER = 6
        const val VIEW_ITEM_EXPIRE_DAYS_HEADER = 7
        const val VIEW_ITEM_FOLDER = 8
        const val VIEW_ITEM_SECTION_HEADER = 9
        const val VIEW_ITEM_CRITEO_INBOX_AD = 10
        const val VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER = 11
    }

    /**
     * When this is null, every mail binds as unselected and no badge-animation state is recorded.
     * Selection keys are the ids taken from currentList at the bound position.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    private var showAttachmentsInMailList: Boolean = false
    /**
     * This stays null until the first updateMails call. createListItems,
     * shouldAddEmptyFolderHeader and showAttachmentsInMailList dereference it with !!.
     */
    private var currentFolderMetaInfo: MailListAdapterFolderUpdate? = null
    private var isStarSupported = false
    private var isLoading = false
    /**
     * The value is -1 until a PCL item is added. It holds the index within the list as
     * createListItems builds it, and it is never reset by an update that has no PCL item.
     */
    private var pclItemPosition: Int = -1
    /**
     * Folder view holders read this value only once, when they are created, so holders that
     * already exist keep the count they were built with.
     */
    private var numberOfOneInboxFolders: Int = 0
    /**
     * This maps adapter position to selected state. Each mail bind writes an entry when a
     * selection tracker exists, and the next createAnimationDetailsForPosition call for that
     * position consumes it. updateMails clears the map when the folder changes or either list is
     * empty.
     */
    private val pendingContactBadgeAnimations = SparseBooleanArray()

    /**
     * Any view type that is not listed throws an exception. That cannot happen for rows coming
     * from getItemViewType, because it only returns the listed constants.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        return when (viewType) {
            VIEW_ITEM_MAIL -> {
                val binding = MailListItemNewBinding.inflate(inflater, viewGroup, false)

                MailListMailViewHolderNew(
                    binding,
                    mailTimeFormatter,
                    mailListItemActions,
                    contactBadgeHelper,
                    viewModelScope,
                    isOrderList ,
                    glideRequestManager
                )
            }
            VIEW_ITEM_ADITION_INBOX_AD -> {
                val binding = MailListInboxItemNewBinding.inflate(inflater, viewGroup, false)
                MailListInboxAdViewHolder(binding, mailListItemActions, contactBadgeHelper)
            }
            VIEW_ITEM_FOOTER -> {
                val binding = MailListFooterBinding.inflate(inflater, viewGroup, false)
                MailListFooterViewHolder(binding, mailListItemActions)
            }
            VIEW_ITEM_PCL_LIST -> {
                val view = inflater.inflate(R.layout.mail_pcl_list_item_new, viewGroup, false)
                MailPCLListItemViewHolderNew(
                    view,
                    pclActionDelegate
                )
            }
            VIEW_ITEM_EMPTY_FOLDER -> {
                val emptyFolderView = EmptyFolderHeaderView(viewGroup.context)
                MailListEmptyFolderViewHolder(emptyFolderView, mailListItemActions)
            }
            VIEW_ITEM_GOOGLE_INBOX_AD -> {
                val view = inflater.inflate(
                    R.layout.mail_list_google_native_inbox_item_new,
                    viewGroup,
                    false
                ) as NativeAdView
                GoogleInboxAdViewHolder(view, contactBadgeHelper, mailListItemActions)
            }
            // This inflates the same layout and holder as a real Google ad. Which content is shown
            // depends on the item passed to bind.
            VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER -> {
                val view = inflater.inflate(
                    R.layout.mail_list_google_native_inbox_item_new,
                    viewGroup,
                    false
                ) as NativeAdView
                GoogleInboxAdViewHolder(view, contactBadgeHelper, mailListItemActions)
            }
            VIEW_ITEM_EXPIRE_DAYS_HEADER -> {
                val expireDaysHeaderView = ExpireDaysHeaderView(viewGroup.context)
                MailListExpireDaysViewHolder(expireDaysHeaderView, mailListItemActions)
            }
            VIEW_ITEM_FOLDER -> {
                // The holder receives the folder count as it was at creation time, so a later
                // count change does not reach recycled holders.
                val view = inflater.inflate(R.layout.mail_list_one_inbox_folder_item, viewGroup, false)
                MailListOneInboxFolderViewHolderNew(view, mailListItemActions)
                    .apply { setOneInboxFolderCount(numberOfOneInboxFolders) }
            }
            VIEW_ITEM_SECTION_HEADER -> {
                val view = inflater.inflate(R.layout.mail_list_header_item, viewGroup, false)
                MailListHeaderViewHolder(view)
            }
            // Real Criteo ads and their placeholders share one layout and one holder class.
            VIEW_ITEM_CRITEO_INBOX_AD, VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER -> {
                val view = inflater.inflate(
                    R.layout.mail_list_criteo_native_inbox_item_new,
                    viewGroup,
                    false
                )
                CriteoInboxAdViewHolder(view, mailListItemActions, mailListModuleAdapter)
            }
            else -> throw IllegalArgumentException("Unsupported viewType: $viewType")
        }
    }

    /**
     * The view type is computed again here from the current item, so it always matches the holder
     * built for that type.
     */
    override fun onBindViewHolder(mailListRecyclerViewHolder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            VIEW_ITEM_MAIL -> {
                val mailListMailViewHolderNew = mailListRecyclerViewHolder as MailListMailViewHolderNew
                val mailListMailItemNew = getItem(position) as MailListMailItemNew
                val smartInboxFolderMetaInfo = currentFolderMetaInfo
                // This reads and removes the pending entry before the code below records a new
                // one. The animation flags therefore reflect the state saved at the previous bind
                // of this position. For example, a bind at position 4 while selected stores
                // 4→true, and the next bind at 4 gets (true, true) before storing the current
                // state.
                val animationDetailsForPosition = createAnimationDetailsForPosition(position)
                // When the attachments setting is on, this dereferences currentFolderMetaInfo with
                // !!.
                val isShowAttachmentsInMailList = showAttachmentsInMailList()
                val isStarSupported2 = isStarSupported
                mailListMailViewHolderNew.bind(
                    mailListMailItemNew,
                    smartInboxFolderMetaInfo,
                    animationDetailsForPosition,
                    isShowAttachmentsInMailList,
                    isStarSupported2,
                    selectionTracker?.isSelected(currentList[position].id) ?: false,
                    smartInboxAccountPermissionsFor(mailListMailItemNew.accountId)
                )
                // The state is recorded after binding, so the next rebind of this position can
                // animate from it.
                selectionTracker?.let { pendingContactBadgeAnimations.put(position, it.isSelected(currentList[position].id)) }
            }
            VIEW_ITEM_ADITION_INBOX_AD -> {
                (mailListRecyclerViewHolder as MailListInboxAdViewHolder).bind(getItem(position), createAnimationDetailsForPosition(position))
            }
            // The footer binds only the loading flag. setLoading triggers a rebind of this row.
            VIEW_ITEM_FOOTER -> {
                (mailListRecyclerViewHolder as MailListFooterViewHolder).updateLoadingProgress(isLoading)
            }
            // The holder binds the item at pclItemPosition, not the position passed in.
            VIEW_ITEM_PCL_LIST -> {
                val mailPCLListItemViewHolderNew = mailListRecyclerViewHolder as MailPCLListItemViewHolderNew
                bindPCLItem(mailPCLListItemViewHolderNew)
            }
            VIEW_ITEM_EMPTY_FOLDER -> {
                val mailListEmptyFolderViewHolder = mailListRecyclerViewHolder as MailListEmptyFolderViewHolder
                // If no folder meta info exists yet, the holder is left unbound.
                currentFolderMetaInfo?.let { mailListEmptyFolderViewHolder.bind(it) }
            }
            VIEW_ITEM_GOOGLE_INBOX_AD -> {
                (mailListRecyclerViewHolder as GoogleInboxAdViewHolder).bind(getItem(position))
            }
            VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER -> {
                (mailListRecyclerViewHolder as GoogleInboxAdViewHolder).bind(getItem(position))
            }
            VIEW_ITEM_EXPIRE_DAYS_HEADER -> {
                val mailListExpireDaysViewHolder = mailListRecyclerViewHolder as MailListExpireDaysViewHolder
                currentFolderMetaInfo?.let { mailListExpireDaysViewHolder.bind(it) }
            }
            VIEW_ITEM_FOLDER -> {
                val mailListOneInboxFolderViewHolderNew = mailListRecyclerViewHolder as MailListOneInboxFolderViewHolderNew
                currentFolderMetaInfo?.let { mailListOneInboxFolderViewHolderNew.bind(getItem(position), it, createAnimationDetailsForPosition(position)) }
            }
            VIEW_ITEM_SECTION_HEADER -> {
                val mailListHeaderViewHolder = mailListRecyclerViewHolder as MailListHeaderViewHolder
                val mailListSectionHeader = getItem(position) as MailListSectionHeader
                // The title is resolved from the header item's string resource id. Nothing is set
                // when the holder has no title view.
                mailListHeaderViewHolder.title?.apply { text = context?.getString(mailListSectionHeader.stringId) }
            }
            VIEW_ITEM_CRITEO_INBOX_AD, VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER -> { (mailListRecyclerViewHolder as CriteoInboxAdViewHolder).bind(getItem(position)) }
            else -> Timber.e("Unexpected Mail List item to bind. Nothing will be done")
        }
    }

    /**
     * Each mail bind makes three separate permission lookups for the mail's account.
     */
    private fun smartInboxAccountPermissionsFor(accountId: Long) = SmartInboxAccountPermissions(
        mailListModuleAdapter.isAccountNewsletterPermission(accountId),
        mailListModuleAdapter.isAccountShoppingPermission(accountId),
        mailListModuleAdapter.isAccountSocialMediaPermission(accountId)
    )

    /**
     * This returns false when the setting is off. If the setting is on, it also returns false when
     * the folder type is 1.
     */
    private fun showAttachmentsInMailList() = showAttachmentsInMailList && currentFolderMetaInfo!!.folderType != 1

    /**
     * If the stored position no longer holds a PCL item, the row is hidden rather than bound.
     */
    private fun bindPCLItem(mailListRecyclerViewHolder: MailPCLListItemViewHolderNew) {
        val item = getItem(pclItemPosition)
        if (item is MailListPCLItem) {
            mailListRecyclerViewHolder.bindPclMessage(item.pclMessage)
        } else {
            mailListRecyclerViewHolder.hideView()
        }
    }

    /**
     * A full rebind happens only when the value actually changes. Setting the same value does
     * nothing.
     */
    fun updateShowAttachmentsInMailList(value: Boolean) {
        if (showAttachmentsInMailList != value) {
            showAttachmentsInMailList = value
            notifyDataSetChanged()
        }
    }

    /**
     * No rebind is triggered here, so the new value applies only to rows bound afterwards.
     */
    fun setStarSupported(isFlagSupported: Boolean) {
        this.isStarSupported = isFlagSupported
    }

    /**
     * Checks run in the listed order and the first matching class wins. An item of any other class
     * throws an exception.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is MailListFooterItem -> VIEW_ITEM_FOOTER
            is MailListPCLItem -> VIEW_ITEM_PCL_LIST
            is MailListMailItemNew -> VIEW_ITEM_MAIL
            is MailListEmptyFolderItem -> VIEW_ITEM_EMPTY_FOLDER
            is MailListExpireDaysItem -> VIEW_ITEM_EXPIRE_DAYS_HEADER
            is MailListInboxAdItemNew -> VIEW_ITEM_ADITION_INBOX_AD
            is MailListGoogleInboxAdItemNew -> VIEW_ITEM_GOOGLE_INBOX_AD
            is MailListGoogleInboxAdItemPlaceholderNew -> VIEW_ITEM_GOOGLE_INBOX_AD_PLACEHOLDER
            is MailListCriteoInboxAdItem -> VIEW_ITEM_CRITEO_INBOX_AD
            is MailListCriteoInboxAdItemPlaceholder -> VIEW_ITEM_CRITEO_INBOX_AD_PLACEHOLDER
            is MailListFolderItem -> VIEW_ITEM_FOLDER
            is MailListSectionHeader -> VIEW_ITEM_SECTION_HEADER
            else -> {
                throw IllegalArgumentException("do not know type for position $position")
            }
        }
    }

    /**
     * Only holders that implement DisposableViewHolder release their resources when they are
     * recycled.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is DisposableViewHolder) {
            (holder as? DisposableViewHolder)?.disposeResources()
        }
    }

    /**
     * The order of steps matters. The folder count is stored before any new folder holders are
     * created, and the meta info is stored before createListItems reads it with !!.
     * executeAfterCommit runs once the submitted list has been committed.
     */
    fun updateMails(
        adapterUpdate: MailListAdapterUpdate,
        showOneInboxFolders: Boolean,
        executeAfterCommit: () -> Unit
    ) {
        numberOfOneInboxFolders = adapterUpdate.oneInboxFolders.size

        val updateMetaInfo = updateMetaInfo(adapterUpdate)
        val newListItems = createListItems(adapterUpdate, showOneInboxFolders)

        // Badge-animation entries are keyed by position, so they are dropped whenever positions
        // lose their meaning: on a folder change, or when the old or new list is empty.
        if (updateMetaInfo || currentList.isEmpty() || newListItems.isEmpty()) {
            pendingContactBadgeAnimations.clear()
        }

        submitList(newListItems) {
            executeAfterCommit()
        }
    }

    /**
     * Rows are built in this order: folders, PCL, one header row, the update's items, the footer,
     * then the result of withSectionHeaders. For example, with 2 folders shown, a type-3 PCL
     * message, folder type 5 and 10 mails, the list is f, f, PCL, empty-folder header, 10 items,
     * footer, and pclItemPosition becomes 2.
     */
    private fun createListItems(
        adapterUpdate: MailListAdapterUpdate,
        showOneInboxFolders: Boolean
    ): List<MailListItem> {
        val newListItems = mutableListOf<MailListItem>()
        if (showOneInboxFolders) {
            newListItems.addAll(adapterUpdate.oneInboxFolders)
        }

        adapterUpdate.pclMessage?.let { message ->
            if (message.type == 3) {
                newListItems.add(MailListPCLItem(message))
                pclItemPosition = newListItems.size - 1
            }
        }

        if (adapterUpdate.newListItems.isNotEmpty()) {
            // The header is added only when the update has items. The empty-folder header takes
            // precedence over the expiry header.
            if (shouldAddEmptyFolderHeader()) {
                newListItems.add(MailListEmptyFolderItem())
            } else if (adapterUpdate.folderUpdate.folderExpiryDays > 0) {
                newListItems.add(MailListExpireDaysItem())
            }
        }

        newListItems.addAll(adapterUpdate.newListItems)

        // The footer is left out for folder types 4 and 1, and whenever the update has no items.
        if (currentFolderMetaInfo!!.folderType != 4 &&
            currentFolderMetaInfo!!.folderType != 1 &&
            adapterUpdate.newListItems.isNotEmpty()
        ) {
            newListItems.add(MailListFooterItem())
        }
        return newListItems.withSectionHeaders()
    }

    /**
     * This returns true whenever the folder update differs from the stored one, including the
     * first call, when nothing is stored yet. The stored value is replaced only in that case.
     */
    private fun updateMetaInfo(adapterUpdate: MailListAdapterUpdate): Boolean {
        return if (adapterUpdate.folderUpdate != currentFolderMetaInfo) {
            currentFolderMetaInfo = adapterUpdate.folderUpdate
            true
        } else {
            false
        }
    }

    /**
     * Types 5 and 3 always get the header. Type 6 gets it only when expiry days are nonzero, and
     * every other type returns false.
     */
    private fun shouldAddEmptyFolderHeader(): Boolean {
        return when (currentFolderMetaInfo!!.folderType) {
            5,
            3 -> true
            6 -> currentFolderMetaInfo!!.folderExpiryDays != 0
            else -> false
        }
    }

    /**
     * This returns true for an empty list. Headers, the footer, PCL rows and ad placeholders do
     * not count as content.
     */
    fun isListEmptyOfMailsAndAds(): Boolean =
        !currentList.any {
            it is MailListMailItemNew ||
                it is MailListFolderItem ||
                it is MailListGoogleInboxAdItemNew ||
                it is MailListCriteoInboxAdItem ||
                it is MailListInboxAdItemNew
        }

    fun setLoading(isLoading: Boolean) {
        if (this.isLoading != isLoading) {
            this.isLoading = isLoading
            // Only the footer row is refreshed, and only when the last row really is a footer. If
            // the flag is unchanged, nothing is notified.
            if (itemCount != 0 && getItem(itemCount - 1) is MailListFooterItem) {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    /**
     * Each pending entry is used only once. Any position without an entry gets (false, false).
     */
    private fun createAnimationDetailsForPosition(position: Int): ContactBadgeAnimationDetails {
        val isBadgeAnimationOngoing = pendingContactBadgeAnimations.indexOfKey(position) >= 0
        return if (isBadgeAnimationOngoing) {
            val isSelected = pendingContactBadgeAnimations.get(position)
            pendingContactBadgeAnimations.delete(position)
            ContactBadgeAnimationDetails(true, isSelected)
        } else {
            ContactBadgeAnimationDetails(false, false)
        }
    }

    /**
     * This returns null when pclItemPosition is -1, when it is out of range, or when the row there
     * is not a PCL item.
     */
    fun extractPclMessage(): PCLMessage? =
        (currentList.getOrNull(pclItemPosition) as? MailListPCLItem)?.pclMessage

    /**
     * Non-mail rows return an empty string, and so do mails whose uuid is null.
     */
    override fun getItemUuid(position: Int): String {
        return if (getItemViewType(position) == VIEW_ITEM_MAIL) {
            val item = getItem(position) as MailListMailItemNew
            item.uuid ?: ""
        } else {
            ""
        }
    }

    /**
     * Trusted-mail data is returned only for mail rows where both ids are present. In every other
     * case the result is null.
     */
    override fun getTrackingData(position: Int): TrackingData? {
        if (getItemViewType(position) == VIEW_ITEM_MAIL) {
            val item = getItem(position) as MailListMailItemNew
            val trustedLogoId = item.trustedLogoId
            val trustedCheckId = item.trustedCheckId
            if (null != trustedLogoId && null != trustedCheckId) {
                return TrackingData.TrustedMailData(trustedLogoId, trustedCheckId)
            }
        }
        return null
    }

    override fun isHeader(itemPosition: Int): Boolean {
        return getItem(itemPosition) is MailListSectionHeader
    }

    /**
     * The scan keeps every header key at or before itemPosition and returns the last one in the
     * map's iteration order. For example, with entries 0 and 7 iterated in that order, item 5 gets
     * 0. If nothing qualifies, the result is NO_POSITION.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        if (mapOfSectionHeaderPositions.isEmpty()) {
            return RecyclerView.NO_POSITION
        }

        val headerPositions = mapOfSectionHeaderPositions
        val headerPositionsToItemPosition = LinkedHashMap<Int, MailListSectionHeader>()

        for (entry in headerPositions) {
            val position = entry.key
            if (position <= itemPosition) {
                headerPositionsToItemPosition[position] = entry.value
            }
        }
        return headerPositionsToItemPosition.keys.lastOrNull() ?: RecyclerView.NO_POSITION
    }

    /**
     * The title view is looked up by id inside the given header view. For non-header items the
     * view is left unchanged.
     */
    override fun bindHeaderData(context: Context, header: View, headerPosition: Int) {
        val headerListItem = getItem(headerPosition)
        if (headerListItem is MailListSectionHeader) {
            header.findViewById<TextView>(R.id.title).text = context.getString(headerListItem.stringId)
        }
    }

    /**
     * These three flags are computed per account on every mail bind and passed to the mail holder.
     */
    data class SmartInboxAccountPermissions(val isAccountNewsletterPermission : Boolean,
                                            val isAccountShoppingPermission : Boolean,
                                            val isAccountSocialMediaPermission : Boolean)
}
