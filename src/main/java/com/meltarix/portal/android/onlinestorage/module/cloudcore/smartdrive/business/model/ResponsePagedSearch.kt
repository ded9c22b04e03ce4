/*
 * Models a paged search reply as one of three cases: no hits, unchanged since the given eTag, or a
 * page with its hit count and results.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

sealed class ResponsePagedSearch {

    abstract val eTag: String

    class Empty(override val eTag: String = "") : ResponsePagedSearch()

    class NotModified(override val eTag: String = "") : ResponsePagedSearch()

    /**
     * The JSON body never fills eTag, so it stays empty unless the caller sets it when building
     * the result.
     */
    data class Result(
        @JsonIgnore
        override val eTag: String = "",

        @JsonProperty("hitCount")
        val hitCount: Int,

        @JsonProperty("results")
        val results: List<ResponseInfo>
    ) : ResponsePagedSearch()

}
