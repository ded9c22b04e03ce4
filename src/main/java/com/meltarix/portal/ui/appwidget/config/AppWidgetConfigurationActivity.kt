/*
 * Gives the shared configuration activity the full-size widget's updater. It also builds the
 * configuration record for the account and folder the user picked.
 */
package com.meltarix.portal.ui.appwidget.config

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.ui.appwidget.AbstractAppWidgetUpdater
import com.meltarix.portal.ui.appwidget.AppWidgetUpdater
import com.meltarix.portal.ui.appwidget.config.data.AppWidgetConfiguration

/** Lets the user pick the account and folder that the folder widget shows. */
class AppWidgetConfigurationActivity : AbstractAppWidgetConfigurationActivity() {

    /**
     * The updater is created on first access.
     */
    override val appWidget: AbstractAppWidgetUpdater by lazy { AppWidgetUpdater() }

    /**
     * The last value, false, is what marks this as the full-size widget rather than the compact
     * one.
     */
    override fun buildAppWidgetConfiguration(
        appWidgetId: Int,
        accountId: Int,
        currentFolder: String,
        folderType: FolderType
    ): AppWidgetConfiguration =
        AppWidgetConfiguration(appWidgetId, accountId, currentFolder, folderType, false)
}
