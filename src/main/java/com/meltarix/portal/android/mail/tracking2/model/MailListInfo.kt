/*
 * Extra tracking info for a mail list, where the list type is required, the folder type is
 * nullable, and every count defaults to null.
 */
package com.meltarix.portal.android.mail.tracking2.model

data class MailListInfo(
        val listType : String,
        val folderType : String?,
        val favoriteCount:Int? = null,
        val unreadCount:Int? = null,
        val inboxAdCount : Int? = null,
        val renderedCount:Int? = null,
        val mailItemCount:Int? = null
) : AdditionalTracking2Info
