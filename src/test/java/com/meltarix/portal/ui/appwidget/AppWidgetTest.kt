/*
 * Drives home-screen widget setup the way a launcher does. A widget id is bound to a provider in
 * Robolectric's shadow AppWidgetManager, a configuration activity is started for that id and given
 * a choice, and the test reads back the RemoteViews the manager now holds. The first test stores
 * two accounts, picks the entry the assertions expect to be the unified inbox, and checks the
 * title twice: after setup, and again after the provider's coroutines have handled a launcher
 * update broadcast. The second test syncs one inbox mail from a mock Mail REST server and
 * configures a regular and a compact widget through configure. It then checks each widget's rows
 * through its RemoteViewsService factory.
 */
package com.meltarix.portal.ui.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.authentication.network.MailServer
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.appwidget.config.AbstractAppWidgetConfigurationActivity
import com.meltarix.portal.ui.appwidget.config.AppWidgetConfigurationActivity
import com.meltarix.portal.ui.appwidget.config.CompactAppWidgetConfigurationActivity
import java.time.Duration
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Folder widget (J28): a new widget configured for the unified inbox shows it, and keeps showing it on the next update; both widgets configured for an account's folder list that folder's mails. */
@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {

    @Test
    fun widgetConfiguredForUnifiedInboxShowsIt() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        // Each address becomes an account with its own uuid, uuid-widget-0 and uuid-widget-1. Both
        // are saved and added to the preferences before any widget screen opens, so the
        // configuration activity finds them when it starts.
        listOf("wa@gmx.example", "wb@gmx.example").forEachIndexed { i, email ->
            val account = Account(AccountDraft(AccountBrand.GMXNET, "uuid-widget-$i", email))
            account.save(preferences, true)
            preferences.addNewAccount(account)
        }
        val widgetManager = shadowOf(AppWidgetManager.getInstance(context))
        // Binding the id to AppWidgetProvider gives the shadow manager a widget for WIDGET_ID;
        // getViewFor below reads the views last sent for that id.
        widgetManager.bindAppWidgetId(WIDGET_ID, ComponentName(context, AppWidgetProvider::class.java))

        val intent = Intent(context, AppWidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET_ID)
        val screen = Robolectric.buildActivity(AppWidgetConfigurationActivity::class.java, intent).setup()
        val activity = screen.get()
        // The checks that follow expect the unified inbox title once this account id is chosen.
        activity.onAccountSelected(-100L)
        shadowOf(Looper.getMainLooper()).idle()

        // A launcher keeps a newly placed widget only when its configuration activity ends with
        // RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app goes to the background
        val unified = context.getString(R.string.integrated_inbox_title)
        assertEquals(unified, widgetManager.getViewFor(WIDGET_ID).findViewById<TextView>(R.id.widget_foldername).text.toString())

        // the launcher's update broadcast reaches the provider the manifest registers, which rebuilds the widget from its stored settings
        widgetManager.setAlwaysRecreateViewsDuringUpdate(true)
        context.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.packageName)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(WIDGET_ID)))
        shadowOf(Looper.getMainLooper()).idle()
        // The provider's rebuild runs in child jobs of widgetScope. Joining every child blocks
        // until each one has finished, so the title read next comes from the rebuilt views and not
        // from the views set during configuration.
        AppWidgetProvider.widgetScope.coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { kotlinx.coroutines.runBlocking { it.join() } }
        assertEquals(unified, widgetManager.getViewFor(WIDGET_ID).findViewById<TextView>(R.id.widget_foldername).text.toString())
    }

    @Test
    fun widgetsConfiguredForAnAccountsInboxListItsMails() {
        MailServer { request ->
            val path = request.path!!
            when {
                // The folder tree holds only INBOX, and the inbox listing returns the single mail
                // m1 with subject Hello, which each widget row is later expected to show.
                path.startsWith("/mail/Folder?") -> MockResponse().setHeader("ETag", "tree-1").setBody("""{"folders":[${MailServer.folder("INBOX", "INBOX")}]}""")
                path.startsWith("/mail/Folder/INBOX/Mail?") -> MockResponse().setHeader("ETag", "inbox-1").setHeader("X-TRINITY-MAILBOX-REVISION", "7")
                    .setBody("""{"mail":[${MailServer.mail("m1", "INBOX", "Hello")}],"totalCount":1}""")
                else -> null
            }
        }.use { server ->
            server.syncMails()
            val context = RuntimeEnvironment.getApplication()
            val widgetManager = shadowOf(AppWidgetManager.getInstance(context))
            configure(AppWidgetConfigurationActivity::class.java, AppWidgetProvider::class.java, WIDGET_ID)
            assertEquals("Inbox", widgetManager.getViewFor(WIDGET_ID).findViewById<TextView>(R.id.widget_foldername).text.toString())
            // The compact widget takes the next id, 8, so both widgets exist at once and are read
            // separately.
            configure(CompactAppWidgetConfigurationActivity::class.java, CompactAppWidgetProvider::class.java, WIDGET_ID + 1)
            assertEquals(View.VISIBLE, widgetManager.getViewFor(WIDGET_ID + 1).findViewById<View>(R.id.compose_button).visibility)

            // each widget's list factory, as the launcher binds the service that the widget names
            listOf(AppWidgetRemoteViewsService::class.java to WIDGET_ID, CompactAppWidgetRemoteViewsService::class.java to WIDGET_ID + 1).forEach { (service, id) ->
                val factory = Robolectric.buildService(service).create().get()
                    .onGetViewFactory(Intent().setData(Uri.fromParts("content", id.toString(), null)))
                // The factory loads its rows only in onDataSetChanged, as a launcher calls it, so
                // count and getViewAt are read after this call.
                factory.onDataSetChanged()
                assertEquals(1, factory.count)
                // The factory returns RemoteViews, which are inflated into a throwaway FrameLayout
                // parent so that the subject TextView can be found.
                val row = factory.getViewAt(0)!!.apply(context, FrameLayout(context))
                assertEquals("Hello", row.findViewById<TextView>(R.id.txtSubject).text.toString())
            }
        }
    }

    /** Configures a new widget of [provider] for the inbox of the only account, as the launcher starts [screen]. */
    private fun <A : AbstractAppWidgetConfigurationActivity> configure(screen: Class<A>, provider: Class<*>, id: Int) {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(id, ComponentName(context, provider))
        val activity = Robolectric.buildActivity(screen, Intent(context, screen).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()
        activity.onFolderSelected(FolderType.ImapFolder.Inbox, "INBOX")
        // Waits for the screen to finish by itself. Each pass runs the main-looper work due within
        // the next 100 ms of simulated time, and the 30 s wall-clock deadline ends the loop if the
        // screen never finishes, which leaves the result check below to fail.
        val deadline = System.currentTimeMillis() + 30_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private companion object {
        const val WIDGET_ID = 7
    }
}
