/*
 * ResponseInfo is the Jackson target for one resource in a RestFS response. Each namespace key
 * maps to one public field, and unknown keys are ignored. Every namespace except "ui:fs" stays
 * null unless the response includes it. The helper methods answer common questions about children,
 * parents and shares. LinkResources holds nested ResponseInfo objects, so one response can
 * describe a tree of resources.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

/**
 * One RestFS resource as the server returns it: its file-system info ("ui:fs") and the optional
 * namespaces that a request asks for with its fields option (ListOperation names them).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResponseInfo {

    /**
     * Starts as an empty object so an absent "ui:fs" still leaves info non-null. An explicit JSON
     * null replaces it, which is why the helpers below check for null.
     */
    @JsonProperty("ui:fs")
    public ResponseResourceInfo info = new ResponseResourceInfo();

    /**
     * Null when the response does not include the "ui:meta" namespace; the same holds for the
     * fields below.
     */
    @JsonProperty("ui:meta")
    public ResponseMetaInfo meta;

    @JsonProperty("ui:share")
    public ResponseShare share;

    @JsonProperty("ui:link")
    public LinkResources linkResources;

    /**
     * The exif, document and resource namespaces are kept as flat string maps of whatever keys the
     * server sends.
     */
    @JsonProperty("ui:meta:exif")
    public Map<String, String> exifData;

    @JsonProperty("ui:meta:document")
    public Map<String, String> documentedData;

    @JsonProperty("ui:meta:user")
    public MetaUser metaUser;

    @JsonProperty("ui:meta:resource")
    public Map<String, String> metaResource;

    @JsonProperty("ui:photoalbum")
    public ResponsePhotoAlbum photoAlbum;

    @JsonProperty("ui:malware")
    public ResponseMalware malware;

    @JsonProperty("ui:client")
    public ResponseUiClientProperties uiClient;

    public ResponseResourceInfo getInfo() {
        return info;
    }

    public ResponseMetaInfo getMeta() {
        return meta;
    }

    public ResponseShare getShare() {
        return share;
    }

    public LinkResources getLinkResources() {
        return linkResources;
    }

    public Map<String, String> getExifData() {
        return exifData;
    }

    public Map<String, String> getDocumentedData() {
        return documentedData;
    }

    public MetaUser getMetaUser() {
        return metaUser;
    }

    public Map<String, String> getMetaResource() {
        return metaResource;
    }

    public ResponsePhotoAlbum getPhotoAlbum() {
        return photoAlbum;
    }

    public ResponseMalware getMalware() {
        return malware;
    }

    public ResponseUiClientProperties getUiClient() {
        return uiClient;
    }

    public boolean hasChildren() {
        // False when info is null or it lists no children.
        return info != null && !info.getChildren().isEmpty();
    }

    public boolean hasParent() {
        // False when info is null or it lists no parents.
        return info != null && !info.getParents().isEmpty();
    }

    /**
     * Shared when the share namespace holds at least one share.
     */
    public boolean isShared() {
        // Each level may be null, so each is checked before asking whether the share list is
        // empty.
        return share != null && share.getShare() != null && !share.getShare().isEmpty();
    }

    @Override
    public String toString() {
        // Only the file-system, meta and share namespaces appear in the text.
        return "ResponseInfo{info=" + info + ", meta=" + meta + ", share=" + share + "}";
    }

    /**
     * The "ui:meta:user" namespace: the creation time the user's device reported.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MetaUser {
        /**
         * Boxed Long so an absent value stays null rather than 0.
         */
        @JsonProperty("created")
        public Long creationTime;

        @JsonProperty("createdGMT")
        public Long creationTimeGMT;

        public Long getCreationTime() {
            return creationTime;
        }

        public Long getCreationTimeGMT() {
            return creationTimeGMT;
        }
    }

    /**
     * The "ui:link" namespace: resources linked for display, such as an album's cover.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LinkResources {
        @JsonProperty("displayResources")
        public List<ResponseInfo> displayResources;

        public List<ResponseInfo> getDisplayResources() {
            return displayResources;
        }
    }
}
