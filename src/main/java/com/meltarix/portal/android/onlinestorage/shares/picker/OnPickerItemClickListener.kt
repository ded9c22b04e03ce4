package com.meltarix.portal.android.onlinestorage.shares.picker

/**
 * Only app items are passed here, because the divider cannot be clicked.
 */
internal interface OnPickerItemClickListener {
    /**
     * Called when a PickerItem in the list is clicked
     *
     * @param [appItem] - The clicked pickerItem
     */
    fun onPickerItemClicked(appItem: PickerItem.AppItem)
}
