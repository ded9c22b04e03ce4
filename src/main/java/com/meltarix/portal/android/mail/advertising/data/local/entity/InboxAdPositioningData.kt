/*
 * Holds ad placement for one folder and account as fixed, repeating and deleted positions.
 */
package com.meltarix.portal.android.mail.advertising.data.local.entity

data class InboxAdPositioningData(
        val folder: String,
        val accountUuid: String,
        val staticPositions: List<Int>,
        val intervalPosition: Int?,
        val deletedPositions: List<Int>
)
