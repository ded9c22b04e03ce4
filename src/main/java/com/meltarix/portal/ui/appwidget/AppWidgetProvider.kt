/*
 * Receives this app's home-screen widget broadcasts and passes the work to an AppWidgetUpdater,
 * which each callback fetches from the application component if the field is still unset. Deleting
 * widgets removes their stored configuration. System updates and the complete-refresh broadcast
 * redraw the whole widget on a shared background coroutine scope, with goAsync keeping the
 * broadcast open until that coroutine ends. The list-refresh broadcast updates only the list,
 * synchronously.
 */
package com.meltarix.portal.ui.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class AppWidgetProvider : android.appwidget.AppWidgetProvider() {
    /**
     * Set lazily by whichever callback runs first, not through a constructor, because the system
     * instantiates the receiver itself.
     */
    lateinit var appWidgetUpdater: AppWidgetUpdater

    override fun onDeleted(context: Context?, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)

        if (!::appWidgetUpdater.isInitialized) {
            val component = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            val appWidgetUpdaterProvider = component.provideAppWidgetUpdaterProvider
            appWidgetUpdater = appWidgetUpdaterProvider.get()
        }
        appWidgetUpdater.removeWidgetConfiguration(appWidgetIds)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        if (!::appWidgetUpdater.isInitialized) {
            val component = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            val appWidgetUpdaterProvider = component.provideAppWidgetUpdaterProvider
            appWidgetUpdater = appWidgetUpdaterProvider.get()
        }

        // Keeps the broadcast alive until the asynchronous update has finished.
        val pendingResult = goAsync()
        widgetScope.launch {
            try {
                appWidgetUpdater.updateWholeWidget(appWidgetManager, appWidgetIds)
            } finally {
                pendingResult.finish()
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        if (!::appWidgetUpdater.isInitialized) {
            val component = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
            val appWidgetUpdaterProvider = component.provideAppWidgetUpdaterProvider
            appWidgetUpdater = appWidgetUpdaterProvider.get()
        }

        // super.onReceive has already dispatched the standard widget actions such as onUpdate;
        // these custom actions are handled here in addition.
        if (getCompleteRefreshAction(context) == intent.action) {
            val pendingResult = goAsync()
            widgetScope.launch {
                try {
                    appWidgetUpdater.updateWholeWidget()
                } finally {
                    pendingResult.finish()
                }
            }
        } else if (getListRefreshAction(context) == intent.action) {
            // Runs on the broadcast thread without goAsync, unlike the full refresh.
            appWidgetUpdater.updateListView()
        }
    }

    companion object {
        /**
         * One scope is shared by all receiver instances; SupervisorJob keeps one failed update
         * from cancelling the others.
         */
        @JvmField
        val widgetScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

        /**
         * Prefixing the package name keeps the action distinct per installed app, e.g. package a.b
         * gives a.b.mailwidget.action.COMPLETE_REFRESH.
         */
        fun getCompleteRefreshAction(context: Context): String {
            return context.packageName + ".mailwidget.action.COMPLETE_REFRESH"
        }

        fun getListRefreshAction(context: Context): String {
            return context.packageName + ".mailwidget.action.LIST_REFRESH"
        }
    }
}
