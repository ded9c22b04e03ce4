/*
 * Serializes a draft with one local attachment that has no file URI through DraftUploadRequestBody
 * into an okio Buffer. Jackson then parses the result, so malformed JSON would make the test
 * throw. Reading the filename back at attachments[0] shows that the attachment entry was written
 * in full.
 */
package com.meltarix.portal.android.mail.draftsync

import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.draftsync.enums.DraftAttachmentSourceType
import com.meltarix.portal.android.mail.draftsync.enums.DraftPriority
import com.meltarix.portal.android.mail.draftsync.enums.DraftSyncState
import com.meltarix.portal.android.mail.draftsync.network.DraftUploadRequestBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The JSON a draft is uploaded as: a local attachment without a readable file still leaves valid
 * JSON.
 */
@RunWith(RobolectricTestRunner::class)
class DraftUploadRequestBodyTest {

    @Test
    fun localAttachmentWithoutFileUriIsWrittenAsValidJson() {
        val draft = DraftRepresentation(
            accountId = 1, date = null, draftSyncState = DraftSyncState.PENDING, bodyUri = null, localQuoteUri = null,
            subject = "Photo", sender = "User", from = "user@mail.com", previewText = "", to = "bob@example.com",
            cc = "", bcc = "", priority = DraftPriority.NORMAL, dispositionNotificationRequested = false,
            isRead = true, isFlagged = false,
        )
        // The null arguments leave this local attachment without a file URI, which is the case
        // under test.
        val photo = AttachmentRepresentation(null, "photo.jpg", null, null, 10, "image/jpeg", DraftAttachmentSourceType.LOCAL_FILESYSTEM)
        // writeTo streams the JSON into the buffer, which is then read back as UTF-8 text.
        val sent = Buffer().also { DraftUploadRequestBody(draft, arrayListOf(photo)).writeTo(it) }.readUtf8()
        assertEquals("photo.jpg", ObjectMapper().readTree(sent)["attachments"][0]["filename"].asText())
    }
}
