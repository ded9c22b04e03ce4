/*
 * Holds one page of mail headers deserialized by Jackson, plus paging and revision data; the JSON
 * array "mail" fills mails.
 */
package com.meltarix.portal.android.mail.mailsync.response

import com.fasterxml.jackson.annotation.JsonProperty

class RestMessagesHeadersListResponse {

    var mailsURI: String? = null
    @field:JsonProperty("mail")
    var mails: List<RestMessageHeaderResponse> = emptyList()
    var totalCount: Int = 0
    var etag: String = ""
    var isModified: Boolean = true
    var xTrinityMailBoxRevision: String = ""

    fun hasMails(): Boolean = mails.isNotEmpty()

    /**
     * Returns the smallest internalDate across mails, or 0 when mails is empty. For dates 300,
     * 100, 200 the result is 100.
     */
    val internalDateFromOldestMailInResponse: Long
        get() {
            var currentOldestInternalDate: Long? = null
            for (mail in mails) {
                if (currentOldestInternalDate == null) {
                    currentOldestInternalDate = mail.attribute.internalDate
                } else if (currentOldestInternalDate > mail.attribute.internalDate) {
                    currentOldestInternalDate = mail.attribute.internalDate
                }
            }
            return currentOldestInternalDate ?: 0L
        }
}
