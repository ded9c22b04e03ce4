/*
 * Binds a Resource to a grid cell: name, folder or file icon, an optional Glide thumbnail shown in
 * place of the icon, malware and share badges, and the selection overlay. bind runs the superclass
 * bind first and then updates only this cell's views. While a thumbnail loads, the icon layout
 * stays visible. A successful load swaps in the preview, and a failed load keeps the icon. The
 * constructor gives the "more" button a ResourceGridMoreClickListener only when the item listener
 * also takes row actions. onRecycle clears the preview's Glide load so a reused cell does not keep
 * the old image.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;

import timber.log.Timber;

public final class ResourceGridViewHolder extends AbstractResourceViewHolder {

    private final ImageView preview;
    private final ImageView moreVert;
    private final ImageView icon;
    private final ImageView videoIndicatorIcon;
    private final View iconLayout;
    private final TextView name;
    private final View selectionOverlay;
    private final ImageView selectionIcon;
    private final ImageView shareStatus;
    private final View infectedStatus;


    /**
     * Created once per holder over shareStatus; its constructor starts the badge hidden, and bind
     * updates it for every item.
     */
    private final ShareStatusIcon shareStatusIcon;
    public ShareExpirityDecider shareExpirityDecider = new ShareExpirityDecider();

    /**
     * Null when the item listener cannot take row actions; bind then passes null to the more
     * button, which removes any listener it had.
     */
    @Nullable
    private ResourceGridMoreClickListener onMoreClickListener;

    public ResourceGridViewHolder(@NonNull View itemView,
            @NonNull ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            @NonNull OnItemClickListener onItemClickListener) {
        super(itemView, glideRequestBuilderProvider, onItemClickListener);
        // Fills the superclass iconHelper, which setupIcon uses to choose folder and file icons.
        iconHelper = ComponentProvider.getApplicationComponent().iconHelper();
        itemView.setBackgroundResource(R.drawable.cloud_outline_rectangle_grid_round_corners);
        // Clipping to the rounded background's outline keeps the preview image inside the cell's
        // rounded corners.
        itemView.setClipToOutline(true);

        preview = itemView.findViewById(R.id.file_entry_preview);
        moreVert = itemView.findViewById(R.id.more_vert);
        icon = itemView.findViewById(R.id.file_entry_icon);
        videoIndicatorIcon = itemView.findViewById(R.id.file_video_indicator_icon);
        iconLayout = itemView.findViewById(R.id.file_entry_icon_layout);
        name = itemView.findViewById(R.id.file_entry_name);
        selectionOverlay = itemView.findViewById(R.id.selection_overlay);
        selectionIcon = itemView.findViewById(R.id.selection_overlay_icon);
        shareStatus = itemView.findViewById(R.id.file_share_status);
        infectedStatus = itemView.findViewById(R.id.file_infected_status);
        shareStatusIcon = new ShareStatusIcon(shareExpirityDecider, shareStatus);
        // A listener that takes row actions gets the "more" button's menu.
        setOnMoreClickListener(onItemClickListener instanceof OnItemClickActionsListener ? (OnItemClickActionsListener) onItemClickListener : null);
    }

    @Override
    public final void bind(Resource item, boolean selected, boolean selectionMode, boolean sharingExperience2026Enabled) {
        super.bind(item, selected, selectionMode, sharingExperience2026Enabled);

        String resourceName = item.getName();
        String thumbnailUri = item.getThumbnailUri();
        name.setText(resourceName);
        // Reset on every bind because holders are reused; only a successful thumbnail load of a
        // video shows it again.
        videoIndicatorIcon.setVisibility(View.GONE);

        // Folders put their spoken description on the name and leave the preview silent; files
        // speak their name through the preview instead.
        if (item.isContainer()) {
            name.setContentDescription(getContentDescriptionForFolder(item));
            preview.setContentDescription("");
        } else {
            name.setContentDescription("");
            preview.setContentDescription(item.getName());

        }

        // Without a thumbnail, only the icon and name are shown. The else-if condition is always
        // true when reached, so that branch takes every non-empty URI.
        if (TextUtils.isEmpty(thumbnailUri)) {
            name.setVisibility(View.VISIBLE);
            setupIcon(item, sharingExperience2026Enabled);
        } else if (!TextUtils.isEmpty(thumbnailUri)) {

            String mimeType = item.getMimeType();

            // Substring match: a MIME type such as "video/mp4" counts as video. getMimeType must
            // not return null here, or contains throws.
            boolean isVideo = mimeType.contains("video");
            boolean isImage = mimeType.contains("image");
            // Image and video thumbnails hide the name unless the cell is selected. For example,
            // an unselected "image/png" shows only the picture, while a "application/pdf" with a
            // thumbnail keeps its name visible.
            if ((isImage || isVideo) && !selected) {
                name.setVisibility(View.GONE);
            } else {
                name.setVisibility(View.VISIBLE);
            }

            // The icon is set up first, so it shows while the thumbnail loads and stays if the
            // load fails.
            setupIcon(item, sharingExperience2026Enabled);
            glideRequestBuilderProvider.provideGlideRequestBuilder(item)
                                       .transition(DrawableTransitionOptions.withCrossFade())
                                       .addListener(new RequestListener<Drawable>() {

                                           @Override
                                           public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {

                                               // isVideo is captured from this bind, so the
                                               // indicator follows the item that started the load.
                                               if (isVideo) {
                                                   videoIndicatorIcon.setVisibility(View.VISIBLE);
                                               }

                                               preview.setVisibility(View.VISIBLE);
                                               iconLayout.setVisibility(View.INVISIBLE);

                                               // Returning false lets Glide still put the drawable
                                               // into the preview.
                                               return false;
                                           }

                                           @Override
                                           public boolean onLoadFailed(
                                                   @Nullable GlideException e,
                                                   @NonNull Object model,
                                                   @NonNull Target<Drawable> target,
                                                   boolean isFirstResource) {
                                               Timber.w(e, "Glide was not able to load the image");
                                               // Falls back to the type icon and hides the preview
                                               // again; returning false leaves Glide's own failure
                                               // handling in place.
                                               setupIcon(item, sharingExperience2026Enabled);
                                               return false;
                                           }
                                       })
                                       .into(preview);
        }

        // The badge shows for any non-null malware value.
        if (item.getMalware() != null) {
            infectedStatus.setVisibility(View.VISIBLE);
        } else {
            infectedStatus.setVisibility(View.GONE);
        }

        // Runs on every bind so a reused cell drops the previous item's share badge.
        shareStatusIcon.update(item.isShared(), item.getShareExpirationDateMillis(), item.getHasSharePin());
        icon.setSelected(selected);
        moreVert.setOnClickListener(onMoreClickListener);

        // In selection mode the check icon always shows, checked or unchecked, and the overlay
        // covers only selected cells. Outside selection mode both are hidden.
        if (selectionMode) {
            selectionIcon.setVisibility(View.VISIBLE);
            selectionIcon.setImageResource(selected ? R.drawable.cloud_ic_grid_selection_checked : R.drawable.cloud_ic_grid_selection_not_checked);
            selectionOverlay.setVisibility(selected ? View.VISIBLE : View.GONE);
        } else {
            selectionIcon.setVisibility(View.GONE);
            selectionOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onRecycle(@NonNull ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        // Clears the pending or finished load into the preview, so a late result for the old item
        // cannot land in the reused cell.
        glideRequestBuilderProvider.getRequestManager().clear(preview);
    }

    /**
     * Hides the preview with INVISIBLE, which keeps its layout space, and shows the icon layout.
     * Folders get an icon that may depend on sharingExperience2026Enabled; files get one chosen
     * from name and MIME type.
     */
    private void setupIcon(Resource item, boolean sharingExperience2026Enabled) {
        preview.setVisibility(View.INVISIBLE);
        iconLayout.setVisibility(View.VISIBLE);

        if (item.isContainer()) {
            icon.setImageResource(iconHelper.getFolderIconRes(item, sharingExperience2026Enabled));
        } else {
            String fileName = item.getName();
            String mimeType = item.getMimeType();

            int fileIconRes = iconHelper.getFileIconRes(fileName, mimeType);
            icon.setImageResource(fileIconRes);
        }
    }

    final void setOnMoreClickListener(@Nullable OnItemClickActionsListener listener) {
        // Builds a new listener on each call; the more button receives it on the next bind.
        onMoreClickListener = listener == null ? null : new ResourceGridMoreClickListener(this, itemView, listener);
    }
}
