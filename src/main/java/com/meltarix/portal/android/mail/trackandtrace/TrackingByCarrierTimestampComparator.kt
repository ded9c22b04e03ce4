package com.meltarix.portal.android.mail.trackandtrace

import java.util.Comparator

/**
 * Compare [Tracking] Objects by use of their [Tracking.carrierTimestamp] date. For sorting.
 */
internal class TrackingByCarrierTimestampComparator<T> : Comparator<Any?> {
    /**
     * Ascending by carrierTimestamp; compareValues sorts null first. Anything that is not a
     * Tracking throws ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int {
        val a1 = (a as Tracking).carrierTimestamp
        val b1 = (b as Tracking).carrierTimestamp
        return compareValues(a1, b1)
    }
}
