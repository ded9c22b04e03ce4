/*
 * Row holder for the file picker list that reacts to taps and prepares Glide thumbnail options. A
 * tap reads the tapped row from the listener fragment's adapter cursor. A container or alias
 * container is pushed as a breadcrumb onto the parent dialog's path and the dialog refreshes. Any
 * other type is reported with its size, URI, name and thumbnail URI to the activity, if the
 * activity implements FileSelectActivityInterface. isEnabled separately decides whether a resource
 * may be chosen, using the allowSelectFiles flag given at construction.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meltarix.portal.android.lib.recyclerviewadapter.CursorRecyclerViewAdapter;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.BreadcrumbSegment;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper;

public final class FileSelectInsertViewHolder extends RecyclerView.ViewHolder {
    public final MicroOrm microOrm = new MicroOrm();
    /**
     * When false, only writable, browsable, non-file entries count as enabled; see isEnabled.
     */
    public final boolean allowSelectFiles;
    public final RequestManager glideRequestManager;
    public final TextView name;
    public final TextView info;
    public final ImageView icon;
    /**
     * Used as both width and height in the Glide override, so thumbnails come out square.
     */
    public final int thumbnailSize;
    public final HeaderProvider headerProvider;
    /**
     * Square, center-cropped thumbnails with rounded corners; the file dialog icon is shown while
     * loading and on error.
     */
    public final RequestOptions requestOptions;

    /**
     * Construct list entry representing file or folder.
     *
     * @param fragment the fragment holding the {@link #itemView}
     * @param itemView layout representing file or folder entry in list
     * @param listener listener to get callbacks when item is selected
     */
    public FileSelectInsertViewHolder(final SimpleResourcesFragment fragment, View itemView, SimpleResourcesFragment listener, boolean allowSelectFiles) {
        super(itemView);
        this.allowSelectFiles = allowSelectFiles;
        // Glide requests made through this manager follow the fragment's lifecycle, so they pause
        // and clear with it.
        glideRequestManager = Glide.with(fragment);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position is read at click time because the holder may be rebound. While unbound
                // it is -1, and the click is then ignored.
                final int adapterPosition = getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                CursorRecyclerViewAdapter adapter1 = listener.adapter;
                // The cursor is taken from the listener's adapter at click time, so a cursor
                // swapped in since binding is the one read.
                Cursor cursor = adapter1.cursor;
                if (cursor != null) {
                    // If the cursor cannot reach the position, or no cursor is available, an
                    // IllegalStateException is thrown rather than acting on some other row.
                    if (cursor.moveToPosition(adapterPosition)) {
                        final ResourceType resourceType = ResourceType.fromCursor(adapter1.cursor);
                        final String resourceUri = adapter1.cursor.getString(adapter1.cursor.getColumnIndex("resourceURI"));
                        final String resourceName = adapter1.cursor.getString(adapter1.cursor.getColumnIndex("name"));
                        adapter1.cursor.getString(adapter1.cursor.getColumnIndex("metaETag"));

                        // Both container kinds are navigated into: the new segment becomes the top
                        // of the dialog's path and refresh reloads for it.
                        if (ResourceType.CONTAINER == resourceType || ResourceType.ALIASCONTAINER == resourceType) {
                            final SmartDriveDialogFragment dialogFragment = (SmartDriveDialogFragment) listener.getParentFragment();
                            final BreadcrumbSegment segment = new BreadcrumbSegment();
                            segment.name = resourceName;
                            segment.resourceId = resourceUri;
                            dialogFragment.mPath.push(segment);
                            dialogFragment.refresh();
                        } else {
                            final long size = adapter1.cursor.getLong(adapter1.cursor.getColumnIndex("size"));
                            final String thumbnailURI = adapter1.cursor.getString(adapter1.cursor.getColumnIndex("thumbnailURI"));

                            final SmartDriveDialogFragment dialogFragment = (SmartDriveDialogFragment) listener.getParentFragment();
                            final FragmentActivity activity = dialogFragment.getActivity();
                            // If the host activity does not implement this interface, tapping a
                            // file has no effect.
                            if (activity instanceof SmartDriveDialogFragment.FileSelectActivityInterface) {
                                ((SmartDriveDialogFragment.FileSelectActivityInterface) activity).fileSelected(size, resourceUri, resourceName, thumbnailURI);
                            }
                        }
                    } else {
                        throw new IllegalStateException();
                    }
                } else {
                    throw new IllegalStateException("Cursor is unavailable");
                }
            }
        });
        name = itemView.findViewById(R.id.file_entry_name);
        info = itemView.findViewById(R.id.file_size);
        icon = itemView.findViewById(R.id.file_entry_icon);
        thumbnailSize = itemView.getResources().getDimensionPixelSize(R.dimen.cloud_file_thumb_size);

        Context context = fragment.requireContext();
        this.headerProvider = new HeaderProvider(context);

        RequestOptions thumbnailRequestOptions = new RequestOptions()
                .override(thumbnailSize, thumbnailSize)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DeviceUtils.dpToPx(itemView.getContext(), 4f))));

        this.requestOptions = thumbnailRequestOptions
                .error(R.drawable.cloud_ic_file_dialog)
                .placeholder(R.drawable.cloud_ic_file_dialog);
    }

    /**
     * Determines whether a given resource entry can be selected.
     *
     * @param resource to check
     * @return true if this item is writable and selectable
     */
    public boolean isEnabled(ResponseResourceInfo resource) {
        final boolean isFile = ResourceType.FILE.getValue().equals(resource.getResourceType());
        final boolean isResourceWritable = Contract.SystemFolder.isResourceWritable(resource.getResourceUri());
        final ResourceType resourceType = ResourceType.getEnum(resource.getResourceType());
        // Browsability is judged from the type together with the URI, not from the type alone.
        final boolean isContainer = ContainerHelper.isBrowsable(resourceType, resource.getResourceUri());

        // && binds tighter than ||, so this reads: writable and (files allowed, or browsable and
        // not a file). For example, with allowSelectFiles false a writable browsable folder gives
        // true and a writable file gives false; a non-writable entry is always false.
        return isResourceWritable
                && (allowSelectFiles || isContainer && !isFile);
    }

    /**
     * Listener interface to get callbacks when item is selected.
     */
    public interface OnItemClickListener {
    }

}
