/*
 * Accepts a Shippable only when it is an OrderInboxAdItem or an OrderPibaAdItem and rejects every
 * other kind of item.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.trackandtrace.OrderInboxAdItem
import com.meltarix.portal.android.mail.trackandtrace.OrderPibaAdItem
import com.meltarix.portal.android.mail.trackandtrace.Shippable

class OrderAdItemFilter : (Shippable) -> Boolean {
    override fun invoke(it: Shippable): Boolean = it is OrderInboxAdItem || it is OrderPibaAdItem
}
