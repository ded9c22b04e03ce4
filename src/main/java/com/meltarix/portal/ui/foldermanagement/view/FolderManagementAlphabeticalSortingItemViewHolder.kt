/*
 * Holds the sorting header's switch together with a listener that reports a new checked state to
 * the screen.
 */
package com.meltarix.portal.ui.foldermanagement.view

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.R

/** The list's header row with the "sort alphabetically" switch. */
class FolderManagementAlphabeticalSortingItemViewHolder(
    view: View,
    callback: FolderManagementAdapterCallback,
) : RecyclerView.ViewHolder(view) {

    val checkbox: CompoundButton = view.findViewById(R.id.folder_management_sorting_checkbox)

    /**
     * The holder does not attach this listener itself. Once it is set on the checkbox, each change
     * calls alphabeticSortingClicked with the new state.
     */
    val checkboxOnClickListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        callback.alphabeticSortingClicked(isChecked)
    }
}
