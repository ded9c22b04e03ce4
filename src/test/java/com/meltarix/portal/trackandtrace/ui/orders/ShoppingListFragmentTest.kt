// J16 Track and trace: the Orders folder, chosen in the drawer, lists on the main screen the account's orders and shipments from the Track&Trace service, whose tracking histories it fetches.
package com.meltarix.portal.trackandtrace.ui.orders

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import com.meltarix.portal.authentication.network.ContextServer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackandtrace.TrackingStepRepresentation
import com.meltarix.portal.trackandtrace.views.HistoryStepView
import com.meltarix.portal.trackandtrace.views.HistoryView
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShoppingListFragmentTest {

    /**
     * Collects, depth-first, the text of each visible TextView in a view tree. A view that is not
     * VISIBLE hides its whole subtree, because the recursion stops there.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Walks the View tree and, for each ViewGroup that is a Compose root, adds every node of its
     * unmerged semantics tree before recursing into its children. This finds Compose content, such
     * as the drawer's rows, inside the classic View hierarchy.
     */
    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is android.view.ViewGroup -> (view as? ViewRootForTest)?.let { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty() +
            (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists a node first and then each child's subtree, in pre-order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun ordersFolderListsTheServersOrders() {
        // One order with one shipment, s1. Its description "Size 42" is what the wait loop looks
        // for, and its id forms the tracking-history path.
        val orders = """{"content":[{"id":"o1","type":"order","source":"Shoe Shop","creationTime":"2024-05-01T10:00:00.000Z",
            "modificationTime":"2024-05-02T10:00:00.000Z","description":"Running shoes","unreadMailsCount":0,"trustedSender":false,
            "shipments":[{"id":"s1","carrier":"DHL","trackingId":"T1","trackingState":"SHIPPING","description":"Size 42",
              "manualStateChange":false,"carrierSupported":true,"trackingGenericUrl":"https://carrier.example.com/T1",
              "modificationTime":"2024-05-02T10:00:00.000Z"}],"mails":[]}],"sizeOfFilteredList":1,"size":1,"unreadMailsCount":0}"""
        // The handler runs on the mock server's threads while the test thread reads the list, so
        // both sides lock on paths.
        val paths = mutableListOf<String>()
        // The first lambda supplies the TrackAndTraceV3 service entry pointing at this server's
        // own URL, so requests for the service's accounts go to /tnt/ here. The second lambda
        // answers those requests and returns null for anything else.
        ContextServer({ url ->
            """"TrackAndTraceV3":{"baseURI":"$url","accountsURI":"${url}tnt/","at-hint":"svc","isActive":"true"}"""
        }) { request ->
            synchronized(paths) { paths.add(request.path!!) }
            when {
                request.path!!.startsWith("/tnt/genericorders?") -> MockResponse().setHeader("ETag", "e1").setBody(orders)
                request.path == "/tnt/shipments/s1/trackinghistories" ->
                    MockResponse().setBody("""{"content":[{"id":"t1","carrier":"DHL","carrierMessage":"On its way"}]}""")
                else -> null
            }
        }.use { server ->
            // The Orders category opens only with the account's Smart Inbox permission, as its settings grant it (J15).
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            // The account's Orders smart folder, as the folder sync stores it.
            runBlocking(Dispatchers.IO) {
                graph.smartInboxPermissionStoreProvider.get()
                    .persist(PermissionData(PermissionStatus.VALID, PermissionType.SI_SMART_INBOX), server.account.uuid)
                // The folder is inserted in the same IO block as the permission, so both exist
                // before the activity starts. The arguments after the strings are left at zero,
                // false, empty or null.
                graph.provideRoomMailDatabaseProvider.get().virtualFolderDao().insert(
                    VirtualFolderEntity(0L, "vf-orders", server.account.uuid, server.account.id, "Orders", "/q", "shopping",
                        0, 0, false, 0L, 0L, null, 0L, 0, "", "", 0L, null)
                )
            }
            // The extra carries the account's id, which the loop below waits for MainFragment to
            // adopt.
            val start = Intent(RuntimeEnvironment.getApplication(), HostActivity::class.java)
                .putExtra("MailListFragment.AccountId", server.account.id)
            val activity = Robolectric.buildActivity(HostActivity::class.java, start).setup().get()
            val main = activity.getCurrentMainFragment() as MainFragment
            // Idles the main looper in 50 ms steps. The loop has no bound, so a host that never
            // switches to the account hangs the test.
            while (main.currentAccountId != server.account.id) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The user taps the Orders category in the drawer; the main screen follows the selected folder.
            var row: SemanticsNode? = null
            // 600 rounds of 50 ms give the drawer up to 30 seconds of looper time to compose a
            // node showing "Orders". Once the node is found, the remaining rounds do nothing.
            repeat(600) {
                if (row == null) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    row = nodes(activity.window.decorView).firstOrNull { n ->
                        n.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().any { it.text == "Orders" }
                    }
                }
            }
            // The text node itself may not carry the click action, so the walk climbs through the
            // parents until one does. If none does, row ends up null and the next line throws.
            while (row != null && SemanticsActions.OnClick !in row!!.config) row = row!!.parent
            // The click is performed by invoking the semantics action directly, not by a touch
            // event.
            row!!.config[SemanticsActions.OnClick].action!!.invoke()
            var shown = emptyList<String>()
            // Up to 1200 rounds, each advancing the looper by 50 ms and sleeping 10 ms of real
            // time so that loading on other threads can finish. The texts are read from every
            // ShoppingListFragment among MainFragment's children.
            repeat(1200) {
                if ("Size 42" !in shown) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                    Thread.sleep(10)
                    shown = main.childFragmentManager.fragments.filterIsInstance<ShoppingListFragment>().flatMap { texts(it.requireView()) }
                }
            }
            // Besides the shop and the shipment description, the list is expected to show the
            // count label "1 shipment".
            assertTrue("$shown", shown.containsAll(listOf("Shoe Shop", "1 shipment", "Size 42")))
            // Compares the exact list in order: one orders page at offset 0 with 30 items and both
            // filters set to all, then s1's history. Any extra or repeated request fails the test.
            assertEquals(
                listOf("/tnt/genericorders?offset=0&amount=30&q.attachments.eq=all&q.unread.eq=all", "/tnt/shipments/s1/trackinghistories"),
                synchronized(paths) { paths.toList() },
            )
        }
    }

    // A shipment's history shows one row a step, each with its date, time and carrier message once.
    @Test
    fun historyRowHoldsOneSetOfViews() {
        // The view is built directly from the application context with no attributes and no
        // activity.
        val history = HistoryView(RuntimeEnvironment.getApplication(), null)
        history.setHistorySteps(listOf(TrackingStepRepresentation(Date(0L), "On its way", null, null, null, null, null, null, null)))
        // The last child is taken as the row for the single step.
        val row = history.getChildAt(history.childCount - 1) as HistoryStepView
        // A row holding a duplicate set of views would have more than three children.
        assertEquals(3, row.childCount)
        assertEquals("On its way", row.descriptionView.text.toString())
    }

    // A refresh that the server answers with an error status and no body is reported as failed.
    @Test
    fun refreshAnsweredWithAnErrorFails() {
        // Only the orders path is answered, with a 404 and no body.
        ContextServer({ url ->
            """"TrackAndTraceV3":{"baseURI":"$url","accountsURI":"${url}tnt/","at-hint":"svc","isActive":"true"}"""
        }) { request ->
            if (request.path!!.startsWith("/tnt/genericorders?")) MockResponse().setResponseCode(404) else null
        }.use { server ->
            val graph = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            val state = runBlocking(Dispatchers.IO) {
                // The repository's sync returns a holder whose value carries the status.
                graph.provideTrackAndTraceRepoProvider.get().synchroniseGenericOrders(server.account.uuid, emptySet())
            }
            // The looper is drained so that a status posted to the main thread lands in state
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            // The safe call makes a missing value compare as null, which also fails the test.
            assertEquals(Status.FAILED, state.value?.status)
        }
    }

    // The trusted sender logos are fetched again when the server forbids storing them.
    @Test
    fun trustedLogoLoaderFollowsCacheControl() {
        // A separate MockWebServer serves the logo, and both queued responses forbid storing it.
        MockWebServer().use { server ->
            repeat(2) { server.enqueue(MockResponse().setHeader("Cache-Control", "no-store").setHeader("Content-Type", "image/svg+xml").setBody("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"4\" height=\"4\"/>")) }
            val loader = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).provideCacheControlImageLoaderProvider.get()
            // The memory cache is disabled for both loads, so only the HTTP or disk cache could
            // answer the second one.
            repeat(2) {
                runBlocking(Dispatchers.IO) { loader.execute(ImageRequest.Builder(RuntimeEnvironment.getApplication()).data(server.url("/logo.svg").toString()).memoryCachePolicy(CachePolicy.DISABLED).build()) }
            }
            // A count of 2 shows that the second load went to the network.
            assertEquals(2, server.requestCount)
        }
    }
}
