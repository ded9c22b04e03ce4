package com.meltarix.portal.ui.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.LiveApplicationComponent
import com.meltarix.portal.ui.appwidget.AppWidgetProvider.Companion.getCompleteRefreshAction
import com.meltarix.portal.ui.appwidget.AppWidgetProvider.Companion.getListRefreshAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * This class is responsible for getting updated whenever the [AppWidgetManager]
 * detects that a widget under the provider needs to be updated.
 *
 * It routes the updating work to [appWidgetUpdater]
 */
class CompactAppWidgetProvider : AppWidgetProvider() {

    lateinit var appWidgetUpdater: CompactAppWidgetUpdater

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each callback checks the updater itself, because the system may create a new receiver
        // for every broadcast and nothing else sets this field.
        if (!::appWidgetUpdater.isInitialized) {
            val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponent
            applicationComponent.inject(this)
        }
        appWidgetUpdater.removeWidgetConfiguration(appWidgetIds)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super.onReceive dispatches to onUpdate and onDeleted, so those run before the check
        // below and must initialize the updater themselves.
        super.onReceive(context, intent)

        if (!::appWidgetUpdater.isInitialized) {
            val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponent
            applicationComponent.inject(this)
        }
        if (getCompleteRefreshAction(context) == intent.action) {
            //coroutine to complete work after onReceive is finished (allotted amount of time to execute the receiver).
            // after goAsync, finish() must be called otherwise it will throw ANR.
            val result: PendingResult = goAsync()
            // The finally block makes sure finish() is called even when the update throws.
            widgetScope.launch {
                try {
                    appWidgetUpdater.updateWholeWidget()
                } finally {
                    result.finish()
                }
            }
        } else if (getListRefreshAction(context) == intent.action) {
            appWidgetUpdater.updateListView()
        }
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        if (!::appWidgetUpdater.isInitialized) {
            val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponent
            applicationComponent.inject(this)
        }
        val result: PendingResult = goAsync()
        widgetScope.launch {
            try {
                appWidgetUpdater.updateWholeWidget(appWidgetManager, appWidgetIds)
            } finally {
                result.finish()
            }
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Shared by every receiver instance and never cancelled, so launched work can outlive the
     * receiver that started it.
     */
    companion object {
        /* use Supervisor job so if one of the coroutine fails it does not fail all others */
        val widgetScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
