/*
 * Folder list adapter for widget setup: it binds rows like its parent, then makes each row's
 * folder layout report that row's folder type and remote uid to the fragment's listener on click.
 */
package com.meltarix.portal.ui.appwidget.config.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.mail.types.FolderType;
import com.meltarix.portal.ui.appwidget.config.AppWidgetFolderConfigFragment;
import com.meltarix.portal.ui.dialog.FolderListAdapterMoveTo;
import com.meltarix.portal.ui.folder.FolderItemViewHolder;

public final class AppWidgetFolderListAdapter extends FolderListAdapterMoveTo {

    public final AppWidgetFolderConfigFragment callback;

    public AppWidgetFolderListAdapter(final FragmentActivity nActivity, final AppWidgetFolderConfigFragment callback) {
        super(nActivity);
        this.callback = callback;
    }

    @Override
    public void bindView(View view, Context context, final Cursor cursor) {
        super.bindView(view, context, cursor);
        BetterCursor betterCursor = new BetterCursor(cursor);
        FolderItemViewHolder holder = (FolderItemViewHolder) view.getTag();
        final String folderUid = betterCursor.getString("remote_folder_uid");
        // Reads the "type" column by index; Undefined is passed to fromValue as the fallback
        // folder type.
        final FolderType folderType = FolderType.Companion.fromValue(betterCursor.getInt(betterCursor.getWrappedCursor().getColumnIndex("type")), FolderType.ImapFolder.Undefined.INSTANCE);

        // The listener is read from the fragment at click time, so it is whatever onAttach last
        // set.
        holder.getLayFolder().setOnClickListener(v -> callback.onFolderSelectedListener.onFolderSelected(folderType, folderUid));
    }
}
