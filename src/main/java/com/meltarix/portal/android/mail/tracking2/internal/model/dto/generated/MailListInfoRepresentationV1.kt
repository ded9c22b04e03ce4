/*
 * Holds the counts, paging and sort settings that describe one mail list. Jackson maps it to JSON
 * under keys that match the property names, for both reading and writing. Only listType has no
 * default, so every other field may be left out and is then null.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike ListInfoRepresentationV1, sortDirection here is a plain String, so any text is kept as it
 * is rather than limited to ASC or DESC.
 */
data class MailListInfoRepresentationV1(
    @param:JsonProperty("listType") @get:JsonProperty("listType") val listType: String,
    @param:JsonProperty("folderType") @get:JsonProperty("folderType") val folderType: String? = null,
    @param:JsonProperty("folderId") @get:JsonProperty("folderId") val folderId: String? = null,
    @param:JsonProperty("mailItemCount") @get:JsonProperty("mailItemCount") val mailItemCount: Int? = null,
    @param:JsonProperty("favoriteCount") @get:JsonProperty("favoriteCount") val favoriteCount: Int? = null,
    @param:JsonProperty("unreadCount") @get:JsonProperty("unreadCount") val unreadCount: Int? = null,
    @param:JsonProperty("renderedCount") @get:JsonProperty("renderedCount") val renderedCount: Int? = null,
    @param:JsonProperty("inboxAdCount") @get:JsonProperty("inboxAdCount") val inboxAdCount: Int? = null,
    @param:JsonProperty("offset") @get:JsonProperty("offset") val offset: Int? = null,
    @param:JsonProperty("paginationSize") @get:JsonProperty("paginationSize") val paginationSize: Int? = null,
    @param:JsonProperty("listLayout") @get:JsonProperty("listLayout") val listLayout: String? = null,
    @param:JsonProperty("sortCriterion") @get:JsonProperty("sortCriterion") val sortCriterion: String? = null,
    @param:JsonProperty("sortDirection") @get:JsonProperty("sortDirection") val sortDirection: String? = null
)
