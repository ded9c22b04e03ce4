/*
 * Gives the folder widget's list a new factory for each request, built from the application
 * context and the intent. On each call the factory fills a fresh row layout with the date, sender
 * and subject.
 */
package com.meltarix.portal.ui.appwidget

import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.meltarix.portal.mail.R

/** Fills the mail rows of the folder widget's list. */
class AppWidgetRemoteViewsService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        AppWidgetRemoteViewFactory(applicationContext, intent)

    internal class AppWidgetRemoteViewFactory(
        private val context: Context,
        intent: Intent,
    ) : AbstractRemoteViewFactory(context, intent) {

        override fun getFilledRemoteViews(): RemoteViews {
            val remoteViews = RemoteViews(context.packageName, R.layout.app_widget_list_item)
            remoteViews.setTextViewText(R.id.txtDate, getDate())
            // requireNotNull throws IllegalArgumentException when no cursor is set, so a row is
            // never filled without one.
            remoteViews.setTextViewText(R.id.txtFrom, requireNotNull(cursor).getString("sender"))
            remoteViews.setTextViewText(R.id.txtSubject, getSubject())
            return remoteViews
        }
    }
}
