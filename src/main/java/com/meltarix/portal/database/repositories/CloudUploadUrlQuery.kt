package com.meltarix.portal.database.repositories

class CloudUploadUrlQuery(
    private val repository: AttachmentRepository,
    private val mailId: Long, private val attachmentUri: String,
    private val accountId: Long
) {
    /**
     * Suspending form of the same lookup, with the same argument order.
     */
    suspend operator fun invoke() = repository.attachmentNetworkExecutor
            .getCloudUploadUrlForAttachment(mailId , accountId, attachmentUri)
}
