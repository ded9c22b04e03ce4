/*
 * Handles a tap on a list row's "more" button. Like the grid version, it checks that the holder
 * still has an adapter position and a bound resource. It then builds a popup menu with the file
 * popup style and hands it to the actions listener along with the position and resource. Here the
 * menu is anchored on the view passed in, which ResourceViewHolder sets to the whole row, and it
 * uses end gravity.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

final class ResourceMoreClickListener implements View.OnClickListener {

    private final ResourceViewHolder holder;
    private final View anchorView;
    private final OnItemClickActionsListener listener;

    ResourceMoreClickListener(ResourceViewHolder holder, View anchorView, OnItemClickActionsListener listener) {
        this.holder = holder;
        this.anchorView = anchorView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // Read at click time; a removed holder yields NO_POSITION and the tap is ignored, as it is
        // when no resource is bound.
        int position = holder.getBindingAdapterPosition();
        Resource explorerItem = holder.explorerItem;

        if (position != RecyclerView.NO_POSITION && explorerItem != null) {
            Context themedContext = new ContextThemeWrapper(anchorView.getContext(), R.style.Cloud_Style_File_PopupMenu);
            PopupMenu popupMenu = new PopupMenu(themedContext, anchorView);
            // Gravity.END aligns the menu with the end edge of the anchor, which is the whole row
            // rather than the button.
            popupMenu.setGravity(Gravity.END);

            listener.onMoreClicked(position, explorerItem, popupMenu);
        }
    }
}
