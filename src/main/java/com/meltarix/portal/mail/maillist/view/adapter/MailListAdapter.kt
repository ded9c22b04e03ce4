/*
 * Renders a mixed mail list in a RecyclerView: mails, in-house, Google and Meta ad rows, date
 * section headers, a loading footer, empty-folder and expire-days rows, one-inbox folder rows and
 * a smart-search answer. submitList inserts the section headers and records their positions in a
 * map, which the sticky-header methods read. The companion getItemViewType maps each item class to
 * a view type. onCreateViewHolder builds a holder for that type, and onBindViewHolder fills it
 * from the item plus mutable adapter state that callers set beforehand: the current mail list,
 * folder meta info, selection tracker and the row showing a delete confirmation. Contact-badge
 * flip animations are carried from one bind of a position to the next through a per-position map.
 * The adapter also builds tracking data for visible rows, and onViewRecycled parks Meta ad holders
 * or disposes other disposable holders.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.selection.DefaultSelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.facebook.ads.NativeAdLayout
import com.meltarix.portal.BaseFolderHelper
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.EndlessMailListGoogleAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.MailListGoogleAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.MailListGoogleAdItemPlaceholder
import com.meltarix.portal.android.mail.advertising.domain.inboxad.inhouse.EndlessMailListAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MailListMetaAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MailListMetaAdItemPlaceholder
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaInboxAdLoader
import com.meltarix.portal.android.mail.advertising.presentation.contract.DisposableInboxAd
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.google.GoogleInboxAdViewHolder
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.inhouse.MailListInboxAdViewHolder
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.meta.MetaInboxAdViewHolder
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedDialogImageConstants.ImageDimensions
import com.meltarix.portal.android.mail.commons.util.extension.dpToPx
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.mailutils.SectionHeader
import com.meltarix.portal.android.mail.mailutils.inboxad.DisposableViewHolder
import com.meltarix.portal.android.mail.mailutils.withSectionHeaders
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemTrackingDataProvider
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListAdItem
import com.meltarix.portal.mail.maillist.data.MailListEmptyFolderItem
import com.meltarix.portal.mail.maillist.data.MailListExpireDaysItem
import com.meltarix.portal.mail.maillist.data.MailListFooterItem
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.data.MailListSectionHeader
import com.meltarix.portal.mail.maillist.data.MailListSmartSearchAnswerItem
import com.meltarix.portal.mail.maillist.databinding.MailListFooterBinding
import com.meltarix.portal.mail.maillist.databinding.MailListItemBinding
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.model.MailList
import com.meltarix.portal.model.Order
import com.meltarix.portal.model.SearchQuery
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.ui.maillist.oneinbox.FolderTypeConverter
import com.meltarix.portal.ui.maillist.oneinbox.MailListOneInboxFolderViewHolder
import com.meltarix.portal.ui.maillist.oneinbox.MailListVirtualFolderItem
import com.meltarix.portal.ui.maillist.view.adapter.MailListItemDiffUtilCallBackNew
import com.meltarix.portal.ui.utils.MailTimeFormatter

import java.util.LinkedHashMap
import java.util.LinkedHashSet

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The Mail List Adapter responsible of rendering the Mail List items.
 * @param mailListItemActions The UI actions.
 * @param addressParser The Address Parser utility.
 */
internal class MailListAdapter(
    mailListItemActions: MailListItemActions,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailTimeFormatter: MailTimeFormatter,
    private val lifecycleScope: LifecycleCoroutineScope,
    private val glideRequestManager: RequestManager,
    internal val mailListModuleAdapter: MailListModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val addressParser: AddressParser,
    private val mailListRepository: MailListRepository,
    private val metaInboxAdLoader: MetaInboxAdLoader,
    private val inboxAdActionsListener: MailListFragment,
    val diffCallback: MailListItemDiffUtilCallBackNew = MailListItemDiffUtilCallBackNew().apply { areAnimationsEnabled = true }
) :
    ListAdapter<MailListItem, RecyclerView.ViewHolder>(diffCallback),
    StickyHeaderInterface,
    VisibleItemTrackingDataProvider {

    // Must be assigned before the first mail row is bound; the mail bind reads it to tell Order
    // and SearchQuery lists from folder lists, and an unassigned lateinit throws
    // UninitializedPropertyAccessException.
    lateinit var currentMailList: MailList
    private val mailListItemActions: MailListItemActions = mailListItemActions

    // Maps an adapter position to the selection state recorded at the end of that position's last
    // mail bind; createAnimationDetailsForPosition reads and removes the entry on the next bind.
    private val pendingContactBadgeAnimations: SparseBooleanArray = SparseBooleanArray()
    // When null, a mail bind skips the whole folder-dependent block (date, icons, badge, folder
    // chip), and the empty-folder and expire-days rows are left unbound.
    var currentFolderMetaInfo: MailListAdapterFolderUpdate? = null
    // Combined with the folder type at bind time: attachments are never shown inline in Drafts,
    // even when this is true.
    var showAttachmentsInMailList = false
    // Only toggles the star icon's visibility; the selected or unselected image and its click
    // listener are still set on every bind.
    var isStarSupported = false
    // When null, no row counts as selected and no pending badge animations are recorded.
    var selectionTracker: DefaultSelectionTracker<Long>? = null

    // Id of the single mail whose row shows the delete confirmation layout; every other mail row
    // has that layout hidden.
    var mailItemIdHasDeleteConfirmation: Long? = null
    // While true, getHeaderPositionForItem returns -1, so no sticky header is drawn.
    var hideStickyHeaders = false
    // Copied into the footer holder on bind; a change takes effect only once the footer row is
    // rebound.
    var isLoading: Boolean = false
    // Held only while the adapter is attached, between onAttachedToRecyclerView and
    // onDetachedFromRecyclerView.
    private var recyclerView: RecyclerView? = null

    /**
     * A set of bound view holders that need disposing, to facilitate disposing on the adapter level
     * */
    private val disposableViewHolderList: LinkedHashSet<Any> = linkedSetOf()

    /**
     * A hash map of the position of section headers inside the overall list
     * */
    private val mapOfMailListSectionHeaderPositions = linkedMapOf<Int, SectionHeader>()

    /*
    * Last dragged row height, applied to a row showing the delete confirmation.
    * */
    var lastDraggedRowHeight: Int = -1

    // Consumes the pending entry once: if the position has one, it is removed and the details get
    // true plus the stored selection state; otherwise both values are false, so a second bind of
    // the same position without a new entry sees no animation.
    private fun createAnimationDetailsForPosition(position: Int): ContactBadgeAnimationDetails {
        if (pendingContactBadgeAnimations.indexOfKey(position) >= 0) {
            val valueOfKey = pendingContactBadgeAnimations[position]
            pendingContactBadgeAnimations.delete(position)
            return ContactBadgeAnimationDetails(true, valueOfKey)
        } else {
            return ContactBadgeAnimationDetails(false, false)
        }
    }

    // Uses the item's own id as the RecyclerView item id; the selection tracker is keyed by the
    // same Long ids.
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    // Delegates to the companion mapping so that creation and binding classify items the same way.
    override fun getItemViewType(position: Int): Int {
        return getItemViewType(getItem(position), position)
    }

    // Returns the last key in the map's iteration order that is at or before the item; with
    // headers recorded at 0, 5 and 12 in that order, item 7 gives 5 and item 3 gives 0. -1 means
    // no header, which also covers an empty map or hidden sticky headers.
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        return if (mapOfMailListSectionHeaderPositions.isNotEmpty() && !hideStickyHeaders) {
            mapOfMailListSectionHeaderPositions.keys.findLast { it <= itemPosition } ?: -1
        } else {
            -1
        }
    }

    // Only section-header items change the header view; for any other item type the header view
    // keeps its previous text.
    override fun bindHeaderData(context: Context, header: View, headerPosition: Int) {
        when (val item = getItem(headerPosition)) {
            is MailListSectionHeader -> {
                val title = header.findViewById<TextView>(R.id.title)
                title.text = context.getString(item.sectionHeader.stringId)
            }
        }
    }

    // Lets the sticky-header logic tell header rows from content rows.
    override fun isHeader(itemPosition: Int): Boolean {
        return getItem(itemPosition) is MailListSectionHeader
    }

    // Each list gets its date section headers here, so the map holds the adapter positions that
    // the sticky header reads. The sticky header stays hidden while the new list is applied.
    override fun submitList(list: List<MailListItem>?, commitCallback: Runnable?) {
        // A null list stays null and is passed on as is; otherwise withSectionHeaders fills the
        // position map and the lambda builds the final list by inserting each header at its
        // computed index.
        val listWithHeaders = list?.withSectionHeaders(
            mapOfMailListSectionHeaderPositions,
            MailListAdapterAdPredicate(),
            MailListAdapterInternalDateSelector()
        ) { positions ->
            list.toMutableList<Any>().apply {
                // Headers are inserted one by one in the order the positions arrive, so each index
                // applies to the list as already grown by earlier inserts; filterIsInstance then
                // drops anything that is not a MailListItem.
                positions.forEach { (index, sectionHeader) -> MailListAdapterSectionHeaderInserter()(this, index, sectionHeader) }
            }.filterIsInstance<MailListItem>()
        }
        // Set before the new list is handed to the differ, so getHeaderPositionForItem reports no
        // header until the reset coroutine launched next has run.
        hideStickyHeaders = true
        lifecycleScope.launch { MailListAdapterStickyHeaderReset(this@MailListAdapter).run() }
        super.submitList(listWithHeaders, commitCallback)
    }

    // Several view types share one holder class; the types are kept apart only so that
    // RecyclerView recycles holders between rows of the same layout variant. An unknown type
    // throws IllegalArgumentException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_MAIL -> {
                // The lambda passes each address through the module adapter, so domain rewriting
                // stays outside the holder.
                MailListMailViewHolder(
                    MailListItemBinding.inflate(inflater, parent, false),
                    mailTimeFormatter,
                    mailListItemActions,
                    contactBadgeHelper,
                    lifecycleScope,
                    glideRequestManager,
                    backgroundDispatcher,
                    { address -> mailListModuleAdapter.modifyAddressListDomainsIfNeeded(address) },
                    addressParser
                )
            }
            VIEW_TYPE_INBOX_AD,
            VIEW_TYPE_INBOX_AD_ENDLESS -> {
                MailListInboxAdViewHolder.create(
                    parent,
                    contactBadgeHelper,
                    inboxAdActionsListener,
                    null
                )
            }
            VIEW_TYPE_GOOGLE_INBOX_AD,
            VIEW_TYPE_GOOGLE_INBOX_PLACEHOLDER,
            VIEW_TYPE_GOOGLE_INBOX_AD_ENDLESS -> {
                GoogleInboxAdViewHolder.create(
                    parent,
                    contactBadgeHelper,
                    inboxAdActionsListener
                ).apply {
                    Timber.d("MailListAdapter: onCreateViewHolder NEW GoogleInboxAdViewHolder, holder=%s", hashCode())
                }
            }
            VIEW_TYPE_META_INBOX_AD,
            VIEW_TYPE_META_INBOX_AD_WITHOUT_MEDIA,
            VIEW_TYPE_META_INBOX_PLACEHOLDER,
            VIEW_TYPE_META_INBOX_PLACEHOLDER_WITHOUT_MEDIA -> {
                // The factory is called once here for the holder's initial root, and the holder
                // also keeps it to create further NativeAdLayout instances.
                val inflateNativeAdLayout = { NativeAdLayout(parent.context) }
                MetaInboxAdViewHolder(
                    inflateNativeAdLayout(),
                    contactBadgeHelper,
                    inboxAdActionsListener,
                    metaInboxAdLoader,
                    inflateNativeAdLayout
                ).apply {
                    Timber.d("MailListAdapter: onCreateViewHolder NEW MetaInboxAdViewHolder, holder=%s", hashCode())
                }
            }
            VIEW_TYPE_FOOTER -> {
                MailListFooterViewHolder(
                    MailListFooterBinding.inflate(inflater, parent, false),
                    mailListItemActions
                )
            }
            VIEW_TYPE_HEADER -> {
                MailListHeaderViewHolder(inflater.inflate(R.layout.mail_list_header_item, parent, false))
            }
            VIEW_TYPE_FOLDER_EMPTY_INFO, VIEW_TYPE_FOLDER_EMPTY_CONTENT -> {
                // Both empty-folder variants share one holder; onBindViewHolder passes true for
                // the info variant and false for the content variant.
                MailListEmptyFolderViewHolder(EmptyFolderHeaderView(context = parent.context), mailListItemActions)
            }
            VIEW_TYPE_EXPIRE_DAYS -> {
                MailListExpireDaysViewHolder(
                    ExpireDaysHeaderView(context = parent.context),
                    mailListItemActions
                )
            }

            VIEW_TYPE_ONE_INBOX_FOLDER -> {
                MailListOneInboxFolderViewHolder(
                    inflater.inflate(R.layout.mail_list_one_inbox_folder_item, parent, false),
                    mailListItemActions
                )
            }

            VIEW_TYPE_SMART_SEARCH_ANSWER -> {
                MailListSmartSearchAnswerViewHolder(ComposeView(parent.context))
            }

            else -> throw IllegalArgumentException("Unsupported viewType: $viewType")
        }
    }

    // The item is classified again here rather than trusting holder.itemViewType, and each branch
    // casts the holder to the class created for that type.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val viewType = getItemViewType(item, position)
        when (viewType) {
            VIEW_TYPE_MAIL -> {
                val mailHolder = holder as MailListMailViewHolder
                val glideRequestManager = mailHolder.glideRequestManager
                val mailItem = getItem(position) as MailListMailItem
                val syncStatus = mailItem.syncStatus
                mailHolder.lastDraggedRowHeightViewHolder = lastDraggedRowHeight
                val mailList = currentMailList
                val folderMetaInfo = currentFolderMetaInfo
                // Must run before the bind records a new entry at the end of this branch, so it
                // reads the state left by the previous bind of this position.
                val animationDetails = createAnimationDetailsForPosition(position)
                // Requires currentFolderMetaInfo to be set whenever showAttachmentsInMailList is
                // true, because the !! throws NullPointerException otherwise.
                val showAttachments = showAttachmentsInMailList &&
                    currentFolderMetaInfo!!.folderType !is FolderType.ImapFolder.Drafts
                val isSelected = selectionTracker?.isSelected(currentList[position].id) ?: false
                // True only when a confirmation id is set and equals this mail's id; a null id
                // gives false.
                val hasDeleteConfirmation = mailItemIdHasDeleteConfirmation?.let { it == mailItem.id } == true
                // The three category permissions are looked up per account, because rows in
                // cross-account lists can belong to different accounts.
                val accountNewsletterPermission = mailListModuleAdapter.isAccountNewsletterPermission(mailItem.accountId)
                val accountShoppingPermission = mailListModuleAdapter.isAccountShoppingPermission(mailItem.accountId)
                val accountSocialMediaPermission = mailListModuleAdapter.isAccountSocialMediaPermission(mailItem.accountId)
                val highlightHelper = mailHolder.highlightHelper
                val context = mailHolder.context
                val sender = mailItem.sender
                mailHolder.showAttachmentsInMailList = showAttachments
                val binding = mailHolder.binding
                val contentOfMailitem = binding.contentOfMailitem
                val txtMessage = binding.txtMessage
                val txtSubject = binding.txtSubject
                val txtFrom = binding.txtFrom
                val txtDate = binding.txtDate
                val imgStarredIcon = binding.imgStarredIcon

                val rootView = binding.root
                // Listeners are replaced on every bind, so a recycled holder never keeps the
                // previous mail in its click handlers.
                rootView.setOnClickListener(MailListMailViewHolder.ItemClickListener(mailHolder, mailItem))
                rootView.setOnLongClickListener(MailListMailViewHolder.ItemLongClickListener(mailHolder, mailItem))
                val isStarred = mailItem.isStarred
                // An empty state description is set for unstarred mails so that a recycled row
                // does not keep announcing the starred state.
                ViewCompat.setStateDescription(
                    rootView,
                    if (isStarred) rootView.resources.getString(R.string.marked_as_star_state_description) else ""
                )
                mailHolder.startAccessibilityMenuHandlerImpl.addStarAccessibilityAction(
                    rootView,
                    isStarred,
                    rootView.resources,
                    MailListMailViewHolder.StarToggleAction(mailHolder, mailItem)
                )
                ViewCompat.addAccessibilityAction(
                    rootView,
                    rootView.context.getText(R.string.delete_action),
                    MailListMailViewHolder.SwipeAccessibilityCommand(mailHolder)
                )

                val subject = mailItem.subject
                // Null and empty subjects both fall back to the no-subject string; other subjects
                // go through the highlight helper so search terms are marked.
                if (!subject.isNullOrEmpty()) {
                    txtSubject.text = highlightHelper.formatSearchResult(subject)
                } else {
                    txtSubject.setText(R.string.general_no_subject)
                }
                val preview = mailItem.preview
                // A missing preview shows the not-downloaded text instead of an empty line.
                if (!preview.isNullOrEmpty()) {
                    txtMessage.text = highlightHelper.formatSearchResult(preview)
                } else {
                    txtMessage.setText(R.string.mail_view_preview_not_downloaded)
                }
                binding.imgAnsweredIcon.visibility = if (mailItem.isAnswered) View.VISIBLE else View.GONE
                binding.imgForwardedIcon.visibility = if (mailItem.isForwarded) View.VISIBLE else View.GONE
                imgStarredIcon.visibility = if (isStarSupported) View.VISIBLE else View.GONE

                // The confirmation layout gets zero padding and, when a drag height was recorded,
                // the row's height is fixed to it; -1 means no height was recorded and the layout
                // height is left unchanged.
                if (hasDeleteConfirmation) {
                    contentOfMailitem.setPadding(0, 0, 0, 0)
                    if (mailHolder.lastDraggedRowHeightViewHolder > -1) {
                        contentOfMailitem.layoutParams = contentOfMailitem.layoutParams.apply {
                            height = mailHolder.lastDraggedRowHeightViewHolder
                        }
                    }
                    binding.deleteConfirmationVisibleLayout.visibility = View.VISIBLE
                } else {
                    // Both paddings come from the same dimension; the restore below writes start
                    // and top only, leaving end and bottom at zero.
                    val paddingTop = context.resources.getDimension(R.dimen.mail_list_item_default_padding).toInt()
                    val paddingStart = context.resources.getDimension(R.dimen.mail_list_item_default_padding).toInt()
                    // Restore the default padding removed while the delete confirmation was shown
                    if (contentOfMailitem.paddingTop == 0 && contentOfMailitem.paddingStart == 0) {
                        contentOfMailitem.setPadding(paddingStart, paddingTop, 0, 0)
                    }
                    binding.deleteConfirmationVisibleLayout.visibility = View.GONE
                }

                val trustedImagesRow = binding.trustedImagesRowLinearLayout
                // Image views are rebuilt from scratch on each bind, so a recycled row never shows
                // images from another mail.
                trustedImagesRow.removeAllViews()
                if (!mailItem.showTrustedImage) {
                    trustedImagesRow.visibility = View.GONE
                } else {
                    trustedImagesRow.visibility = View.VISIBLE
                    // One, two or three images each use their own dimension constant; any other
                    // count falls back to the invalid dimension.
                    val dimensions = when (mailItem.trustedImages.size) {
                        1 -> ImageDimensions.TRUSTED_DIALOG_ONE_IMAGE_DIMENSION
                        2 -> ImageDimensions.TRUSTED_DIALOG_TWO_IMAGE_DIMENSION
                        3 -> ImageDimensions.TRUSTED_DIALOG_THREE_IMAGE_DIMENSION
                        else -> ImageDimensions.INVALID_DIMENSION
                    }
                    val displayMetrics = mailHolder.itemView.resources.displayMetrics
                    // The dimension is in dp and is converted to pixels with the screen density;
                    // for example 100 dp at density 2.0 gives 200 px.
                    val imageWidth = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dimensions.width.toInt().toFloat(),
                        displayMetrics
                    ).toInt()
                    val imageHeight = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        dimensions.height.toFloat(),
                        displayMetrics
                    ).toInt()
                    // Each image gets a FrameLayout holding a centered progress bar with an
                    // ImageView stacked over it.
                    mailItem.trustedImages.forEachIndexed { index, imageUrl ->
                        val imageContainer = FrameLayout(trustedImagesRow.context)
                        val params = LinearLayout.LayoutParams(imageWidth, imageHeight)
                        // Every image except the last gets a 5 dp end margin, so there is a gap
                        // between images but none after the last one.
                        val endMargin = if (index == mailItem.trustedImages.size - 1) {
                            0
                        } else {
                            5.dpToPx(imageContainer.context)
                        }
                        params.setMargins(0, 0, endMargin, 0)
                        imageContainer.layoutParams = params
                        trustedImagesRow.addView(imageContainer)
                        val progressBar = LayoutInflater.from(trustedImagesRow.context)
                            .inflate(R.layout.mail_list_trusted_image_progress, imageContainer, false) as ProgressBar
                        (progressBar.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                        progressBar.requestLayout()
                        imageContainer.addView(progressBar)
                        val imageView = ImageView(trustedImagesRow.context)
                        imageView.layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        imageContainer.addView(imageView)
                        // The holder's load counter and failure flag are reset before each image
                        // request.
                        mailHolder.loadedImages.set(0)
                        mailHolder.isImageLoadingFailed.set(false)
                        // Center-cropped with 10 px rounded corners; the placeholder drawable
                        // shows until Glide delivers the image or the request fails.
                        glideRequestManager.load(imageUrl)
                            .transform(CenterCrop(), RoundedCorners(10))
                            .placeholder(R.drawable.smadi_image_placeholder)
                            .addProgressHideListener(progressBar) {
                                // A failed image hides the whole trusted-images row, not just the
                                // one image.
                                binding.trustedImagesRowLinearLayout.visibility = View.GONE
                            }
                            .into(imageView)
                    }
                }

                val discountOfferLayout = binding.discountOfferLayout
                // The Compose content is set on every bind, and the view is shown only when the
                // mail has discount offers.
                discountOfferLayout.setContent { MailListDiscountOffer(mailItem) }
                discountOfferLayout.visibility = if (mailItem.discountOffers.isNotEmpty()) View.VISIBLE else View.GONE

                if (folderMetaInfo != null) {
                    val folderType = folderMetaInfo.folderType
                    val imgSyncFailed = binding.imgSyncFailed
                    // Any positive sync status shows the failure icon; in the Outbox, status 1
                    // swaps in the loading drawable and any other positive status hides the icon.
                    // Outside the Outbox the icon keeps the image it already has.
                    if (syncStatus > 0) {
                        imgSyncFailed.visibility = View.VISIBLE
                        if (folderType is FolderType.ImapFolder.Outbox) {
                            if (syncStatus == 1) {
                                imgSyncFailed.setImageResource(R.drawable.mail_ic_mail_list_draft_loading)
                            } else {
                                imgSyncFailed.visibility = View.GONE
                            }
                        }
                    } else {
                        imgSyncFailed.visibility = View.GONE
                    }
                    val hasAttachments = mailItem.hasAttachments
                    val imgAttachmentIcon = binding.imgAttachmentIcon
                    val imgPriorityIcon = binding.imgPriorityIcon
                    val inlineAttachmentsView = binding.inlineAttachmentsView
                    val contactBadge = binding.contactBadge
                    // The current time is passed in so the formatter can produce a relative date.
                    txtDate.text = mailHolder.mailTimeFormatter.format(mailItem.internalDate, System.currentTimeMillis())
                    val pgpType = mailItem.pgpType
                    // Encryption is detected from the pgp type string alone; a null type counts as
                    // not encrypted.
                    val isEncrypted = pgpType?.contains("pgp/mime") == true || pgpType?.contains("pgp/inline") == true
                    val isUnread = mailItem.isUnread
                    val trustedConfiguration = mailItem.trustedConfiguration
                    // The seal URL is URI-decoded before loading, and GIF animation is disabled so
                    // only a still frame is shown.
                    if (trustedConfiguration.shouldShowTrustedSeal) {
                        binding.trustedSeal.visibility = View.VISIBLE
                        glideRequestManager.load(Uri.decode(trustedConfiguration.trustedSealUrl))
                            .fitCenter()
                            .set(GifOptions.DISABLE_ANIMATION, true)
                            .into(binding.trustedSeal)
                    } else {
                        binding.trustedSeal.visibility = View.GONE
                    }
                    binding.pgpIcon.visibility = if (isEncrypted) View.VISIBLE else View.GONE
                    // Encrypted mails never show attachment indicators. Otherwise inline
                    // attachments replace the paperclip icon when the setting is on, and only the
                    // icon is used when it is off.
                    if (isEncrypted) {
                        imgAttachmentIcon.visibility = View.GONE
                        inlineAttachmentsView.visibility = View.GONE
                    } else if (mailHolder.showAttachmentsInMailList) {
                        // When the mail is flagged as having no attachments, any attachment list
                        // it carries is ignored.
                        val attachments = if (hasAttachments) mailItem.attachments else emptyList()
                        imgAttachmentIcon.visibility = View.GONE
                        if (attachments.isNotEmpty()) {
                            inlineAttachmentsView.visibility = View.VISIBLE
                            inlineAttachmentsView.setAttachments(attachments, mailItem.id, mailHolder.mailListItemActions)
                        } else {
                            inlineAttachmentsView.visibility = View.GONE
                        }
                    } else {
                        imgAttachmentIcon.visibility = if (hasAttachments) View.VISIBLE else View.GONE
                        inlineAttachmentsView.visibility = View.GONE
                    }
                    // The fourth row exists only to hold inline attachments, so it mirrors their
                    // visibility.
                    binding.fourthRowLinearLayout.visibility = inlineAttachmentsView.visibility
                    // Priority 1 shows the important icon, 5 shows the unimportant icon, and any
                    // other value hides it.
                    when (mailItem.priority) {
                        1 -> {
                            imgPriorityIcon.setImageResource(R.drawable.ic_mail_list_important)
                            imgPriorityIcon.visibility = View.VISIBLE
                        }
                        5 -> {
                            imgPriorityIcon.setImageResource(R.drawable.ic_mail_list_unimportant)
                            imgPriorityIcon.visibility = View.VISIBLE
                        }
                        else -> imgPriorityIcon.visibility = View.GONE
                    }
                    // From, subject and date switch together between read and unread styles; the
                    // message line below also depends on encryption, giving four possible styles.
                    if (isUnread) {
                        txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
                        txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
                        txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
                    } else {
                        txtFrom.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
                        txtSubject.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read)
                        txtDate.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
                    }
                    if (isEncrypted) {
                        if (isUnread) {
                            txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread_Encrypted)
                        } else {
                            txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read_Encrypted)
                        }
                    } else if (isUnread) {
                        txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread)
                    } else {
                        txtMessage.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
                    }
                    imgStarredIcon.setImageResource(if (isStarred) R.drawable.ic_star_selected else R.drawable.ic_star_unselected)
                    imgStarredIcon.setOnClickListener(MailListMailViewHolder.StarClickListener(mailHolder, mailItem, isStarred))

                    // Let touches left of the message text reach the contact badge
                    // The delegate is built and assigned on a later main-thread pass, after layout, not during the bind.
                    contentOfMailitem.post {
                        contentOfMailitem.touchDelegate =
                            TouchDelegate(Rect(0, 0, txtMessage.left, contentOfMailitem.height), contactBadge)
                    }
                    contentOfMailitem.isActivated = isSelected

                    // Sent and Drafts show the recipient on the badge instead of the sender;
                    // Outbox is not part of this check, unlike the From line below.
                    val isSentOrDraft = folderType is FolderType.ImapFolder.Sent || folderType is FolderType.ImapFolder.Drafts
                    val contactAddress = if (isSentOrDraft) mailItem.to else sender
                    mailHolder.decorateContactBadge(contactAddress, mailItem, isSentOrDraft)
                    contactBadge.visibility = View.VISIBLE
                    // The flip uses the current selection plus the pending details consumed at the
                    // start of this bind.
                    contactBadge.decideFlip(isSelected, animationDetails.isShowingRear, animationDetails.shouldAnimate)
                    contactBadge.setOnClickListener(MailListMailViewHolder.CheckClickListener(mailHolder, mailItem))
                    contactBadge.setOnLongClickListener(MailListMailViewHolder.LongPressCheckListener(mailHolder, mailItem))

                    val smartFoldersAndUnread = FolderType.SmartFolder.all + FolderType.Filter.Unread
                    // A null folder name becomes empty, which counts as missing folder info below.
                    var mailFolderName = mailItem.mailFolderName ?: ""
                    val mailFolderType = mailItem.mailFolderType
                    val isOrder = mailList is Order
                    // Cross-folder lists are orders, searches, every smart folder and the unread
                    // filter, that is lists whose rows can come from different folders.
                    val isCrossFolderList = isOrder || mailList is SearchQuery || smartFoldersAndUnread.contains(folderType)
                    val isFolderInfoMissing = StringUtils.isEmpty(mailFolderName) || StringUtils.isEmpty(mailFolderType)
                    // Because && binds tighter than ||, this is true either for a non-empty folder
                    // type equal to the default folder's value, or for any search list.
                    val isDefaultFolderOrSearch = !StringUtils.isEmpty(mailFolderType) &&
                        mailFolderType?.toInt() == FolderType.ImapFolder.Default.value ||
                        mailList is SearchQuery
                    // The chip only names the source folder when all three checks pass; otherwise
                    // the folder name is cleared, and a category label may take its place.
                    if (!isFolderInfoMissing && isDefaultFolderOrSearch && isCrossFolderList) {
                        // Names longer than 12 characters are cut to 12 plus an ellipsis; for
                        // example "Project Updates" becomes "Project Upda...".
                        if (mailFolderName.length > 12) {
                            mailFolderName = mailFolderName.take(12) + "..."
                        }
                    } else {
                        mailFolderName = ""
                    }
                    val foldersWithoutCategory: List<FolderType> = listOf(
                        FolderType.SmartFolder.Social,
                        FolderType.SmartFolder.Newsletter,
                        FolderType.Filter.Favorites,
                        FolderType.SmartFolder.Contracts
                    )
                    // Only the first smart-folder type on the mail is used to pick a category.
                    val smartFolder = mailItem.virtualFolderTypes?.firstOrNull { it is FolderType.SmartFolder }
                    val hasAnyCategoryPermission =
                        accountNewsletterPermission || accountSocialMediaPermission || accountShoppingPermission
                    // Each category needs its matching account permission; contracts need any one
                    // of the three.
                    val categoryName = when {
                        smartFolder is FolderType.SmartFolder.Newsletter && accountNewsletterPermission ->
                            context.getString(R.string.newsletter_category_text)
                        smartFolder is FolderType.SmartFolder.Orders && accountShoppingPermission ->
                            context.getString(R.string.shopping_category_text)
                        smartFolder is FolderType.SmartFolder.Social && accountSocialMediaPermission ->
                            context.getString(R.string.social_media_category_text)
                        smartFolder is FolderType.SmartFolder.Contracts && hasAnyCategoryPermission ->
                            context.getString(R.string.contracts_category_maillist_text)
                        else -> ""
                    }
                    // No category label is shown in Order lists or while viewing one of the
                    // folders listed above.
                    val categoryText = if (!isOrder && !foldersWithoutCategory.contains(folderType)) categoryName else ""
                    val folderNameChip = binding.customFolderNameOfCategoryMailTextView
                    if (mailFolderName.isEmpty() && categoryText.isEmpty()) {
                        folderNameChip.visibility = View.GONE
                    } else {
                        // The folder name takes precedence over the category label when both are
                        // present.
                        folderNameChip.text = if (mailFolderName.isEmpty()) categoryText else mailFolderName
                        folderNameChip.visibility = View.VISIBLE
                    }
                }

                val folderType = folderMetaInfo?.folderType
                // The sender is the fallback whenever no folder type is known or the chosen branch
                // yields null.
                var fromText: String? = sender
                if (folderType != null) {
                    val addressParser = mailHolder.addressParser
                    // Sent, Drafts and Outbox show the prefixed recipient list; Spam shows the
                    // first parsed From address; every other folder shows the sender converted to
                    // punycode.
                    val address = if (folderType == FolderType.ImapFolder.Sent ||
                        folderType == FolderType.ImapFolder.Drafts ||
                        folderType == FolderType.ImapFolder.Outbox
                    ) {
                        // Null and empty To, Cc and Bcc fields are dropped before parsing, and
                        // each parsed entry contributes only its address, with null addresses
                        // becoming empty strings.
                        val recipients = listOfNotNull(mailItem.to, mailItem.cc, mailItem.bcc)
                            .filter { it.isNotEmpty() }
                            .flatMap { addressParser.parseUnencoded(it, false) }
                            .joinToString(", ") { it.address.orEmpty() }
                        context.getString(R.string.message_view_to) + " " +
                            mailHolder.convertToPunycode(recipients)
                    } else if (folderType == FolderType.ImapFolder.Spam) {
                        // When parsing finds no address, the result is null and the sender stays
                        // as the From text.
                        addressParser.parseUnencoded(mailItem.from, true).firstOrNull()?.address
                    } else {
                        sender?.let { mailHolder.convertToPunycode(it) }
                    }
                    if (address != null) {
                        fromText = address
                    }
                }
                // Only non-empty text goes through search highlighting; null or empty text is set
                // directly.
                if (!fromText.isNullOrEmpty()) {
                    txtFrom.text = highlightHelper.formatSearchResult(fromText)
                } else {
                    txtFrom.text = fromText
                }
                // Records the selection state after the bind; the next bind of this position
                // consumes it in createAnimationDetailsForPosition.
                selectionTracker?.let {
                    pendingContactBadgeAnimations.put(position, it.isSelected(currentList[position].id))
                }
            }
            VIEW_TYPE_INBOX_AD,
            VIEW_TYPE_INBOX_AD_ENDLESS -> {
                (holder as MailListInboxAdViewHolder).bind(
                    getItem(position),
                    createAnimationDetailsForPosition(position)
                )
            }
            VIEW_TYPE_GOOGLE_INBOX_AD,
            VIEW_TYPE_GOOGLE_INBOX_PLACEHOLDER,
            VIEW_TYPE_GOOGLE_INBOX_AD_ENDLESS -> {
                (holder as GoogleInboxAdViewHolder).apply {
                    Timber.d(
                        "MailListAdapter: onBindViewHolder GoogleInboxAdViewHolder, holder=%s, position=%s, item=%s",
                        hashCode(),
                        position,
                        getItem(position)?.javaClass?.simpleName
                    )
                    bind(getItem(position))
                    // Bound Google holders are kept in the adapter's disposable set so they can be
                    // disposed at adapter level.
                    disposableViewHolderList.add(this)
                }
            }
            VIEW_TYPE_META_INBOX_AD,
            VIEW_TYPE_META_INBOX_AD_WITHOUT_MEDIA,
            VIEW_TYPE_META_INBOX_PLACEHOLDER,
            VIEW_TYPE_META_INBOX_PLACEHOLDER_WITHOUT_MEDIA -> {
                (holder as MetaInboxAdViewHolder).apply {
                    Timber.d(
                        "MailListAdapter: onBindViewHolder MetaInboxAdViewHolder, holder=%s, position=%s, item=%s",
                        hashCode(),
                        position,
                        getItem(position)?.javaClass?.simpleName
                    )
                    // The adapter is passed to the Meta holder; onViewRecycled later parks that
                    // holder's view state against the same adapter.
                    bind(getItem(position), this@MailListAdapter, false)
                    disposableViewHolderList.add(this)
                }
            }
            // Nothing is bound while the folder meta info is null, so the holder keeps whatever it
            // last showed.
            VIEW_TYPE_ONE_INBOX_FOLDER -> {
                val oneInboxHolder = holder as MailListOneInboxFolderViewHolder
                if (currentFolderMetaInfo != null) {
                    val currentItem = getItem(position) as MailListVirtualFolderItem
                    // The result is discarded; the call only clears any pending badge animation
                    // left at this position.
                    createAnimationDetailsForPosition(position)
                    val newMailsSenders = currentItem.newMailsSenders
                    val folderType = currentItem.folderType
                    val view = oneInboxHolder.view
                    view.visibility = if (currentItem.isVisible) View.VISIBLE else View.GONE
                    // Hidden folder rows get 0x0 layout params so they take no space; visible rows
                    // get match-parent width and wrap-content height back, since a recycled holder
                    // may have been hidden before.
                    if (currentItem.isVisible) {
                        view.layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        val binding = oneInboxHolder.binding
                        binding.mailListFolderIcon.setImageResource(FolderTypeConverter.getIconResForFolderType(folderType))
                        binding.mailListFolderName.text =
                            BaseFolderHelper.virtualFolderNameFor(view.resources, folderType, currentItem.folderName)
                        binding.mailListFolderName.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_OneInbox_Title_Unread)
                        binding.mailListFolderPreview.text = newMailsSenders.filter { it.isNotEmpty() }.joinToString(", ")
                        binding.mailListFolderPreview.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_OneInbox_Summary_Unread)
                        val newLabel = binding.mailListFolderNewLabel
                        val newMessages = currentItem.newMessages
                        // The label needs new messages and at least one sender entry.
                        if (newMessages > 0 && newMailsSenders.isNotEmpty()) {
                            // Counts below 9 are shown as digits and 9 or more as "9+", for
                            // example 3 gives "3" and 12 gives "9+", while the plural form is
                            // still chosen from the real count.
                            val count = if (newMessages < 9) newMessages.toString() else "9+"
                            newLabel.text = view.resources.getQuantityString(R.plurals.one_inbox_new_label, newMessages, count)
                            newLabel.visibility = View.VISIBLE
                        } else {
                            newLabel.visibility = View.GONE
                        }
                        // The click listener is reset on each bind so it always reports the item
                        // currently shown.
                        oneInboxHolder.itemView.setOnClickListener { oneInboxHolder.mailListItemActions.itemClicked(currentItem) }
                    } else {
                        view.layoutParams = RecyclerView.LayoutParams(0, 0)
                    }
                }
            }

            VIEW_TYPE_FOOTER -> {
                (holder as MailListFooterViewHolder).apply {
                    // The footer shows either the load-more text or the progress bar, never both.
                    isLoading = this@MailListAdapter.isLoading
                    binding.txtLoadMoreMessages.visibility = if (isLoading) View.GONE else View.VISIBLE
                    binding.progressLoadingMoreMessages.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
            VIEW_TYPE_HEADER -> {
                // The title view can be null, in which case the header row is left as is.
                val header = getItem(position) as MailListSectionHeader
                val title = (holder as MailListHeaderViewHolder).title
                if (title != null) {
                    title.text = title.context?.getString(header.sectionHeader.stringId)
                }
            }
            VIEW_TYPE_FOLDER_EMPTY_INFO -> {
                // Holds only when folder meta info is set; the boolean tells the empty-folder view
                // which variant to render.
                currentFolderMetaInfo?.run { (holder as MailListEmptyFolderViewHolder).bind(this, true) }
            }
            VIEW_TYPE_FOLDER_EMPTY_CONTENT -> {
                currentFolderMetaInfo?.run { (holder as MailListEmptyFolderViewHolder).bind(this, false) }
            }
            VIEW_TYPE_EXPIRE_DAYS -> {
                currentFolderMetaInfo?.run {
                    val expireDaysHeaderView = (holder as MailListExpireDaysViewHolder).expireDaysHeaderView
                    val resources = expireDaysHeaderView.context.resources
                    // Expiry days map to fixed strings: 0 to never, 1 to a single day, 92, 184 and
                    // 365 to the month string with "3", "6" and "12", and any other value to the
                    // days string with the raw number.
                    val expiryText = when (folderExpiryDays) {
                        0 -> resources.getString(R.string.folder_management_expires_days_item_never)
                        1 -> resources.getString(R.string.folder_management_expires_days_item_day)
                        92 -> resources.getString(R.string.folder_management_expires_days_item_month, "3")
                        184 -> resources.getString(R.string.folder_management_expires_days_item_month, "6")
                        365 -> resources.getString(R.string.folder_management_expires_days_item_month, "12")
                        else -> resources.getString(
                            R.string.folder_management_expires_days_item_days,
                            folderExpiryDays.toString()
                        )
                    }
                    expireDaysHeaderView.binding.expireDaysText.text =
                        expireDaysHeaderView.context.getString(R.string.folder_management_item_subtitle_expire, expiryText)
                }
            }
            VIEW_TYPE_SMART_SEARCH_ANSWER -> {
                // The answer item's title, text and disclaimer flag are passed to the
                // Compose-based holder.
                val answerItem = getItem(position) as MailListSmartSearchAnswerItem
                val title = answerItem.title
                val text = answerItem.text
                val showDisclaimer = answerItem.showDisclaimer
                (holder as MailListSmartSearchAnswerViewHolder).bind(title, text, showDisclaimer)
            }
            else -> Timber.e("Unexpected Mail List item to bind. Nothing will be done")
        }
    }

    // The range is inclusive while subList's end is exclusive, hence last + 1; for example 3..7
    // returns five items. A range outside the current list throws IndexOutOfBoundsException.
    override fun getCurrentVisibleItems(positionRange: IntRange): List<MailListItem> {
        return currentList.subList(positionRange.first, positionRange.last + 1)
    }

    // Every element must be a MailListItem, or the cast throws ClassCastException. Keys keep the
    // items' order, and items sharing a key, such as all entries that fall back to the empty
    // string, overwrite each other so only the last one's data remains.
    override suspend fun getUuidToTrackingData(items: List<Any>): Map<String, TrackingData?> {
        // The initial capacity is the item count but at least 16.
        val dataMap = LinkedHashMap<String, TrackingData?>(maxOf(items.size, 16))
        items.forEach { element ->
            val item = element as MailListItem
            val uuid = when (item) {
                is MailListMailItem -> item.uuid ?: ""
                is MailListVirtualFolderItem -> item.folderId.toString()
                else -> ""
            }
            // Computed sequentially, each call possibly suspending on the repository before the
            // next item is handled.
            val trackingData = getTrackingData(item)
            dataMap[uuid] = trackingData
        }
        return dataMap
    }

    // Only mail rows and one-inbox folder rows yield tracking data; any other item returns null.
    private suspend fun getTrackingData(item: MailListItem): TrackingData? {
        val folderType: FolderType
        val accountId: Long

        when (item) {
            is MailListMailItem -> {
                // A mail yields null unless folder meta info with a folder type exists and both
                // trusted ids are non-null and non-empty.
                val folderMetaInfo = currentFolderMetaInfo ?: return null
                folderType = folderMetaInfo.folderType ?: return null

                val trustedLogoId = item.trustedLogoId
                    ?.takeIf { it.isNotEmpty() } ?: return null
                val trustedCheckId = item.trustedCheckId
                    ?.takeIf { it.isNotEmpty() } ?: return null

                // The repository is queried for image URLs only when the mail shows trusted
                // images; otherwise the mail info gets an empty link list.
                val imageUrlList = if (item.showTrustedImage) {
                    mailListRepository.getTrustedDialogImageUrls(item.id)
                } else {
                    emptyList()
                }

                return TrackingData.TrustedMailData(
                    trustedLogoId = trustedLogoId,
                    trustedCheckId = trustedCheckId,
                    folderType = folderType.value,
                    folderId = currentFolderMetaInfo?.folderId,
                    mailMessageInfo = item.toMailMessageInfo(links = imageUrlList)
                )
            }
            is MailListVirtualFolderItem -> {
                folderType = item.folderType
                accountId = item.accountId
                // The pixel label is always built with the smart inbox treated as enabled.
                val folderPixelName = MailListTrackerHelper.folderTypeToPixelLabel(type = folderType, isSmartInboxEnabled = true)
                return TrackingData.OneInboxFolderData(
                    accountId = accountId,
                    target = folderPixelName
                )
            }
            else -> return null
        }
    }

    // Builds the same kind of uuid keys as getUuidToTrackingData, but the values here come without
    // suspending and carry list positions. Duplicate keys keep the last entry when the pairs
    // become a map.
    override fun getUuidToPgaTrackingData(position: Int, items: List<Any>):
        Map<String, TrackingData.PGAMailData?> {
        return items.mapIndexed { index, element ->
            val item = element as MailListItem
            val uuid = when (item) {
                is MailListMailItem -> item.uuid ?: ""
                is MailListVirtualFolderItem -> item.folderId.toString()
                else -> ""
            }

            val pgaData = if (item is MailListMailItem) {
                val trustedLogoId = item.trustedLogoId
                val trustedCheckId = item.trustedCheckId
                // Data is produced only when both trusted ids and the folder type are present;
                // unlike getTrackingData, empty trusted ids are accepted here.
                val folderType = currentFolderMetaInfo?.folderType

                if (trustedLogoId != null && trustedCheckId != null && folderType != null) {
                    val folderPixelName = MailListTrackerHelper.folderTypeToPixelLabel(item.accountId, folderType)
                    // The "../../Mail/" prefix is stripped from the uuid; a mail with a null uuid
                    // maps to a null value under its fallback key.
                    val formattedUuid = item.uuid?.replace("../../Mail/", "") ?: return@mapIndexed (uuid to null)
                    // The local shadows the parameter: the event position is the offset plus the
                    // item's index, so offset 10 and index 2 give "12".
                    val position = (position + index).toString()
                    // Only schema-org mails or mails with trusted images or discount offers
                    // produce data; every other mail maps to null.
                    if (item.isSchemaOrgMail || item.trustedImages.isNotEmpty() || item.discountOffers.isNotEmpty()) {
                        var feature = ""
                        var status = ""

                        // The feature string lists what the mail carries, and the status string
                        // lists what is actually displayed: images only when trusted images are
                        // shown, and the discount offer only when the first offer has not expired.
                        if (item.trustedImages.isNotEmpty()) {
                            feature = "images"
                            status = if (item.showTrustedImage) "images" else ""
                        }

                        // For example, hidden images plus an unexpired offer give feature
                        // "images|discountoffer" and status "discountoffer"; a schema-org mail
                        // with neither leaves both strings empty.
                        if (item.discountOffers.isNotEmpty()) {
                            feature = if (feature.isEmpty()) "discountoffer" else "$feature|discountoffer"
                            status = if (!item.discountOffers.first().isExpired) {
                                if (status.isEmpty()) "discountoffer" else "$status|discountoffer"
                            } else {
                                status
                            }
                        }

                        TrackingData.PGAMailData(
                            trustedLogoId = trustedLogoId,
                            trustedSenderCheckId = trustedCheckId,
                            folderType = folderType.value,
                            accountId = item.accountId,
                            mailId = item.id,
                            mailUID = item.uuid ?: formattedUuid,
                            schemaOrgProperties = feature,
                            schemaOrgPropertiesDisplayed = status,
                            folderName = folderPixelName,
                            eventPosition = position,
                            uuid = formattedUuid,
                            cid = trustedCheckId
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }

            // Mails without a uuid and non-mail, non-folder items all fall back to the
            // empty-string key.
            uuid to pgaData
        }.toMap()
    }

    // The log branch only records ad holder recycling; the actual handling follows below.
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is GoogleInboxAdViewHolder -> {
                Timber.d(
                    "MailListAdapter: onViewRecycled ad holder=%s, type=%s, willDispose=%s",
                    holder.hashCode(),
                    holder.javaClass.simpleName,
                    false
                )
            }
            is MetaInboxAdViewHolder -> {
                Timber.d(
                    "MailListAdapter: onViewRecycled ad holder=%s, type=%s, willDispose=%s",
                    holder.hashCode(),
                    holder.javaClass.simpleName,
                    false
                )
            }
        }

        // Meta ad holders are not disposed on recycle: they get this adapter as owner, park their
        // current view state and leave the disposable set, and the early return skips the dispose
        // step below.
        if (holder is MetaInboxAdViewHolder) {
            holder.adapterOwner = this
            holder.parkCurrentViewState(this)
            disposableViewHolderList.remove(holder)
            return
        }

        // Other disposable holders release their resources, and those that are also inbox ads
        // leave the adapter's disposable set.
        if (holder is DisposableViewHolder) {
            holder.disposeResources()

            if (holder is DisposableInboxAd) {
                disposableViewHolderList.remove(holder)
            }
        }
    }

    // Kept so that the adapter can reach the RecyclerView it is attached to.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    // View type ids used by getItemViewType, onCreateViewHolder and onBindViewHolder; variants of
    // the same item kind get separate ids so holders are recycled only between rows with the same
    // layout.
    companion object {
        private const val VIEW_TYPE_MAIL = 0
        private const val VIEW_TYPE_INBOX_AD = 1
        private const val VIEW_TYPE_FOOTER = 2
        private const val VIEW_TYPE_FOLDER_EMPTY_CONTENT = 4
        private const val VIEW_TYPE_FOLDER_EMPTY_INFO = 5
        private const val VIEW_TYPE_GOOGLE_INBOX_AD = 6
        private const val VIEW_TYPE_GOOGLE_INBOX_PLACEHOLDER = 7
        private const val VIEW_TYPE_EXPIRE_DAYS = 8
        private const val VIEW_TYPE_ONE_INBOX_FOLDER = 9
        private const val VIEW_TYPE_HEADER = 10
        private const val VIEW_TYPE_INBOX_AD_ENDLESS = 11
        private const val VIEW_TYPE_GOOGLE_INBOX_AD_ENDLESS = 12
        private const val VIEW_TYPE_META_INBOX_AD = 13
        private const val VIEW_TYPE_META_INBOX_PLACEHOLDER = 14
        private const val VIEW_TYPE_META_INBOX_AD_WITHOUT_MEDIA = 15
        private const val VIEW_TYPE_META_INBOX_PLACEHOLDER_WITHOUT_MEDIA = 16
        private const val VIEW_TYPE_SMART_SEARCH_ANSWER = 17

        /**
         * Chooses the view type from the item's class; empty-folder items split on hideEmptyButton
         * and Meta ad items and placeholders split on showVisuals. The position is used only in
         * the exception message, and any other item type throws IllegalStateException.
         */
        @JvmStatic
        internal fun getItemViewType(
            item: MailListItem,
            position: Int?
        ) = when (item) {
            is MailListFooterItem -> VIEW_TYPE_FOOTER
            is MailListMailItem -> VIEW_TYPE_MAIL
            is MailListEmptyFolderItem -> if (item.hideEmptyButton) {
                VIEW_TYPE_FOLDER_EMPTY_INFO
            } else {
                VIEW_TYPE_FOLDER_EMPTY_CONTENT
            }
            is MailListExpireDaysItem -> VIEW_TYPE_EXPIRE_DAYS
            is MailListAdItem -> VIEW_TYPE_INBOX_AD
            is EndlessMailListAdItem -> VIEW_TYPE_INBOX_AD_ENDLESS
            is MailListGoogleAdItem -> VIEW_TYPE_GOOGLE_INBOX_AD
            is MailListGoogleAdItemPlaceholder -> VIEW_TYPE_GOOGLE_INBOX_PLACEHOLDER
            is EndlessMailListGoogleAdItem -> VIEW_TYPE_GOOGLE_INBOX_AD_ENDLESS
            is MailListMetaAdItem -> if (item.showVisuals) {
                VIEW_TYPE_META_INBOX_AD
            } else {
                VIEW_TYPE_META_INBOX_AD_WITHOUT_MEDIA
            }
            is MailListMetaAdItemPlaceholder -> if (item.showVisuals) {
                VIEW_TYPE_META_INBOX_PLACEHOLDER
            } else {
                VIEW_TYPE_META_INBOX_PLACEHOLDER_WITHOUT_MEDIA
            }
            is MailListVirtualFolderItem -> VIEW_TYPE_ONE_INBOX_FOLDER
            is MailListSectionHeader -> VIEW_TYPE_HEADER
            is MailListSmartSearchAnswerItem -> VIEW_TYPE_SMART_SEARCH_ANSWER
            else -> throw IllegalStateException("do not know type for position $position")
        }
    }
}

/**
 * Hides the image's progress bar once the image is loaded or has failed; a failure also runs
 * onFailure.
 */
private fun RequestBuilder<Drawable>.addProgressHideListener(progressBar: ProgressBar, onFailure: () -> Unit) =
    addListener(object : RequestListener<Drawable> {
        // Hides the spinner and runs the failure callback; returning false lets Glide go on with
        // its normal failure handling of the target.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
            progressBar.visibility = View.GONE
            onFailure()
            return false
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // Returning false lets Glide set the loaded drawable on the ImageView as usual.
            progressBar.visibility = View.GONE
            return false
        }
    })
