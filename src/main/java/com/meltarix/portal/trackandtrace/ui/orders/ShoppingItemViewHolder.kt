/*
 * Caches the views of one order row and two bottom paddings, looked up once per holder rather than
 * on every bind. Image loads started while binding add their Disposable to imageLoadDisposables.
 * disposeResources cancels those loads and empties the list, so a recycled row does not receive
 * images meant for an earlier order. The two nullable handlers start as null until the adapter
 * assigns them.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import coil3.ImageLoader
import coil3.request.Disposable
import com.meltarix.portal.android.mail.mailutils.inboxad.DisposableViewHolder
import com.meltarix.portal.mail.R
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.ShipmentRepresentation
import com.meltarix.portal.trackandtrace.ShoppingListItemClickType
import com.meltarix.portal.ui.utils.MailTimeFormatter

/**
 * The row of one order in the shopping list. The adapter binds it and sets the shipment handlers
 * on each bind; the image loads it starts are cancelled when the row is recycled.
 */
internal class ShoppingItemViewHolder(
    itemView: View,
    val contactBadgeHelper: ContactBadgeHelper,
    val trustedLogoImageLoader: ImageLoader,
    val mailTimeFormatter: MailTimeFormatter,
    val itemClickCallback: (ShoppingListItemClickType) -> Unit,
) : RecyclerView.ViewHolder(itemView), DisposableViewHolder {
    /**
     * Every view lookup runs once at construction. If the layout lacks one of these ids, the
     * non-null property throws NullPointerException when the holder is created.
     */
    val shoppingItemLayout: View = itemView.findViewById(R.id.shopping_item_layout)
    val shopIconView: ImageView = itemView.findViewById(R.id.shop_icon)
    val shopNameView: TextView = itemView.findViewById(R.id.shop_name)
    val modificationDateView: TextView = itemView.findViewById(R.id.modification_date)
    val composeUnreadBadge: ComposeView = itemView.findViewById(R.id.unread_badge)
    val orderDetailsView: TextView = itemView.findViewById(R.id.order_details)
    val numberOfShipmentsView: TextView = itemView.findViewById(R.id.number_of_shipments)
    val trustedSealView: ImageView = itemView.findViewById(R.id.trusted_seal)
    val shipmentViewContainer: LinearLayout = itemView.findViewById(R.id.shipment_view_container)
    /**
     * This list grows with each image load started on bind, and only disposeResources empties it.
     */
    val imageLoadDisposables = mutableListOf<Disposable>()
    /**
     * The two paddings are read in pixels from dimension resources, once per holder.
     */
    val orderWithShipmentsBottomPadding =
        itemView.resources.getDimensionPixelSize(R.dimen.order_with_shipments_bottom_padding)
    val orderNoShipmentsBottomPadding =
        itemView.resources.getDimensionPixelSize(R.dimen.order_no_shipments_bottom_padding)
    var shipmentViewEventHandler: ((OrderRepresentation, ShipmentRepresentation) -> Unit)? = null
    var onCarrierLogoDisplayed: ((ShipmentRepresentation) -> Unit)? = null

    override fun disposeResources() {
        // Disposing and then clearing makes a second call do nothing, and finished requests are
        // not kept.
        imageLoadDisposables.forEach { it.dispose() }
        imageLoadDisposables.clear()
    }
}
