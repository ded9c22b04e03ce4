package com.meltarix.portal.ui.appwidget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountDraft
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.appwidget.config.AppWidgetConfigurationActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Folder widget (J28): a new widget configured for the unified inbox shows it, and keeps showing it on the next update. */
@RunWith(RobolectricTestRunner::class)
class AppWidgetTest {

    @Test
    fun widgetConfiguredForUnifiedInboxShowsIt() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = ComponentProvider.getApplicationComponent().getPreferences()
        listOf("wa@gmx.example", "wb@gmx.example").forEachIndexed { i, email ->
            val account = Account(AccountDraft(AccountBrand.GMXNET, "uuid-widget-$i", email))
            account.save(preferences, true)
            preferences.addNewAccount(account)
        }
        val widgetManager = shadowOf(AppWidgetManager.getInstance(context))
        widgetManager.bindAppWidgetId(WIDGET_ID, ComponentName(context, AppWidgetProvider::class.java))

        val intent = Intent(context, AppWidgetConfigurationActivity::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET_ID)
        val screen = Robolectric.buildActivity(AppWidgetConfigurationActivity::class.java, intent).setup()
        val activity = screen.get()
        activity.onAccountSelected(-100L)
        shadowOf(Looper.getMainLooper()).idle()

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
        AppWidgetProvider.widgetScope.coroutineContext[kotlinx.coroutines.Job]!!.children.forEach { kotlinx.coroutines.runBlocking { it.join() } }
        assertEquals(unified, widgetManager.getViewFor(WIDGET_ID).findViewById<TextView>(R.id.widget_foldername).text.toString())
    }

    private companion object {
        const val WIDGET_ID = 7
    }
}
