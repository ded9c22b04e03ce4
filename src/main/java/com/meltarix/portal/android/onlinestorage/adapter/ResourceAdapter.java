/*
 * Backs a RecyclerView of Resource rows. items holds the current list, and setList diffs a new
 * list against it and pushes the changes. onBindViewHolder asks selectionChecker for each row's
 * selection state. Holders come from viewHolderCreator and need requestBuilderProvider, so both
 * must be assigned before rows are first created. The same provider builds Glide preload requests
 * for items with a thumbnail URI. getSectionTitle gives fast-scroll labels chosen by sortOrder:
 * first letter, month and year, size, extension or the folder label.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.RequestBuilder;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionChecker;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

import timber.log.Timber;

/**
 * Shows a list of {@link Resource} items.
 */
public final class ResourceAdapter extends
        RecyclerView.Adapter<AbstractResourceViewHolder> implements SectionTitleProvider, ListPreloader.PreloadModelProvider<Resource> {

    @NonNull
    public final LayoutInflater layoutInflater;
    @NonNull
    public final SelectionChecker selectionChecker;
    /**
     * Fast-scroll label returned for non-file items under size or type sorting.
     */
    public final String folderString;
    @NonNull
    public List<Resource> items = new ArrayList<>();
    /**
     * Optional extra listener that receives the same diff updates as the adapter in setList.
     */
    @Nullable
    public ListUpdateCallback listUpdateCallback;
    /**
     * Used to build holders in onCreateViewHolder, handed to holders on recycle, and used for
     * preload requests.
     */
    @Nullable
    public ListGlideRequestBuilderProvider requestBuilderProvider;
    public boolean isSharingExperience2026Enabled;
    /**
     * Selects the section-title mode; starts as DEFAULT_SORT_ORDER.
     */
    @NonNull
    public SortOrder sortOrder;
    /**
     * Supplies the row layout id and builds holders; the constructor sets no value.
     */
    public ViewHolderCreator viewHolderCreator;

    /**
     * Instantiates a new explorer item adapter.
     *
     * @param context          the context
     * @param selectionChecker tells which items are selected
     */
    public ResourceAdapter(@NonNull FragmentActivity context, @NonNull SelectionChecker selectionChecker) {
        sortOrder = SortOrder.DEFAULT_SORT_ORDER;
        isSharingExperience2026Enabled = false;
        folderString = context.getResources().getString(R.string.cloud_scroll_indicator_folder);
        layoutInflater = LayoutInflater.from(context);
        this.selectionChecker = selectionChecker;
    }

    /**
     * Get the data item associated with the specified position in the data set.
     *
     * @param position Position of the item whose data we want within the adapter's
     *                 data set.
     * @return The data at the specified position.
     */
    @NonNull
    public final Resource getItem(int position) {
        // Throws IndexOutOfBoundsException for positions outside 0 to getItemCount()-1.
        return items.get(position);
    }


    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Tries to determine the position for given item id
     * It returns RecyclerView.NO_POSITION if no such item can be found
     *
     * @param key the id of item we want to know the position for
     * @return the position from adapter
     */
    public final int getPosition(String key) {
        // Linear scan comparing key with each resource id; the first match wins, so a duplicated
        // id returns its lowest index. A null key throws on equals.
        for (int i = 0, size = items.size(); i < size; i++) {
            Resource item = items.get(i);
            if (key.equals(item.getResourceId())) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }


    @NonNull
    @Override
    public final List<Resource> getPreloadItems(int position) {
        List<Resource> items = new ArrayList<>();
        // Returns at most one item, the one at position, and only if its thumbnail URI is
        // non-empty; an empty list gives an empty result.
        if (this.items != null && !this.items.isEmpty()) {
            Resource item = this.items.get(position);
            if (!StringUtils.isEmpty(item.getThumbnailUri())) {
                items.add(item);
            }
        }
        return items;
    }

    @Nullable
    @Override
    public final RequestBuilder<?> getPreloadRequestBuilder(@NonNull Resource item) {
        RequestBuilder<?> result = null;
        if (!StringUtils.isEmpty(item.getThumbnailUri())) {
            // Items without a thumbnail URI get null, so no preload request is built for them.
            result = requestBuilderProvider
                    .provideGlideRequestBuilder(item);
        }
        return result;
    }

    @NonNull
    public final String getSectionTitle(int position) {
        // Fallback label is a single space, used when the name is empty, the position is out of
        // range, or reading the item fails.
        char sectionHeader = ' ';

        // Name sort uses the first character as stored, so "apple" and "Apple" give different
        // labels.
        if (sortOrder.isByName()) {
            if (items.size() > position && position != RecyclerView.NO_POSITION) {
                try {
                    final Resource item = getItem(position);
                    final String name = item.getName();
                    if (!TextUtils.isEmpty(name)) {
                        sectionHeader = name.charAt(0);
                    }
                } catch (Exception ex) {
                    timber.log.Timber.Forest.d(ex, "Got some problem while forming the Alphabetical fast scroll label", new Object[0]);
                }
            }
            return String.valueOf(sectionHeader);
        }

        Date fileDate = null;
        boolean searchBySize = false;
        boolean searchByType = false;
        // Date sorts use the creation time when sortOrder is by creation, otherwise the
        // modification time. The fallback is the current time, so a bad position shows the current
        // month.
        if (sortOrder == SortOrder.MODIFICATION_DATE_ASC || sortOrder == SortOrder.MODIFICATION_DATE_DESC
                || sortOrder == SortOrder.MODIFICATION_DATE || sortOrder.isByCreationDate()) {
            fileDate = new Date();
            if (items.size() > position && position != RecyclerView.NO_POSITION) {
                try {
                    final Resource item = getItem(position);

                    long millis;
                    if (sortOrder.isByCreationDate()) {
                        millis = item.getCreationMillis();
                    } else {
                        millis = item.getModificationMillis();
                    }
                    fileDate = new Date(millis);
                } catch (Exception ex) {
                    timber.log.Timber.Forest.d(ex, "Got some problem while forming the Date fast scroll label", new Object[0]);
                }
            }
            // The pattern gives a month abbreviation followed by a four-digit year, formatted for
            // the device locale.
            return DateFormat.format("MMM yyyy", fileDate).toString();
        } else if (sortOrder.isBySize()) {
            searchBySize = true;
        } else if (sortOrder.isByType()) {
            searchByType = true;
        }

        // Any sort order other than name, date, size or type gets an empty label.
        if (!searchBySize && !searchByType) {
            return "";
        }
        if (items.size() > position && position != RecyclerView.NO_POSITION) {
            try {
                final Resource item = getItem(position);
                // Files show their size in whole units with the fraction dropped, or their
                // extension taken from the normalized name (empty when there is no dot). Folders
                // fall through to folderString.
                if (item.isFile()) {
                    if (searchBySize) {
                        return FileSizeFormatter.formatWholeSizeIgnoringFraction(item.getSize());
                    } else {
                        return FilenameUtils.getExtension(item.getNormalizedName());
                    }
                }

            } catch (Exception ex) {
                timber.log.Timber.Forest.d(ex, "Got some problem while forming the " + (searchBySize ? "Size" : "type") + " fast scroll label", new Object[0]);
                // A failure here gives an empty label, not the folder label.
                return "";
            }
        } else {
            return "";
        }
        // folders are labelled as such
        return folderString;
    }

    @Override
    public final void onBindViewHolder(@NonNull AbstractResourceViewHolder holder, int position) {
        // Selection state and mode come from selectionChecker on every bind, so the checker, not
        // the holder, decides what shows as selected.
        holder.bind(getItem(position), selectionChecker.isSelected(getItem(position)), selectionChecker.isInSelectionMode(), this.isSharingExperience2026Enabled);
    }

    @Override
    @NonNull
    public final AbstractResourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final AbstractResourceViewHolder vh;
        // A holder can only be built once a provider has been assigned.
        if (requestBuilderProvider == null) {
            Timber.e("requestBuilderProvider is not initialized. setThumbnailRequestBuilderProvider() should be called first");
            vh = null;
        } else {
            final View itemView = layoutInflater.inflate(viewHolderCreator.getLayoutId(), parent, false);
            vh = viewHolderCreator.createHolder(itemView, requestBuilderProvider);
        }
        return vh;
    }

    @Override
    public final void onViewRecycled(@NonNull AbstractResourceViewHolder holder) {
        // Passes the provider to the holder's onRecycle.
        holder.onRecycle(requestBuilderProvider);
    }

    public final void setList(List<Resource> list) {
        // The diff is computed against the old list with move detection on, before items is
        // replaced, because the callback reads both lists by position.
        final DiffUtil.Callback callback = new ResourceDiff(this.items, list);
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, true);

        if (null != listUpdateCallback) {
            // The external callback gets the updates first, while items still holds the old list.
            result.dispatchUpdatesTo(listUpdateCallback);
        }

        // Keeps the caller's list object rather than a copy, so the caller's later changes to it
        // affect the adapter.
        this.items = list;
        result.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
        notifyDataSetChanged();
    }

}
