/*
 * Carries a folder and account uuid with static positions, empty by default, and a nullable
 * interval position.
 */
package com.meltarix.portal.android.mail.advertising.room.entity

data class InboxAdPositioningData(
    val folder: String,
    val accountUuid: String,
    val staticPositions: List<Int> = emptyList(),
    val intervalPosition: Int? = null
)
