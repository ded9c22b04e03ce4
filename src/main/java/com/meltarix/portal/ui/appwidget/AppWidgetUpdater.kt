/*
 * Builds the header of a folder-specific mail widget into RemoteViews. The init block takes the
 * context, preferences, compose starter and both folder repositories from the application
 * component, filling fields shared with AbstractAppWidgetUpdater, so an instance is ready once
 * constructed. Setup resolves the account, then the folder from the IMAP or virtual repository by
 * type, switching to the should-configure state when either is missing. Otherwise it shows folder
 * and account names and wires the compose and toolbar clicks.
 */
package com.meltarix.portal.ui.appwidget

import android.view.View
import android.widget.RemoteViews
import androidx.core.os.ConfigurationCompat
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.database.repository.FolderRepository
import com.meltarix.portal.android.mail.commons.util.Android15ActivityOptionsProvider
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderUtils
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetController
import timber.log.Timber

class AppWidgetUpdater : AbstractAppWidgetUpdater() {

    lateinit var folderRepository: FolderRepository
    lateinit var virtualFolderRepository: VirtualFolderRepository

    init {
        val component = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        context = component.provideApplicationContextProvider.get()
        appWidgetController = AppWidgetController()
        preferences = component.providePreferencesProvider.get()
        mailComposeStarter = component.mailComposeStarterProvider.get()
        android15ActivityOptionsProvider = Android15ActivityOptionsProvider()
        folderRepository = component.provideFolderRepositoryProvider.get()
        virtualFolderRepository = component.provideVirtualFolderRepositoryProvider.get()
    }

    override suspend fun setUpFolderSpecificAppWidget(views: RemoteViews, appWidgetConfiguration: AppWidgetConfiguration, appWidgetId: Int) {
        // Falls back to the default account when the configured one is gone; only when neither
        // exists does the widget ask to be reconfigured.
        val account: Account = preferences.getAccount(appWidgetConfiguration.accountId.toLong())
            ?: preferences.getDefaultAccount()
            ?: run {
                Timber.i("Folder of AppWidget Configuration not found")
                displayShouldConfigure(views, appWidgetId)
                return
            }

        val folderType = FolderType.fromValue(
            appWidgetConfiguration.folderType,
            FolderType.ImapFolder.Undefined
        )
        // A null type ends setup with no change to the views.
        folderType ?: return

        val (folderName, folder) = when (folderType) {
            is FolderType.ImapFolder -> {
                // remoteFolderUid must be set for IMAP configurations, or this throws; the lookup
                // uses the remote uid, account id and type together.
                val mailFolder = folderRepository.getMailFolderByRemoteFolderUid(appWidgetConfiguration.remoteFolderUid!!, appWidgetConfiguration.accountId, folderType)
                mailFolder ?: run {
                    displayShouldConfigure(views, appWidgetId)
                    return
                }
                mailFolder.name to Folder.ImapFolder(mailFolder.id)
            }
            is FolderType.VirtualFolder -> {
                // Looked up by the resolved account's id, which may be the default account rather
                // than the configured one.
                val virtualFolder = virtualFolderRepository.getVirtualFolder(account.accountId, folderType)
                    ?: run {
                        displayShouldConfigure(views, appWidgetId)
                        return
                    }
                // The first locale of the current configuration localises the virtual folder's
                // display name.
                val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0]
                FolderUtils.getFolderNameByType(context, folderType, account, locale) to Folder.VirtualFolder(virtualFolder.folderId)
            }
            else -> error("Folder not supported in widget")
        }

        // Tapping the toolbar opens this folder for this account and widget id.
        val folderIntent = convertIntentToPending(getFolderIntent(context, account, folder, appWidgetId))

        // Visibility is set explicitly for each view, so the result does not depend on the
        // layout's earlier state.
        views.setViewVisibility(R.id.widget_list, View.VISIBLE)
        views.setViewVisibility(R.id.widget_foldername, View.VISIBLE)
        views.setViewVisibility(R.id.widget_accountname, View.VISIBLE)
        views.setViewVisibility(R.id.compose_button, View.VISIBLE)
        views.setTextViewText(R.id.widget_foldername, folderName)
        views.setTextViewText(R.id.widget_accountname, account.email)
        views.setOnClickPendingIntent(R.id.compose_button, getComposePendingIntent(account))
        views.setOnClickPendingIntent(R.id.widget_toolbar, folderIntent)
    }
}
