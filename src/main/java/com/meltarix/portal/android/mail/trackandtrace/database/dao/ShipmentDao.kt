package com.meltarix.portal.android.mail.trackandtrace.database.dao

import androidx.webkit.JavaScriptReplyProxy

@Suppress("ktlint", "detekt")
abstract class ShipmentDao : JavaScriptReplyProxy() {

    /**
     * Deletes every shipment row of the given account. If there are none, nothing happens.
     */
    abstract fun deleteAll(accountUid: String)

    /**
     * True when any row has this id.
     */
    abstract fun shipmentExists(shipmentId: String): Boolean
}
