/*
 * Describes one file to upload and rejects bad input at construction by throwing CreateResource,
 * so every instance has a non-blank name and parent id and a non-negative size. Equality, hashing
 * and text cover all six fields, which lets requests be compared by value, for example inside the
 * Config state.
 */
package com.meltarix.portal.android.maildrop

import java.net.URI

class MailDropUploadRequest @Throws(MailDropError.CreateResource::class) constructor(
    val accountUuid: String,
    val uploadId: String,
    val uri: URI,
    val fileName: String,
    val fileSize: Long,
    val parentResourceId: String,
) {
    /**
     * A name made only of spaces counts as empty; a size of zero passes, but -1 throws.
     */
    init {
        if (fileName.trim().isEmpty()) {
            throw MailDropError.CreateResource("File name cannot be empty or blank")
        }
        if (fileSize < 0) {
            throw MailDropError.CreateResource("File size cannot be negative")
        }
        if (parentResourceId.isBlank()) {
            throw MailDropError.CreateResource("Parent resource ID cannot be blank")
        }
    }

    /**
     * Compares all six fields by value, so two requests built from the same inputs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailDropUploadRequest) return false
        return accountUuid == other.accountUuid &&
            uploadId == other.uploadId &&
            uri == other.uri &&
            fileName == other.fileName &&
            fileSize == other.fileSize &&
            parentResourceId == other.parentResourceId
    }

    /**
     * Equal requests give equal hashes because each field folded here is also compared in equals.
     */
    override fun hashCode(): Int {
        var result = accountUuid.hashCode()
        result = 31 * result + uploadId.hashCode()
        result = 31 * result + uri.hashCode()
        result = 31 * result + fileName.hashCode()
        result = 31 * result + fileSize.hashCode()
        result = 31 * result + parentResourceId.hashCode()
        // Slot of the always-null existing resource id, which adds 0
        return 31 * result
    }

    /**
     * Prints a fixed existingResourceId=null, a field this class does not hold.
     */
    override fun toString(): String =
        "MailDropUploadRequest(accountUuid=$accountUuid, uploadId=$uploadId, uri=$uri, fileName=$fileName, " +
            "fileSize=$fileSize, parentResourceId=$parentResourceId, existingResourceId=null)"
}
