/*
 * Builds and refreshes the RemoteViews for a mail-list home-screen widget. buildRemoteViews reads
 * the stored configuration for a widget id. It then either shows a reconfigure prompt or calls
 * setUpWidget, which sets up the header (unified, or folder-specific in a subclass) and then wires
 * the empty view, list adapter and item click template. The updateWholeWidget overloads collect
 * widget ids and push freshly built views to AppWidgetManager, while updateListView only asks
 * existing lists to reload. Subclasses can swap the provider, configuration activity, list service
 * and layout through the open properties.
 */
package com.meltarix.portal.ui.appwidget

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService

import androidx.core.app.TaskStackBuilder

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.helper.IntentBuilder
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.mailview.ui.MailViewActivity
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.appwidget.config.AppWidgetConfigurationActivity
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import com.meltarix.portal.ui.maillist.MailComposeStarter

import timber.log.Timber

abstract class AbstractAppWidgetUpdater {
    
    lateinit var context: Context
    lateinit var appWidgetController: AppWidgetController
    lateinit var preferences: Preferences
    lateinit var mailComposeStarter: MailComposeStarter
    lateinit var android15ActivityOptionsProvider: Android15ActivityOptionsProvider
    
    /**
     * Every lateinit field is assigned here, so reading them after construction cannot throw. The
     * cast means an instance can only be built when the application component is a
     * LiveApplicationComponentImpl.
     */
    init {
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        context = applicationComponent.provideApplicationContextProvider.get()
        appWidgetController = AppWidgetController()
        preferences = applicationComponent.providePreferencesProvider.get()
        mailComposeStarter = applicationComponent.mailComposeStarterProvider.get()
        android15ActivityOptionsProvider = Android15ActivityOptionsProvider()
    }

    open val appWidgetProviderClass: Class<out android.appwidget.AppWidgetProvider>
        get() = AppWidgetProvider::class.java

    open val configurationActivityClass: Class<out Activity>
        get() = AppWidgetConfigurationActivity::class.java
    
    open val remoteViewServiceClass: Class<out RemoteViewsService>
        get() = AppWidgetRemoteViewsService::class.java

    /**
     * A getter, not a stored value, so each buildRemoteViews call starts from a new, unmodified
     * RemoteViews.
     */
    open val remoteViewsFromLayout: RemoteViews
        get() = RemoteViews(context.packageName, R.layout.app_widget_layout)

    /**
     * Called by setUpWidget for any account id other than -100; must fill the header and its click
     * handlers for one account and folder.
     */
    internal abstract suspend fun setUpFolderSpecificAppWidget(views: RemoteViews, configuration: AppWidgetConfiguration, appWidgetId: Int)

    open fun setUpUnifiedFolderAppWidget(views: RemoteViews, appWidgetId: Int) {
        val unified = context.resources.getString(R.string.integrated_inbox_title)
        views.setTextViewText(R.id.widget_foldername, unified)
        views.setViewVisibility(R.id.widget_accountname, View.GONE)
        val folder = Folder.UnifiedInbox
        // Uses the unified account id -100L so the opened list covers all accounts.
        val intent = IntentBuilder.createIntentOpenFromIntentOrWidget(context, -100L, folder, false, true)
        // All activity PendingIntents use request code 0, so without a per-widget data URI two
        // widgets would share one PendingIntent and its intent contents.
        intent.data = getUniqueContent(appWidgetId, folder.folderId)
        views.setOnClickPendingIntent(R.id.widget_toolbar, convertIntentToPending(intent))
        // Passing null makes the compose action use the default account.
        views.setOnClickPendingIntent(R.id.compose_button, getComposePendingIntent(null))
    }

    suspend fun setUpWidget(views: RemoteViews, configuration: AppWidgetConfiguration, appWidgetId: Int) {
        // account id -100 stands for the unified inbox
        if (configuration.accountId == -100) {
            setUpUnifiedFolderAppWidget(views, appWidgetId)
        } else {
            setUpFolderSpecificAppWidget(views, configuration, appWidgetId)
        }
        views.setEmptyView(R.id.widget_list, R.id.widget_empty)
        views.setTextViewText(R.id.widget_empty, context.resources.getText(R.string.txtMailListIsEmpty))
        val onClickHeader = Intent(context, HostActivity::class.java)
        onClickHeader.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        views.setOnClickPendingIntent(R.id.widget_empty, convertIntentToPending(onClickHeader))
        val intent = Intent(context, remoteViewServiceClass)
        // The widget id in the data URI keeps the adapter intent distinct per widget, so each
        // widget gets its own list factory instead of sharing one.
        intent.data = Uri.fromParts(ContentResolver.SCHEME_CONTENT, appWidgetId.toString(), null)
        views.setRemoteAdapter(R.id.widget_list, intent)
        val messageViewIntent = Intent(context, MailViewActivity::class.java)
        val tb = TaskStackBuilder.create(context)
        tb.addNextIntent(messageViewIntent)
        // List items supply fill-in intents that are merged into this template; FLAG_MUTABLE is
        // required so those fill-ins can be applied.
        views.setPendingIntentTemplate(
            R.id.widget_list,
            tb.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        )
    }

    /**
     * Hides the list and header labels and turns the empty view into a reconfigure hint; both the
     * toolbar and the hint open the configuration activity.
     */
    open fun displayShouldConfigure(views: RemoteViews, appWidgetId: Int) {
        views.setViewVisibility(R.id.widget_list, View.GONE)
        views.setViewVisibility(R.id.widget_foldername, View.GONE)
        views.setViewVisibility(R.id.widget_accountname, View.GONE)
        views.setViewVisibility(R.id.compose_button, View.GONE)
        views.setViewVisibility(R.id.widget_empty, View.VISIBLE)
        views.setTextViewText(R.id.widget_empty, context.resources.getString(R.string.app_widget_reconfigure))
        views.setOnClickPendingIntent(R.id.widget_toolbar, getConfigurationPendingIntent(appWidgetId))
        views.setOnClickPendingIntent(R.id.widget_empty, getConfigurationPendingIntent(appWidgetId))
    }

    /**
     * The back stack puts HostActivity under the compose screen, so leaving compose returns to the
     * host rather than the home screen.
     */
    fun getComposePendingIntent(account: Account?): PendingIntent {
        var composeAccount = account
        if (composeAccount == null) {
            composeAccount = preferences.defaultAccount
        }
        // With no account at all, the unified id (-100) lets compose fall back to the default account.
        val composeIntent = mailComposeStarter.createComposeIntent(context, composeAccount?.accountId ?: -100L, 0L)
        val tb = TaskStackBuilder.create(context)
        tb.addNextIntent(Intent(context, HostActivity::class.java))
        tb.addNextIntent(composeIntent)
        val result = tb.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // TaskStackBuilder may return null; this turns that case into an IllegalArgumentException
        // instead of a null PendingIntent.
        return requireNotNull(result) { "PendingIntent for mail compose intent could not be created" }
    }

    /**
     * Widgets are updated one after another; a throw from one widget stops the rest.
     */
    suspend fun updateWholeWidget(manager: AppWidgetManager, appWidgetIds: IntArray) {
        for (widgetId in appWidgetIds) {
            updateWholeWidget(manager, widgetId)
        }
    }

    suspend fun updateWholeWidget() {
        val manager = AppWidgetManager.getInstance(context)
        if (manager != null) {
            val appWidgetIds = manager.getAppWidgetIds(ComponentName(context, appWidgetProviderClass))
            // When no widget of this provider is placed, nothing is built.
            if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                updateWholeWidget(manager, appWidgetIds)
            }
        }
    }

    /**
     * Does not rebuild headers or click handlers; it only triggers the list factories to reload
     * their data.
     */
    fun updateListView() {
        val manager = AppWidgetManager.getInstance(context)
        if (manager != null) {
            val appWidgetIds = manager.getAppWidgetIds(ComponentName(context, appWidgetProviderClass))
            if (appWidgetIds != null) {
                if (appWidgetIds.isEmpty()) {
                    return
                }
                manager.notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list)
            }
        }
    }

    fun removeWidgetConfiguration(appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // The database is fetched for each id; if it cannot be opened, that id is skipped and
            // the loop goes on.
            val sqLiteDatabase = appWidgetController.database.writableDatabase
            if (sqLiteDatabase == null) {
                Timber.d("Could not open SQliteDatabase for write operation")
                continue
            }
            val selectionArgs = arrayOf(appWidgetId.toString())
            // Deleting an id with no stored row affects zero rows and is harmless.
            sqLiteDatabase.delete("appWidget", "_id = ?", selectionArgs)
        }
    }

    fun getConfigurationPendingIntent(appWidgetId: Int): PendingIntent {
        val configIntent = Intent(Intent.ACTION_VIEW, null, context, configurationActivityClass)
        configIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val bundle = Bundle()
        bundle.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        configIntent.putExtras(bundle)
        // The data URI keeps each widget's configuration PendingIntent distinct; otherwise the
        // first created one, with its EXTRA_APPWIDGET_ID, would be reused for all widgets.
        configIntent.data = Uri.fromParts(ContentResolver.SCHEME_CONTENT, appWidgetId.toString(), null)
        return convertIntentToPending(configIntent)
    }

    suspend fun updateWholeWidget(manager: AppWidgetManager, appWidgetId: Int) {
        try {
            // Clearing first drops the old views; a failure here is ignored so the fresh views are
            // still applied.
            manager.updateAppWidget(appWidgetId, null)
        } catch (e: Throwable) {
            // clearing the previous views is best effort only
        }
        val views = buildRemoteViews(appWidgetId)
        manager.updateAppWidget(appWidgetId, views)
        // Forces the list factory to reload, since updateAppWidget alone does not refresh
        // collection data.
        manager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_list)
        Timber.d("#updateWholeWidget: updated appWidgets content. %s", appWidgetId)
    }

    suspend fun buildRemoteViews(appWidgetId: Int): RemoteViews {
        val views = remoteViewsFromLayout
        val configuration = appWidgetController.getConfig(appWidgetId)
        // && binds tighter than ||. Unified (-100) with two accounts is valid without a lookup.
        // Unified with one account falls through to getAccount(-100) and shows the prompt if that
        // returns null. A specific account 5 that was removed also gives null and shows the
        // prompt.
        if (configuration == null
                || preferences.availableAccounts.size == 0
                || (configuration.accountId != -100 || preferences.availableAccounts.size < 2)
                && preferences.getAccount(configuration.accountId.toLong()) == null) {
            Timber.d("appwidget no accounts or no config %s", appWidgetId)
            displayShouldConfigure(views, appWidgetId)
        } else {
            setUpWidget(views, configuration, appWidgetId)
            Timber.d("appwidget config is valid %s", appWidgetId)
        }
        return views
    }

    /**
     * Every caller shares request code 0 and FLAG_IMMUTABLE, so intents must differ by data to
     * stay separate; the provider's options bundle is attached to each launch.
     */
    internal fun convertIntentToPending(intent: Intent): PendingIntent {
        return PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE,
            android15ActivityOptionsProvider.getAndroid15ActivityOptions()
        )
    }

    companion object {
        @JvmStatic
        fun getFolderIntent(context: Context, account: Account, folder: Folder, appWidgetId: Int): Intent {
            val intent = IntentBuilder.createIntentOpenFromIntentOrWidget(
                context, account.accountId, folder, false, true
            )
            intent.data = getUniqueContent(appWidgetId, folder.folderId)
            return intent
        }

        @JvmStatic
        fun getUniqueContent(appWidgetId: Int, folderId: Long): Uri {
            val directory = "$appWidgetId"
            val extra = "_$folderId"
            return Uri.fromParts(ContentResolver.SCHEME_CONTENT, directory + extra, null)
        }
    }
}
