/*
 * Fills one list row with a resource's name, icon and accessibility text, and marks the row as
 * selectable or not. The constructor looks up the row's views and stores the selection rules.
 * bind() applies those rules to each resource, dimming and disabling rows that fail them, and
 * onRecycle() cancels any image load still pending on the icon.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

import java.util.ArrayList;

public final class TargetViewHolder extends AbstractResourceViewHolder {
    public final TextView name;
    public final TextView info;
    public final ImageView icon;
    public final View contentContainer;
    public final boolean allowSelectingFiles;
    /**
     * Elements are cast to Resource in bind(), so an element of any other type throws
     * ClassCastException.
     */
    public final ArrayList excludeList;

    public TargetViewHolder(View itemView,
                     boolean allowSelectingFiles,
                     ArrayList excludeList,
                     ListGlideRequestBuilderProvider glideRequestBuilderProvider,
                     OnItemClickListener itemClickListener) {
        super(itemView, glideRequestBuilderProvider, itemClickListener);

        contentContainer = itemView.findViewById(R.id.content_container);
        name = itemView.findViewById(R.id.file_entry_name);
        icon = itemView.findViewById(R.id.file_entry_icon);
        info = itemView.findViewById(R.id.file_entry_info);

        this.iconHelper = ComponentProvider.getApplicationComponent().iconHelper();
        this.allowSelectingFiles = allowSelectingFiles;
        this.excludeList = excludeList;
    }

    @Override
    public final void bind(Resource resource,
                        boolean itemSelected,
                        boolean selectionMode,
                        boolean isSharingExperience2026Enabled) {
        super.bind(resource, itemSelected, selectionMode, isSharingExperience2026Enabled);
        final String resourceId = resource.getResourceId();
        final Contract.SystemFolder systemFolder = resource.getSystemFolder();
        final String filename = resource.getName();

        name.setText(filename);

        if (!resource.isContainer()) {
            final int fileIconId = iconHelper.getFileIconRes(filename, resource.getMimeType());
            // A null or empty thumbnail URI falls back to the static icon; otherwise the file icon
            // shows while the thumbnail loads and also if the load fails.
            if (!TextUtils.isEmpty(resource.getThumbnailUri())) {
                glideRequestBuilderProvider.provideGlideRequestBuilder(resource)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(fileIconId)
                    .error(fileIconId)
                    .into(icon);
            } else {
                icon.setImageResource(fileIconId);
            }

            icon.setBackgroundResource(R.drawable.cloud_shape_icon_background);
        } else {
            icon.setImageResource(iconHelper.getFolderIconRes(systemFolder));

            // The background is cleared because holders are reused, and a row last bound to a file
            // would otherwise keep the file icon's background.
            icon.setBackgroundResource(0);
        }

        boolean include = true;
        // && binds tighter than ||, so a writable folder passes even when allowSelectingFiles is
        // false, while a writable file then fails.
        if (!Contract.SystemFolder.isResourceWritable(resourceId) || resource.isFile() && !allowSelectingFiles) {
            include = false;
        }

        // The exclude scan runs only for rows that passed the first check and stops at the first
        // match; TextUtils.equals counts two null ids as equal.
        if (include) {
            for (Object exclude : excludeList) {
                if (TextUtils.equals(((Resource) exclude).getResourceId(), resourceId)) {
                    include = false;
                    break;
                }
            }
        }

        // Both alpha and enabled state are set on every bind, so a reused row returns to full
        // opacity and becomes enabled again.
        float alpha = (include) ? 1.0f : 0.5f;
        contentContainer.setAlpha(alpha);
        itemView.setEnabled(include);

        if (resource.isContainer()) {
            name.setContentDescription(getContentDescriptionForFolder(resource));
        } else {
            name.setContentDescription(filename);
        }

        info.setVisibility(View.GONE);
    }

    @Override
    public final void onRecycle(ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        // Cancels the icon's Glide request so that an image loaded for an earlier resource cannot
        // appear after the row is rebound.
        glideRequestBuilderProvider.getRequestManager().clear(icon);
    }
}
