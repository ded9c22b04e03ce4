/*
 * Passes an order hide event only when its accountId equals the id set through setAccountId, or
 * passes every event while that id is -100.
 */
package com.meltarix.portal.trackandtrace

import com.meltarix.portal.event.stream.EventDispatcher

open class OrderHideRequestEventDispatcher : EventDispatcher<OrderHideRequestEvent>() {

    private var currentAccountId = -333L;

    fun setAccountId(accountId: Long) {
        currentAccountId = accountId;
    }

    override fun onFilter(event: OrderHideRequestEvent): Boolean {
        return event.accountId == currentAccountId || currentAccountId == -100L
    }
}
