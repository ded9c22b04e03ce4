package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A filter of the shopping list: only unread orders, or only orders with attachments.
 */
@Parcelize
enum class OrderFilter : Parcelable {
    UNREAD,
    ATTACHMENT,
}
