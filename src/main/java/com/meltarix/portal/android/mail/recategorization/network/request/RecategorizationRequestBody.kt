/*
 * Holds the JSON body of a recategorization request, which Jackson writes under the names in
 * @JsonProperty. Callers set only sourceGroup and targetGroup, and the other three fields keep
 * their fixed defaults.
 */
package com.meltarix.portal.android.mail.recategorization.network.request

import com.fasterxml.jackson.annotation.JsonProperty

data class RecategorizationRequestBody(
    @JsonProperty("reclassificationType")
    val reclassificationType: String = "USER_REGROUPING.group_update",
    @JsonProperty("sourceGroup")
    val sourceGroup: String,
    @JsonProperty("targetGroup")
    val targetGroup: String,
    @JsonProperty("groupingApiBased")
    val groupingApiBased: Boolean = true,
    @JsonProperty("detail")
    val detail: List<String> = emptyList()
)
