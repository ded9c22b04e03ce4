/*
 * Describes one mail attachment: its ids, name, size, content type, URI fields, status and action
 * codes, inline flag and content ID.
 */
package com.meltarix.portal.mailview.model

import android.net.Uri

data class MailViewAttachment(

    val id: Long,

    val name: String,

    val attachmentUri: String?,

    val temporaryUriFactoryUri: String?,

    val attachmentLocalPathUri: Uri?,

    val size: Long,

    val attachmentId: Long,

    val accountId: Long,

    val status: Int,

    val action: Int,

    val androidStoreData: String?,

    val mailId: Long,

    val contentType: String,

    val cid: String?,

    val inline: Boolean
)
