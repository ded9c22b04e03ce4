/*
 * Backs the download queue list by inflating the shared transfer item layout for each row and
 * binding it through a DownloadQueueViewHolder. Cursor swapping is inherited from TransferAdapter,
 * which wraps incoming cursors in the nested CursorWrapper.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltarix.portal.android.lib.cursorutil.IterableCursorWrapper;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.transfer.model.DownloadQueueRow;

public final class DownloadAdapter extends TransferAdapter<DownloadQueueRow> {

    public final DownloadQueueFragment.DownloadQueueViewHolderCreator viewHolderCreator;
    public final LayoutInflater layoutInflater;

    /**
     * The inflater is taken once from the context, so every onCreateViewHolder call reuses it.
     */
    public DownloadAdapter(final Context context, final DownloadQueueFragment.DownloadQueueViewHolderCreator viewHolderCreator) {
        this.viewHolderCreator = viewHolderCreator;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public final TransferViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing the
        // parent still lets the layout root's layout params apply.
        View view = layoutInflater.inflate(R.layout.cloud_transfer_item, parent, false);
        // the creator's enclosing fragment handles the delete clicks
        return new DownloadQueueViewHolder(view, viewHolderCreator.getFragment());
    }

    public static final class CursorWrapper extends IterableCursorWrapper<DownloadQueueRow> {

        public CursorWrapper(final Cursor cursor) {
            super(cursor);
        }
    }
}
