/*
 * Holds one stored resource's metadata, filled from JSON by Jackson and mapped to columns by the
 * Column annotations. Scalar fields default to null or zero when the JSON omits them. The
 * children, parents and virtualParents lists are read from JSON but carry no Column, so only the
 * scalar fields are column-mapped. keepOffline comes from JSON as "keepOffline" but uses the
 * column name "keep_offline", marked readonly.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.annotations.Column

/**
 * JSON properties with no matching field are skipped rather than failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ResponseResourceInfo (
        @JsonProperty("contentETag")
        @Column("contentETag")
        var contentETag: String? = null,

        @JsonProperty("creationMillis")
        @Column("creationMillis")
        var creationMillis: Long = 0L,

        @JsonProperty("metaETag")
        @Column("metaETag")
        var metaETag: String? = null,

        @JsonProperty("modificationMillis")
        @Column("modificationMillis")
        var modificationMillis: Long = 0L,

        @JsonProperty("name")
        @Column("name")
        var name: String? = null,

        @JsonProperty("resourceURI")
        @Column("resourceURI")
        var resourceUri: String? = null,

        @JsonProperty("resourceType")
        @Column("resourceType")
        var resourceType: String? = null,

        @JsonProperty("size")
        @Column("size")
        var size: Long = 0L,

        @JsonProperty("version")
        @Column("version")
        var version: Int = 0,

        @JsonProperty("keepOffline")
        @Column(value = "keep_offline", readonly = true)
        val keepOffline: Int = 0,

        @JsonProperty("children")
        val children: List<ResponseInfo> = ArrayList(),

        @JsonProperty("parents")
        val parents: List<ResponseInfo> = ArrayList(),

        @JsonProperty("virtualParents")
        val virtualParents: List<ResponseInfo> = ArrayList()

) {
    /**
     * Compares resourceType to the CONTAINER and ALIASCONTAINER values ignoring case, so a
     * resourceType of "container" or "CONTAINER" both count as a container.
     */
    val isContainer get() = ResourceType.CONTAINER.value.equals(resourceType, ignoreCase = true) ||
            ResourceType.ALIASCONTAINER.value.equals(resourceType, ignoreCase = true)
}
