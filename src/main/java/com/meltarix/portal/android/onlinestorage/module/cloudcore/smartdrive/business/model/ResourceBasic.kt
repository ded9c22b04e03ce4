/*
 * Base for resource models that gives the shared identity and type properties and derives media
 * and PDF checks from whatever mimeType a subclass provides. A companion helper collects resource
 * ids from a list of resources.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model

import android.os.Parcelable

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils

import java.util.ArrayList

@Suppress("CyclomaticComplexMethod")
abstract class ResourceBasic : Parcelable {

    abstract val parentResourceId: String?

    abstract val name: String

    abstract val resourceId: String

    abstract val mimeType: String?

    abstract val resourceType: ResourceType

    val isMedia: Boolean
        get() {
            // True if MimeUtils classifies the type as image, video or audio.
            return MimeUtils.isImage(mimeType) || MimeUtils.isVideo(mimeType) || MimeUtils.isAudio(mimeType)
        }

    val isPdf: Boolean
        get() {
            // The prefix match also accepts types with parameters after "application/pdf". A null
            // type gives false.
            return mimeType?.startsWith("application/pdf") ?: false
        }

    companion object {
        @JvmStatic
        fun getArrayOfResKeys(list: List<ResourceBasic>): Array<String?> {
            // Keeps the list's size and order, so index i of the result holds the id of element i.
            val resourceIdArray = arrayOfNulls<String>(list.size)
            list.forEachIndexed { index, it ->
                resourceIdArray[index] = it.resourceId
            }
            return resourceIdArray
        }
    }
}
