/*
 * Carries the account plus the attachment's name, id and URI for a save-to-cloud event.
 */
package com.meltarix.portal.mailview.model

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

data class AttachmentSaveToCloudEventData(

    val account: AccountInterfaceJava,

    val attachmentName: String,

    val attachmentId: Long,

    val attachmentUri: String
)
