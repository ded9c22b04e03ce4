package com.meltarix.portal.android.onlinestorage.push

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Structure of data format for in [CloudEventData.data] with [CloudEventData.dataType] "WRITABLE_SHARE".
 *
 * @param firstModificationMillis The timestamp of the first change to the share [resourceId] contents.
 * @param lastModificationMillis The timestamp of the last change to the share [resourceId] contents.
 * @param count The number of objects included in the notification.
 * @param action A string describing the state. Only "UPLOAD" is handled.
 * @param _resourceId The resource of the folder for which we receive notification.
 * @param resources The list of objects added to the shared folder with resource id [_resourceId].
 */
data class WritableShareChangedData(
    @JsonProperty("firstModificationMillis") val firstModificationMillis: Long,
    @JsonProperty("lastModificationMillis") val lastModificationMillis: Long,
    @JsonProperty("count") val count: Int,
    @JsonProperty("action") val action: String,
    @JsonProperty("resourceId") private val _resourceId: String,
    @JsonProperty("resources") val resources: List<WritableShareChangedChild>
) {

    /**
     * Shared by both getters and by the nested child class. For example, "123" becomes
     * "resource/123", while "resource/123" stays unchanged.
     */
    companion object {
        private const val RESOURCE_PATH = "resource/"
    }

    /**
     * The _resourceId with the "resource/" prefix added if it is missing.
     */
    val resourceId: String
        get() = if (_resourceId.startsWith(RESOURCE_PATH)) _resourceId else "$RESOURCE_PATH$_resourceId"

    /**
     * The getters normalise on every read, but the generated equals, hashCode and toString use the
     * raw fields. So children with "abc" and "resource/abc" are not equal.
     */
    data class WritableShareChangedChild(
        @JsonProperty("resourceId") private val _resourceId: String,
        @JsonProperty("parentResourceId") private val _parentResourceId: String
    ) {

        /**
         * The _resourceId with the "resource/" prefix added if it is missing.
         */
        val resourceId: String
            get() = if (_resourceId.startsWith(RESOURCE_PATH)) _resourceId else "$RESOURCE_PATH$_resourceId"

        /**
         * The _parentResourceId with the "resource/" prefix added if it is missing.
         */
        val parentResourceId: String
            get() = if (_parentResourceId.startsWith(RESOURCE_PATH)) {
                _parentResourceId
            } else {
                "$RESOURCE_PATH$_parentResourceId"
            }
    }
}
