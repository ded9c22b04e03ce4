/*
 * Adds a debug drawer action with one button that looks up the last-used account from
 * AccountManager and, when it is an Account2, launches PremiumModule.simulateSuccessfulPayment for
 * that account in a coroutine. onCreateActionView inflates the binding and then wires the click
 * listener, which needs the binding to exist.
 */
package com.meltarix.portal.debug

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.account.data.UnifiedAccount
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.ui.DebugDrawerActionAdapter
import com.meltarix.portal.android.mail.premium.PremiumModule
import com.meltarix.portal.mail.databinding.PremiumDedugModuleBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PremiumDebugModule(
    private val preferences: AccountManager
) : DebugDrawerActionAdapter() {

    private lateinit var binding: PremiumDedugModuleBinding
    /**
     * With no dispatcher in its context, work launched here runs on Dispatchers.Default, and the
     * SupervisorJob keeps one failed launch from cancelling later ones.
     */
    private val scope = CoroutineScope(SupervisorJob())

    override fun onCreateActionView(inflater: LayoutInflater, parent: ViewGroup): View {
        binding = PremiumDedugModuleBinding.inflate(inflater)
        // Must follow the inflate call, because the listener is set on a view inside the binding.
        onSimulateOnSaccessfulPaymentClick()
        return binding.root
    }

    private fun onSimulateOnSaccessfulPaymentClick() {
        binding.btnOnSuccessfulPayment.setOnClickListener {
            val account = preferences.getLastUsedAccount()
            // Only Account2 starts the call; a UnifiedAccount or no account makes the click do
            // nothing.
            when (account) {
                is Account2 -> {
                    scope.launch {
                        PremiumModule.simulateSuccessfulPayment(account)
                    }
                }
                is UnifiedAccount -> {}
                null -> {}
            }
        }
    }
}
