package com.meltarix.portal.mailview.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.WebViewApkFeatures
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.attachment.preview.AttachmentGalleryActivity
import com.meltarix.portal.ui.attachment.preview.AttachmentPreviewFragment
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewActivity
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewScreen
import com.meltarix.portal.ui.attachment.preview.MailFilePreviewViewModel
import com.meltarix.portal.android.unifiedpreview.model.PreviewContent
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewAction
import androidx.lifecycle.ViewModelProvider
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.meltarix.portal.ui.dialog.ChooseFolderDialogFragment
import com.meltarix.portal.ui.dialog.ConfirmDeleteMessageDialogFragment
import android.widget.ListView
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.mailview.ui.model.TopAppBarEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import java.io.File
import java.net.URI
import java.time.Duration

/** Read a mail: a synced mail opened in MailViewActivity (here from its notification) downloads and shows its body from the Mail REST API (J08). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewApkFeatures::class], instrumentedPackages = ["androidx.webkit"])
class MailViewActivityTest {

    /** What the mail views show: the text they were given, or the stored body file they were pointed at. */
    private fun shownBodies(view: View): List<String> = when (view) {
        is WebView -> listOfNotNull(shadowOf(view).lastLoadDataWithBaseURL?.data, shadowOf(view).lastLoadedUrl?.let { File(URI(it)).readText() })
        is ViewGroup -> (0 until view.childCount).flatMap { shownBodies(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The inbox of [inbox]'s mails (by default m1 "Hello"), of which the server serves m1's full body, and an empty trash; [other] answers the other requests. */
    private fun mailServer(inbox: String = mail("m1", "INBOX", "Hello"), other: (RecordedRequest) -> MockResponse? = { null }) = MailServer { request ->
        val path = request.path!!
        when {
            path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Trash", "TRASH")}]}""")
            path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" ->
                MockResponse().setBody(Regex("\"mailURI\":\"(Mail/\\w+)\"").findAll(inbox).joinToString("") { it.groupValues[1] + "\n" })
            path.startsWith("/mail/Folder/Trash/Mail?") -> MockResponse().setHeader("ETag", "trash-1")
                .setHeader("X-TRINITY-MAILBOX-REVISION", "7").setBody("""{"mail":[],"totalCount":0}""")
            path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1")
                .setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                .setBody("""{"mail":[$inbox],"totalCount":${inbox.split("\"mailURI\"").size - 1}}""")
            // The full body only: the sync's plain-text preview of it is not served.
            path.startsWith("/mail/Mail/m1/Body") && request.getHeader("Accept") != "text/plain" ->
                MockResponse().setHeader("Content-Type", "text/html")
                .setBody("<html><body><p>Dear user, see you at nine.</p></body></html>")
            else -> other(request)
        }
    }

    /** Opens the synced mail of [server] (the one of this subject, if given) in MailViewActivity, as its notification does. */
    private fun open(server: MailServer, subject: String? = null): MailViewActivity {
        val mail = server.syncMails().single { subject == null || it.subject == subject }
        val intent = MailViewActivity.createIntent(
            RuntimeEnvironment.getApplication(), server.account.id, mail.id, Folder.ImapFolder(mail.folderId),
            null, null, null, OpenedFrom.NOTIFICATION
        )
        return Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun openedMailShowsTheBodyFromTheServer() {
        mailServer().use { server ->
            val activity = open(server)

            // The mail's page and body load on background threads and show on the next frames.
            val bodies = { shownBodies(activity.window.decorView) }
            idleUntil { bodies().any { "see you at nine" in it } }
            val shown = bodies()
            assertTrue(shown.toString(), shown.any { "see you at nine" in it })
            assertTrue("the header shows the subject", texts(activity.window.decorView).contains("Hello"))

            // Opened from its notification alone, back rebuilds the stack of the declared parent, the main screen.
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(HostActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        }
    }

    /** Mail m1 "Board minutes June" with one PDF attachment, its part [part], after another mail so that its id is not the account's. */
    private fun withAttachment(part: Int) = mail("m0", "INBOX", "Agenda") + "," + mail("m1", "INBOX", "Board minutes June").replace(
        """"attachment":[]""", """"attachment":[{"estimatedSize":48213,"inline":false,"contentType":"application/pdf","filename":"board-minutes-june.pdf",
            "attachmentURI":"Mail/m1/Attachment/$part","temporaryURIfactoryURI":"Mail/m1/Attachment/$part/TemporaryURI"}]""")

    /** Lets the main looper run until [done], for up to 30 s, while the work of background threads goes on. */
    private fun idleUntil(done: () -> Boolean) {
        repeat(600) {
            if (!done()) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            }
        }
    }

    /** Opens the mail with the attachment, waits for its attachments' list (handed to [listed]) and taps its row; starts the gallery that the tap asks for. */
    private fun openAttachment(server: MailServer, listed: (RecyclerView) -> Unit = {}): AttachmentGalleryActivity {
        val activity = open(server, "Board minutes June")
        // The shown mail's page (the pager holds the other mail's too) and its attachments load on background threads.
        val list = { activity.getFragment(0)?.view?.findViewById<RecyclerView>(com.meltarix.portal.mailview.R.id.attachments_recycler_view) }
        idleUntil { (list()?.childCount ?: 0) >= 2 }
        listed(list()!!)
        list()!!.getChildAt(1).performClick()
        return Robolectric.buildActivity(AttachmentGalleryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
    }

    /** The stored status (1 not downloaded, 2 downloaded, 3 downloading) of the attachment that [gallery] shows. */
    private fun storedStatus(gallery: AttachmentGalleryActivity): Int? {
        val id = gallery.supportFragmentManager.fragments.filterIsInstance<AttachmentPreviewFragment>().single().viewModel.attachment.id
        val graph = ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        return runBlocking { graph.provideRoomMailDatabaseProvider.get().attachmentDao().getAttachment(id) }?.status
    }

    /**
     * A mail with one attachment lists it under the attachments' header; a tap opens its preview, which
     * falls back to the file type's icon and name when the file cannot be downloaded.
     */
    @Test
    fun attachmentIsListedAndOpensItsPreview() {
        mailServer(withAttachment(1)).use { server ->
            val gallery = openAttachment(server) { assertEquals(listOf("1", "board-minutes-june.pdf", "PDF, 48 kB"), texts(it)) }
            // The preview's download of the PDF fails (the server has no such file), on background threads.
            val icon = { gallery.findViewById<ImageView>(com.meltarix.portal.mail.R.id.image_type_image_view)?.drawable }
            idleUntil { icon() != null }
            assertTrue("the preview shows the PDF icon", icon() != null)
            assertTrue(texts(gallery.window.decorView).contains("board-minutes-june.pdf"))
            assertEquals("no longer marked as downloading", 1, storedStatus(gallery))
        }
    }

    /** A tapped PDF attachment is requested from the server, and the gallery's preview opens the file that came as its pages. */
    @Test
    fun tappedAttachmentIsDownloadedAndShown() {
        val pdf = "%PDF-1.4 board minutes"
        mailServer(withAttachment(2)) { if (it.path!!.startsWith("/mail/Mail/m1/Attachment/2")) MockResponse().setBody(pdf) else null }.use { server ->
            val gallery = openAttachment(server)
            assertTrue("the attachment is requested", server.await("GET", "/mail/Mail/m1/Attachment/2") != null)
            // Robolectric has no PDF library behind PdfRenderer, so the file that the preview's renderer opens stands for its pages.
            val opened = { gallery.supportFragmentManager.fragments.filterIsInstance<AttachmentPreviewFragment>().singleOrNull()?.viewModel?.pdfPagesRenderer?.pdfFile }
            idleUntil { opened() != null }
            assertEquals(pdf, opened()?.readText())
            assertEquals("marked as downloaded", 2, storedStatus(gallery))
        }
    }

    /** An attachment that the file preview cannot show, tapped there, opens in another app through the attachment provider. */
    @Test
    fun unsupportedAttachmentTappedInThePreviewOpensInAnotherApp() {
        val notes = mail("m1", "INBOX", "Notes").replace(""""attachment":[]""", """"attachment":[{"estimatedSize":9,"inline":false,"contentType":"application/x-notes",
            "filename":"notes.xyz","attachmentURI":"Mail/m1/Attachment/1","temporaryURIfactoryURI":"Mail/m1/Attachment/1/TemporaryURI"}]""")
        mailServer(notes).use { server ->
            val mail = server.syncMails().single()
            // Frames wait for the clock, so the bars' tooltips, which poll their place each frame, do not hold the looper.
            ShadowChoreographer.setPaused(true)
            val start = MailFilePreviewActivity.getIntent(RuntimeEnvironment.getApplication(), mail.id, server.account.id, 0)
            val preview = Robolectric.buildActivity(MailFilePreviewActivity::class.java, start).setup().get()
            val model = ViewModelProvider(preview, preview.factoryMailFilePreview)[MailFilePreviewViewModel::class.java]
            val item = { model.state.value.unifiedPreviewState.items.singleOrNull() }
            idleUntil { item()?.content == PreviewContent.Unsupported }

            // The unsupported file's page hands a tap on to the screen's model as this action.
            model.onAction(MailFilePreviewScreen.Action.Preview(UnifiedPreviewAction.OpenExternallyRequested(item()!!.id)))

            idleUntil { shadowOf(preview).peekNextStartedActivity() != null }
            val opened = shadowOf(preview).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened?.action)
            assertEquals("application/x-notes", opened.type)
        }
    }

    /** An HTML mail's inline image (its part named in the body as Attachment/<cid in URL-safe Base64>) is fetched and shown from the inline attachment provider. */
    @Test
    fun inlineImageIsShownFromItsStoredPart() {
        val image = """{"estimatedSize":3,"inline":true,"contentType":"image/png","filename":"logo.png","contentId":"img12",
            "attachmentURI":"Mail/m2/Attachment/1","temporaryURIfactoryURI":"Mail/m2/Attachment/1/TemporaryURI"}"""
        val html = mail("m2", "INBOX", "Logo").replace(""""attachment":[]""", """"attachment":[$image]""")
            .replace(""""hasHtmlDisplayPart":false""", """"hasHtmlDisplayPart":true""")
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1").setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" -> MockResponse().setBody("Mail/m2\n")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1")
                    .setHeader("X-TRINITY-MAILBOX-REVISION", "7").setBody("""{"mail":[$html],"totalCount":1}""")
                path.startsWith("/mail/Mail/m2/Body") && request.getHeader("Accept") != "text/plain" -> MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><p>Our logo</p><img src=\"Attachment/Y2lkOmltZzEy\"></body></html>")
                path.startsWith("/mail/Mail/m2/Attachment/1") -> MockResponse().setBody("PNG")
                else -> null
            }
        }.use { server ->
            val activity = open(server)
            val bodies = { shownBodies(activity.window.decorView) }
            idleUntil { bodies().any { "InlineAttachment/" in it } }
            val src = Regex("src=\"(content://[^\"]+)\"").find(bodies().joinToString())!!.groupValues[1]
            assertEquals("PNG", activity.contentResolver.openInputStream(android.net.Uri.parse(src))!!.use { it.readBytes().decodeToString() })
        }
    }

    /** An inline image whose name in the body is padded URL-safe Base64 ("cid:logo" is Y2lkOmxvZ28=) is shown from the provider too. */
    @Test
    fun inlineImageWithPaddedNameIsShown() {
        val image = """{"estimatedSize":3,"inline":true,"contentType":"image/png","filename":"logo.png","contentId":"logo",
            "attachmentURI":"Mail/m2/Attachment/1","temporaryURIfactoryURI":"Mail/m2/Attachment/1/TemporaryURI"}"""
        val html = mail("m2", "INBOX", "Logo").replace(""""attachment":[]""", """"attachment":[$image]""")
            .replace(""""hasHtmlDisplayPart":false""", """"hasHtmlDisplayPart":true""")
        mailServer(html) { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Mail/m2/Body") && request.getHeader("Accept") != "text/plain" -> MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><img src=\"Attachment/Y2lkOmxvZ28=\"></body></html>")
                path.startsWith("/mail/Mail/m2/Attachment/1") -> MockResponse().setBody("PNG")
                else -> null
            }
        }.use { server ->
            val activity = open(server)
            val bodies = { shownBodies(activity.window.decorView) }
            idleUntil { bodies().any { "InlineAttachment/" in it } }
            val src = Regex("src=\"(content://[^\"]+)\"").find(bodies().joinToString())!!.groupValues[1]
            assertEquals("PNG", activity.contentResolver.openInputStream(android.net.Uri.parse(src))?.use { it.readBytes().decodeToString() })
        }
    }

    /** The events of the top app bar's actions and overflow menu items, once the bar shows the mail's actions. */
    private fun barEvents(activity: MailViewActivity): List<TopAppBarEvent> {
        // The page's mail loads on background threads, which the looper's clock does not wait for.
        idleUntil { activity.viewModel.topAppBarState.value.actions.isNotEmpty() }
        return activity.viewModel.topAppBarState.value.actions.flatMap { listOf(it.event) + it.items.map { item -> item.event } }
    }

    /** Taps the bar's action (or menu item) of this kind, as the bar does. */
    private inline fun <reified T : TopAppBarEvent> tap(activity: MailViewActivity) {
        activity.viewModel.topAppBarEvent.tryEmit(TopAppBarEventWithTrigger(barEvents(activity).filterIsInstance<T>().single(), false))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The server's answer to the batch updates of mails (flags, folder moves). */
    private fun batchUpdates(request: RecordedRequest) =
        if (request.path!!.startsWith("/mail/MailBatchUpdate")) MockResponse().setBody("""{"r1":{"status":200,"detail":"OK"}}""") else null

    /** Waits up to 30 s for the server to get this batch update of mails; fails with those it got instead. */
    private fun assertBatchUpdate(server: MailServer, body: String) {
        val got = mutableListOf<String>()
        while (body !in got) {
            got += server.await("POST", "/mail/MailBatchUpdate")?.body?.readUtf8() ?: break
        }
        assertTrue("$body, got $got", body in got)
    }

    /** Reading marks the mail read; the reader's actions in the bar: star and mark as unread reach the server, reply opens compose on the mail. */
    @Test
    fun barActionsReachTheServerAndCompose() {
        mailServer(other = ::batchUpdates).use { server ->
            val activity = open(server)
            // The shown mail is marked read as it opens.
            assertBatchUpdate(server, """{"read":true,"mailURIs":["Mail\/m1"]}""")

            tap<TopAppBarEvent.Star>(activity)
            assertBatchUpdate(server, """{"flagged":true,"mailURIs":["Mail\/m1"]}""")

            tap<TopAppBarEvent.Reply>(activity)
            val compose = shadowOf(activity).nextStartedActivity
            assertEquals(MailComposeActivity::class.java.name, compose.component?.className)
            assertEquals("reply", compose.action)

            tap<TopAppBarEvent.MarkAsUnread>(activity)
            assertBatchUpdate(server, """{"read":false,"mailURIs":["Mail\/m1"]}""")
            assertTrue(activity.isFinishing)
        }
    }

    /** The opened unread mail is marked read once, though the page's showing and its loaded mail both mark it. */
    @Test
    fun openedUnreadMailIsMarkedReadOnce() {
        mailServer(other = ::batchUpdates).use { server ->
            open(server)
            assertBatchUpdate(server, """{"read":true,"mailURIs":["Mail\/m1"]}""")
            // The updates that come after it, until none came for 3 s.
            val later = generateSequence { server.await("POST", "/mail/MailBatchUpdate", 3)?.body?.readUtf8() }.toList()
            assertEquals(emptyList<String>(), later.filter { "\"read\":true" in it })
        }
    }

    /** Delete asks first (the confirmation is on by default); confirmed, the mail goes to the trash on the server and the view closes. */
    @Test
    fun deleteConfirmedInItsDialogReachesTheServer() {
        mailServer(other = ::batchUpdates).use { server ->
            val activity = open(server)
            tap<TopAppBarEvent.Delete>(activity)
            val dialog = activity.getFragment(0)!!.childFragmentManager
                .findFragmentByTag("ConfirmDeleteMessageDialogFragment") as ConfirmDeleteMessageDialogFragment
            (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
            assertBatchUpdate(server, """{"folderType":"TRASH","flagged":false,"mailURIs":["Mail\/m1"]}""")
        }
    }

    /** Move lists the account's other folders; the one picked gets the mail on the server, and the view closes. */
    @Test
    fun moveToTheChosenFolderReachesTheServer() {
        mailServer(other = ::batchUpdates).use { server ->
            val activity = open(server)
            tap<TopAppBarEvent.Move>(activity)
            val dialog = activity.getFragment(0)!!.childFragmentManager
                .findFragmentByTag("ChooseFolderDialogFragment") as ChooseFolderDialogFragment
            // The folders load on the loader's thread.
            val list = dialog.dialog!!.findViewById<ListView>(com.meltarix.portal.mail.maillist.R.id.listView)
            idleUntil { list.adapter.count > 0 }
            // The only other folder, the trash.
            shadowOf(list).performItemClick(0)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.isFinishing)
            assertBatchUpdate(server, """{"folderURI":"/Folder/Trash","mailURIs":["Mail/m1"]}""")
        }
    }
}
