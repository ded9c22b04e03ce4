/*
 * Binds a Resource to a list row. It sets the name, a folder icon or a file icon, a Glide
 * thumbnail with the file icon as placeholder and error image, an info line, share and malware
 * badges, and the selection state. The info line shows the date for folders and size plus date for
 * files. Selection mode moves a start guideline to make room. Taps on the icon go to the item
 * listener. The more button gets a ResourceMoreClickListener only when the listener also takes row
 * actions. onRecycle clears the Glide load into the icon.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meltarix.portal.android.lib.digitalstorage.DigitalStorageFormatter;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;

public class ResourceViewHolder extends AbstractResourceViewHolder {

    /**
     * Computed once, when the class is first initialized, by converting 72dp to pixels; the
     * application component must be available by then.
     */
    public static final Integer GUIDELINE_MARGIN_IN_SELECTION_MODE = DeviceUtils.dpToPx(ComponentProvider.getApplicationComponent().getContext(), 72F);

    public final ConstraintLayout contentContainer;
    private final ImageView moreVert;
    private final ImageView icon;
    private final View selectedStateBackground;
    private final TextView name;
    public final TextView info;
    private final ImageView shareStatus;
    private final ImageView selectionCheckbox;
    private final View divider;
    private final Guideline guidelineStart;
    private final View infectedStatus;

    private final ShareStatusIcon shareStatusIcon;
    public ShareExpirityDecider shareExpirityDecider = new ShareExpirityDecider();


    @Nullable
    private ResourceMoreClickListener onMoreClickListener;

    /**
     * Created once and reattached to the icon on every bind.
     */
    private final View.OnClickListener onClickListener;

    public ResourceViewHolder(@NonNull View itemView,
            @NonNull ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            @NonNull OnItemClickListener onItemClickListener) {
        super(itemView, glideRequestBuilderProvider, onItemClickListener);
        iconHelper = ComponentProvider.getApplicationComponent().iconHelper();
        contentContainer = itemView.findViewById(R.id.content_container);
        moreVert = itemView.findViewById(R.id.more_vert);
        icon = itemView.findViewById(R.id.file_entry_icon);
        selectedStateBackground = itemView.findViewById(R.id.selected_cell_background);
        name = itemView.findViewById(R.id.file_entry_name);
        info = itemView.findViewById(R.id.file_entry_info);
        shareStatus = itemView.findViewById(R.id.file_share_status);
        selectionCheckbox = itemView.findViewById(R.id.selection_checkbox);
        divider = itemView.findViewById(R.id.divider);
        guidelineStart = itemView.findViewById(R.id.guide_normal_content_start);
        infectedStatus = itemView.findViewById(R.id.file_infected_status);

        onClickListener = v -> {
            // Position and resource are read at tap time; taps after removal or with no bound
            // resource are dropped. The call passes true as its third argument.
            int position = getBindingAdapterPosition();
            Resource explorerItem = this.explorerItem;
            if (position != RecyclerView.NO_POSITION && explorerItem != null) {
                onItemClickListener.onItemClicked(position, explorerItem, true);
            }
        };
        shareStatusIcon = new ShareStatusIcon(shareExpirityDecider, shareStatus);
        // A listener that takes row actions gets the "more" button's menu.
        setOnMoreClickListener(onItemClickListener instanceof OnItemClickActionsListener ? (OnItemClickActionsListener) onItemClickListener : null);
    }

    @Override
    public void bind(Resource item, boolean selected, boolean selectionMode, boolean sharingExperience2026Enabled) {
        super.bind(item, selected, selectionMode, sharingExperience2026Enabled);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) guidelineStart.getLayoutParams();
        // 72dp in selection mode, 0 otherwise; setLayoutParams is needed so the layout is redone
        // with the new start.
        layoutParams.guideBegin = selectionMode ? GUIDELINE_MARGIN_IN_SELECTION_MODE : 0;
        guidelineStart.setLayoutParams(layoutParams);

        String resourceName = item.getName();
        long creationMillis = item.getCreationMillis();

        name.setText(resourceName);
        shareStatusIcon.update(item.isShared(), item.getShareExpirationDateMillis(), item.getHasSharePin());

        // Set visible on each bind, since a reused row may have been changed elsewhere.
        info.setVisibility(View.VISIBLE);

        if (item.isContainer()) {
            icon.setImageResource(iconHelper.getFolderIconRes(item, sharingExperience2026Enabled));
            info.setText(String.valueOf(DateFormatUtils.formatDate(creationMillis)));
            // Resource 0 clears the icon background that a file set on an earlier bind of this
            // reused row.
            icon.setBackgroundResource(0);
            // Folders never show the malware badge.
            infectedStatus.setVisibility(View.GONE);
        } else {
            String fileName = item.getName();
            String mimeType = item.getMimeType();

            int fileIconRes = iconHelper.getFileIconRes(fileName, mimeType);
            // The type icon shows while the thumbnail loads and stays if the load fails.
            if (!StringUtils.isEmpty(item.getThumbnailUri())) {
                glideRequestBuilderProvider.provideGlideRequestBuilder(item)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(fileIconRes)
                        .error(fileIconRes)
                        .into(icon);
            } else {
                icon.setImageResource(fileIconRes);
            }

            long size = item.getSize();
            String created = DateFormatUtils.formatDate(creationMillis);

            // a size of -1 means the size is unknown, so only the date is shown
            if (size == -1L) {
                info.setText(created.toString());
            } else {
                // Size and date are joined by an en dash with spaces, giving "<formatted size> –
                // <date>".
                String formattedSize = DigitalStorageFormatter.INSTANCE.format(size);
                String fileInfo = formattedSize + " \u2013 " + created;
                info.setText(fileInfo);
            }
            // Files get the icon background shape; folders have it cleared above.
            icon.setBackgroundResource(R.drawable.cloud_shape_icon_background);
            if (item.getMalware() != null) {
                infectedStatus.setVisibility(View.VISIBLE);
            } else {
                infectedStatus.setVisibility(View.GONE);
            }
        }

        // Folders use the superclass's folder description; files simply speak their name.
        if (item.isContainer()) {
            name.setContentDescription(getContentDescriptionForFolder(item));
        } else {
            name.setContentDescription(resourceName);
        }

        icon.setOnClickListener(onClickListener);
        // Reset on every bind; a null listener removes any earlier one from the button.
        moreVert.setOnClickListener(onMoreClickListener);

        // Selected rows show the highlight and hide the divider; the checkbox image follows the
        // selection state in either mode.
        selectedStateBackground.setVisibility(selected ? View.VISIBLE : View.GONE);
        divider.setVisibility(selected ? View.GONE : View.VISIBLE);
        selectionCheckbox.setImageResource(selected ? R.drawable.cloud_ic_check_formular : R.drawable.cloud_ic_radio_button_unchecked);
    }

    @Override
    public final void onRecycle(@NonNull ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        // Clears the pending or finished load into the icon, so a late image for the old item
        // cannot appear on the reused row.
        glideRequestBuilderProvider.getRequestManager().clear(icon);
    }

    final void setOnMoreClickListener(@Nullable OnItemClickActionsListener listener) {
        // Anchors menus on itemView, so the popup lines up with the row; a new listener is made on
        // each call and attached on the next bind.
        onMoreClickListener = listener == null ? null : new ResourceMoreClickListener(this, itemView, listener);
    }
}
