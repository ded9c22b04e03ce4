/*
 * Holds one mutable flag, afterOnResume, which starts as false.
 */
package com.meltarix.portal.android.mail.trackandtrace.paging

class OrdersEndlessScrollDecider {

    var afterOnResume = false
}
