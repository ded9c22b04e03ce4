/*
 * Shows the shopping list in a RecyclerView: orders with their shipments, single mails, in-house,
 * Google and Meta ad rows, and section headers, plus an optional trailing row for the paging
 * network state. getItemViewType maps each position to a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it from the item, converting orders and ad items
 * through the OrderConverter. The adapter also answers sticky-header queries from
 * mapOfOrdersSectionHeaderPositions and supplies visible items and tracking data to the tracking
 * layer. Bind and recycle share state: Meta ad holders join a set on bind and leave it on recycle,
 * and pending badge animations are used up on the next bind.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Context
import android.net.Uri
import android.util.SparseBooleanArray
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.asImage
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import coil3.size.Scale
import coil3.transform.CircleCropTransformation
import com.facebook.ads.NativeAdLayout
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.google.GoogleInboxAdViewHolder
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.inhouse.MailListInboxAdViewHolder
import com.meltarix.portal.android.mail.advertising.presentation.ui.inboxad.meta.MetaInboxAdViewHolder
import com.meltarix.portal.android.mail.commons.trusteddialog.TrustedDialogImageConstants.ImageDimensions
import com.meltarix.portal.android.mail.commons.util.extension.dpToPx
import com.meltarix.portal.android.mail.mailutils.SectionHeader
import com.meltarix.portal.android.mail.mailutils.inboxad.DisposableViewHolder
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderSectionHeader
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.VisibleItemTrackingDataProvider
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxComponentInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxOrderInfo
import com.meltarix.portal.android.mail.tracking2.model.SmartInboxShipmentInfo
import com.meltarix.portal.looks.R as LooksR
import com.meltarix.portal.mail.R as MailR
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadgeAnimationDetails
import com.meltarix.portal.mail.maillist.view.adapter.MailListHeaderViewHolder
import com.meltarix.portal.mail.maillist.view.adapter.StickyHeaderInterface
import com.meltarix.portal.trackandtrace.AttachmentRepresentation
import com.meltarix.portal.trackandtrace.MailRepresentation
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.trackandtrace.views.ShoppingRowShipmentView
import com.meltarix.portal.ui.utils.MailTimeFormatter
import com.meltarix.portal.android.lib.util.Optional
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The callbacks and helpers given here are passed to each holder it creates;
 * shipmentViewEventHandler receives the order's position from getPositionOfAnOrder together with
 * the order and shipment representations.
 */
internal class ShoppingRecyclerViewAdapter(
    private val contactBadgeHelper: ContactBadgeHelper,
    private val trustedLogoImageLoader: ImageLoader,
    val shipmentViewEventHandler: (Int, OrderRepresentation, ShipmentRepresentation) -> Unit,
    private val orderConverter: OrderConverter,
    private val showAttachmentInMailList: Boolean,
    private val attachmentClickListener: ShoppingListFragment,
    private val mailTimeFormatter: MailTimeFormatter,
    private val adLoaderWrapper: ProgrammaticInboxAdLoaderWrapper,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
    private val onCarrierLogoDisplayed: (SmartInboxComponentInfo) -> Unit,
    private val inboxAdActionsListener: ShoppingListFragment,
    private val retryCallback: () -> Unit
) : ListAdapter<Shippable, RecyclerView.ViewHolder>(DIFF_CALLBACK), StickyHeaderInterface, VisibleItemTrackingDataProvider {
    /**
     * When this is non-null and not LOADED, one extra row follows the list items; see
     * hasNetworkStateRow.
     */
    var networkState: NetworkState? = null
    val pibaAdsPositions: MutableList<Any?> = ArrayList()

    /**
     * Key = position of the section header
     * Value = {@link SectionHeader}
     */
    val mapOfOrdersSectionHeaderPositions: MutableMap<Int, SectionHeader> = LinkedHashMap()

    /**
     * Tracks every bound Meta inbox ad view holder even when its RecyclerView view is currently detached.
     */
    val activeMetaAdViewHolders = LinkedHashSet<Any?>()
    /**
     * Keyed by adapter position. The stored value becomes isShowingRear when an inbox ad at that
     * position is next bound, and the entry is deleted then, so the animation plays only once.
     */
    val pendingContactBadgeAnimations = SparseBooleanArray()
    /**
     * Sticky-header check that is true only for OrderSectionHeader items; it expects a position
     * inside the submitted list, not the network-state row.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        return getItem(itemPosition) is OrderSectionHeader
    }

    /**
     * Puts the same section string into the sticky header's title that in-list header rows show;
     * other item kinds leave the view unchanged.
     */
    override fun bindHeaderData(context: Context, header: View, headerPosition: Int) {
        val item = getItem(headerPosition)
        if (item is OrderSectionHeader) {
            header.findViewById<TextView>(R.id.title).text = context.getString(item.sectionHeader.stringId)
        }
    }

    /**
     * Picks the last key, in the map's insertion order, that is not past itemPosition. With keys
     * inserted in ascending order as 0, 5 and 12, item 7 gives 5 and item 12 gives 12. It returns
     * -1 when the map is empty or every key lies past the item.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        if (mapOfOrdersSectionHeaderPositions.isEmpty()) {
            return -1
        }
        var headerPosition: Int? = null
        for (currentHeaderPosition in mapOfOrdersSectionHeaderPositions.keys) {
            if (currentHeaderPosition <= itemPosition) {
                headerPosition = currentHeaderPosition
            }
        }
        return headerPosition ?: -1
    }

    /**
     * Counts one row beyond the submitted list while hasNetworkStateRow holds, so the last
     * position then belongs to the network-state row.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + (if (hasNetworkStateRow()) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        // Positions out of range get the empty view type and never reach getItem.
        if (position < 0 || position >= itemCount) {
            return EMPTY_VIEW_ITEM
        }
        // This check must come before getItem because the extra last position has no list item
        // behind it. For example, 10 list items plus a network row give itemCount 11, and position
        // 10 is the state row.
        if (position == itemCount - 1 && hasNetworkStateRow()) {
            return NETWORK_STATE_ROW_ITEM
        }
        val item = getItem(position)
        if (item is Mail) {
            return SHOPPING_LIST_MAIL_ITEM
        }
        if (item is Order) {
            return ORDER_ITEM
        }
        if (item is OrderInboxAdItem) {
            return ORDER_INBOX_AD_ITEM
        }
        // Programmatic ad items are split by mailType, and Meta items are split again by
        // showVisuals into the native and banner types.
        if (item is OrderPibaAdItem && "google" == item.mailType) {
            return GOOGLE_AD_VIEW_ITEM
        }
        if (item is OrderPibaAdItem && "meta" == item.mailType) {
            return if (item.showVisuals) META_AD_VIEW_ITEM else META_BANNER_AD_VIEW_ITEM
        }
        // Anything unmatched, including an OrderPibaAdItem with any other mailType, gets an empty
        // placeholder view.
        return if (item is OrderSectionHeader) HEADER_ITEM else EMPTY_VIEW_ITEM
    }

    /**
     * Meta ad holders are parked instead of disposed and are removed from activeMetaAdViewHolders.
     * The early return keeps disposeResources from running on them. Other disposable holders
     * release their resources here.
     */
    public override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MetaInboxAdViewHolder) {
            // adapterOwner is set before parkCurrentViewState, which also receives this adapter.
            holder.adapterOwner = this
            holder.parkCurrentViewState(this)
            activeMetaAdViewHolders.remove(holder)
            return
        }
        if (holder is DisposableViewHolder) {
            holder.disposeResources()
        }
    }

    /**
     * The view type is worked out again from the position, so the holder passed in must be the one
     * created for that same type; each branch casts the holder to match.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            ORDER_ITEM -> {
                // The type check enables the smart cast; a non-Order item leaves the holder
                // untouched.
                val o = getItem(position)
                if (o is Order) {
                    val orderHolder = holder as ShoppingItemViewHolder
                    // A new representation is built on every bind. The fields below come from it,
                    // except the carrier tracking callback, which reads the Order itself.
                    val representation = orderConverter.convertOrderToRepresentation(o)
                    val itemView = orderHolder.itemView
                    val orderDetailsView = orderHolder.orderDetailsView
                    val modificationDateView = orderHolder.modificationDateView
                    val composeUnreadBadge = orderHolder.composeUnreadBadge
                    val shipments = representation.shipments
                    val orderDescription = representation.orderDescription
                    val shipmentViewContainer = orderHolder.shipmentViewContainer
                    // Holders are reused, so shipment views added by a previous bind must be
                    // removed before new ones are added.
                    shipmentViewContainer.removeAllViewsInLayout()
                    val shopNameView = orderHolder.shopNameView
                    val shopName = representation.shopName
                    shopNameView.text = shopName?.trim()
                    // The Compose badge shows the unread count and is hidden below when that count
                    // is zero.
                    composeUnreadBadge.setContent {
                        Badge { Text(text = representation.unreadMailCount.toString()) }
                    }
                    val modificationTimestamp = representation.orderModificationTimestamp
                    // The date is formatted against the current time. A missing timestamp clears
                    // the text so a reused holder does not keep an old date.
                    if (modificationTimestamp != null) {
                        modificationDateView.text = orderHolder.mailTimeFormatter.format(
                            modificationTimestamp.time,
                            System.currentTimeMillis()
                        )
                    } else {
                        modificationDateView.text = ""
                    }
                    // The description is only shown for orders without shipments
                    val showDescription = !orderDescription.isNullOrEmpty() && shipments.isEmpty()
                    if (showDescription) {
                        orderDetailsView.text = orderDescription
                    }
                    orderDetailsView.visibility = if (showDescription) View.VISIBLE else View.GONE
                    val hasUnreadMails = representation.unreadMailCount > 0
                    composeUnreadBadge.visibility = if (hasUnreadMails) View.VISIBLE else View.GONE
                    // Read and unread orders differ only in the text appearance of the shop name
                    // and the date.
                    if (hasUnreadMails) {
                        shopNameView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
                        modificationDateView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
                    } else {
                        shopNameView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
                        modificationDateView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
                    }
                    shopNameView.includeFontPadding = false
                    // Without a shop name no avatar request is made, and the icon view is not
                    // updated in this bind.
                    if (shopName != null) {
                        val holderBadgeHelper = orderHolder.contactBadgeHelper
                        // A letter drawable built from the shop name serves as the placeholder
                        // while loading and as the image on error.
                        val fallbackDrawable = holderBadgeHelper.generateCharacterDrawable(
                            holderBadgeHelper.obtainThemeColor(LooksR.attr.colorAvatar),
                            shopName,
                            holderBadgeHelper.obtainThemeColor(LooksR.attr.colorOnAvatar),
                            -1
                        )
                        val shopIconView = orderHolder.shopIconView
                        val avatarRequest = ImageRequest.Builder(shopIconView.context)
                            .data(representation.brandAvatarUri)
                            .target(shopIconView)
                            .transformations(CircleCropTransformation())
                            .placeholder(fallbackDrawable.asImage())
                            .error { fallbackDrawable.asImage() }
                            .build()
                        // The avatar loads through the injected trusted-logo loader rather than
                        // the singleton, and its disposable is collected on the holder.
                        orderHolder.imageLoadDisposables.add(orderHolder.trustedLogoImageLoader.enqueue(avatarRequest))
                    }
                    val shoppingItemLayout = orderHolder.shoppingItemLayout
                    val numberOfShipmentsView = orderHolder.numberOfShipmentsView
                    if (shipments.isNotEmpty()) {
                        numberOfShipmentsView.visibility = View.VISIBLE
                        // The plural string takes its form from the shipment count, for example 1
                        // versus 3 shipments, and the count is also the format argument.
                        numberOfShipmentsView.text = itemView.context.resources.getQuantityString(
                            MailR.plurals.shopping_shipment_items,
                            shipments.size,
                            shipments.size
                        )
                        // The bottom padding differs between orders with shipments and orders
                        // without them.
                        shoppingItemLayout.setPadding(0, 0, 0, orderHolder.orderWithShipmentsBottomPadding)
                        // Only the last shipment gets true as the third argument. The click and
                        // logo lambdas call through the holder's handler fields when they fire, so
                        // they use the handlers assigned further down rather than values captured
                        // now.
                        for ((index, shipment) in shipments.withIndex()) {
                            val shipmentView = ShoppingRowShipmentView(
                                itemView.context,
                                shipment,
                                index == shipments.size - 1,
                                { clickedShipment: ShipmentRepresentation ->
                                    orderHolder.shipmentViewEventHandler?.invoke(representation, clickedShipment)
                                },
                                { orderHolder.onCarrierLogoDisplayed?.invoke(shipment) }
                            )
                            // A generated id gives each dynamically added shipment view an id of
                            // its own.
                            shipmentView.id = View.generateViewId()
                            shipmentViewContainer.addView(shipmentView)
                        }
                        shipmentViewContainer.visibility = View.VISIBLE
                    } else {
                        shoppingItemLayout.setPadding(0, 0, 0, orderHolder.orderNoShipmentsBottomPadding)
                        numberOfShipmentsView.visibility = View.GONE
                        shipmentViewContainer.visibility = View.GONE
                    }
                    val trustedSealView = orderHolder.trustedSealView
                    val sealUri = representation.sealUri
                    // The seal loads through the app's singleton Coil loader; without a seal URI
                    // the view is hidden.
                    if (sealUri != null) {
                        trustedSealView.visibility = View.VISIBLE
                        val sealRequest = ImageRequest.Builder(trustedSealView.context)
                            .data(sealUri)
                            .target(trustedSealView)
                            .build()
                        SingletonImageLoader.get(trustedSealView.context).enqueue(sealRequest)
                    } else {
                        trustedSealView.visibility = View.GONE
                    }
                    // A click reports all mail ids of the order as one ShoppingItem click.
                    itemView.setOnClickListener {
                        orderHolder.itemClickCallback(ShoppingListItemClickType.ShoppingItem(representation.mailIds))
                    }
                    // The order's position is computed when the event fires, from the list as it
                    // is then, so list changes after this bind are reflected.
                    orderHolder.shipmentViewEventHandler = { orderRepresentation, shipment ->
                        shipmentViewEventHandler(getPositionOfAnOrder(o), orderRepresentation, shipment)
                    }
                    // Reports a carrier-logo impression as an "orderlist" component that holds
                    // this order's id, its position, its unread count and the one shipment whose
                    // logo was shown.
                    orderHolder.onCarrierLogoDisplayed = { shipment ->
                        onCarrierLogoDisplayed(
                            SmartInboxComponentInfo(
                                "orderlist",
                                listOf(
                                    SmartInboxOrderInfo(
                                        o.orderId,
                                        getPositionOfAnOrder(o),
                                        o.unreadMailCount,
                                        listOf(
                                            SmartInboxShipmentInfo(
                                                carrier = shipment.carrier,
                                                trackingState = shipment.trackingState,
                                                trackingStateDetailed = shipment.trackingStateDetailed,
                                            )
                                        )
                                    )
                                )
                            )
                        )
                    }
                }
            }

            ORDER_INBOX_AD_ITEM -> {
                // The cast holds because getItemViewType gives this type only to OrderInboxAdItem.
                // When the converter returns null, the holder is not rebound.
                val currentItem = getItem(position) as OrderAdShippable
                val converted: MailListItem? = orderConverter.convertOrderAdShippableItemToMailListItem(
                    adLoaderWrapper, currentItem, contactBadgeHelper
                )
                if (converted != null) {
                    val details: ContactBadgeAnimationDetails
                    // indexOfKey tells a stored false apart from a missing key, which a plain
                    // lookup cannot. For example, an entry for position 4 holding true animates
                    // once with isShowingRear true and is then removed.
                    if (pendingContactBadgeAnimations.indexOfKey(position) >= 0) {
                        val isUnread = pendingContactBadgeAnimations[position]
                        pendingContactBadgeAnimations.delete(position)
                        details = ContactBadgeAnimationDetails(shouldAnimate = true, isShowingRear = isUnread)
                    } else {
                        details = ContactBadgeAnimationDetails(
                            false,
                            false
                        )
                    }
                    (holder as MailListInboxAdViewHolder).bind(converted, details)
                }
            }

            // Google holders receive the converted item, which may be null.
            GOOGLE_AD_VIEW_ITEM -> (holder as GoogleInboxAdViewHolder).bind(
                convertOrderItem(position)
            )

            META_AD_VIEW_ITEM, META_BANNER_AD_VIEW_ITEM -> {
                // Both Meta view types share one holder class; here showVisuals only changes the
                // logged format.
                val pibaItem = getItem(position) as OrderPibaAdItem
                val convertedMetaItem = convertOrderItem(position)
                Timber.d(
                    "ShoppingRecyclerViewAdapter: binding Meta ad position=%d format=%s convertedItem=%s",
                    position,
                    if (pibaItem.showVisuals) "native" else "banner",
                    if (convertedMetaItem != null) convertedMetaItem.javaClass.simpleName else "null"
                )
                (holder as MetaInboxAdViewHolder).bind(convertedMetaItem, this, true)
                // This pairs with the removal in onViewRecycled. A holder bound twice stays in the
                // set only once, since it is a set.
                activeMetaAdViewHolders.add(holder)
            }

            HEADER_ITEM -> {
                val headerItem = getItem(position) as OrderSectionHeader
                val title = (holder as MailListHeaderViewHolder).title
                // The title view may be null, and then no text is set.
                if (title != null) {
                    title.text = title.context?.getString(headerItem.sectionHeader.stringId)
                }
            }

            SHOPPING_LIST_MAIL_ITEM -> {
                val mailItem = getItem(position)
                if (mailItem is Mail) {
                    val mailHolder = holder as ShoppingListMailItemViewHolder
                    // Attachments are copied one to one into representation objects, in their
                    // original order.
                    val attachments = ArrayList<AttachmentRepresentation>()
                    for (attachment in mailItem.attachments) {
                        attachments.add(
                            AttachmentRepresentation(
                                iconAttrRes = attachment.iconAttrRes,
                                id = attachment.id,
                                mailId = attachment.mailId,
                                fileName = attachment.fileName,
                                contentType = attachment.contentType,
                            )
                        )
                    }
                    // Mail fields are passed by position up to pgpType, so their order must match
                    // MailRepresentation's parameter order. contactColor comes from the theme, not
                    // from the mail.
                    val representation = MailRepresentation(
                        mailItem.mailId,
                        mailItem.mailUid,
                        mailItem.folderId,
                        mailItem.subject,
                        mailItem.sender,
                        mailItem.internalDate,
                        mailItem.priority,
                        mailItem.preview,
                        mailItem.hasAttachments,
                        mailItem.isUnread,
                        mailItem.isForwarded,
                        mailItem.isAnswered,
                        mailItem.isStarred,
                        mailItem.trustedLogoId,
                        mailItem.sealUri,
                        mailItem.pgpType,
                        contactColor = contactBadgeHelper.obtainThemeColor(LooksR.attr.colorAvatar),
                        trustedConfiguration = mailItem.trustedConfiguration,
                        trustedImages = mailItem.trustedImages,
                        trustedDiscountOffers = mailItem.trustedDiscountOffers,
                        attachments = attachments,
                        brandAvatarUri = mailItem.brandAvatarUri,
                        fullFolderName = mailItem.fullFolderName,
                    )
                    val discountOfferLayout = mailHolder.discountOfferLayout
                    val previewTextView = mailHolder.previewTextView
                    val subjectTextView = mailHolder.subjectTextView
                    val itemView = mailHolder.itemView
                    // A click does nothing when the mail has no id; the folder id is sent along
                    // with the mail id.
                    itemView.setOnClickListener {
                        representation.mailId?.let { mailId ->
                            mailHolder.itemClickCallback(ShoppingListItemClickType.SingleMailItem(mailId, representation.folderId))
                        }
                    }
                    val starredIconView = mailHolder.starredIconView
                    // A star click asks for the opposite of the starred state captured at bind
                    // time.
                    starredIconView.setOnClickListener {
                        representation.mailId?.let { mailId ->
                            mailHolder.itemClickCallback(ShoppingListItemClickType.SingleMailItemFavoriteClick(mailId, !representation.isStarred))
                        }
                    }
                    val isStarred = representation.isStarred
                    // Only starred mails get a state description; for the others it is set to an
                    // empty string.
                    val starStateDescription = if (isStarred) {
                        itemView.resources.getString(R.string.marked_as_star_state_description)
                    } else {
                        ""
                    }
                    ViewCompat.setStateDescription(itemView, starStateDescription)
                    // The accessibility action sends the same favourite toggle as the star icon.
                    mailHolder.startAccessibilityMenuHandlerImpl.addStarAccessibilityAction(
                        itemView,
                        isStarred,
                        itemView.resources
                    ) {
                        representation.mailId?.let { mailId ->
                            mailHolder.itemClickCallback(ShoppingListItemClickType.SingleMailItemFavoriteClick(mailId, !representation.isStarred))
                        }
                    }
                    subjectTextView.text = representation.subject
                    previewTextView.text = representation.preview
                        ?: previewTextView.context.getString(R.string.mail_view_preview_not_found)
                    mailHolder.answeredIconView.visibility = if (representation.isAnswered) View.VISIBLE else View.GONE
                    mailHolder.forwardedIconView.visibility = if (representation.isForwarded) View.VISIBLE else View.GONE
                    // The status icon is always hidden in this list.
                    mailHolder.statusIconView.visibility = View.GONE
                    val dateTextView = mailHolder.dateTextView
                    dateTextView.text = mailHolder.mailTimeFormatter.format(
                        representation.internalDate,
                        System.currentTimeMillis()
                    )
                    val fromTextView = mailHolder.fromTextView
                    fromTextView.visibility = View.VISIBLE
                    val sender = representation.sender
                    fromTextView.text = sender
                    val trustedConfiguration = representation.trustedConfiguration
                    val trustedSealIconView = mailHolder.trustedSealIconView
                    // The seal URL is percent-decoded before loading and is scaled to fit the icon
                    // view.
                    if (trustedConfiguration.shouldShowTrustedSeal) {
                        trustedSealIconView.visibility = View.VISIBLE
                        val trustedSealUrl = Uri.decode(trustedConfiguration.trustedSealUrl)
                        val sealRequest = ImageRequest.Builder(trustedSealIconView.context)
                            .data(trustedSealUrl)
                            .target(trustedSealIconView)
                            .scale(Scale.FIT)
                            .build()
                        SingletonImageLoader.get(trustedSealIconView.context).enqueue(sealRequest)
                    } else {
                        trustedSealIconView.visibility = View.GONE
                    }
                    val pgpType = representation.pgpType
                    // Encryption is found by substring match on pgpType, so any value containing
                    // "pgp/mime" or "pgp/inline" counts; a null pgpType means not encrypted.
                    val isEncrypted = pgpType != null &&
                        (pgpType.contains("pgp/mime") || pgpType.contains("pgp/inline"))
                    mailHolder.isEncryptedIconView.visibility = if (isEncrypted) View.VISIBLE else View.GONE
                    val attachmentIconView = mailHolder.attachmentIconView
                    val inlineAttachmentsView = mailHolder.inlineAttachmentsView
                    // Attachments show in three modes. Encrypted mails show none. Inline mode
                    // shows attachment chips only when there are attachments and a mail id.
                    // Otherwise only the attachment icon shows, following hasAttachments.
                    if (isEncrypted) {
                        attachmentIconView.visibility = View.GONE
                        inlineAttachmentsView.visibility = View.GONE
                    } else if (mailHolder.showAttachmentInMailList) {
                        attachmentIconView.visibility = View.GONE
                        val mailId = representation.mailId
                        if (representation.attachments.isNotEmpty() && mailId != null) {
                            inlineAttachmentsView.visibility = View.VISIBLE
                            val dataItems = representation.attachments.mapTo(ArrayList<MailListAttachmentView.DataItem>()) {
                                MailListAttachmentView.DataItem(it.iconAttrRes, it.id, it.mailId, it.fileName, it.contentType)
                            }
                            inlineAttachmentsView.setAttachments(dataItems, mailId, mailHolder.attachmentClickListener)
                        } else {
                            inlineAttachmentsView.visibility = View.GONE
                        }
                    } else {
                        attachmentIconView.visibility = if (representation.hasAttachments) View.VISIBLE else View.GONE
                        inlineAttachmentsView.visibility = View.GONE
                    }
                    // The fourth row holds the inline attachments, so it takes their visibility.
                    mailHolder.fourthRowLinearLayout.visibility = inlineAttachmentsView.visibility
                    val priorityIconView = mailHolder.priorityIconView
                    priorityIconView.visibility = View.VISIBLE
                    // Only priorities 1 and 5 get an icon; any other value hides it.
                    when (representation.priority) {
                        1 -> priorityIconView.setImageResource(MailR.drawable.ic_mail_list_important)
                        5 -> priorityIconView.setImageResource(MailR.drawable.ic_mail_list_unimportant)
                        else -> priorityIconView.visibility = View.GONE
                    }
                    val isUnread = representation.isUnread
                    if (isUnread) {
                        fromTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Unread)
                        subjectTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Unread)
                        dateTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Unread)
                    } else {
                        fromTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_FromTextAppearance_Read)
                        subjectTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_SubjectTextAppearance_Read)
                        dateTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_DateTextAppearance_Read)
                    }
                    // Encrypted mails use their own preview styles, each in a read and an unread
                    // variant.
                    if (isEncrypted) {
                        if (isUnread) {
                            previewTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread_Encrypted)
                        } else {
                            previewTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read_Encrypted)
                        }
                    } else if (isUnread) {
                        previewTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Unread)
                    } else {
                        previewTextView.setTextAppearance(R.style.Theme_Android_Mail_Material_MailList_MessageTextAppearance_Read)
                    }
                    starredIconView.visibility = View.VISIBLE
                    starredIconView.setImageResource(
                        if (isStarred) MailR.drawable.ic_star_selected else MailR.drawable.ic_star_unselected
                    )
                    val holderBadgeHelper = mailHolder.contactBadgeHelper
                    // The letter drawable is built from the sender, or from empty text when there
                    // is none, and is set at once as the badge's front image while a photo may
                    // still load.
                    val contactDrawable = holderBadgeHelper.generateCharacterDrawable(
                        representation.contactColor,
                        sender.orEmpty(),
                        holderBadgeHelper.obtainThemeColor(LooksR.attr.colorOnAvatar),
                        mailHolder.contactBadgeSize
                    )
                    val contactBadgeView = mailHolder.contactBadgeView
                    contactBadgeView.setFrontImageDrawable(contactDrawable)
                    val trustedLogoId = representation.trustedLogoId
                    // Trusted senders use their logo id instead of the sender to look up the picture
                    val photoKey = if (!StringUtils.isEmpty(trustedLogoId)) trustedLogoId else sender
                    // On a cache miss, the lookup runs on the io scheduler and the result arrives
                    // on the main thread. The third argument is false on the cached path.
                    val cachedUri = holderBadgeHelper.contactPhotoUriMap[photoKey]
                    // On a cache hit the picture loads at once; on a miss the lookup's
                    // subscription is kept in the holder's contactUriDisposable, and errors are
                    // only logged.
                    if (cachedUri == null) {
                        val consumer = ContactPictureConsumer(mailHolder, contactDrawable, trustedConfiguration)
                        @Suppress("UNCHECKED_CAST")
                        mailHolder.contactUriDisposable = Single.fromCallable(ContactPictureCallable(mailHolder, photoKey.orEmpty(), trustedConfiguration))
                            .map { it as Optional<Uri?> }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeWith(ConsumerSingleObserver({ consumer(it) }, { Timber.e(it) }))
                    } else {
                        Timber.i("Found cached contact picture uri %s", cachedUri)
                        mailHolder.loadPictureToCheckbox(cachedUri, contactDrawable, false)
                    }
                    contactBadgeView.visibility = View.VISIBLE
                    val customFolderNameOfCategory = mailHolder.customFolderNameOfCategory
                    val fullFolderName = representation.fullFolderName
                    // The folder name row shows only when the mail carries a full folder name.
                    if (fullFolderName != null) {
                        customFolderNameOfCategory.visibility = View.VISIBLE
                        customFolderNameOfCategory.text = fullFolderName
                    } else {
                        customFolderNameOfCategory.visibility = View.GONE
                    }
                    // Hidden first, then shown at the end of this branch only when the mail has
                    // discount offers.
                    discountOfferLayout.visibility = View.GONE
                    val trustedImageLoadDisposables = mailHolder.trustedImageLoadDisposables
                    // Image loads still pending from a previous bind are disposed and their views
                    // removed before this mail's images are added.
                    for (disposable in trustedImageLoadDisposables) {
                        disposable.dispose()
                    }
                    trustedImageLoadDisposables.clear()
                    val trustedImagesRow = mailHolder.trustedImagesRowLinearLayout
                    trustedImagesRow.removeAllViews()
                    val trustedImages = representation.trustedImages
                    if (trustedImages.isEmpty()) {
                        trustedImagesRow.visibility = View.GONE
                    } else {
                        trustedImagesRow.visibility = View.VISIBLE
                        // The image size depends on how many images there are, from 1 to 3; more
                        // than three uses INVALID_DIMENSION.
                        val dimensions = when (trustedImages.size) {
                            1 -> ImageDimensions.TRUSTED_DIALOG_ONE_IMAGE_DIMENSION
                            2 -> ImageDimensions.TRUSTED_DIALOG_TWO_IMAGE_DIMENSION
                            3 -> ImageDimensions.TRUSTED_DIALOG_THREE_IMAGE_DIMENSION
                            else -> ImageDimensions.INVALID_DIMENSION
                        }
                        val displayMetrics = itemView.resources.displayMetrics
                        // Dimensions are in dp and are converted to pixels with the screen
                        // density; for example, a 100 dp width becomes 200 px at density 2.0. The
                        // width is cut to a whole number first.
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
                        for (index in trustedImages.indices) {
                            // Each image sits in its own frame of the computed size, with a 5 dp
                            // gap after every frame except the last; three images get gaps after
                            // the first two.
                            val imageFrame = FrameLayout(itemView.context)
                            val frameParams = LinearLayout.LayoutParams(imageWidth, imageHeight)
                            val endMargin = if (index == trustedImages.size - 1) 0 else 5.dpToPx(imageFrame.context)
                            frameParams.setMargins(0, 0, endMargin, 0)
                            imageFrame.layoutParams = frameParams
                            trustedImagesRow.addView(imageFrame)
                            // The progress bar is inflated without being attached, so its
                            // FrameLayout params can be centred before it is added. The image view
                            // added after it is drawn on top and fills the frame.
                            val progressBar = LayoutInflater.from(itemView.context)
                                .inflate(R.layout.mail_list_trusted_image_progress, imageFrame, false) as ProgressBar
                            (progressBar.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
                            progressBar.requestLayout()
                            imageFrame.addView(progressBar)
                            val imageView = ImageView(itemView.context)
                            imageView.layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                            imageFrame.addView(imageView)
                            SingletonImageLoader.get(imageView.context)
                            throw IllegalStateException(R.drawable.smadi_image_placeholder.toString())
                        }
                    }
                    // The Compose content is rebuilt from this representation on every bind.
                    discountOfferLayout.setContent {
                        DiscountOfferContent(representation)
                    }
                    discountOfferLayout.visibility =
                        if (representation.trustedDiscountOffers.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }

            NETWORK_STATE_ROW_ITEM -> {
                // The progress bar shows for RUNNING and the retry button for FAILED. The error
                // text shows whenever the state carries a throwable and is always the same generic
                // string. A null state hides all three.
                val networkRowHolder = holder as NetworkStateItemViewHolder
                val currentNetworkState = networkState
                val errorMsg = networkRowHolder.errorMsg
                networkRowHolder.progressBar.visibility =
                    if (currentNetworkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
                networkRowHolder.retry.visibility =
                    if (currentNetworkState?.status == Status.FAILED) View.VISIBLE else View.GONE
                errorMsg.visibility = if (currentNetworkState?.throwable != null) View.VISIBLE else View.GONE
                errorMsg.text = errorMsg.context.getString(MailR.string.my_orders_error_loading_order)
            }
        }
    }

    /**
     * This must return a holder for every type getItemViewType can produce; an unlisted type
     * throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = group.context
        val inflater = LayoutInflater.from(context)
        val actionsListener = inboxAdActionsListener
        val contactBadgeHelper = this.contactBadgeHelper
        when (viewType) {
            // Order holders get their per-order handlers later, in onBindViewHolder, not here.
            ORDER_ITEM -> return ShoppingItemViewHolder(
                inflater
                    .inflate(MailR.layout.shopping_item, group, false),
                contactBadgeHelper, trustedLogoImageLoader, mailTimeFormatter,
                itemClickCallback
            )

            // Ad clicks are wrapped as OrderInboxAdClick together with the clicked item.
            ORDER_INBOX_AD_ITEM -> return MailListInboxAdViewHolder.Companion.create(
                group,
                contactBadgeHelper,
                actionsListener,
                { item: MailListItem -> itemClickCallback(ShoppingListItemClickType.OrderInboxAdClick(item)) })

            GOOGLE_AD_VIEW_ITEM -> return GoogleInboxAdViewHolder.Companion.create(group, contactBadgeHelper, actionsListener)

            META_AD_VIEW_ITEM, META_BANNER_AD_VIEW_ITEM -> {
                val adLoader = adLoaderWrapper.metaInboxAdLoader
                // The factory builds the first NativeAdLayout now and is also passed to the holder
                // itself.
                val adLayoutFactory = { NativeAdLayout(group.context) }
                return MetaInboxAdViewHolder(
                    adLayoutFactory(),
                    contactBadgeHelper,
                    actionsListener,
                    adLoader,
                    adLayoutFactory)
            }

            HEADER_ITEM -> return MailListHeaderViewHolder(inflater.inflate(R.layout.mail_list_header_item, group, false))

            NETWORK_STATE_ROW_ITEM -> return NetworkStateItemViewHolder(
                LayoutInflater.from(group.context)
                    .inflate(MailR.layout.network_state_item_shopping_list, group, false), retryCallback
            )

            SHOPPING_LIST_MAIL_ITEM -> return ShoppingListMailItemViewHolder(
                inflater.inflate(R.layout.mail_list_item, group, false),
                contactBadgeHelper, trustedLogoImageLoader,
                showAttachmentInMailList, attachmentClickListener, itemClickCallback, mailTimeFormatter
            )

            // The empty type gets a bare View, so out-of-range positions and unmatched items draw
            // nothing.
            EMPTY_VIEW_ITEM -> return EmptyItemViewHolder(View(context))
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * There is no row before any state is set and none once loading has finished.
     */
    fun hasNetworkStateRow(): Boolean {
        return networkState != null && networkState != NetworkState.LOADED
    }

    /**
     * Mails are keyed by mailUid and orders by orderId, and both are wrapped as
     * TrackingData.OrderData. Any other item gets an empty-string key mapped to null, so all such
     * items share one entry, and a repeated id also keeps only one entry. For example, [Order "a",
     * header, Mail "m"] gives entries for "a", the empty key and "m".
     */
    public override suspend fun getUuidToTrackingData(currentItems: List<Any>): Map<String, TrackingData?> {
        val result: MutableMap<String, TrackingData?> = LinkedHashMap()
        for (element in currentItems) {
            var uuid = ""
            if (element is Mail) {
                uuid = element.mailUid
            } else if (element is Order) {
                uuid = element.orderId
            }
            result[uuid] = if (uuid.isEmpty()) null else TrackingData.OrderData(uuid)
        }
        return result
    }

    /**
     * The end of the range is clamped to the list. For example, 5 items and a range of 3..9 give
     * items 3 and 4, while a range starting at 5 or later gives an empty list. Only currentList is
     * read, so the network row is never included.
     */
    public override fun getCurrentVisibleItems(range: IntRange): List<Any> {
        val currentItems: List<Shippable> = currentList
        if (currentItems.isNotEmpty() && currentItems.size - 1 >= range.first) {
            return currentItems.subList(range.first, minOf(range.last, currentItems.size - 1) + 1)
        }
        return emptyList()
    }

    /**
     * Always returns an empty map, so this list supplies no PGA tracking data.
     */
    override fun getUuidToPgaTrackingData(pgaContainerPosition: Int, visibleItems: List<Any>): Map<String, TrackingData.PGAMailData?> {
        return emptyMap()
    }

    /**
     * Precondition: the item at this position must be an OrderAdShippable, or the cast throws
     * ClassCastException.
     */
    fun convertOrderItem(position: Int): MailListItem? {
        return orderConverter.convertOrderAdShippableItemToMailListItem(
            adLoaderWrapper, getItem(position) as OrderAdShippable, contactBadgeHelper
        )
    }

    /**
     * Returns a 1-based position counted only over orders, mails and ad items, so section headers
     * are skipped. For example, [Header, Order A, Mail, Header, Order B] gives 3 for B. An order
     * not in the list gives 0, because indexOfFirst returns -1.
     */
    fun getPositionOfAnOrder(order: Order): Int {
        val currentList: MutableList<Shippable> = currentList
        val messagesAndOrders: MutableList<Shippable> = ArrayList()
        for (shippable in currentList) {
            if (shippable is Order || shippable is Mail || shippable is OrderAdShippable) {
                messagesAndOrders.add(shippable)
            }
        }

        // The match is by orderId, not by identity, so a newer instance of the same order still
        // resolves; the first match wins.
        val matchingOrder: Order? = messagesAndOrders.filterIsInstance<Order>().firstOrNull { it.orderId == order.orderId }
        return try {
            messagesAndOrders.indexOfFirst { it === matchingOrder } + 1
        } catch (e: Exception) {
            Timber.e(e)
            -1
        }
    }

    /**
     * View type ids, each of which must be distinct. EMPTY_VIEW_ITEM also covers out-of-range
     * positions and unmatched items.
     */
    companion object {
        private const val ORDER_ITEM: Int = 1
        private const val HEADER_ITEM: Int = 8
        private const val SHOPPING_LIST_MAIL_ITEM: Int = 4
        private const val ORDER_INBOX_AD_ITEM: Int = 5
        private const val GOOGLE_AD_VIEW_ITEM: Int = 7
        private const val META_AD_VIEW_ITEM: Int = 9
        private const val META_BANNER_AD_VIEW_ITEM: Int = 10
        private const val EMPTY_VIEW_ITEM: Int = 6
        private const val NETWORK_STATE_ROW_ITEM: Int = 3
    }
}
