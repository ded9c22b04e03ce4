package com.meltarix.portal.android.mail.tracking2.model

/**
 * AdditionalTracking2Info for a mail message
 */

data class MailMessageInfo(
        val mailId: String? = null,
        val isUnread:Boolean? = null,
        val isFavorite:Boolean? = null,
        val hasAttachments : Boolean? = null,
        val tdCheckerId:String? = null,
        val tdSenderId:String? = null,
        val schemaOrgPropertiesDisplayed:List<String>? = null,
        val attachments : AttachmentsInfo? = null
) : AdditionalTracking2Info
