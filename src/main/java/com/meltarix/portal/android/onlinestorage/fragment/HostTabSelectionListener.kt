package com.meltarix.portal.android.onlinestorage.fragment

/**
 * A tab of the cloud home screen that reacts when the host selects, leaves or selects it again.
 */
interface HostTabSelectionListener {
    fun onItemSelected()

    fun onItemUnselected()

    fun onItemReselected()
}
