package com.meltarix.portal.ui.preferences

import androidx.lifecycle.Observer
import com.meltarix.portal.android.mail.ana.channel.Resolution

class AccountSettingsResolutionObserver(
    private val fragment: AccountSettingsFragment
) : Observer<Resolution> {

    override fun onChanged(resolution: Resolution) {
        // When the fragment is detached, the resolution is dropped without being dispatched.
        val context = fragment.getContext() ?: return
        fragment.anaDispatcher.dispatch(
            resolution, context,
            arrayListOf(
                fragment.inAppPurchaseActivityLauncher
            )
        )
    }
}
