/*
 * Feeds a RecyclerView from a database Cursor of file resources. swapCursor installs a cursor,
 * records its _id column and marks the data valid. Item count, item ids and binding then read rows
 * by moving that shared cursor to the adapter position. Binding maps each row to a
 * ResponseResourceInfo and a Resource and greys out entries the view holder reports as disabled.
 * Containers get a folder icon and their date, and files get a thumbnail or file icon plus size
 * and date. Because the cursor position is mutable shared state, row reads are only meaningful
 * right after moveToPosition.
 */
package com.meltarix.portal.android.lib.recyclerviewadapter;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter;
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageKt;
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageUnit;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.DaoAdapter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser.FileSelectInsertViewHolder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils;

public abstract class CursorRecyclerViewAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

    public boolean isDataValid;
    public Cursor cursor;
    public int rowIdColumn;

    @Override
    public int getItemCount() {
        if (isDataValid && cursor != null) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 when there is no valid cursor or the position cannot be reached, so such a row
     * cannot be told apart from one whose _id is 0.
     */
    @Override
    public long getItemId(final int position) {
        if (isDataValid && cursor != null && cursor.moveToPosition(position)) {
            return cursor.getLong(rowIdColumn);
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final T holder, final int position) {
        if (!isDataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        }
        // The cursor must be on the right row first, because fromCursor and new Resource(cursor)
        // both read the current row.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }

        // Any subclass must create FileSelectInsertViewHolder instances, because any other holder
        // type fails here with ClassCastException.
        FileSelectInsertViewHolder viewHolder = (FileSelectInsertViewHolder) holder;
        ImageView icon = viewHolder.icon;
        DaoAdapter<ResponseResourceInfo> adapter = viewHolder.microOrm.getAdapter(ResponseResourceInfo.class);
        ResponseResourceInfo info = adapter.fromCursor(cursor, adapter.createInstance());
        Resource resource = new Resource(cursor);
        int thumbnailSize = viewHolder.thumbnailSize;
        String thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, thumbnailSize, thumbnailSize);
        TextView infoView = viewHolder.info;
        infoView.setVisibility(View.VISIBLE);
        TextView name = viewHolder.name;
        name.setText(info.getName());
        // Disabled entries are drawn at half opacity, and their item view is disabled as well.
        name.setAlpha(viewHolder.isEnabled(info) ? 1.0F : 0.5F);
        infoView.setAlpha(viewHolder.isEnabled(info) ? 1.0F : 0.5F);
        viewHolder.itemView.setEnabled(viewHolder.isEnabled(info));
        // Containers return early, so they never load a thumbnail even though its URL was already
        // built, and they show only the creation date.
        if (info.isContainer()) {
            icon.setImageResource(R.drawable.cloud_ic_folder_icon);
            infoView.setText("" + DateFormatUtils.formatDate(info.getCreationMillis()));
            return;
        }
        if (!TextUtils.isEmpty(thumbnailUrl)) {
            viewHolder.glideRequestManager.load(new CachingGlideUrl(viewHolder.headerProvider, thumbnailUrl, thumbnailSize))
                    .apply(viewHolder.requestOptions).into(icon);
        } else {
            icon.setImageResource(R.drawable.cloud_ic_file_dialog);
        }
        long size = info.getSize();
        String date = DateFormatUtils.formatDate(info.getCreationMillis());
        String details;
        // a size of -1 means the size is unknown, so only the date is shown
        if (size == -1L) {
            details = date;
        } else {
            DigitalStorageUnit unit = DigitalStorageFormatter.unitFrom(size);
            // Known sizes are shown as the formatted size, a spaced en dash, then the date; for
            // example, if format returns "1.2 MB", the text is "1.2 MB – " followed by the date.
            details = DigitalStorageFormatter.INSTANCE.format(size)
                    + " \u2013 " + date;
        }
        infoView.setText(details);
    }

    /**
     * Swap in a new Cursor, returning the old Cursor. The returned old Cursor
     * <em>is not</em> closed.
     *
     * @param newCursor The new cursor to be used.
     * @return Returns the previously set Cursor, or null if there was not.
     */
    public Cursor swapCursor(Cursor newCursor) {
        // Passing the current cursor again returns null and skips the refresh, so a null result
        // does not by itself mean there was no earlier cursor.
        if (newCursor == cursor) {
            return null;
        }
        Cursor oldCursor = cursor;
        cursor = newCursor;
        if (newCursor != null) {
            // The new cursor must have an _id column, because getColumnIndexOrThrow throws
            // IllegalArgumentException otherwise.
            rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
            isDataValid = true;
        } else {
            rowIdColumn = -1;
            isDataValid = false;
        }
        // A full refresh is used because the row count and every row may differ between the old
        // cursor and the new one.
        notifyDataSetChanged();
        return oldCursor;
    }
}
