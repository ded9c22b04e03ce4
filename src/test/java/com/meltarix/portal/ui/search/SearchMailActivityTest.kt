/*
 * Runs a search against a mock Mail REST server and follows it through storage into the screen. A
 * typed query is sent after the debounce, the mail found lands in the Room mail table, and
 * MailListFragment lists it without the empty view. A second query, which the server answers with
 * no mail, must clear the list and show the empty state. The last test checks FTSHighlightHelper
 * on its own: it shortens the text before a highlighted hit and keeps the hit highlighted.
 */
package com.meltarix.portal.ui.search

import android.graphics.Color
import android.os.Looper
import android.text.style.BackgroundColorSpan
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.MailListFragment
import com.meltarix.portal.mail.maillist.view.adapter.FTSHighlightHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Search mail: a query typed in SearchMailActivity is sent to the Mail REST API, and the mails found are stored and listed (J11). */
@RunWith(RobolectricTestRunner::class)
class SearchMailActivityTest {

    @Test
    fun queryFindsMailsOnTheServer() {
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                // The body is read from a clone, so the recorded request keeps its unread body for
                // the await calls that read it later.
                path.startsWith("/mail/Mail/Query") && request.body.clone().readUtf8().contains("Nothing") ->
                    MockResponse().setBody("""{"mail":[],"totalCount":0}""")
                path.startsWith("/mail/Mail/Query") ->
                    MockResponse().setBody("""{"mail":[${mail("m9", "INBOX", "Invoice March")}],"totalCount":1}""")
                else -> null
            }
        }.use { server ->
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            // Folders are refreshed first so that INBOX is stored before the search results, whose
            // mail lies in INBOX, arrive.
            runBlocking(Dispatchers.IO) { graph.mailFolderTreeRefresherProvider.get().refreshFolders(server.account.uuid) }
            val intent = SearchMailActivity.createIntent(RuntimeEnvironment.getApplication(), server.account.id)
            val activity = Robolectric.buildActivity(SearchMailActivity::class.java, intent).setup().get()

            activity.onQueryTextChange("Invoice")
            // The search starts half a second after the last keystroke.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

            val query = server.await("POST", "/mail/Mail/Query")!!.body.readUtf8()
            assertTrue(query, query.contains("subject:Invoice"))
            val mails = runBlocking(Dispatchers.IO) {
                // Waits up to 30 s for the first emission of the mail table that holds any mail.
                withTimeout(30_000) { graph.provideRoomMailDatabaseProvider.get().mailDao().getMailsFlow().first { it.isNotEmpty() } }
            }
            assertEquals(listOf("Invoice March"), mails.map { it.subject })
            // The screen's list shows the mail found.
            val list = activity.supportFragmentManager.fragments.single { it is MailListFragment } as MailListFragment
            val subjects = { list.mailListAdapter.currentList.filterIsInstance<MailListMailItem>().map { it.subject } }
            // Each idle sleeps 50 ms of real time for background work and then advances the main
            // looper by 50 ms.
            val idle = { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            val emptyView = list.binding!!.mailListEmptyView
            // Loops until the list has a mail and the empty view is hidden, for at most 600
            // rounds.
            repeat(600) { if (subjects().isEmpty() || emptyView.isShown) idle() }
            assertEquals(listOf("Invoice March"), subjects())
            assertFalse(emptyView.isShown)
            // Search offers no compose button.
            assertFalse(list.bottomOverlayContainerViewModel.bottomOverlayContainerState.value.isFabBannerContainerVisible)

            // A query with no hits lists no mail and shows the empty state.
            activity.onQueryTextChange("Nothing")
            // 600 ms covers the half-second wait after the last keystroke.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            assertTrue(server.await("POST", "/mail/Mail/Query")!!.body.readUtf8().contains("subject:Nothing"))
            // Now loops the other way, until the list is empty and the empty view shows.
            repeat(600) { if (subjects().isNotEmpty() || !emptyView.isShown) idle() }
            assertEquals(emptyList<String>(), subjects())
            assertTrue(emptyView.isShown)
            assertEquals(activity.getString(R.string.empty_list_fallback_title), emptyView.binding.folderEmptyLayoutTitleView.text.toString())
        }
    }

    @Test
    fun longWordBeforeTheHitKeepsItsHighlight() {
        // A local full-text hit as the mail list shows it: leading words are dropped, but not the hit.
        val shown = FTSHighlightHelper(Color.YELLOW)
            .formatSearchResult("Re: ReferenceNumber-2024-0042-<ftsHighlight>Invoice</ftsHighlight> March")
        // The dropped lead "Re: " becomes an ellipsis, the tags are removed, and the long word
        // joined to the hit stays whole.
        assertEquals("\u2026ReferenceNumber-2024-0042-Invoice March", shown.toString())
        val span = shown.getSpans(0, shown.length, BackgroundColorSpan::class.java).single()
        // Exactly one background span is expected, and it covers only the word that was tagged.
        assertEquals("Invoice", shown.substring(shown.getSpanStart(span), shown.getSpanEnd(span)))
    }
}
