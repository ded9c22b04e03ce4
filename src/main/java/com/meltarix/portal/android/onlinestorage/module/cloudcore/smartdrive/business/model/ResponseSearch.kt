/*
 * Groups a search hit's namespaced property sets, any of which may be absent, and orders hits by
 * the ui:client group's index.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseSearch (
        @JsonProperty("WEBDE:")
        val webde: ResponseBackupProperties? = null,

        @JsonProperty("ui:client")
        val uiClient: ResponseBackupProperties? = null,

        @JsonProperty("ui:fs")
        val uiFS : ResponseResourceInfo? = null

) : Comparable<ResponseSearch> {

    override fun compareTo(other: ResponseSearch): Int = when {
        // Hits lacking uiClient sort before hits that have one.
        other.uiClient != null && uiClient == null -> -1
        other.uiClient == null && uiClient != null -> 1
        // When both have uiClient, indexes are subtracted: 3 against 5 gives -2, placing 3 first.
        uiClient != null -> uiClient.index!! - other.uiClient!!.index!!
        else -> 0
    }

}
