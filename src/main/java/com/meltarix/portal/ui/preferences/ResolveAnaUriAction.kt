/*
 * Resolves the config's anaUri through the listener's view model for the listener's account. When
 * the config has no anaUri, it shows a short error toast instead.
 */
package com.meltarix.portal.ui.preferences

import android.widget.Toast

import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.mail.R

class ResolveAnaUriAction(
    private val screen: StoragePreferenceScreen,
    private val config: EntryPointInfo.Config
) : () -> Unit {
    override fun invoke() {
        val anaUri = config.anaUri
        if (anaUri == null) {
            Toast.makeText(
                screen.context,
                R.string.entry_points_ana_uri_error,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // If there is no listener or no account, the click is ignored without any message.
            screen.listener?.let {
                it.account?.let { account -> it.viewModel.resolveAnaUri(anaUri.toString(), account) }
            }
        }
    }
}
