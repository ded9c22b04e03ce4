/*
 * Holds the status code and detail text that Jackson reads from a response to deleting a batch of
 * drafts.
 */
package com.meltarix.portal.android.mail.draftsync.network.response

import com.fasterxml.jackson.annotation.JsonProperty

data class DeleteDraftBatchResponseObject(
    @JsonProperty("status") val status: Int,
    @JsonProperty("detail") val detail: String
)
