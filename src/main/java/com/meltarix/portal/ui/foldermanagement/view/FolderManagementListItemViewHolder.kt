/*
 * Holds one folder row's views, looked up once when the holder is created, plus the folder the
 * adapter last bound to it. Row clicks arrive here because the adapter sets the holder as
 * itemView's click listener. onClick forwards the folder only when the clicked view is itemView
 * itself.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.foldermanagement.FolderManagementActivity
import com.meltarix.portal.ui.foldermanagement.data.FolderManagementFolderItem

class FolderManagementListItemViewHolder(view: View, callback: FolderManagementActivity) :
    RecyclerView.ViewHolder(view), View.OnClickListener {

    val callback: FolderManagementAdapterCallback = callback
    /**
     * Assigned in onBindViewHolder; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var folder: FolderManagementFolderItem

    val popupMenu: ImageView = view.findViewById(R.id.folder_management_popup_menu)
    val folderIcon: ImageView = view.findViewById(R.id.imgFolder)
    val dragHandle: View = view.findViewById(R.id.folder_management_drag_handle)
    val textViews: FolderManagementItemFolderTextView = view.findViewById(R.id.folder_text_view)

    override fun onClick(v: View?) {
        if (v?.id == itemView.id) {
            callback.itemClicked(folder)
        }
    }
}
