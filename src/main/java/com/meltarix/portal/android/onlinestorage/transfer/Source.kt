package com.meltarix.portal.android.onlinestorage.transfer

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Source : Parcelable {
    abstract val uri: Uri
    abstract val mediaId: Long
    abstract val dateTaken: Long
    abstract val fileType: Int
    abstract val deviceFolderName: String?
    abstract val existingResourceId: String?

    /**
     * A manually chosen source.
     *
     * @property existingResourceId id of the existing online resource if any, otherwise null
     * @property deviceFolderName name of the container in which the file is saved on the device, if any
     */
    @Parcelize
    data class Manual(
        override val uri: Uri,
        override val existingResourceId: String?,
        override val deviceFolderName: String?,
    ) : Source() {
        // Leaves deviceFolderName null for callers that have no device folder.
        constructor(uri: Uri, existingResourceId: String?) : this(uri, existingResourceId, null)

        // Manual sources report -1 for mediaId and dateTaken and a fixed fileType of 2.
        override val mediaId: Long
            get() = -1
        override val dateTaken: Long
            get() = -1
        override val fileType: Int
            get() = 2
    }

    /**
     * An automatically picked up source.
     *
     * @property deviceFolderName name of the container in which the file is saved on the device, if any
     */
    @Parcelize
    data class Automatic(
        override val uri: Uri,
        override val mediaId: Long,
        override val dateTaken: Long,
        override val fileType: Int,
        override val deviceFolderName: String?,
    ) : Source() {
        /**
         * Automatic sources never refer to an existing online resource.
         */
        override val existingResourceId: String?
            get() = null
    }
}
