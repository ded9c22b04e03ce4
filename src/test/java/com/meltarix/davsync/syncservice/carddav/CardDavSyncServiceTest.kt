package com.meltarix.davsync.syncservice.carddav

import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.WRITE_CONTACTS
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.ISyncAdapter
import android.content.ISyncContext
import android.content.Intent
import android.content.SyncResult
import android.os.Bundle
import android.os.Process
import android.provider.ContactsContract
import com.meltarix.davsync.syncservice.ContactsProviderStandIn
import com.meltarix.davsync.syncservice.awaitWithMainLooper
import com.meltarix.davsync.syncservice.bindsManifestService
import com.meltarix.portal.ServerResources
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.injection.ComponentProvider
import java.util.concurrent.CompletableFuture
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBinder

/** Contacts sync (J17): once switched on for an account, a sync that the framework starts finds the brand's CardDAV address book and stores its contacts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ServerResources::class])
class CardDavSyncServiceTest {

    @Test
    fun serverContactIsStoredOnTheDevice() {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(ContactsProviderStandIn::class.java, ContactsContract.AUTHORITY)
        shadowOf(context).grantPermissions(READ_CONTACTS, WRITE_CONTACTS)
        val account = Account(AccountDraft(AccountBrand.GMXNET, "uuid-1", "alice@gmx.example"))
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        account.save(preferences, true)
        preferences.addNewAccount(account)
        account.initializeContactSync(context, true)
        val androidAccount = account.androidAccount
        assertEquals(3600L, ContentResolver.getPeriodicSyncs(androidAccount, ContactsContract.AUTHORITY).single().period)
        AccountManager.get(context).setAuthToken(androidAccount, "carddav", "at-carddav")
        bindsManifestService(Intent("com.meltarix.action.AUTHORITY_CONFIG").setPackage(context.packageName))
        val requests = mutableListOf<RecordedRequest>()
        ServerResources.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = CARDDAV[request.method + " " + request.path] ?: return MockResponse().setResponseCode(404)
                requests += request
                return MockResponse().setResponseCode(207).setHeader("Content-Type", "application/xml; charset=utf-8").setBody(body)
            }
        }

        val finished = CompletableFuture<SyncResult>()
        val binder = Robolectric.buildService(CardDavSyncService::class.java).create().get().onBind(Intent("android.content.SyncAdapter"))
        ShadowBinder.setCallingUid(Process.SYSTEM_UID) // the sync manager of the system starts syncs
        ISyncAdapter.Stub.asInterface(binder).startSync(object : ISyncContext.Stub() {
            override fun sendHeartbeat() {}
            override fun onFinished(result: SyncResult) { finished.complete(result) }
        }, ContactsContract.AUTHORITY, androidAccount, Bundle())
        val result = awaitWithMainLooper(finished)

        assertFalse(result.toString(), result.hasError())
        assertEquals("Bearer at-carddav", requests.first().getHeader("Authorization"))
        val emails = context.contentResolver.query(ContactsContract.Data.CONTENT_URI, arrayOf("data1"), "mimetype = ?",
            arrayOf(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE), null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertEquals(listOf("ann@example.com"), emails)
    }

    private companion object {
        fun multistatus(vararg responses: String) =
            """<?xml version="1.0" encoding="utf-8"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:carddav">${responses.joinToString("")}</d:multistatus>"""

        fun response(href: String, props: String) =
            "<d:response><d:href>$href</d:href><d:propstat><d:prop>$props</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"

        val CARDDAV = mapOf(
            "PROPFIND /carddav/" to multistatus(response("/carddav/", "<d:current-user-principal><d:href>/carddav/principal/</d:href></d:current-user-principal>")),
            "PROPFIND /carddav/principal/" to multistatus(response("/carddav/principal/", "<c:addressbook-home-set><d:href>/carddav/home/</d:href></c:addressbook-home-set>")),
            "PROPFIND /carddav/home/" to multistatus(
                response("/carddav/home/", "<d:resourcetype><d:collection/></d:resourcetype>"),
                response("/carddav/home/contacts/", "<d:resourcetype><d:collection/><c:addressbook/></d:resourcetype>"),
            ),
            "REPORT /carddav/home/contacts/" to multistatus(
                response("/carddav/home/contacts/ann.vcf", "<d:getetag>\"e1\"</d:getetag><d:getcontenttype>text/vcard</d:getcontenttype>" +
                    "<c:address-data>BEGIN:VCARD\r\nVERSION:3.0\r\nUID:ann-1\r\nFN:Ann Example\r\nN:Example;Ann;;;\r\nEMAIL:ann@example.com\r\nEND:VCARD\r\n</c:address-data>"),
            ).replace("</d:multistatus>", "<d:sync-token>token-2</d:sync-token></d:multistatus>"),
        )
    }
}
