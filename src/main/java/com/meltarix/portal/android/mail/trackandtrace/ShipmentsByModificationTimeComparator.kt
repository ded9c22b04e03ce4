package com.meltarix.portal.android.mail.trackandtrace

import java.util.Comparator

/**
 * Compare [Shipment] Objects by use of their [Shipment.modificationTime] date. For sorting.
 */
internal class ShipmentsByModificationTimeComparator<T> : Comparator<Any?> {
    /**
     * Ascending by modificationTime; compareValues sorts null first. Anything that is not a
     * Shipment throws ClassCastException.
     */
    override fun compare(a: Any?, b: Any?): Int {
        val a1 = (a as Shipment).modificationTime
        val b1 = (b as Shipment).modificationTime
        return compareValues(a1, b1)
    }
}
