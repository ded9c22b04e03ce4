/*
 * Abstract factory for view holders: subclasses build the holder for an inflated item view in
 * createHolder, and getLayoutId names the layout to inflate, the grid item unless a subclass
 * overrides it.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.module.R;

public abstract class ViewHolderCreator<T extends AbstractResourceViewHolder> {

    public abstract T createHolder(View itemView,
                                   ListGlideRequestBuilderProvider glideRequestBuilderProvider);

    public int getLayoutId() {
        return R.layout.cloud_file_grid_item;
    }
}
