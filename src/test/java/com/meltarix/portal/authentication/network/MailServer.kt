package com.meltarix.portal.authentication.network

import android.os.Looper
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.room.entities.BasicMailListEntity
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * Test helper: a stored account (of mail.com unless another brand is given) whose service directory
 * (the mobile context) and Mail REST API a local MockWebServer serves. The sign-in clients'
 * credentials (res/raw/oauth2) are not shipped, so the account's communicator is built as
 * NetworkCommunicatorProvider builds it, with the context endpoint pointed at the server; [mail]
 * answers the requests below the mail base URI "/mail/", and the other requests to the services
 * that [sections] adds to the directory.
 */
class MailServer(
    brand: AccountBrand = AccountBrand.MAILCOM,
    private val sections: (MailServer) -> String = { "" },
    private val mail: (RecordedRequest) -> MockResponse?,
) : AutoCloseable {
    val server = MockWebServer()
    val requests = mutableListOf<String>()

    /** The Mail REST requests in the order they came, for tests that wait for one. */
    val received = LinkedBlockingQueue<RecordedRequest>()
    val account: Account

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(requests) { requests.add("${request.method} ${request.path}") }
                return when {
                    request.path == "/context/MobileMailContext" -> MockResponse().setBody(context())
                    else -> mail(request.also { received.add(it) }) ?: MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        // The whole-app graph outlives a test's application (it is kept once per process), so the
        // provider it holds may be an earlier one than the authentication module's.
        val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        val providers = setOf(
            AuthenticationModule.getAuthenticationComponent().provideNetworkCommunicatorProvider(),
            graph.provideNetworkCommunicatorProvider.get(),
        )
        account = storeAccount(server, brand, "mail", providers).first
    }

    /**
     * Syncs the account as the background poll does (its folder tree, then the mails of its synced
     * folders) and waits until the folder syncs, which run on their own, have stored mails.
     */
    fun syncMails(): List<BasicMailListEntity> {
        val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        account.mLastAutomaticCheckTime = 0
        return runBlocking(Dispatchers.IO) {
            graph.mailFolderTreeRefresherProvider.get().refreshFolders(account.uuid)
            graph.pollControllerProvider.get().poll()
            withTimeout(30_000) { graph.provideRoomMailDatabaseProvider.get().mailDao().getMailsFlow().first { it.isNotEmpty() } }
        }
    }

    /**
     * Waits up to [seconds] for the next Mail REST request with this method and path start; the main
     * looper's clock goes on meanwhile, so that its delayed tasks run; null if none came.
     */
    fun await(method: String, path: String, seconds: Long = 30): RecordedRequest? {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds)
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val request = received.poll(50, TimeUnit.MILLISECONDS) ?: continue
            if (request.method == method && request.path!!.startsWith(path)) return request
        }
        return null
    }

    fun url(path: String) = server.url(path).toString()

    private fun context() = """{"at-scopes":{"mail":"mail","context":"context"},
        "mailInfo":{"baseURI":"${url("/mail/")}","mailSubmissionURI":"${url("/mail/MailSubmission")}","at-hint":"mail"},
        "mailAccountInfo":{"baseURI":"${url("/mail/")}","serviceURI":"${url("/mail/")}","at-hint":"mail"},"MailPush":{"baseURI":"${url("/mail/push/")}","at-hint":"mail"}${sections(this)}}"""

    override fun close() = server.shutdown()

    companion object {
        /** A folder of the folder tree (Folder), its mails under Folder/NAME/Mail. */
        fun folder(name: String, type: String) = """{"folderIdentifier":"$name","quota":{"unreadMessages":1,"totalMessages":1,"newMessages":1},
            "attribute":{"folderName":"$name","folderFullname":"$name","folderType":"$type","systemFolder":true,"pop3Include":false,"expireDays":0,"virtual":false},
            "_links":{"mails":{"href":"Folder/$name/Mail"}},"folders":[]}"""

        /** A mail header of a folder's mail list, as the Mail REST API lists it. */
        fun mail(id: String, folder: String, subject: String) = """{"mailURI":"Mail/$id","mailBodyURI":"Mail/$id/Body",
            "attribute":{"folderIdentifier":"$folder","read":false,"replied":false,"forwarded":false,"flagged":false,"new":true,
              "hasHtmlDisplayPart":false,"hasDisplayParts":true,"internalDate":${System.currentTimeMillis()},"newsletter":false,
              "oneClickNewsletterUnsubscription":false,"tags":[],"map":{}},
            "attachments":{"attachment":[]},"security":{"senderTrusted":false,"contentTrusted":false,"brandLogo":false},
            "mailHeader":{"from":"Ann <ann@example.com>","cc":[],"bcc":[],"to":["user@mail.com"],"subject":"$subject",
              "date":${System.currentTimeMillis()},"priority":3}}"""

        /** The user's sender address user@mail.com (emailaddresses), which the login's last steps fetch as the sender identity. */
        fun senderAddresses() = MockResponse().setBody(
            """{"mailaddresslist":[{"displayName":"User","type":"SENDER","entryDate":"2024-01-01","address":"user@mail.com",
            "defaultSenderAddress":true,"state":"ACTIVE","_links":{"self":{"href":"emailaddresses/1"}}}]}"""
        )
    }
}
