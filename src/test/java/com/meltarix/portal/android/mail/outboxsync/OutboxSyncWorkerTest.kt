/*
 * Each test saves a mail through the outbox repository, then calls OutboxSyncWorker.doWork
 * directly for the MailServer's account. The server answers the MailSubmission request with a
 * server-sent event body that event builds. The first test runs three such answers in turn and
 * compares the sync states left in the outbox and whether any notification was posted. The other
 * two capture the request body and parse it with Jackson, so a body that is not valid JSON fails
 * them.
 */
package com.meltarix.portal.android.mail.outboxsync

import android.app.NotificationManager
import com.fasterxml.jackson.databind.ObjectMapper
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxAttachmentSourceType
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxMailPriority
import com.meltarix.portal.android.mail.outboxsync.enums.OutboxSyncState
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxAttachmentRepresentation
import com.meltarix.portal.android.mail.outboxsync.representation.OutboxMailRepresentation
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.worker.workerParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date
import java.util.UUID

/**
 * The outbox's send outcomes (J09): a mail the server accepts leaves the outbox, one it refuses
 * leaves it with an error notice (back to the drafts), and one it cannot take now stays for a retry.
 */
@RunWith(RobolectricTestRunner::class)
class OutboxSyncWorkerTest {

    /**
     * Joins the lines with newlines and ends with a blank line, which closes a server-sent event;
     * event("event: success", "data: Mail/sent1") gives "event: success\ndata: Mail/sent1\n\n".
     */
    private fun event(vararg lines: String) =
        MockResponse().setHeader("Content-Type", "text/event-stream").setBody(lines.joinToString("\n", postfix = "\n\n"))

    @Test
    fun serverAnswerDecidesWhatBecomesOfTheMail() {
        val app = RuntimeEnvironment.getApplication()
        val notificationManager = app.getSystemService(NotificationManager::class.java)
        // Outbox states left (none: sent or moved) and whether an error notice was shown.
        val cases = mapOf(
            event("event: success", "data: Mail/sent1") to (emptyList<OutboxSyncState>() to false),
            event("event: error", "data: 550", "data: RECIPIENT_REFUSED") to (emptyList<OutboxSyncState>() to true),
            event("event: error", "data: 451", "data: MSG_SEND_PROC") to (listOf(OutboxSyncState.ERROR) to true),
        )
        for ((answer, expected) in cases) {
            // Clears the notices of the previous case, so the notice check below sees only what
            // this case's run posted.
            notificationManager.cancelAll()
            MailServer { request -> if (request.path!!.startsWith("/mail/MailSubmission")) answer else null }.use { server ->
                val outbox = OutboxSyncModule.component.getOutboxRepo()
                // The mail's body is stored as a file in the cache directory, and the saved mail
                // holds its URI.
                val body = File.createTempFile("body", ".txt", app.cacheDir).apply { writeText("See you at noon") }
                runBlocking(Dispatchers.IO) {
                    outbox.saveMail(
                        OutboxMailRepresentation(
                            0, server.account.id, Date(), OutboxSyncState.PENDING, body.toURI().toString(), "Lunch",
                            "User", "user@mail.com", "See you", "bob@example.com", "", "", OutboxMailPriority.NORMAL,
                            false, false, null, null, false, UUID.randomUUID().toString()
                        ),
                        emptyList()
                    )
                }

                // doWork is called directly rather than through WorkManager, with the account id
                // as its only input.
                runBlocking(Dispatchers.IO) { OutboxSyncWorker(app, workerParams("account.id" to server.account.id)).doWork() }

                // The first value of the flow is the outbox as the worker left it.
                val left = runBlocking(Dispatchers.IO) { outbox.getMailsFlow(server.account.id).first() }
                val errorShown = shadowOf(notificationManager).allNotifications.isNotEmpty()
                // The answer's body is the failure message, so a failing case names itself; states
                // and the notice flag are compared as one pair.
                assertEquals(answer.getBody()?.readUtf8(), expected, left.map { it.outboxSyncState } to errorShown)
            }
        }
    }

    @Test
    fun bodyWithControlCharacterIsSentAsValidJson() {
        val app = RuntimeEnvironment.getApplication()
        // A vertical tab is what a soft line break pasted from a word processor becomes.
        val text = "First line\u000bsecond line"
        // Filled on the server's side with the MailSubmission request body and read after the
        // server has closed.
        var sent = ""
        MailServer { request ->
            if (request.path!!.startsWith("/mail/MailSubmission")) {
                sent = request.body.readUtf8()
                event("event: success", "data: Mail/sent1")
            } else null
        }.use { server ->
            val body = File.createTempFile("body", ".txt", app.cacheDir).apply { writeText(text) }
            runBlocking(Dispatchers.IO) {
                // Saving and running the worker share one coroutine, so the mail is stored before
                // doWork looks for it.
                OutboxSyncModule.component.getOutboxRepo().saveMail(
                    OutboxMailRepresentation(
                        0, server.account.id, Date(), OutboxSyncState.PENDING, body.toURI().toString(), "Notes",
                        "User", "user@mail.com", "See you", "bob@example.com", "", "", OutboxMailPriority.NORMAL,
                        false, false, null, null, false, UUID.randomUUID().toString()
                    ),
                    emptyList()
                )
                OutboxSyncWorker(app, workerParams("account.id" to server.account.id)).doWork()
            }
        }
        // A raw U+000B inside a JSON string is invalid, so Jackson's parse fails unless the
        // request escaped it; the decoded text must equal the original, vertical tab included.
        assertEquals(text, ObjectMapper().readTree(sent)["plaintextBody"].asText())
    }

    @Test
    fun localAttachmentWithoutFileUriIsSentAsValidJson() {
        val app = RuntimeEnvironment.getApplication()
        var sent = ""
        MailServer { request ->
            if (request.path!!.startsWith("/mail/MailSubmission")) {
                sent = request.body.readUtf8()
                event("event: success", "data: Mail/sent1")
            } else null
        }.use { server ->
            val body = File.createTempFile("body", ".txt", app.cacheDir).apply { writeText("Photo attached") }
            val photo = OutboxAttachmentRepresentation(
                "photo.jpg", "content://media/external/images/1", null, 10, "image/jpeg", OutboxAttachmentSourceType.LOCAL_FILESYSTEM
            )
            runBlocking(Dispatchers.IO) {
                OutboxSyncModule.component.getOutboxRepo().saveMail(
                    OutboxMailRepresentation(
                        0, server.account.id, Date(), OutboxSyncState.PENDING, body.toURI().toString(), "Photo",
                        "User", "user@mail.com", "Photo attached", "bob@example.com", "", "", OutboxMailPriority.NORMAL,
                        false, false, null, null, false, UUID.randomUUID().toString()
                    ),
                    listOf(photo)
                )
                OutboxSyncWorker(app, workerParams("account.id" to server.account.id)).doWork()
            }
        }
        // The request must parse, and it must list the photo as its first attachment.
        assertEquals("photo.jpg", ObjectMapper().readTree(sent)["attachments"][0]["filename"].asText())
    }
}
