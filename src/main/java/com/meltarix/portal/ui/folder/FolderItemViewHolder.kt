/*
 * Holds a folder row's child views so that binding can skip repeated view lookups.
 */
package com.meltarix.portal.ui.folder

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

data class FolderItemViewHolder(
    val name: TextView,
    val icon: ImageView,
    val unreadCount: TextView,
    val layFolder: LinearLayout,
)
