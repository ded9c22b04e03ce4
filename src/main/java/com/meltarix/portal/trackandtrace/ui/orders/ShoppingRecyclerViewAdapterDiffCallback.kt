/*
 * Tells DiffUtil how to compare the mixed entries of the orders list, which holds orders, mails,
 * an empty-order placeholder, ads and section headers, so a RecyclerView can apply only the
 * changed rows. DiffUtil first pairs old and new entries by identity, then checks contents only
 * for paired ones; an entry never matches one of another kind.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.android.mail.trackandtrace.EmptyOrder
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.OrderAdShippable
import com.meltarix.portal.android.mail.trackandtrace.OrderSectionHeader
import com.meltarix.portal.android.mail.trackandtrace.Shippable

val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Shippable>() {

    // Pairs entries by kind plus key (orderId, mailUid, adUuid or sectionHeader); any two
    // EmptyOrder entries pair. An Order turning into a Mail at one position therefore counts as a
    // removal plus an insertion.
    override fun areItemsTheSame(oldItem: Shippable, newItem: Shippable): Boolean {
        return oldItem is Order && newItem is Order && oldItem.orderId == newItem.orderId ||
                oldItem is Mail && newItem is Mail && oldItem.mailUid == newItem.mailUid ||
                oldItem is EmptyOrder && newItem is EmptyOrder ||
                oldItem is OrderAdShippable && newItem is OrderAdShippable && oldItem.adUuid == newItem.adUuid ||
                oldItem is OrderSectionHeader && newItem is OrderSectionHeader && oldItem.sectionHeader == newItem.sectionHeader
    }

    // Returning false rebinds the row. Orders and mails compare only the listed fields, while ads
    // use their own equality.
    override fun areContentsTheSame(oldItem: Shippable, newItem: Shippable): Boolean {
        return (oldItem is Order && newItem is Order
                && oldItem.orderId == newItem.orderId
                && oldItem.orderDescription == newItem.orderDescription
                && oldItem.unreadMailCount == newItem.unreadMailCount
                && oldItem.shopName == newItem.shopName
                && oldItem.brandAvatarUri == newItem.brandAvatarUri
                && oldItem.shipments == newItem.shipments)
                || (oldItem is Mail && newItem is Mail
                && oldItem.mailUid == newItem.mailUid
                && oldItem.isUnread == newItem.isUnread
                && oldItem.isStarred == newItem.isStarred
                && oldItem.fullFolderName == newItem.fullFolderName
                && oldItem.previewDownloaded == newItem.previewDownloaded)
                || (oldItem is EmptyOrder && newItem is EmptyOrder)
                || (oldItem is OrderAdShippable && newItem is OrderAdShippable && oldItem == newItem)
                || (oldItem is OrderSectionHeader && newItem is OrderSectionHeader && oldItem.sectionHeader == newItem.sectionHeader)

    }
}
