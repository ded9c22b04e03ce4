/*
 * Supplies the compact widget's layout, provider, configuration activity and list service to the
 * abstract updater, and decides what a configured widget's buttons open. For a folder-specific
 * widget it resolves the account from the stored configuration, falling back to the default
 * account. It then looks up the IMAP or virtual folder through the repositories and wires the list
 * and compose buttons. Any missing piece puts the widget into a reconfigure state instead, where
 * tapping the message opens the configuration screen. The init block takes every dependency from
 * the application component, so that component must exist before an instance is created.
 */
package com.meltarix.portal.ui.appwidget

import android.app.Activity
import android.appwidget.AppWidgetProvider
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.IntentBuilder
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.LiveApplicationComponent
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.appwidget.config.CompactAppWidgetConfigurationActivity
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import timber.log.Timber

class CompactAppWidgetUpdater : AbstractAppWidgetUpdater() {
    lateinit var folderRepository: FolderRepository
    lateinit var virtualFolderRepository: VirtualFolderRepository

    /**
     * The base class's fields are filled here from the application component rather than injected.
     * ComponentProvider must already hold a LiveApplicationComponent, otherwise the cast throws
     * ClassCastException.
     */
    init {
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponent
        context = applicationComponent.applicationContext
        appWidgetController = AppWidgetController()
        preferences = applicationComponent.preferences
        mailComposeStarter = applicationComponent.mailComposeStarter
        android15ActivityOptionsProvider = Android15ActivityOptionsProvider()
        folderRepository = applicationComponent.folderRepository
        virtualFolderRepository = applicationComponent.virtualFolderRepository
    }

    /**
     * Hides the list and both buttons, leaving only the empty-state text with the reconfigure
     * message, which is tied to this widget id's configuration intent.
     */
    override fun displayShouldConfigure(views: RemoteViews, appWidgetId: Int) {
        views.setViewVisibility(R.id.widget_list, View.GONE)
        views.setViewVisibility(R.id.compose_button, View.GONE)
        views.setViewVisibility(R.id.list_button, View.GONE)
        views.setViewVisibility(R.id.widget_empty, View.VISIBLE)
        views.setTextViewText(
                R.id.widget_empty,
                context.resources.getString(R.string.app_widget_reconfigure)
        )
        views.setOnClickPendingIntent(R.id.widget_empty, getConfigurationPendingIntent(appWidgetId))
    }

    override val appWidgetProviderClass: Class<out AppWidgetProvider>
        get() = CompactAppWidgetProvider::class.java

    override val configurationActivityClass: Class<out Activity>
        get() = CompactAppWidgetConfigurationActivity::class.java

    override val remoteViewServiceClass: Class<out RemoteViewsService>
        get() = CompactAppWidgetRemoteViewsService::class.java

    /**
     * A getter, so each read builds a fresh RemoteViews from the compact layout instead of reusing
     * one instance.
     */
    override val remoteViewsFromLayout: RemoteViews
        get() = RemoteViews(context.packageName, R.layout.app_widget_compact_layout)

    override suspend fun setUpFolderSpecificAppWidget(
        views: RemoteViews,
        configuration: AppWidgetConfiguration,
        appWidgetId: Int
    ) {
        // The configured account id is tried first, then the default account. If both are null,
        // the widget shows the reconfigure state and setup stops.
        val account: Account =
            preferences.getAccount(configuration.accountId.toLong()) ?: preferences.defaultAccount ?: run {
                Timber.i("Folder of AppWidget Configuration not found")
                displayShouldConfigure(views, appWidgetId)
                return
            }
        // If fromValue returns null, setup returns without touching the views at all.
        val folderType = FolderType.fromValue(
            configuration.folderType,
            FolderType.ImapFolder.Undefined
        ) ?: return

        // Each branch shows the reconfigure state and yields null when its repository finds no
        // folder, and the trailing elvis then ends setup. Any other folder type throws.
        val folder = when (folderType) {
            is FolderType.ImapFolder -> {
                val mailFolder =
                    folderRepository.getMailFolderByRemoteFolderUid(
                        configuration.remoteFolderUid,
                        configuration.accountId,
                        folderType
                    )
                if (mailFolder == null) {
                    displayShouldConfigure(views, appWidgetId)
                    null
                } else {
                    Folder.ImapFolder(mailFolder.id)
                }
            }

            is FolderType.VirtualFolder -> {
                val virtualFolder =
                    virtualFolderRepository.getVirtualFolder(account.accountId, folderType)
                if (virtualFolder == null) {
                    displayShouldConfigure(views, appWidgetId)
                    null
                } else {
                    Folder.VirtualFolder(virtualFolder.folderId)
                }
            }

            else -> throw IllegalArgumentException("Folder not supported in widget")
        } ?: return

        // Only reached with a resolved folder. It makes the three views hidden by
        // displayShouldConfigure visible again and points the list button at the folder.
        val intent = convertIntentToPending(getFolderIntent(context, account, folder, appWidgetId))
        views.setViewVisibility(R.id.widget_list, View.VISIBLE)
        views.setViewVisibility(R.id.compose_button, View.VISIBLE)
        views.setViewVisibility(R.id.list_button, View.VISIBLE)
        views.setOnClickPendingIntent(R.id.compose_button, getComposePendingIntent(account))
        views.setOnClickPendingIntent(R.id.list_button, intent)
    }

    /**
     * Unlike the folder case, this sets no view visibility; it only attaches click intents, and
     * compose gets no account.
     */
    override fun setUpUnifiedFolderAppWidget(views: RemoteViews, appWidgetId: Int) {
        // -100 is the account id used for the unified inbox
        val intent = IntentBuilder.createIntentOpenFromIntentOrWidget(
            context,
            -100L,
            Folder.UnifiedInbox, false, true
        ).setData(getUniqueContent(appWidgetId, Folder.UnifiedInbox.folderId))
        // The data is built from the widget id and folder id. PendingIntent matching compares
        // intent data, so different data keeps each widget's intent separate.
        views.setOnClickPendingIntent(R.id.list_button, convertIntentToPending(intent))
        views.setOnClickPendingIntent(R.id.compose_button, getComposePendingIntent(null))
    }
}
