/*
 * Rows of the sharing picker list: a resolved app with label, icon, package and class, or the
 * divider.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker

import android.graphics.drawable.Drawable

sealed class PickerItem {

    data class AppItem(
        val title: String,
        val iconDrawable: Drawable,
        val packageName: String,
        val className: String
    ) : PickerItem()

    object DividerItem : PickerItem()
}
