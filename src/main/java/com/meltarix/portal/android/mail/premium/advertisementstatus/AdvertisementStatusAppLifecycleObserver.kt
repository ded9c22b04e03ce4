/*
 * Starts one advertisement status coordinator per account once the app lifecycle first reaches
 * started, and replaces the whole set each time the account list emits. The work runs in the
 * owner's lifecycle scope, so it stops when that lifecycle is destroyed.
 */
package com.meltarix.portal.android.mail.premium.advertisementstatus

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.premium.advertisementstatus.coordinator.AdvertisementStatusCoordinatorFactory
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class AdvertisementStatusAppLifecycleObserver(
    private val advertisementStatusCoordinatorFactory: AdvertisementStatusCoordinatorFactory,
    private val accountManager: AccountManager
) : DefaultLifecycleObserver {

    private var started = false
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Later onStart calls, such as after returning from the background, return here so only
        // one account collection ever runs.
        if (started) return
        started = true

        owner.lifecycleScope.launch {
            // Whenever the account list changes, cancel the previous coordinators and start one per account
            accountManager.accountsFlow.collectLatest { list ->
                supervisorScope {
                    list.forEach {
                        launch {
                            val coordinator = advertisementStatusCoordinatorFactory.get(it.accountId.uuid)
                            coordinator.start()
                        }
                    }
                }
            }
        }
    }
}
