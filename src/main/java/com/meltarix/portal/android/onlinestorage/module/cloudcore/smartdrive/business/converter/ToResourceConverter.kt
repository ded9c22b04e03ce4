/*
 * Maps server ResponseInfo records to Resource models, one at a time or as a list. Resource and
 * parent ids come from convertResourceUriToResourceId, which keeps the last path segment of a URI
 * and prefixes it by whether it is numeric. The list form can also drop the thumbnail and download
 * URIs.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.converter

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseInfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.util.regex.Pattern

import timber.log.Timber

object ToResourceConverter {
    /**
     * Matches an optional minus sign, digits and an optional fractional part, such as 375379 or
     * -1.5.
     */
    private val NUMBER_PATTERN = Pattern.compile("-?\\d+(\\.\\d+)?")

    @JvmStatic
    fun convert(objectToConvert: ResponseInfo): Resource {
        // Containers take the meta eTag and other types the content eTag, and the user creation
        // time is used only when it is positive.
        return Resource(
            resourceId = convertResourceUriToResourceId(objectToConvert.info.resourceUri.orEmpty()).orEmpty(),
            name = objectToConvert.info.name.orEmpty(),
            normalizedName = ResourceHelper.normalizeFileName(objectToConvert.info.name),
            _mimeType = objectToConvert.metaResource?.get("mimetype"),
            resourceType = ResourceType.getEnum(objectToConvert.info.resourceType),
            eTag = if (objectToConvert.info.isContainer) objectToConvert.info.metaETag else objectToConvert.info.contentETag,
            size = objectToConvert.info.size,
            thumbnailUri = objectToConvert.meta?.thumbnailURI,
            downloadUri = objectToConvert.meta?.downloadURI,
            creationMillis = objectToConvert.metaUser?.creationTimeGMT?.takeIf { it > 0 }
                ?: objectToConvert.info.creationMillis,
            parentResourceId = if (objectToConvert.info.parents.size > 0) {
                // Only the first parent is used; with no parents the parent id is empty.
                convertResourceUriToResourceId(objectToConvert.info.parents[0].info.resourceUri.orEmpty()).orEmpty()
            } else {
                ""
            },
            isShared = objectToConvert.isShared,
            shareExpirationDateMillis = if (objectToConvert.isShared) {
                // When isShared is true, share must be non-null with at least one entry, or this
                // throws; a missing expiration gives -1.
                objectToConvert.share!!.share[0].expirationMillis ?: -1
            } else {
                -1
            },
            hasSharePin = objectToConvert.isShared && objectToConvert.share?.share?.getOrNull(
                0
            )?.hasPin
                ?: false,
            description = objectToConvert.photoAlbum?.description,
            modificationMillis = objectToConvert.info.modificationMillis,
            serverCreationMillis = objectToConvert.info.creationMillis,
            malware = objectToConvert.malware?.formattedName(),
            isMomentsFolder = objectToConvert.uiClient?.isMomentsFolder.toBoolean(),
            albumType = objectToConvert.photoAlbum?.creationMode,
            albumExpirationMillis = objectToConvert.photoAlbum?.expirationMillis
        )
    }

    /**
     * Converts a resourceUri to a smartdrive resourceId
     * Example: ".../resource/375379" is converted to "resource/375379"
     *
     * @return Converted resourceId, or null if the resourceUri is not supported
     */
    @JvmStatic
    fun convertResourceUriToResourceId(resourceUri: String): String? {
        var resourceId = resourceUri
        val index = resourceId.lastIndexOf("/")
        if (index >= 0) {
            // Keeps the text after the last slash, so a URI ending in a slash gives an empty
            // segment.
            resourceId = resourceId.substring(index + 1, resourceId.length)
        }
        // A non-numeric segment without a dot, such as 'abc', becomes 'resourceAlias/abc'; '1.5'
        // counts as numeric and becomes 'resource/1.5'.
        if (NUMBER_PATTERN.matcher(resourceId).matches()) {
            resourceId = "resource/$resourceId"
        } else if (!resourceId.contains('.') && resourceId.isNotEmpty()) {
            resourceId = "resourceAlias/$resourceId"
        } else {
            // Empty segments and segments containing a dot are rejected, and the callers in
            // convert turn this null into an empty id.
            Timber.wtf("resourceUri in form '.' or '..' or '' is not supported here")
            return null
        }
        return resourceId
    }

    @JvmStatic
    fun convert(objectsToConvert: List<ResponseInfo>?, trimMeta: Boolean): List<Resource> {
        var resources: MutableList<Resource>? = null
        // A null input list yields an empty list rather than null.
        if (objectsToConvert != null) {
            resources = ArrayList<Resource>(objectsToConvert.size)
            objectsToConvert.forEach {
                val resource = convert(it)
                // Trimming copies the resource with both URIs cleared and leaves the converted
                // original unchanged.
                resources.add(if (trimMeta) resource.copy(thumbnailUri = null, downloadUri = null) else resource)
            }
        }
        return resources ?: emptyList()
    }
}
