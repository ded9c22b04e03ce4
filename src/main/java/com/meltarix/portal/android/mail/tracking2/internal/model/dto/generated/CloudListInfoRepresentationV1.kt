/*
 * Describes how a cloud list is shown: folder and list type, layout, sort order, item count and
 * its filters. Each property is nullable and defaults to null, so a missing itemCount is not zero
 * and a missing filters list is not empty.
 */
package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

data class CloudListInfoRepresentationV1(

    @get:JsonProperty("folderType") @param:JsonProperty("folderType")
    val folderType: String? = null,

    @get:JsonProperty("itemCount") @param:JsonProperty("itemCount")
    val itemCount: Int? = null,

    @get:JsonProperty("listLayout") @param:JsonProperty("listLayout")
    val listLayout: String? = null,

    @get:JsonProperty("listType") @param:JsonProperty("listType")
    val listType: String? = null,

    @get:JsonProperty("sortCriterion") @param:JsonProperty("sortCriterion")
    val sortCriterion: String? = null,

    @get:JsonProperty("sortDirection") @param:JsonProperty("sortDirection")
    val sortDirection: String? = null,

    @get:JsonProperty("filters") @param:JsonProperty("filters")
    val filters: List<CloudListFilterRepresentationV1>? = null

)
