/*
 * Checks calendar sync run through a system-started sync, and separately the reminder state
 * written onto an event row. The sync tests share syncsTitles. It mounts SyncProviderStandIn at
 * the calendar authority, registers the app account and its system account with a caldav auth
 * token, and makes the authority syncable. It then points the mock server at the fixed CalDAV tree
 * from caldav() and compares the stored titles with the expected list. The reminder test writes
 * rows straight into the provider and applies ReminderStateRowData through a contentpal operations
 * queue.
 */
package com.meltarix.davsync.syncservice.caldav

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.provider.CalendarContract
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.rowdata.ReminderStateRowData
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
import org.dmfs.android.contentpal.operations.Put
import org.dmfs.android.contentpal.predicates.AllOf
import org.dmfs.android.contentpal.projections.MultiProjection
import org.dmfs.android.contentpal.queues.BasicOperationsQueue
import org.dmfs.android.contentpal.rowsets.Frozen
import org.dmfs.android.contentpal.rowsets.QueryRowSet
import org.dmfs.android.contentpal.views.BaseView
import org.dmfs.iterables.SingletonIterable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Calendar sync (J18): a sync that the system starts finds the brand's CalDAV calendars and stores their events. */
@RunWith(RobolectricTestRunner::class)
class CalDavSyncServiceTest {

    @Test
    fun serverEventIsStoredOnTheDevice() {
        // The event's SUMMARY must become the only stored title.
        syncsTitles(EVENT, listOf("Team meeting"))
    }

    @Test
    fun floatingServerEventIsStoredOnTheDevice() {
        // The replace turns DTSTART 20260105T090000Z and DTEND 20260105T100000Z into
        // 20260105T120000 and 20260105T130000; without the trailing Z, iCalendar reads them as
        // floating local times, and such an event must still be stored.
        syncsTitles(EVENT.replace("T090000Z\r\nDTEND:20260105T100000Z", "T120000\r\nDTEND:20260105T130000").replace("Team meeting", "Lunch"), listOf("Lunch"))
    }

    @Test
    fun reminderStateLeavesOutRemindersOfOtherMethods() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        // No account query parameters are used below, so these rows carry null accounts.
        Robolectric.setupContentProvider(SyncProviderStandIn::class.java, CalendarContract.AUTHORITY)
        val client = resolver.acquireContentProviderClient(CalendarContract.AUTHORITY)!!
        // The id is the last segment of the URI that insert returns.
        val eventId = ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply { put("title", "Dentist") })!!)
        // Two reminders on the same event, the alert at 15 minutes and the SMS one at 30; the
        // reminders table and its columns are created on first use.
        for ((method, minutes) in listOf(CalendarContract.Reminders.METHOD_ALERT to 15, CalendarContract.Reminders.METHOD_SMS to 30)) {
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply { put("event_id", eventId); put("method", method); put("minutes", minutes) })
        }
        val event = QueryRowSet(BaseView<CalendarContract.Events>(client, CalendarContract.Events.CONTENT_URI), MultiProjection("_id"), AllOf()).first()
        // The reminder query has no filter, and with a single event every reminder row belongs to
        // it.
        val reminders = Frozen(QueryRowSet(BaseView<CalendarContract.Reminders>(client, CalendarContract.Reminders.CONTENT_URI), MultiProjection("method", "minutes"), AllOf()))

        // flush() runs the enqueued Put, which writes the row data derived from the reminders onto
        // the event row before the query below reads sync_data3.
        BasicOperationsQueue(client, 400 * 1024).run { enqueue(SingletonIterable(Put(event, ReminderStateRowData(reminders)))); flush() }

        val state = resolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("sync_data3"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        // Only the alert reminder appears: METHOD_ALERT is 1 and its minutes are 15, while the SMS
        // reminder's 30 is left out.
        assertEquals("1:15", state)
    }

    private fun syncsTitles(event: String, expected: List<String>) {
        val context = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(SyncProviderStandIn::class.java, CalendarContract.AUTHORITY)
        shadowOf(context).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        val account = Account(AccountDraft(AccountBrand.WEBDE, "uuid-caldav", "carol@web.example"))
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        account.save(preferences, true)
        preferences.addNewAccount(account)
        val androidAccount = account.androidAccount
        AccountManager.get(context).run {
            addAccountExplicitly(androidAccount, "", null)
            setAuthToken(androidAccount, "caldav", "at-caldav")
        }
        ContentResolver.setIsSyncable(androidAccount, CalendarContract.AUTHORITY, 1)
        ContentResolver.setSyncAutomatically(androidAccount, CalendarContract.AUTHORITY, true)
        // When the sync binds this action, it gets the binder of the service that the manifest
        // resolves for it.
        bindsManifestService(Intent("com.meltarix.action.AUTHORITY_CONFIG").setPackage(context.packageName))
        val requests = mutableListOf<String>()
        // Each request is logged as method plus path, which is also the key into caldav(); the map
        // is rebuilt per request from the event under test.
        ServerResources.server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val key = request.method + " " + request.path
                // The mock server calls dispatch on its own thread while the test thread reads
                // requests afterwards, hence the lock.
                synchronized(requests) { requests += key }
                // Any method and path pair the map does not name gets 404.
                val body = caldav(event)[key] ?: return MockResponse().setResponseCode(404)
                return MockResponse().setResponseCode(207).setHeader("Content-Type", "application/xml; charset=utf-8").setBody(body)
            }
        }

        // Blocks until the adapter reports onFinished while idling the main looper, or throws
        // after 30 seconds.
        val result = syncAsTheSystem(CalDavSyncService::class.java, CalendarContract.AUTHORITY, androidAccount)

        // The recorded requests go into the failure message to show how far discovery got.
        assertFalse(result.toString() + requests, result.hasError())
        val titles = context.contentResolver.query(CalendarContract.Events.CONTENT_URI, arrayOf("title"), null, null, null)!!
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        assertEquals(requests.toString(), expected, titles)
    }

    private companion object {
        /**
         * Wraps the responses in one multistatus document that declares the DAV, CalDAV,
         * calendarserver and Apple prefixes the props use.
         */
        fun multistatus(vararg responses: String) =
            """<?xml version="1.0" encoding="utf-8"?><d:multistatus xmlns:d="DAV:" xmlns:c="urn:ietf:params:xml:ns:caldav" xmlns:cs="http://calendarserver.org/ns/" xmlns:a="http://apple.com/ns/ical/">${responses.joinToString("")}</d:multistatus>"""

        /**
         * One resource with a single propstat of status 200 holding props.
         */
        fun response(href: String, props: String) =
            "<d:response><d:href>$href</d:href><d:propstat><d:prop>$props</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>"

        /**
         * One VEVENT with UID meeting-1, in UTC, with lines ended by CRLF as iCalendar requires.
         */
        const val EVENT = "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//test//EN\r\nBEGIN:VEVENT\r\nUID:meeting-1\r\nDTSTAMP:20260101T090000Z\r\n" +
            "DTSTART:20260105T090000Z\r\nDTEND:20260105T100000Z\r\nSUMMARY:Team meeting\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n"

        /**
         * Discovery chain: the root names the principal, and the principal names the calendar
         * home. The home lists one writable calendar, work, with its color, ctag and sync token.
         * The REPORT on it returns meeting.ics with etag e1 and the given event as calendar data.
         * The keys use the method plus path form that the dispatcher builds.
         */
        fun caldav(event: String) = mapOf(
            "PROPFIND /caldav/" to multistatus(response("/caldav/", "<d:current-user-principal><d:href>/caldav/principal/</d:href></d:current-user-principal>")),
            "PROPFIND /caldav/principal/" to multistatus(response("/caldav/principal/",
                "<c:calendar-home-set><d:href>/caldav/home/</d:href></c:calendar-home-set><c:calendar-user-address-set><d:href>mailto:carol@web.example</d:href></c:calendar-user-address-set>")),
            "PROPFIND /caldav/home/" to multistatus(
                response("/caldav/home/", "<d:resourcetype><d:collection/></d:resourcetype>"),
                response("/caldav/home/work/", "<d:resourcetype><d:collection/><c:calendar/></d:resourcetype><d:displayname>Work</d:displayname>" +
                    "<d:current-user-privilege-set><d:privilege><d:write/></d:privilege></d:current-user-privilege-set>" +
                    "<a:calendar-color>#3366CCFF</a:calendar-color><cs:getctag>ctag-1</cs:getctag><d:sync-token>token-1</d:sync-token>"),
            ),
            "REPORT /caldav/home/work/" to multistatus(
                response("/caldav/home/work/meeting.ics", "<d:getetag>\"e1\"</d:getetag><d:getcontenttype>text/calendar</d:getcontenttype><c:calendar-data>$event</c:calendar-data>"),
            ),
        )
    }
}
