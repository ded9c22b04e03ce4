/*
 * Lists the states an upload can be in: queued or configured, retrying, preparing, uploading with
 * progress, and success or failure. Every state carries the uploadId except Config, which wraps
 * the whole request instead. Queued and Uploading define value equality by hand over their fields,
 * like data classes but without copy or component functions.
 */
package com.meltarix.portal.android.maildrop

import kotlin.jvm.JvmInline

sealed interface MailDropUploadState {
    class Queued(
        val fileSize: Long,
        val uploadId: String,
        val fileName: String,
    ) : MailDropUploadState {
        /**
         * Equal when id, name and size match; hashCode folds the same three fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Queued) return false
            return uploadId == other.uploadId && fileName == other.fileName && fileSize == other.fileSize
        }

        override fun hashCode(): Int {
            var result = uploadId.hashCode()
            result = 31 * result + fileName.hashCode()
            return 31 * result + fileSize.hashCode()
        }

        override fun toString(): String =
            "Queued(uploadId=$uploadId, fileName=$fileName, fileSize=$fileSize)"
    }

    /**
     * As a value class it wraps one request without a field of its own, though it is boxed when
     * used as the interface type.
     */
    @JvmInline
    value class Config(
        val uploadRequest: MailDropUploadRequest,
    ) : MailDropUploadState
    /**
     * attempt is a Long counter, and cause keeps the throwable given for this retry.
     */
    data class Retrying(
        val uploadId: String,
        val cause: Throwable,
        val attempt: Long,
    ) : MailDropUploadState
    data class Preparing(
        val uploadId: String,
        val uploadResource: UploadResource,
    ) : MailDropUploadState
    class Uploading(
        progressPercent: Int,
        val uploadId: String,
        val fileName: String,
        val fileSize: Long,
    ) : MailDropUploadState {
        /**
         * Stored as given with no range check, so values outside 0..100 are kept unchanged.
         */
        val progressPercent = progressPercent

        /**
         * Progress takes part in equality, so 40 and 41 percent of the same file are unequal
         * states.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Uploading) return false
            return uploadId == other.uploadId &&
                fileName == other.fileName &&
                fileSize == other.fileSize &&
                progressPercent == other.progressPercent
        }

        override fun hashCode(): Int {
            var result = uploadId.hashCode()
            result = 31 * result + fileName.hashCode()
            result = 31 * result + fileSize.hashCode()
            return 31 * result + progressPercent.hashCode()
        }

        override fun toString(): String =
            "Uploading(uploadId=$uploadId, fileName=$fileName, fileSize=$fileSize, progressPercent=$progressPercent)"
    }

    /**
     * fileSize is a String here, unlike the Long used in Queued and Uploading.
     */
    data class Success(
        val uploadId: String,
        val sharableUrl: String,
        val fileName: String,
        val resourceId: String,
        val fileSize: String,
    ) : MailDropUploadState

    /**
     * Only errors from the MailDropError sealed set can mark a failure.
     */
    data class Failed(
        val uploadId: String,
        val exception: MailDropError,
    ) : MailDropUploadState
}
