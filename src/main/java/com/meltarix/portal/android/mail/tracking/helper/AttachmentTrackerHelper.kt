package com.meltarix.portal.android.mail.tracking.helper

/**
 * Attachment sizes for tracking labels, in coarse classes so that a label does not carry the
 * exact size.
 */
object AttachmentTrackerHelper {

    private const val MEGABYTE = 1024L * 1024L

    /** The label part `size=` with the class of [sizeInBytes]: below 1 MB, up to 5, 10, 25 MB, or above. */
    fun clusterAttachmentSize(sizeInBytes: Long): String {
        val cluster = when {
            sizeInBytes < MEGABYTE -> "0-1mb"
            sizeInBytes < 5 * MEGABYTE -> "1-5mb"
            sizeInBytes < 10 * MEGABYTE -> "5-10mb"
            sizeInBytes < 25 * MEGABYTE -> "10-25mb"
            else -> "25mb+"
        }
        return "size=$cluster"
    }
}
