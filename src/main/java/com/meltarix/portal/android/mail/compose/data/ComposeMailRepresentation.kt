package com.meltarix.portal.android.mail.compose.data

/**
 * The address lists are single strings.
 */
class ComposeMailRepresentation(
    val fromIdentity: ComposeIdentity,
    val toAddresses: String,
    val carbonCopyAddresses: String,
    val blindCarbonCopyAddresses: String,
    val subject: String,
    val priorityCompose: ComposeMailPriority,
    val readReceiptEnabled: Boolean,
    val composeMailBody: String,
    val composeMailData: ComposeMailData
)
