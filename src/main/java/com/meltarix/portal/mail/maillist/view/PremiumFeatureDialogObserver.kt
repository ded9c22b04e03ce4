/*
 * Keeps the view model's premium look-and-feel dialog state in step with the selected account. For
 * each account id it emits false, resolves the local uuid, then filters the stored dialog-shown
 * flow by the remote-config switch and the account's premium status. transformLatest cancels that
 * work when a newer id arrives, and each flag lands in _showPremiumLookAndFeelDialog.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.premium.confix.isPremiumLookAndFeelEnabled
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class PremiumFeatureDialogObserver(
    private val viewModel: MailListFragmentViewModel,
) {
    suspend fun observe() {
        viewModel.selectedAccountId
            .transformLatest { id ->
                emitAll(
                    flow {
                        // Hide the dialog until the state for the new account is known.
                        emit(false)

                        val localUuid = viewModel.mailListModuleAdapter.getAccountUuid(id)

                        // Without a uuid the inner flow ends after false, so the dialog stays
                        // hidden for this account.
                        if (localUuid == null) {
                            return@flow
                        }

                        val isPremiumLookAndFeelEnabled =
                            isPremiumLookAndFeelEnabled(viewModel.remoteConfigsRepository, localUuid)

                        val isUserPremium =
                            viewModel.mailListModuleAdapter.isAccountPremium(AccountId(localUuid, id))

                        val wasPremiumLookAndFeelDialogShownFlow =
                            viewModel.premiumLookAndFeelDialogRepository.wasPremiumLookAndFeelDialogShown()

                        // Later dialog-shown changes are re-evaluated against the two premium
                        // flags read once per account.
                        emitAll(PremiumDialogFlow(isPremiumLookAndFeelEnabled, isUserPremium, wasPremiumLookAndFeelDialogShownFlow))
                    },
                )
            }
            .collect { showDialog ->
                viewModel._showPremiumLookAndFeelDialog.value = showDialog
            }
    }
}
