/*
 * Runs the all-accounts user info sync once, on the first onStart it sees; the started flag then
 * stays set, so every later start returns early.
 */
package com.meltarix.portal.android.mail.userinfo.sync

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class UserInfoAppLifecycleObserver(
    private val syncUserInfosUseCase: SyncUserInfosUseCase,
) : DefaultLifecycleObserver {
    private var started = false

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (started) return
        started = true
        // The sync runs in the owner's lifecycleScope, so it is cancelled if that owner is
        // destroyed before the sync finishes.
        owner.lifecycleScope.launch {
            syncUserInfosUseCase()
        }
    }
}
