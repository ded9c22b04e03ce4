/*
 * Pairs an optional text answer from a search with the mail headers it matched.
 */
package com.meltarix.portal.network.response

import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse

data class SearchResult(
    val textualResponse: String?,
    val mails: List<RestMessageHeaderResponse>
)
