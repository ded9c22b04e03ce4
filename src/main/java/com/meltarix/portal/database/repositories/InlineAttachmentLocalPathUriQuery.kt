package com.meltarix.portal.database.repositories

class InlineAttachmentLocalPathUriQuery(
    private val repository: AttachmentRepository,
    private val mailId: Long,
    private val contentId: String
) {
    suspend operator fun invoke(): String? {
        // Returns the raw stored string, matched by both mail id and content id.
        return repository.attachmentDao.getInlineAttachmentLocalPathUri(mailId, contentId)
    }
}
