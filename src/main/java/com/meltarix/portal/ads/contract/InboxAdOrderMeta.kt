package com.meltarix.portal.ads.contract

import java.util.Date

/**
 * An order row of the shopping list as the inbox ads see it; an ad placeholder is such a row whose
 * id is the ad's uuid.
 */
data class InboxAdOrderMeta(
    val genericOrderId: String,
    val accountUid: String,
    val type: String,
    val referenceId: String,
    val modificationTime: Date,
)
