/*
 * Runs the smart header ad flow against one mock mail server that also acts as the ad server and
 * the remote-configuration service. The test syncs the inbox and runs the remote-config sync
 * worker, which stores the user config that enables smart header ads. It then opens the newsletter
 * in MailViewActivity and waits for the ad request. Next it swipes the pager away and back until
 * the ad text appears. Finally it clears the account's consent flag and swipes again until the
 * text is gone. Every wait is a loop of at most 600 rounds of looper idling and polling.
 */
package com.meltarix.portal.android.mail.advertising.presentation.ui.smartheaderad

import android.content.Context
import android.os.Looper
import com.meltarix.portal.android.lib.workmanager.runWorker
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.onlinestorage.CloudServer.Companion.texts
import com.meltarix.portal.android.remoteconfig.internal.periodicsync.RemoteConfigurationsSyncWorker
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.authentication.network.MailServer.Companion.folder
import com.meltarix.portal.authentication.network.MailServer.Companion.mail
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.WebViewApkFeatures
import com.meltarix.portal.model.Folder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Advertising (J27): a newsletter whose sender has smart header ads, opened in MailViewActivity, asks
 * the ad server for the sender's ad, and shows the ad that the server places above the mail when the
 * reader turns to it, as long as the account's full consent lasts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WebViewApkFeatures::class], instrumentedPackages = ["androidx.webkit"])
class SmartHeaderAdFragmentTest {

    @Test
    fun newsletterShowsItsSendersSmartHeaderAdWhileConsentLasts() {
        // The newsletter is mail m2 with its empty tags and map replaced, so it carries the
        // smart-header tag and the sender id shop-1.
        val newsletter = mail("m2", "INBOX", "Weekly deals")
            .replace(""""tags":[],"map":{}""", """"tags":["@UIM-SMARTHEADER-ENABLED"],"map":{"@UIM-MAIL-SENDER-ID":"shop-1"}""")
        val adServer = { _: RecordedRequest ->
            MockResponse().setBody(
                """{"adPlacements":[{"contentType":"smartheaderad","sizes":[],"smartheaderad":{"sender":"Shop","subject":"Summer sale",
                    "cta":"Shop now","clickUrl":"https://ads.example.com/sale","imageUrl":"https://ads.example.com/sale.png"}}]}"""
            )
        }
        // Acquiring and closing the startup provider client makes Robolectric create that provider
        // now, before the app starts.
        RuntimeEnvironment.getApplication().contentResolver.acquireContentProviderClient("com.mail.mobile.android.mail.androidx-startup")!!.close()
        // These sections are added to the service directory. They turn advertising on and pay-mail
        // off, and they point the ad and remote-config services at paths on this same server, each
        // with at-hint mail.
        MailServer(sections = { ""","showAdvertising":"true","paymail":false,"SmAdiV2x":{"baseURI":"${it.url("/ads/")}","at-hint":"mail"},"RemoteConfigAndroid":{"baseURI":"${it.url("/confix/")}","at-hint":"mail"},
            "at-scopes":{"mail":"mail","context":"context","BEARER":"mail"}""" }) { request ->
            val path = request.path!!
            // The checks run in order, so the uri-list request for the inbox must come before the
            // plain inbox request. The two share a path prefix and differ only in their Accept
            // header.
            when {
                path.startsWith("/ads/") -> adServer(request)
                path.startsWith("/confix/userconfig2?") -> MockResponse().setHeader("Content-Type", "application/json").setBody(
                    """{"configCollection":[{"definitionName":"user","configSets":[{"name":"AdvertisingIdentity",
                        "configAttributes":[{"name":"isSmartHeaderAdEnabled","value":true}]}]}]}"""
                )
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1")
                    .setBody("""{"folders":[${folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") && request.getHeader("Accept") == "text/uri-list" ->
                    MockResponse().setBody("Mail/m1\nMail/m2\n")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1")
                    .setHeader("X-TRINITY-MAILBOX-REVISION", "7").setBody("""{"mail":[${mail("m1", "INBOX", "Hello")},$newsletter],"totalCount":2}""")
                path.startsWith("/mail/Mail/m") -> MockResponse().setHeader("Content-Type", "text/html")
                    .setBody("<html><body><p>This week's deals.</p></body></html>")
                else -> null
            }
        }.use { server ->
            val mail = server.syncMails().first { it.subject == "Weekly deals" }
            // One run of the sync worker fetches /confix/userconfig2, whose AdvertisingIdentity
            // set has isSmartHeaderAdEnabled true.
            runWorker(RemoteConfigurationsSyncWorker::class.java)
            val intent = MailViewActivity.createIntent(
                RuntimeEnvironment.getApplication(), server.account.id, mail.id, Folder.ImapFolder(mail.folderId),
                null, null, null, OpenedFrom.NOTIFICATION
            )
            val activity = Robolectric.buildActivity(MailViewActivity::class.java, intent).setup().get()

            // Opened straight away, the newsletter asks the ad server for its sender's ad.
            var adRequested = false
            // Each round idles the looper for 50 ms and polls for up to 50 ms. Rounds stop doing
            // work once a polled request's path starts with /ads/.
            repeat(600) {
                if (!adRequested) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    adRequested = server.received.poll(50, TimeUnit.MILLISECONDS)?.path?.startsWith("/ads/") == true
                }
            }
            assertTrue(adRequested)

            // The reader swipes from one mail to the other; back on the newsletter, the page shows the ad.
            fun swipe() = with(activity.pager) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                beginFakeDrag()
                // The drag is 60% of the pager width: leftward from page 0 and rightward from any
                // other page. Either way it moves to the neighbouring mail, and the one-second
                // idles let the page settle.
                fakeDragBy(if (currentItem == 0) -0.6f * width else 0.6f * width)
                endFakeDrag()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
            // Two swipes leave the newsletter and come back to it, so its page is looked at again.
            swipe()
            swipe()
            var shown = texts(activity.window.decorView)
            repeat(600) {
                if ("Summer sale" !in shown) {
                    // Each round takes one recorded request off the queue, so waiting never leaves
                    // a backlog.
                    server.received.poll(50, TimeUnit.MILLISECONDS)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    shown = texts(activity.window.decorView)
                }
            }
            // The ad's subject and its call-to-action text must both be on screen.
            assertTrue(shown.toString(), shown.containsAll(listOf("Summer sale", "Shop now")))

            // Once the account's full consent is withdrawn, the next look at the newsletter removes its ad.
            RuntimeEnvironment.getApplication().getSharedPreferences("Traco.Consent.User.Preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("${server.account.uuid}##FULL_CONSENT", false).commit()
            // The consent flag is stored under the account uuid plus ##FULL_CONSENT. The same two
            // swipes bring the newsletter back into view.
            swipe()
            swipe()
            repeat(600) {
                if ("Summer sale" in shown) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    // The real sleep gives other threads wall-clock time, which the simulated idle
                    // alone does not give them.
                    Thread.sleep(50)
                    shown = texts(activity.window.decorView)
                }
            }
            assertFalse(shown.toString(), "Summer sale" in shown)
        }
    }
}
