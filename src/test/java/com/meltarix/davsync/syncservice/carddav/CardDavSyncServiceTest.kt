/*
 * Checks contact sync end to end: each test runs system-started syncs against a mock CardDAV
 * server and then reads the provider or the recorded requests. switchContactSyncOn runs before
 * every test. It mounts SyncProviderStandIn at the contacts authority and turns contact sync on
 * for a GMXNET account. It also adds the matching system account with a carddav auth token and
 * binds the authority config service. sync() installs a dispatcher that records each request into
 * requests and answers from the given map. emails() reads the stored email data rows.
 */
package com.meltarix.davsync.syncservice.carddav

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.accounts.AccountManager
import android.content.ContentResolver
import android.app.NotificationManager
import android.content.ContentUris
import android.content.DialogInterface
import android.content.pm.ProviderInfo
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.meltarix.davsync.syncservice.ui.TooManyDeletesActivity
import android.content.ContentValues
import android.content.Intent
import android.content.SyncResult
import android.provider.ContactsContract
import com.meltarix.davsync.syncservice.SyncProviderStandIn
import com.meltarix.davsync.syncservice.bindsManifestService
import com.meltarix.davsync.syncservice.syncAsTheSystem
import com.meltarix.portal.ServerResources
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.injection.ComponentProvider
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog

/** Contacts sync (J17): once switched on for an account, a sync that the framework starts finds the brand's CardDAV address book, stores its contacts (again in full when the server refuses the stored sync token) and uploads the device's new ones; many deletions on the device wait for the user's decision. */
@RunWith(RobolectricTestRunner::class)
class CardDavSyncServiceTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Shared by all syncs within a test; filled on the server thread and read on the test thread
     * after the sync returns.
     */
    private val requests = mutableListOf<RecordedRequest>()
    /**
     * Set in switchContactSyncOn from the app account; every sync and every inserted raw contact
     * uses it.
     */
    private lateinit var androidAccount: android.accounts.Account

    @Before
    fun switchContactSyncOn() {
        Robolectric.setupContentProvider(SyncProviderStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(context).grantPermissions(READ_CONTACTS, WRITE_CONTACTS)
        val account = Account(AccountDraft(AccountBrand.GMXNET, "uuid-carddav", "alice@gmx.example"))
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        account.save(preferences, true)
        preferences.addNewAccount(account)
        account.initializeContactSync(context, true)
        androidAccount = account.androidAccount
        // initializeContactSync must register exactly one periodic contacts sync, every 3600
        // seconds; single() fails on none or several.
        assertEquals(3600L, ContentResolver.getPeriodicSyncs(androidAccount, ContactsContract.AUTHORITY).single().period)
        AccountManager.get(context).run {
            addAccountExplicitly(androidAccount, "", null) // the system account, as the login creates it
            // serverContactIsStoredOnTheDevice expects this token as a bearer header.
            setAuthToken(androidAccount, "carddav", "at-carddav")
        }
        // Lets the sync bind the config service that the manifest resolves for this action.
        bindsManifestService(Intent("com.meltarix.action.AUTHORITY_CONFIG").setPackage(context.packageName))
    }

    @Test
    fun serverContactIsStoredOnTheDevice() {
        // The map plus pair adds the address book's REPORT answer to the discovery responses.
        val result = sync(CARDDAV + ("REPORT /carddav/home/contacts/" to ANN))

        assertFalse(result.toString(), result.hasError())
        // The first request under /carddav/ must carry the token stored in switchContactSyncOn.
        assertEquals("Bearer at-carddav", requests.first { it.path!!.startsWith("/carddav/") }.getHeader("Authorization"))
        assertEquals(listOf("ann@example.com"), emails())
    }

    @Test
    fun workMobileNumberKeepsItsType() {
        // Inserts TEL;TYPE=WORK,CELL:+49 30 1234 before Ann's EMAIL line, giving one phone with
        // both types.
        sync(CARDDAV + ("REPORT /carddav/home/contacts/" to ANN.replace("EMAIL:", "TEL;TYPE=WORK,CELL:+49 30 1234\r\nEMAIL:")))

        val phone = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        // data2 holds the phone type; WORK and CELL together must map to TYPE_WORK_MOBILE, not to
        // work or mobile alone.
        val type = context.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf("data2"), "mimetype = ?", arrayOf(phone), null)!!
            .use { c -> c.moveToFirst(); c.getInt(0) }
        assertEquals(ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE, type)
    }

    @Test
    fun deviceContactIsUploaded() {
        val rawContacts = ContactsContract.RawContacts.CONTENT_URI
        // dirty = 1 marks the raw contact as changed on the device, so the sync has something to
        // upload.
        val rawContact = context.contentResolver.insert(rawContacts, ContentValues().apply {
            put("account_name", androidAccount.name); put("account_type", androidAccount.type); put("dirty", 1)
        })!!
        val email = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
        // The provider's insert copies the raw contact's account onto this data row, so the
        // account-scoped sync sees it.
        context.contentResolver.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put("raw_contact_id", ContentUris.parseId(rawContact)); put("mimetype", email); put("data1", "bob@example.com")
        })

        // The server lists no contacts, so the upload is the only write.
        val result = sync(CARDDAV + ("REPORT /carddav/home/contacts/" to EMPTY))

        assertFalse(result.toString(), result.hasError())
        // single() requires exactly one PUT; the dispatcher answers it with 201 and ETag e2.
        val put = requests.single { it.method == "PUT" }
        assertTrue(put.path!!.startsWith("/carddav/home/contacts/"))
        // The body is still readable here because the dispatcher read only a clone of it.
        val vcard = put.body.readUtf8()
        assertTrue(vcard, vcard.contains("bob@example.com"))
    }

    @Test
    fun tooManyDeviceDeletionsWaitForTheUser() {
        // the device's contacts provider, whose label the notification names
        shadowOf(context.packageManager).addOrUpdateProvider(ProviderInfo().apply {
            authority = ContactsContract.AUTHORITY; packageName = "com.android.providers.contacts"; name = "ContactsProvider2"
        })
        // Ten raw contacts of this account that have been synced before, with a source id and
        // sync2, and are now marked deleted on the device.
        repeat(10) { i ->
            context.contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, ContentValues().apply {
                put("account_name", androidAccount.name); put("account_type", androidAccount.type)
                put("sourceid", "c$i.vcf"); put("sync2", "uid-$i"); put("deleted", 1)
            })
        }

        val result = sync(CARDDAV + ("REPORT /carddav/home/contacts/" to ANN))

        // All ten deletions are counted in the result's stats.
        assertEquals(10L, result.stats.numDeletes)
        // No DELETE reaches the server, and not even the listing REPORT runs, so the sync stops
        // before touching the server's contents.
        assertTrue(requests.none { it.method == "DELETE" || it.method == "REPORT" })
        // Exactly one notification must exist; its content intent opens the decision screen.
        val notification = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val dialogIntent = shadowOf(notification.contentIntent).savedIntent
        val screen = Robolectric.buildActivity(TooManyDeletesActivity::class.java, dialogIntent).setup()
        val activity = screen.get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button lets the deletions go ahead.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The activity closes once the choice is made.
        assertTrue(activity.isFinishing)
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app goes to the background
        // The sync requested after the decision must carry the override flag for too many
        // deletions; ShadowContentResolver keeps the extras of that request.
        val requested = ShadowContentResolver.getStatus(androidAccount, ContactsContract.AUTHORITY).syncExtras
        assertTrue(requested.getBoolean(ContentResolver.SYNC_EXTRAS_OVERRIDE_TOO_MANY_DELETIONS))
    }

    @Test
    fun rejectedSyncTokenFallsBackToAFullListing() {
        // The first sync stores Ann and receives token-2 with the listing.
        sync(CARDDAV + ("REPORT /carddav/home/contacts/" to ANN))
        assertEquals(listOf("ann@example.com"), emails())
        requests.clear()

        // the server no longer knows the stored token, and Ann is gone from it
        val result = sync(CARDDAV + ("REPORT /carddav/home/contacts/" to EMPTY), rejectedToken = "token-2")

        assertFalse(result.toString(), result.hasError())
        // Two REPORTs: the sync report carrying token-2, answered 412, then the full listing
        // without a token, answered with EMPTY.
        assertEquals(2, requests.count { it.method == "REPORT" })
        // The full listing has no Ann, so her stored contact is removed.
        assertEquals(emptyList<String>(), emails())
    }

    /**
     * Runs one sync as the system starts it, against a server that answers [responses], creates what is put and
     * refuses a sync report that carries [rejectedToken].
     */
    private fun sync(responses: Map<String, String>, rejectedToken: String? = null): SyncResult {
        ServerResources.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every request is recorded before its answer is chosen, so rejected and unknown
                // ones count too.
                synchronized(requests) { requests += request }
                // PUTs are answered before the token check, so an upload is never refused.
                if (request.method == "PUT") return MockResponse().setResponseCode(201).setHeader("ETag", "\"e2\"")
                // clone() reads a copy, leaving the body readable for the tests' assertions; any
                // request whose body contains the token gets 412.
                if (rejectedToken != null && request.body.clone().readUtf8().contains(rejectedToken)) return MockResponse().setResponseCode(412)
                // Any method and path pair the map does not name gets 404.
                val body = responses[request.method + " " + request.path] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setResponseCode(207).setHeader("Content-Type", "application/xml; charset=utf-8").setBody(body)
            }
        }
        return syncAsTheSystem(CardDavSyncService::class.java, ContactsContract.AUTHORITY, androidAccount)
    }

    /**
     * Lists the data1 value of every email data row in cursor order, moving the cursor once per
     * item.
     */
    private fun emails() = context.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf("data1"), "mimetype = ?",
        arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE), null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }

    private companion object {
        fun multistatus(vararg responses: String) =
            """<?xml version="1.0" encoding="utf-8"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:carddav">${responses.joinToString("")}</d:multistatus>"""

        fun response(href: String, props: String) =
            "<d:response><d:href>$href</d:href><d:propstat><d:prop>$props</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"

        /**
         * Discovery: the root names the principal /carddav/principal/, and the principal names the
         * home /carddav/home/. The home lists one address book, /carddav/home/contacts/, whose
         * REPORT answer each test adds.
         */
        val CARDDAV = mapOf(
            "PROPFIND /carddav/" to multistatus(response("/carddav/", "<d:current-user-principal><d:href>/carddav/principal/</d:href></d:current-user-principal>")),
            "PROPFIND /carddav/principal/" to multistatus(response("/carddav/principal/", "<c:addressbook-home-set><d:href>/carddav/home/</d:href></c:addressbook-home-set>")),
            "PROPFIND /carddav/home/" to multistatus(
                response("/carddav/home/", "<d:resourcetype><d:collection/></d:resourcetype>"),
                response("/carddav/home/contacts/", "<d:resourcetype><d:collection/><c:addressbook/></d:resourcetype>"),
            ),
        )

        /**
         * A listing with no resources that carries the new token token-3, added by replacing the
         * closing tag.
         */
        val EMPTY = multistatus().replace("</d:multistatus>", "<d:sync-token>token-3</d:sync-token></d:multistatus>")

        /**
         * Ann's vCard 3.0 with etag e1 and a single email, followed by token-2, the token that
         * rejectedSyncTokenFallsBackToAFullListing later has refused.
         */
        val ANN = multistatus(
            response("/carddav/home/contacts/ann.vcf", "<d:getetag>\"e1\"</d:getetag><d:getcontenttype>text/vcard</d:getcontenttype>" +
                "<c:address-data>BEGIN:VCARD\r\nVERSION:3.0\r\nUID:ann-1\r\nFN:Ann Example\r\nN:Example;Ann;;;\r\nEMAIL:ann@example.com\r\nEND:VCARD\r\n</c:address-data>"),
        ).replace("</d:multistatus>", "<d:sync-token>token-2</d:sync-token></d:multistatus>")
    }
}
