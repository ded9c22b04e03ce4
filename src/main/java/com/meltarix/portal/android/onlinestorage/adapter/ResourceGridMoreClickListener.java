/*
 * Handles a tap on a grid cell's "more" button. It builds a popup menu with the file popup style,
 * anchored on the cell's more_vert view. It then passes the menu, the holder's current adapter
 * position and the holder's bound resource to an actions listener. The holder is read at click
 * time, so the position and resource come from the holder's state when the tap happens, not when
 * the listener was built.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;

final class ResourceGridMoreClickListener implements View.OnClickListener {

    private final ResourceGridViewHolder holder;
    private final View anchorView;
    private final OnItemClickActionsListener listener;

    ResourceGridMoreClickListener(ResourceGridViewHolder holder, View anchorView, OnItemClickActionsListener listener) {
        this.holder = holder;
        this.anchorView = anchorView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        // After the holder is removed from the adapter the position is NO_POSITION; the check
        // below drops such taps, and also taps while no resource is bound.
        int position = holder.getBindingAdapterPosition();
        Resource explorerItem = holder.explorerItem;

        if (position != RecyclerView.NO_POSITION && explorerItem != null) {
            Context themedContext = new ContextThemeWrapper(anchorView.getContext(), R.style.Cloud_Style_File_PopupMenu);
            // This local hides the field: the menu is anchored on the more_vert child inside the
            // cell rather than on the whole cell.
            View anchorView = this.anchorView.findViewById(R.id.more_vert);
            PopupMenu popupMenu = new PopupMenu(themedContext, anchorView);

            listener.onMoreClicked(position, explorerItem, popupMenu);
        }
    }
}
