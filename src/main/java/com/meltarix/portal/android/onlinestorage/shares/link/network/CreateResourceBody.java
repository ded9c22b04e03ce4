/*
 * Request body for creating a resource, which Jackson writes through the annotated getters. The
 * class-level NON_NULL rule leaves null properties out of the JSON. The two-argument constructor
 * sets forceOverwrite, uploadType and size to null, so only path and resourceType are written.
 */
package com.meltarix.portal.android.onlinestorage.shares.link.network;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.UploadType;

/**
 * Json model class to create a resource
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CreateResourceBody {

    private final String path;
    private final String resourceType;
    private final Boolean forceOverwrite;
    private final UploadType uploadType;
    private final Long size;

    /**
     * Use this form for a plain create; the optional upload fields are null and are left out of
     * the JSON.
     */
    public CreateResourceBody(final String path, final String resourceType) {
        this.path = path;
        this.resourceType = resourceType;
        this.forceOverwrite = null;
        this.uploadType = null;
        this.size = null;
    }

    /**
     * Any of the three optional arguments passed as null is left out of the JSON, so a caller can
     * send only some of them.
     */
    public CreateResourceBody(
            final String path,
            final String resourceType,
            final Boolean forceOverwrite,
            final UploadType uploadType,
            final Long size
    ) {
        this.path = path;
        this.resourceType = resourceType;
        this.forceOverwrite = forceOverwrite;
        this.uploadType = uploadType;
        this.size = size;
    }

    @JsonProperty("path")
    public String getPath() {
        return path;
    }

    @JsonProperty("resourceType")
    public String getResourceType() {
        return resourceType;
    }

    @JsonProperty("forceOverwrite")
    public Boolean getForceOverwrite() {
        return forceOverwrite;
    }

    @JsonProperty("uploadType")
    public UploadType getUploadType() {
        return uploadType;
    }

    @JsonProperty("size")
    public Long getSize() {
        return size;
    }
}
