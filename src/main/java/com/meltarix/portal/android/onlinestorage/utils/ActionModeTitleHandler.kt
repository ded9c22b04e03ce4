/*
 * Sets an action mode's title to the plural label for the selected count; null resources leave the
 * title null.
 */
package com.meltarix.portal.android.onlinestorage.utils

import android.content.res.Resources
import androidx.appcompat.view.ActionMode
import com.meltarix.portal.android.onlinestorage.module.R

fun ActionMode.selectedCount(selectedItemCount: Int, resources: Resources?) {
    title = resources?.getQuantityString(
        R.plurals.cloud_action_mode_selected, selectedItemCount,
        selectedItemCount
    )
}
