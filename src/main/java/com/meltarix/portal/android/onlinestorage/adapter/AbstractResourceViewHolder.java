/*
 * Base list row for a Resource. The constructor wires a click handler that reports the holder's
 * current adapter position and bound item. bind stores the item and turns that handler on or off
 * depending on selection. The bound item also feeds the selection library's item details.
 * Subclasses add layout-specific binding by overriding bind while still calling super.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.adapter.selection.ExplorerItemDetails;
import com.meltarix.portal.android.onlinestorage.adapter.selection.SelectionItemDetailsLookup;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper;

public abstract class AbstractResourceViewHolder extends RecyclerView.ViewHolder
        implements OnRecycleListener, SelectionItemDetailsLookup.ItemDetailsExtractor {

    public IconHelper iconHelper;
    public final ListGlideRequestBuilderProvider glideRequestBuilderProvider;
    public final View.OnClickListener onItemClickedListener;
    /**
     * Localised folder label, read once per holder and put before folder names in content
     * descriptions.
     */
    public final String folder;

    /**
     * Last item passed to bind; it stays null until the first bind, and while it is null clicks
     * are ignored.
     */
    public Resource explorerItem;

    public AbstractResourceViewHolder(@NonNull View itemView,
                                      @NonNull ListGlideRequestBuilderProvider listGlideRequestBuilderProvider,
                                      @NonNull OnItemClickListener onItemClickListener) {
        super(itemView);
        this.iconHelper = ComponentProvider.getApplicationComponent().iconHelper();
        this.folder = itemView.getContext().getString(R.string.cloud_scroll_indicator_folder);
        this.glideRequestBuilderProvider = listGlideRequestBuilderProvider;
        // The position is read when the click happens, so a row that moved after binding still
        // reports its current index. A row no longer in the adapter (NO_POSITION) or never bound
        // does nothing. The scroll-thumb flag is always false from here.
        this.onItemClickedListener = v -> {
            final int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION && null != explorerItem) {
                onItemClickListener.onItemClicked(position, explorerItem, false);
            }
        };
        itemView.setOnClickListener(onItemClickedListener);

    }

    @CallSuper
    public void bind(@NonNull Resource item, boolean isSelected, boolean inSelectionMode, boolean isSharingExperience2026Enabled) {
        this.explorerItem = item;
        // Selected rows get no click listener, so tapping one reports no item click. The listener
        // is restored on unselected rows because a reused holder may have been selected earlier.
        View.OnClickListener clickListener = isSelected ? null : onItemClickedListener;
        itemView.setOnClickListener(clickListener);
    }

    @Nullable
    @Override
    public final ItemDetailsLookup.ItemDetails<String> extractItemDetails() {
        // Position and item are read at call time, so the details match the current binding.
        return new ExplorerItemDetails(getBindingAdapterPosition(), explorerItem);
    }


    /**
     * For example, if the label is "Folder" and the name is "Photos", the result is "Folder
     * Photos".
     */
    public final String getContentDescriptionForFolder(@NonNull Resource resource) {
        final String name = resource.getName();
        return folder + " " + name;
    }


    public interface OnItemClickListener {
        void onItemClicked(int position, Resource resource, boolean isScrollThumb);
    }

}
