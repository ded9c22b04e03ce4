/*
 * Stores a timeline resource compactly so it can be parcelled: numeric ids, a three-value media
 * type, and ISO-8859-1 byte arrays for the eTag and thumbnail URI. The companion's create packs
 * full string fields into this form. The overridden properties unpack ids, MIME type and URI on
 * each read. toResource expands it back into a Resource, with fixed values for data it does not
 * carry. Equality and hashing are written by hand because data class defaults would compare the
 * byte arrays by identity.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceBasic
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import java.nio.charset.Charset

import kotlinx.parcelize.Parcelize

/**
 * A simplified Resource used in the Timeline. Ids are kept as longs, the eTag and the thumbnail URI
 * as ISO-8859-1 bytes.
 */
@Parcelize
data class ResourceLight(
    val _resourceId: Long,
    override val name: String,
    val _mimeType: MediaTypeLight,
    val _eTag: ByteArray,
    val _thumbnailUri: ByteArray?,
    val creationMillis: Long,
    val _parentResourceId: Long,
    val description: String?
) : ResourceBasic() {
    // Properties that cannot be serialized
    override val mimeType: String
        get() = _mimeType.mimeType
    /**
     * Ids are rebuilt from the stored number on each read; see longToResourceId.
     */
    override val parentResourceId: String
        get() = longToResourceId(_parentResourceId)
    override val resourceId: String
        get() = longToResourceId(_resourceId)
    val thumbnailUri: String?
        get() {
            return _thumbnailUri?.let {
                "https://" + String(it, ISO_88591)
            }
        }

    /**
     * Always FILE; as a body property it is not a constructor parameter, yet equals and hashCode
     * still include it.
     */
    override val resourceType: ResourceType = ResourceType.FILE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResourceLight) return false
        if (_resourceId != other._resourceId) return false
        if (name != other.name) return false
        if (_mimeType != other._mimeType) return false
        // Arrays are compared by content, so equal copies, such as one made by parcelling, still
        // match.
        if (!_eTag.contentEquals(other._eTag)) return false
        if (resourceType != other.resourceType) return false
        if (_thumbnailUri != null) {
            if (other._thumbnailUri == null) return false
            if (!_thumbnailUri.contentEquals(other._thumbnailUri)) return false
        } else if (other._thumbnailUri != null) return false
        if (creationMillis != other.creationMillis) return false
        if (_parentResourceId != other._parentResourceId) return false
        if (description != other.description) return false
        return true
    }

    override fun hashCode(): Int {
        var result = _resourceId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + _mimeType.hashCode()
        result = 31 * result + _eTag.contentHashCode()
        result = 31 * result + resourceType.hashCode()
        result = 31 * result + (_thumbnailUri?.contentHashCode() ?: 0)
        result = 31 * result + creationMillis.hashCode()
        result = 31 * result + _parentResourceId.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    // Static utilities functions
    companion object {
        val ISO_88591: Charset = Charset.forName("ISO-8859-1")

        fun longToResourceId(longRepresentation: Long): String {
            // Positive values form a resource/ id; zero and negatives are looked up as system
            // folder int values, which is what create stores for non-numeric ids.
            return if (longRepresentation > 0) {
                "resource/$longRepresentation"
            } else {
                Contract.SystemFolder.fromIntValue(longRepresentation.toInt()).resourceId
            }
        }

        fun create(
            resourceId: String,
            name: String,
            mimeType: String,
            eTag: String,
            thumbnailUri: String?,
            creationMillis: Long,
            parentResourceId: String,
            description: String?
        ): ResourceLight {
            // Parses the text after the first slash of resourceId, or the whole string if there is
            // none. If it is not a number, a system folder id yields its int value and anything
            // else throws a NullPointerException at the !!. The result becomes the constructor's
            // first field, _resourceId.
            val parentResourceIdLong = try {
                resourceId.substringAfter("/").toLong()
            } catch (nfe: NumberFormatException) {
                when {
                    Contract.SystemFolder.isSystemFolder(resourceId) -> {
                        Contract.SystemFolder.valueOfResourceId(resourceId)
                    }
                    else -> {
                        null
                    }
                }!!.intValue.toLong()
            }
            val mediaType = when {
                mimeType.startsWith("image/") -> MediaTypeLight.IMAGE
                mimeType.startsWith("video/") -> MediaTypeLight.VIDEO
                else -> MediaTypeLight.UNKNOWN
            }

            val eTagBytes = eTag.toByteArray(ISO_88591)
            val thumbUriBytes = thumbnailUri?.replace("https://", "")?.toByteArray(ISO_88591)
            // Parsed the same way as the id above and passed as _parentResourceId.
            val resourceIdLong = parentResourceId.substringAfter("/").let {
                try {
                    it.toLong()
                } catch (nfe: NumberFormatException) {
                    (if (Contract.SystemFolder.isSystemFolder(parentResourceId)) {
                        Contract.SystemFolder.valueOfResourceId(parentResourceId)
                    } else {
                        null
                    })!!.intValue.toLong()
                }
            }
            return ResourceLight(
                parentResourceIdLong,
                name,
                mediaType,
                eTagBytes,
                thumbUriBytes,
                creationMillis,
                resourceIdLong,
                description
            )
        }

        /**
         * Fields that ResourceLight does not hold get fixed values: size and share expiry -1,
         * modification and server times 0, flags false, and download URI, malware and album data
         * null.
         */
        fun toResource(resourceLike: ResourceLight): Resource {
            return resourceLike.run {
                Resource(
                    resourceId = resourceId,
                    name = name,
                    normalizedName = ResourceHelper.normalizeFileName(name),
                    _mimeType = mimeType,
                    resourceType = ResourceType.FILE,
                    eTag = String(_eTag, ISO_88591),
                    size = -1,
                    thumbnailUri = thumbnailUri,
                    downloadUri = null,
                    creationMillis = creationMillis,
                    parentResourceId = parentResourceId,
                    isShared = false,
                    shareExpirationDateMillis = -1,
                    hasSharePin = false,
                    description = description,
                    modificationMillis = 0,
                    serverCreationMillis = 0,
                    malware = null,
                    isMomentsFolder = false,
                    albumType = null,
                    albumExpirationMillis = null,
                )
            }
        }
    }
}
