package com.meltarix.portal.mail.maillist.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import java.util.concurrent.TimeUnit
import android.view.View
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import com.meltarix.portal.android.mail.compose.MailComposeActivity
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.data.MailListMailItem
import com.meltarix.portal.mail.maillist.view.adapter.MailListMailViewHolder
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.model.Folder
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarEvent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarIntent
import com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar.TopAppBarText
import com.meltarix.portal.ui.preferences.AccountSettingsActivity
import com.meltarix.portal.ui.search.SearchMailActivity
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.mail.types.FolderType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.advertising.data.interstitial.DoubleClickInterstitialManager
import com.meltarix.portal.android.mail.advertising.data.interstitial.DoubleClickInterstitialManager_Factory
import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialFactory
import com.meltarix.portal.android.mail.advertising.data.interstitial.InterstitialManager
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.AdManagerBuilderExtension
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Read the mail list: the inbox's list shows the mails synced from the Mail REST API, and a pull fetches new ones (J06). */
@RunWith(RobolectricTestRunner::class)
class MailListFragmentTest {

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper 50 ms on, and lets background work run as long. */
    private fun idleAndWait() {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    /** Opens the inbox's mail list of [server]'s account, the account that the host's main screen selects. */
    private fun open(server: MailServer): MailListFragment {
        val inbox = server.syncMails().first().folderId
        val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        graph.provideSelectedStateRepositoryProvider.get().selectedAccountIdFlow.value = server.account.id
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MailListFragment().apply {
            arguments = bundleOf("MailListFragment.AccountId" to server.account.id, "MailListFragment.Folder" to Folder.ImapFolder(inbox))
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The texts that the list shows once [subject] is among them, or after [rounds] waits (30 s). */
    private fun shown(server: MailServer, fragment: MailListFragment, subject: String, rounds: Int = 600): List<String> {
        // The list loads on background threads and is laid out on the next frames.
        var shown = texts(fragment.requireView())
        repeat(rounds) {
            if (subject !in shown) {
                server.received.poll(50, TimeUnit.MILLISECONDS)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                shown = texts(fragment.requireView())
            }
        }
        return shown
    }

    private fun inbox(mails: () -> List<String>) = { request: RecordedRequest ->
        val path = request.path!!
        when {
            path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
            path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" ->
                MockResponse().setBody(mails().indices.joinToString("") { "Mail/m${it + 1}\n" })
            path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1")
                .setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                .setBody("""{"mail":[${mails().reversed().joinToString(",")}],"totalCount":${mails().size}}""")
            else -> null
        }
    }

    @Test
    fun inboxListsTheSyncedMailsAndPullsNewOnes() {
        var inboxMails = listOf(mail("m1", "INBOX", "Quarterly report"))
        MailServer(mail = inbox { inboxMails }).use { server ->
            val fragment = open(server)
            val before = shown(server, fragment, "Quarterly report")
            assertTrue(before.toString(), "Quarterly report" in before)

            inboxMails = inboxMails + mail("m2", "INBOX", "Budget")
            // Pulling the list down refreshes it from the server.
            MailListRefreshListener(fragment).onRefresh()
            val after = shown(server, fragment, "Budget")
            assertTrue(after.toString(), after.containsAll(listOf("Budget", "Quarterly report")))
        }
    }

    /** Loading more of all accounts' inboxes (the unified list's end) loads an older page of each stored inbox, past an account whose folders are not stored yet. */
    @Test
    fun unifiedLoadMoreReachesTheInboxPastAnAccountWithoutFolders() = MailServer { null }.use { _ ->
        MailServer(mail = inbox { listOf(mail("m1", "INBOX", "Quarterly report")) }).use { server ->
            val inbox = server.syncMails().first().folderId
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            runBlocking { graph.provideMailListModuleAdapterProvider.get().loadMoreMails(-100L, Folder.ImapFolder(inbox)) }
            val pages = generateSequence { server.await("GET", "/mail/Folder/INBOX/Mail?") }
            assertNotNull(pages.firstOrNull { "internaldate.before" in it.path!! })
        }
    }

    /** A mail's two attachments are both stored and shown as chips; a tapped chip opens the gallery on that attachment of that mail and account. */
    @Test
    fun tappedAttachmentChipOpensItsAttachment() {
        fun file(name: String, part: Int) = """{"estimatedSize":120,"inline":false,"contentType":"text/csv","filename":"$name",
            "attachmentURI":"Mail/m1/Attachment/$part","temporaryURIfactoryURI":"Mail/m1/Attachment/$part/TemporaryURI"}"""
        val twoFiles = mail("m1", "INBOX", "Two files").replace(""""attachment":[]""", """"attachment":[${file("north.csv", 1)},${file("south.csv", 2)}]""")
        // The chips' row measures the activity's display, which Robolectric gives only to activity contexts.
        System.setProperty("robolectric.createActivityContexts", "true")
        MailServer(mail = inbox { listOf(twoFiles) }).use { server ->
            server.syncMails()
            val start = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
                .putExtra("MailListFragment.AccountId", server.account.id)
            val main = Robolectric.buildActivity(HostActivity::class.java, start).setup().get().getCurrentMainFragment() as MainFragment
            val fragment = main.childFragmentManager.fragments.single { it is MailListFragment } as MailListFragment
            // The chips show the files' names without their extensions.
            val shown = shown(server, fragment, "south")
            assertTrue(shown.toString(), shown.containsAll(listOf("north", "south")))
            val mail = fragment.mailListAdapter.currentList.filterIsInstance<MailListMailItem>().single()
            val south = mail.attachments.single { it.fileName == "south" }

            fun chips(view: View): List<View> = when (view) {
                is MaterialButton -> listOf(view)
                is android.view.ViewGroup -> (0 until view.childCount).flatMap { chips(view.getChildAt(it)) }
                else -> emptyList()
            }
            val chip = chips(fragment.requireView()).single { (it as MaterialButton).text == "south" } as MaterialButton
            // Each chip shows its file type's icon.
            assertNotNull(chip.icon)
            chip.performClick()
            val gallery = shadowOf(fragment.requireActivity()).nextStartedActivity
            assertEquals(server.account.id, gallery.getLongExtra("account_id", -1))
            assertEquals(mail.id, gallery.getLongExtra("mail_id", -1))
            assertEquals(south.id, gallery.getLongExtra("selected_attachment_id", -1))
        }
        System.clearProperty("robolectric.createActivityContexts")
    }

    /** Opens the inbox of one unread mail (m1) with a trash folder, long-presses the mail and hands on its action mode. */
    private fun selectMail(test: (MailServer, ActionMode) -> Unit) {
        val inbox = inbox { listOf(mail("m1", "INBOX", "Quarterly report")) }
        MailServer { request ->
            if (request.path!!.startsWith("/mail/Folder?")) MockResponse().setHeader("ETag", "tree-1")
                .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Trash", "TRASH")}]}""")
            else inbox(request) ?: MockResponse().setBody("""{"r1":{"status":200,"detail":"OK"}}""")
        }.use { server ->
            val fragment = open(server)
            shown(server, fragment, "Quarterly report")
            val row = fragment.mailListAdapter.currentList.indexOfFirst { it is MailListMailItem }
            fragment.binding!!.mailListView.findViewHolderForAdapterPosition(row)!!.itemView.performLongClick()
            idleAndWait()
            // The row is drawn again, as selected.
            val holder = fragment.binding!!.mailListView.findViewHolderForAdapterPosition(row) as MailListMailViewHolder
            assertTrue(holder.binding.contentOfMailitem.isActivated)
            test(server, fragment.actionMode!!)
        }
    }

    /** Selecting mails: a long press on a row starts the action mode, whose delete action reaches the server once. */
    @Test
    fun longPressedMailIsSelectedAndDeletedFromTheActionMode() = selectMail { server, actionMode ->
        assertEquals("1 selected", actionMode.title)
        actionMode.menu.performIdentifierAction(com.meltarix.portal.mail.R.id.delete, 0)
        // The inbox's mails go to the trash, in one request.
        assertEquals("""{"folderType":"TRASH","flagged":false,"mailURIs":["Mail\/m1"]}""", server.await("POST", "/mail/MailBatchUpdate")?.body?.readUtf8())
        assertNull(server.await("POST", "/mail/MailBatchUpdate", 5))
    }

    /** An unread selection's action mode offers to mark it read, and its action marks it read on the server. */
    @Test
    fun unreadSelectionIsMarkedRead() = selectMail { server, actionMode ->
        val toggleRead = actionMode.menu.findItem(R.id.toggle_read)
        repeat(100) { if (toggleRead.title != "Mark as read") idleAndWait() }
        assertEquals("Mark as read", toggleRead.title)
        actionMode.menu.performIdentifierAction(R.id.toggle_read, 0)
        assertEquals("""{"read":true,"mailURIs":["Mail\/m1"]}""", server.await("POST", "/mail/MailBatchUpdate")?.body?.readUtf8())
    }

    /**
     * Interstitials (J27): coming back from a mail that the free account's inbox opened asks for an
     * interstitial, and the list, as it resumes, has the ad gateway display it.
     */
    @Test
    fun returningFromAMailOfAFreeAccountShowsAnInterstitialOnResume() {
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.mail.mobile.android.mail.androidx-startup")!!.close()
        MailServer(sections = { ""","showAdvertising":"true","paymail":false""" }, mail = inbox { listOf(mail("m1", "INBOX", "Quarterly report")) }).use { server ->
            server.syncMails()
            val start = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
                .putExtra("MailListFragment.AccountId", server.account.id)
            val host = Robolectric.buildActivity(HostActivity::class.java, start).setup()
            val main = host.get().getCurrentMainFragment() as MainFragment
            val list = main.childFragmentManager.fragments.single { it is MailListFragment } as MailListFragment
            val mailList = ComponentProvider.getApplicationComponent().getMailListModuleAdapter()
            // The account turns free once the app is in the foreground (AdFreeStateTest).
            repeat(600) { if (mailList.isAdFreeAccount()) idleAndWait() }
            shown(server, list, "Quarterly report")
            list.itemClicked(list.mailListAdapter.currentList.first { it is MailListMailItem })
            var mailView = shadowOf(host.get()).nextStartedActivityForResult
            repeat(600) {
                if (mailView == null) {
                    idleAndWait()
                    mailView = shadowOf(host.get()).nextStartedActivityForResult
                }
            }

            // The mail view is shown over the list; its result reaches the list before it resumes.
            host.pause()
            shadowOf(host.get()).receiveResult(mailView!!.intent, Activity.RESULT_OK, null)
            repeat(600) { if (!list.viewModel.shouldShowInterstitial) idleAndWait() }
            assertTrue(list.viewModel.shouldShowInterstitial)
            // The gateway takes the display request (the stand-in ads SDK then has no ad to fill it).
            host.resume()
            repeat(600) { if (list.viewModel.shouldShowInterstitial) idleAndWait() }
            assertFalse(list.viewModel.shouldShowInterstitial)
        }
    }

    /** Choosing a folder in the drawer opens it in the main screen's list, which shows its mails under its name. */
    @Test
    fun folderChosenInTheDrawerShowsItsMailsAndName() {
        val inbox = inbox { listOf(mail("m1", "INBOX", "Quarterly report")) }
        MailServer { request ->
            val path = request.path!!
            when {
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")},${folder("Sent", "SENT")}]}""")
                path.startsWith("/mail/Folder/Sent/Mail?") && request.getHeader("Accept") == "text/uri-list" -> MockResponse().setBody("Mail/s1\n")
                path.startsWith("/mail/Folder/Sent/Mail?") -> MockResponse().setHeader("ETag", "sent-1").setHeader("X-TRINITY-MAILBOX-REVISION", "3")
                    .setBody("""{"mail":[${mail("s1", "Sent", "Travel plans")}],"totalCount":1}""")
                else -> inbox(request)
            }
        }.use { server ->
            server.syncMails()
            val start = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
                .putExtra("MailListFragment.AccountId", server.account.id)
            val main = Robolectric.buildActivity(HostActivity::class.java, start).setup().get().getCurrentMainFragment() as MainFragment
            val list = main.childFragmentManager.fragments.single { it is MailListFragment } as MailListFragment
            shown(server, list, "Quarterly report")
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            val sent = runBlocking(Dispatchers.IO) {
                graph.provideFolderManagerProvider.get().getFolderForType(server.account.id, FolderType.ImapFolder.Sent)
            }
            graph.navigationDrawerManagerProvider.get().setSelectedFolder(sent)

            val shown = shown(server, list, "Travel plans")
            assertTrue(shown.toString(), "Travel plans" in shown && "Quarterly report" !in shown)
            // The top app bar follows the list's folder.
            val title = { (main.toolbarViewModel.topAppBarState.value.text as? TopAppBarText.Mail)?.title }
            repeat(600) { if (title() != StringValue.Text("Sent")) idleAndWait() }
            assertEquals(StringValue.Text("Sent"), title())
        }
    }

    /** The other account chosen in the drawer becomes the cloud module's account and the host's. */
    @Test
    fun accountChosenInTheDrawerIsTheCloudsAndTheHosts() = MailServer { null }.use { first ->
        MailServer { null }.use { second ->
            val start = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
                .putExtra("MailListFragment.AccountId", first.account.id)
            val host = Robolectric.buildActivity(HostActivity::class.java, start).setup().get()
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            graph.navigationDrawerManagerProvider.get().setSelectedAccountByUuid(second.account.uuid)
            repeat(100) { if (host.accountId != second.account.id) idleAndWait() }
            val cloud = com.meltarix.portal.android.onlinestorage.injection.ComponentProvider.getApplicationComponent().onlineStorageAccountManager
            assertEquals(second.account.uuid, cloud.selectedAccountId?.value)
            assertEquals(second.account.id, host.accountId)
        }
    }

    /**
     * The main screen's buttons: the avatar opens the selected account's settings, the search opens
     * the mail search, and the compose button (J09) the composer for the list's account.
     */
    @Test
    fun topAppBarAvatarSearchAndComposeButtonOpenTheirScreens() {
        val inbox = inbox { listOf(mail("m1", "INBOX", "Quarterly report")) }
        MailServer { request ->
            if (!request.path!!.startsWith("/mail/emailaddresses?")) inbox(request) else MailServer.senderAddresses()
        }.use { server ->
            server.syncMails()
            // The sender identities, as the login's last steps fetch them.
            DoAdditionalServiceCommand(server.account).doCommand()
            val start = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
                .putExtra("MailListFragment.AccountId", server.account.id)
            val host = Robolectric.buildActivity(HostActivity::class.java, start).setup().get()
            val main = host.getCurrentMainFragment() as MainFragment
            while (main.currentAccountId != server.account.id) idleAndWait()
            main.toolbarViewModel.onIntent(TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.ProfileAvatarClicked(false)))
            var settings = shadowOf(host).nextStartedActivity
            repeat(600) { if (settings?.component?.className != AccountSettingsActivity::class.java.name) { idleAndWait(); settings = shadowOf(host).nextStartedActivity } }
            assertEquals(server.account.uuid, settings!!.getStringExtra("ACCOUNT_UUID"))
            // The list's search button opens the mail search.
            main.toolbarViewModel.onIntent(TopAppBarIntent.SendEvent(TopAppBarEvent.Mail.Search()))
            var search = shadowOf(host).nextStartedActivity
            repeat(600) { if (search?.component?.className != SearchMailActivity::class.java.name) { idleAndWait(); search = shadowOf(host).nextStartedActivity } }
            assertEquals(SearchMailActivity::class.java.name, search?.component?.className)
            // The compose button, bottom right, goes by its description.
            val overlay = host.findViewById<ComposeView>(com.meltarix.portal.mail.R.id.bottom_overlay_container).getChildAt(0) as ViewRootForTest
            val fab = overlay.semanticsOwner.getAllSemanticsNodes(true).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("New e-mail") }
            fab.config[SemanticsActions.OnClick].action!!.invoke()
            val compose = shadowOf(host).nextStartedActivity
            assertEquals(MailComposeActivity::class.java.name, compose?.component?.className)
            assertEquals(server.account.id, compose!!.getLongExtra("account_id_key", 0))
            // The composer writes from the account's sender.
            val composer = Robolectric.buildActivity(MailComposeActivity::class.java, compose).setup().get()
            repeat(600) { if (composer.createUiUserInput().fromIdentity == null) idleAndWait() }
            assertEquals("user@mail.com", composer.createUiUserInput().fromIdentity?.address)
        }
    }

    /**
     * Interstitial capping (J27): a mail.com account sees at most 4 interstitials in the capping
     * period; each one shown counts. The ads SDK's stand-in never fills, so the gateway here is
     * the list's own with a loader that hands in an ad that shows.
     */
    @Test
    fun fifthInterstitialInTheCappingPeriodIsNotDisplayed() {
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.mail.mobile.android.mail.androidx-startup")!!.close()
        MailServer(sections = { ""","showAdvertising":"true","paymail":false""" }, mail = inbox { listOf(mail("m1", "INBOX", "Quarterly report")) }).use { server ->
            val fragment = open(server)
            val mailList = ComponentProvider.getApplicationComponent().getMailListModuleAdapter()
            repeat(600) { if (mailList.isAdFreeAccount()) idleAndWait() }
            val listGateway = fragment.viewModel.interstitialApi.interstitialGateway
            val factory = listGateway.interstitialFactory
            val sdk = factory.interstitialManagerProvider as DoubleClickInterstitialManager_Factory
            val ad = object : InterstitialAd {
                private var callback: InterstitialAdEventCallback? = null
                override fun getAdEventCallback() = callback
                override fun setAdEventCallback(callback: InterstitialAdEventCallback) { this.callback = callback }
                override fun show(activity: Activity) = callback!!.onAdShowedFullScreenContent()
            }
            val displaying = DoubleClickInterstitialManager(
                sdk.contextProvider.get(), sdk.adManagerBuilderExtensionProvider.get() as AdManagerBuilderExtension,
                sdk.adDependencyProvider.get() as AdDependencyProvider, sdk.googleInboxAdLoaderHelperProvider.get(),
                sdk.backgroundDispatcherProvider.get(), sdk.mainDispatcherProvider.get() as CoroutineDispatcher
            ) { _, callback -> callback.onAdLoaded(ad) }
            val gateway = InterstitialManager(InterstitialFactory(factory.context, factory.interstitialController, { displaying },
                factory.adDependencyProvider, factory.interstitialFeatureFlagsManager), listGateway.interstitialController)
            val account = AccountId(server.account.uuid, server.account.id)
            var shown = 0
            val requested = (1..5).map { time ->
                runBlocking { gateway.tryDisplayInterstitial(fragment.requireActivity(), account, { shown++ }, {}, {}) }.also { displayed ->
                    repeat(600) { if (displayed && shown < time) idleAndWait() }
                }
            }
            assertEquals(listOf(true, true, true, true, false), requested)
            assertEquals(4, shown)
        }
    }

    /** A mail of [mail]'s list dated 30 days back. */
    private fun older(mail: String) =
        mail.replace(Regex("(\"internalDate\"|\"date\"):\\d+"), "$1:${System.currentTimeMillis() - TimeUnit.DAYS.toMillis(30)}")

    @Test
    fun mailsOfEarlierDaysGoBelowADateHeader() {
        val mails = listOf(older(mail("m1", "INBOX", "Old mail")), mail("m2", "INBOX", "New mail"))
        MailServer(mail = inbox { mails }).use { server ->
            val shown = shown(server, open(server), "Old mail")
            assertEquals(shown.toString(), listOf("New mail", "Older", "Old mail"),
                shown.filter { it in listOf("New mail", "Older", "Old mail") })
        }
    }

    /** Opens the free account's inbox, whose ads the ad server answers with [endlessAds]; the texts the list shows then. */
    private fun inboxWithEndlessAds(
        endlessAds: String,
        subject: String,
        mails: List<String> = (1..4).map { mail("m$it", "INBOX", "Mail $it") },
        rounds: Int = 600
    ): List<String> {
        val adServer = { request: RecordedRequest ->
            if (request.getHeader("Content-Type")!!.contains("inboxadrequest")) MockResponse().setBody("""{"ads":[$endlessAds]}""")
            else MockResponse().setBody(
                """{"ads":[{"type":"inboxad","subtype":"email","position":0,"details":{"contentUrl":"https://ads.example.com/0",
                    "sender":"Shop","subject":"First offer"}}],"positioning":{"static":[0],"interval":3}}"""
            )
        }
        val inbox = inbox { mails }
        // A device creates the manifest's startup provider (process lifecycle) as the process starts;
        // Robolectric creates providers only when first asked for.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.mail.mobile.android.mail.androidx-startup")!!.close()
        return MailServer(sections = { ""","showAdvertising":"true","paymail":false,"SmAdiV2x":{"baseURI":"${it.url("/ads/")}","at-hint":"mail"}""" }) { request ->
            if (request.path!!.startsWith("/ads/")) adServer(request) else inbox(request)
        }.use { server ->
            // Opening the inbox fetches its ads with its mails.
            shown(server, open(server), subject, rounds)
        }
    }

    /**
     * Inbox ads (J27): the ad server places the inbox's ads after position 0 every 3 rows; past
     * that, the list asks it for endless ads and shows one in the free account's inbox.
     */
    @Test
    fun endlessInboxAdIsPlacedInTheListOfAFreeAccount() {
        val shown = inboxWithEndlessAds(
            """{"type":"inboxad","subtype":"email","position":2,"details":{"contentUrl":"https://ads.example.com/1","sender":"Shop","subject":"Endless offer"}}""",
            "Endless offer"
        )
        assertTrue(shown.toString(), "Endless offer" in shown)
        // The fixed ad at slot 0 is shown too, not left above the first mail.
        assertTrue(shown.toString(), "First offer" in shown)
    }

    /** An endless Google ad that fails to load gives its row to the ad after it in the answer. */
    @Test
    fun failedGoogleEndlessAdIsReplacedByItsFallback() {
        val shown = inboxWithEndlessAds(
            """{"type":"inboxad","subtype":"google","position":2,"details":{"contentUrl":"/1/unit","sender":"Google","subject":"Google ad"}},
               {"type":"inboxad","subtype":"email","position":2,"details":{"contentUrl":"https://ads.example.com/2","sender":"Shop","subject":"Fallback offer"}}""",
            "Fallback offer"
        )
        assertTrue(shown.toString(), "Fallback offer" in shown)
    }

    /** The inbox ad on top stays above today's mails; the date header goes between the mails. */
    @Test
    fun inboxAdOnTopStaysAboveTheDateHeaderOfLaterMails() {
        val mails = listOf(older(mail("m1", "INBOX", "Old mail")), mail("m2", "INBOX", "New mail"))
        val shown = inboxWithEndlessAds("", "First offer", mails)
        assertEquals(shown.toString(), listOf("First offer", "New mail", "Older", "Old mail"),
            shown.filter { it in listOf("First offer", "New mail", "Older", "Old mail") })
    }

    /**
     * The date header is no list position for endless ads: with the inbox ad and two mails the
     * first endless slot (3) lies past the list, as it does for two mails of one day.
     */
    @Test
    fun dateHeaderRowTakesNoEndlessAdSlot() {
        val mails = listOf(older(mail("m1", "INBOX", "Old mail")), mail("m2", "INBOX", "New mail"))
        val shown = inboxWithEndlessAds(
            """{"type":"inboxad","subtype":"email","position":3,"details":{"contentUrl":"https://ads.example.com/1","sender":"Shop","subject":"Endless offer"}}""",
            "Endless offer", mails, rounds = 100
        )
        assertTrue(shown.toString(), "Old mail" in shown)
        assertFalse(shown.toString(), "Endless offer" in shown)
    }
}
