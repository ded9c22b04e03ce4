package com.meltarix.portal.android.onlinestorage

import android.accounts.Account
import android.accounts.AccountManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.lib.moduleintegrator.host.model.Capability
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers

/**
 * The cloud tests' RestFS: a local server that the mobile context of one cloud account names, the
 * account selected in the cloud module as the host would add it. Answers by path prefix.
 */
class CloudServer : ExternalResource() {
    val server = MockWebServer()
    val requests = CopyOnWriteArrayList<RecordedRequest>()
    private val answers = LinkedHashMap<String, (RecordedRequest) -> MockResponse>()
    lateinit var account: OnlineStorageAccount

    fun url(path: String) = server.url(path).toString()

    /** Answers requests whose method and path start as given ("GET /restfs/resourceAlias/ROOT"). */
    fun answer(prefix: String, response: (RecordedRequest) -> MockResponse) {
        answers[prefix] = response
    }

    fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /** A RestFS resource as the list and get requests return it; a file's content is at /download/ID. */
    fun resource(id: String, name: String, type: String, children: String = "", size: Long = 0) =
        """{"ui:fs":{"resourceURI":"${url("/restfs/$id")}","name":"$name","resourceType":"$type","size":$size,""" +
            """"metaETag":"m-$id","contentETag":"c-$id","modificationMillis":1700000000000""" +
            (if (children.isEmpty()) "" else ""","children":[$children]""") + "}" +
            (if (type == "file") ""","ui:meta":{"downloadURI":"${url("/download/$id")}"}""" else "") + "}"

    fun requested(prefix: String) = requests.filter { "${it.method} ${it.path}".startsWith(prefix) }

    /**
     * Runs the main looper, a frame at a time, until the condition holds; the cloud's requests run
     * on its own threads.
     */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            assertTrue("condition not met in time; requests: ${requests.map { it.path }}", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** Reports a validated network to WorkManager, as the system does; the transfer workers wait for one. */
    fun reportValidatedNetwork() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        listOf(
            NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_TRUSTED, NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED
        ).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).networkCallbacks.forEach {
            it.onCapabilitiesChanged(connectivity.activeNetwork!!, capabilities)
            it.onBlockedStatusChanged(connectivity.activeNetwork!!, false)
        }
    }

    /** Opens the "more" menu of the list's row that shows [name] and chooses the entry [itemId], as a user does. */
    fun chooseInRowMenu(list: RecyclerView, name: String, itemId: Int) {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { name in texts(it) }
        row.findViewById<View>(com.meltarix.portal.android.onlinestorage.module.R.id.more_vert).performClick()
        // The row menu is an AppCompat popup: its list is the newest window's.
        shadowOf(Looper.getMainLooper()).idle()
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        val entries = views(windows.last()).filterIsInstance<ListView>().single()
        val entry = (0 until entries.adapter.count).first { (entries.adapter.getItem(it) as MenuItem).itemId == itemId }
        entries.performItemClick(entries.getChildAt(entry), entry, entries.adapter.getItemId(entry))
    }

    fun texts(view: View): List<String> = Companion.texts(view)

    companion object {
        /** The texts a screen shows, in its views and its Compose content. */
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (view as? ViewRootForTest)?.let { texts(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty() +
                (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun texts(node: SemanticsNode): List<String> =
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap { texts(it) }
    }

    override fun before() {
        answer("GET /MobileMailContext") {
            json("""{"RestFS":{"serviceURI":"${url("/restfs/")}","at-hint":"cloud"},"at-scopes":{"cloud":"cloud_scope"}}""")
        }
        answer("GET /restfs/userinfo") {
            val quota = """{"current":1000000,"max":10000000000}"""
            json(
                """{"aliases":{},"quotas":{"contentSize":$quota,"guestTraffic":$quota,"numberResource":$quota,""" +
                    """"userTrafficDownload":$quota,"userTrafficUpload":$quota}}"""
            )
        }
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val line = "${request.method} ${request.path}"
                return answers.entries.lastOrNull { line.startsWith(it.key) }?.value?.invoke(request)
                    ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val app = RuntimeEnvironment.getApplication()
        // Android creates the app's providers on the main thread as the process starts; Robolectric
        // does it on first use, so the RestFS store is created here.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.restfsprovider")!!.close()
        val androidAccount = Account("ann@example.com", app.getString(com.mail.mobile.android.mail.R.string.account_type))
        AccountManager.get(app).apply {
            addAccountExplicitly(androidAccount, null, null)
            setAuthToken(androidAccount, "context", "context-token")
            setAuthToken(androidAccount, "cloud_scope", "cloud-token")
        }
        val host = object : HostAccount {
            override val uuid = "cloud-account-1"
            override val loginName = "ann@example.com"
            override val brand = 1
            override val countryCodeIso = "DE"
            override val firstName = "Ann"
            override val lastName = "Smith"
            override val capabilities = setOf(Capability.CLOUD)
            override fun getMobileContextEndpoint() = url("/")
            override fun getAndroidAccount() = androidAccount
        }
        val accountManager = ComponentProvider.getApplicationComponent().onlineStorageAccountManager
        accountManager.selectAccount(accountManager.addAccount(host))
        account = accountManager.selectedAccount!!
    }

    override fun after() = server.shutdown()
}
