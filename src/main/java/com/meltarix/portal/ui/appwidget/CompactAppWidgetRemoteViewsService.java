/*
 * Supplies home-screen widget list rows in a compact layout: the service hands each caller a
 * factory, and the factory fills one row per call from the current cursor row with date, sender,
 * subject and an optional PGP icon.
 */
package com.meltarix.portal.ui.appwidget;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.mail.R;

public class CompactAppWidgetRemoteViewsService extends RemoteViewsService {
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call builds a fresh factory bound to the application context rather than the service,
     * plus the intent that asked for it.
     */
    public final RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new CompactAppWidgetRemoteViewFactory(getApplicationContext(), intent);
    }

    public static final class CompactAppWidgetRemoteViewFactory extends AbstractRemoteViewFactory {
        public final Context context;

        public CompactAppWidgetRemoteViewFactory(Context context, Intent intent) {
            super(context, intent);
            this.context = context;
        }

        @Override
        public final RemoteViews getFilledRemoteViews() {
            RemoteViews remoteViews = new RemoteViews(
                    this.context.getPackageName(),
                    R.layout.app_widget_compact_list_item);
            remoteViews.setTextViewText(R.id.txtDate, getDate());
            remoteViews.setTextViewText(R.id.txtFrom, cursor.getString("sender"));
            remoteViews.setTextViewText(R.id.txtSubject, getSubject());
            BetterCursor betterCursor = cursor;
            if (betterCursor != null) {
                // The PGP icon goes on the left of the subject only when the "pgpType" column is
                // non-empty; 0 in a slot means no drawable, so other rows show none.
                remoteViews.setTextViewCompoundDrawables(R.id.txtSubject, !StringUtils.isEmpty(betterCursor.getString("pgpType")) ? R.drawable.ic_mail_list_pgp_widget : 0, 0, 0, 0);
                return remoteViews;
            }
            // Reached only when the cursor is null.
            throw new IllegalStateException("Required value was null.");
        }
    }
}
