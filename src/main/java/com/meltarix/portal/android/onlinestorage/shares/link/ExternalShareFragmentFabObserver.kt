/*
 * Shows or hides the fragment's fab to match the observed flag, then invalidates the options menu
 * so it is rebuilt.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

class ExternalShareFragmentFabObserver(private val fragment: ExternalShareFragment) : ((Boolean) -> Unit) {
    override fun invoke(showFab: Boolean) {
        if (showFab) {
            fragment.fab.show()
        } else {
            fragment.fab.hide()
        }
        fragment.requireActivity().invalidateOptionsMenu()
    }
}
