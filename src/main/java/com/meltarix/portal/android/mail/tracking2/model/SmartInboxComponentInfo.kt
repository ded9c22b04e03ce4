/*
 * Groups smart inbox order entries under a type string for tracking.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class SmartInboxComponentInfo(
    val type: String,
    val smartInboxOrderInfos: List<SmartInboxOrderInfo>
) : AdditionalTracking2Info
