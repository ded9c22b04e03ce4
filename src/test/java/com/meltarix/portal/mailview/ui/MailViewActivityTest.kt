package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.model.Folder
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Read a mail: opening a listed mail downloads its body from the Mail REST API (J08). */
@RunWith(RobolectricTestRunner::class)
class MailViewActivityTest {

    @Test
    fun openedMailShowsTheBodyFromTheServer() {
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" ->
                    MockResponse().setBody("Mail/m1\n")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1")
                    .setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${mail("m1", "INBOX", "Hello")}],"totalCount":1}""")
                path.startsWith("/mail/Mail/m1/Body") -> MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><p>Dear user, see you at nine.</p></body></html>")
                else -> null
            }
        }.use { server ->
            val mail = server.syncMails().single()
            server.received.clear()

            val intent = MailViewActivity.createIntent(
                RuntimeEnvironment.getApplication(), server.account.id, mail.id, Folder.ImapFolder(mail.folderId),
                null, null, null, OpenedFrom.MAIL_LIST
            )
            Robolectric.buildActivity(MailViewActivity::class.java, intent).setup()

            assertNotNull(server.await("GET", "/mail/Mail/m1/Body"))
        }
    }
}
