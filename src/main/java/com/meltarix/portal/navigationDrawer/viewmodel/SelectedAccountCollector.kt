/*
 * Rebuilds the drawer state in the view model whenever the selected account changes. It stores the
 * account id and UUID, clears the folder list, refreshes accounts, and sets button visibility,
 * header title and quota. It also launches the upselling check and, if enabled, the entry point
 * listener as coroutines that are not awaited.
 */
package com.meltarix.portal.navigationDrawer.viewmodel

import androidx.lifecycle.viewModelScope

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.commands.mail.rest.GetSpamSettingCommand
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.mail.R

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SelectedAccountCollector(private val viewModel: NavigationDrawerViewModelImpl) :
    FlowCollector<Account?> {
    override suspend fun emit(value: Account?) {
        val account = value
        // A null account becomes -100L, which the visibility flags below compare against to mean
        // no real account.
        viewModel.selectedAccountId = account?.accountId ?: -100L
        viewModel._folders.value = emptyList()

        if (viewModel.selectedAccount?.isWEBDE() == true) {
            GetSpamSettingCommand(viewModel.selectedAccount!!.accountId, true)
                .doCommand()
        }

        viewModel.refreshAccountList()
        
        viewModel.viewModelScope.launch(viewModel.backgroundDispatcher) {
            ShouldShowUpSellingUpdate(viewModel).run()
        }

        viewModel._showAllFoldersButtonVisible.value = viewModel.selectedAccountId != -100L

        viewModel._foldersTitleButtonsAreVisible.value = viewModel.selectedAccountId != -100L

        // Brand 3 or no real account gives the generic mail title. Otherwise pay mail status 1
        // gives premium, and anything else, including a missing stored account, gives freemail.
        viewModel._headerTitleResource.value =
            if (viewModel.selectedAccount != null
                && viewModel.selectedAccount!!.brand != 3
                && viewModel.selectedAccount!!.accountId != -100L
            ) {
                val acc = viewModel.payMailManager.preferences.getAccount(viewModel.selectedAccount!!.accountId)
                if (acc != null && viewModel.payMailManager.getPayMailStatus(acc.mUuid) == 1) {
                    R.string.premium_navigation_drawer_title
                } else {
                    R.string.freemail_navigation_drawer_title
                }
            } else {
                R.string.mail_navigation_drawer_title
            }

        viewModel.selectedAccountUUID = account?.mUuid

        viewModel.updateQuotaUI(account?.mailaccountQuota)

        if (viewModel.featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS) &&
            EntryPoint.isEntryPointSupported(EntryPoint.MAIL_NAV_DRAWER)){
            // Copied to a local so the listener keeps this account's UUID even if the field
            // changes later.
            val selectedAccountUUID = viewModel.selectedAccountUUID
            // Cancelling the prior job keeps only one listener running.
            viewModel.entryPointInfoJob?.cancel()
            viewModel.entryPointInfoJob = viewModel.viewModelScope.launch {
                viewModel.listenForEntryPointInfo(selectedAccountUUID)
            }
        }
    }
}
