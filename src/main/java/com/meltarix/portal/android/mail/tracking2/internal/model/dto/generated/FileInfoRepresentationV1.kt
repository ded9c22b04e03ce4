package com.meltarix.portal.android.mail.tracking2.internal.model.dto.generated

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This class is responsible to represent information about an attachment of a mail.
 */
data class FileInfoRepresentationV1(
    /**
     * Represents the type of file.
     */
    @JsonProperty("fileType")
    @get:JsonProperty("fileType")
    val fileType: String? = null,
    /**
     * Represents the name or suffix of the file.
     */
    @JsonProperty("nameSuffix")
    @get:JsonProperty("nameSuffix")
    val nameSuffix: String? = null,
    /**
     * Represents the size of the file
     */
    @JsonProperty("xsize")
    @get:JsonProperty("xsize")
    val xsize: Long? = null,
    /**
     * Serialized as "size".
     */
    @JsonProperty("size")
    @get:JsonProperty("size")
    val propertySize: Int? = null,
    /**
     * Represents the type of this file.
     */
    @JsonProperty("attachmentType")
    @get:JsonProperty("attachmentType")
    val attachmentType: String? = null
)
