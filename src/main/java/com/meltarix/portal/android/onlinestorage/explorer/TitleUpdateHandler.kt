/*
 * Passes a new title string straight to the fragment's title update.
 */
package com.meltarix.portal.android.onlinestorage.explorer

internal class TitleUpdateHandler(private val fragment: ExplorerFragment) : (String) -> Unit {
    override fun invoke(title: String) {
        fragment.updateTitle(title)
    }
}
