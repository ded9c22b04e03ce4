package com.meltarix.portal.database.repositories

import java.util.concurrent.Callable

class CloudUploadUrlCallable(
    private val repository: AttachmentRepository,
    private val mailId: Long, private val attachmentUri: String,
    private val accountId: Long
) :
    Callable<Any?> {

    override
    /**
     * Blocking form of the cloud upload URL lookup. Runs on the calling thread and passes
     * accountId before attachmentUri.
     */
    fun call(): Any? = repository.attachmentNetworkExecutor
            .getCloudUploadUrlForAttachment(mailId , accountId, attachmentUri)
}
