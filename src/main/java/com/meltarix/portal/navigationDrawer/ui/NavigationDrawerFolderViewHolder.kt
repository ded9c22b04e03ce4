/*
 * Draws one folder row and turns a click on it into a selection on the shared tracker. bind stores
 * the row's folder, indents the row by depth, picks the label text by representation subtype,
 * shows the count and sets the selected state from the tracker. The click listener then reuses the
 * stored folder.
 */
package com.meltarix.portal.navigationDrawer.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mail.mobile.android.mail.R
import com.meltarix.portal.model.Folder
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerNonVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerOneInboxFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.NavigationDrawerVirtualFolderRepresentation
import com.meltarix.portal.navigationDrawer.data.isOneInboxMainFolder
import com.meltarix.portal.util.addHashtagIfSmartInboxType

class NavigationDrawerFolderViewHolder(
        private val simpleSelectionTracker: SimpleFolderSelectionTracker,
        itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val imageView: ImageView
    private val folderNameTextView: TextView
    private val counterTextView: TextView

    /**
     * Stays Folder.Invalid until the first bind, and the click listener ignores clicks until then.
     */
    private var associatedFolderId: Folder = Folder.Invalid
    /**
     * Pixel width of one depth level, read once per holder from the dimension resource.
     */
    private var depthLevelPadding: Int = itemView
            .resources.getDimension(R.dimen.navigation_drawer_depth_level_padding).toInt()

    init {
        imageView = itemView.findViewById(R.id.navigationDrawerFolderImageView)
        folderNameTextView = itemView.findViewById(R.id.navigationDrawerFolderNameTextView)
        counterTextView = itemView.findViewById(R.id.navigationDrawerCountTextView)

        itemView.setOnClickListener {
            // After a rebind this holds the folder from the latest bind, so clicks follow the row
            // currently shown.
            if (!associatedFolderId.isInvalidFolder) {
                simpleSelectionTracker.select(associatedFolderId)
            }
        }
    }

    fun bind(representation: NavigationDrawerFolderRepresentation) {
        this.associatedFolderId = representation.folder

        // Depth is clamped to 0..4, so a folder at depth 7 gets 4 × depthLevelPadding of left
        // padding; only the left padding changes.
        representation.folderDepth
                .coerceIn(0..4)
                .let { depth ->
                    this.itemView.setPadding(
                            depth * depthLevelPadding,
                            this.itemView.paddingTop,
                            this.itemView.paddingRight,
                            this.itemView.paddingBottom)
                }

        imageView.setImageResource(representation.iconRes)
        when (representation) {
            is NavigationDrawerVirtualFolderRepresentation -> {
                // Virtual folders hold a string resource id as their name, which is resolved here
                // before the smart-inbox hashtag helper runs.
                folderNameTextView.resources.getString(representation.folderName)
                        .let {
                            folderNameTextView.text = addHashtagIfSmartInboxType(
                                    it, representation.folderType
                            )
                        }
            }
            is NavigationDrawerNonVirtualFolderRepresentation -> {
                folderNameTextView.text = representation.folderName
            }
            is NavigationDrawerOneInboxFolderRepresentation -> {
                // The main One Inbox folder shows a fixed title instead of its own name; other One
                // Inbox folders go through the hashtag helper.
                if (representation.isOneInboxMainFolder) {
                    folderNameTextView.resources.getString(R.string.navigation_drawer_one_inbox_title)
                            .let {
                                folderNameTextView.text = it
                            }
                } else {
                    folderNameTextView.text = addHashtagIfSmartInboxType(
                            representation.folderName,
                            representation.folderType
                    )
                }
            }
        }

        // A count of zero or below leaves the counter empty; 12 shows as "12".
        counterTextView.text = representation.count
                .takeIf { count -> count > 0 }
                ?.toString() ?: ""

        // Selection is read last from the tracker. The tracker's notifyItemChanged calls on select
        // and unselect reach this line by rebinding the row.
        itemView.isSelected = simpleSelectionTracker.isSelected(representation.folder)
    }
}
