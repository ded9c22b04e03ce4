/*
 * Returns the settings fragment itself as the owner for view model lookups.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

class ShareGeneralSettingsFragmentViewModelOwnerProducer(
    private val fragment: ShareGeneralSettingsFragment
) : Function0<Any> {
    override fun invoke() = fragment
}
