/*
 * Holds the download, upload and thumbnail URIs of a resource. Each URI is optional and defaults
 * to null, and the same names are used for the JSON keys and for the column annotations.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column

/**
 * Extra JSON fields are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseMetaInfo(

    @JsonProperty("downloadURI")
    @Column("downloadURI")
    var downloadURI: String? = null,

    @JsonProperty("uploadURI")
    @Column("uploadURI")
    var uploadURI: String? = null,

    @JsonProperty("thumbnailURI")
    @Column("thumbnailURI")
    var thumbnailURI: String? = null
)
