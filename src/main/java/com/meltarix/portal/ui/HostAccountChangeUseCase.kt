/*
 * Handles an account selection by passing it to the host's fragments and refreshing
 * account-dependent state. It forwards the account to each nav position's fragment listener and
 * clears the attention message. It then has the view model check the enabled modules again, using
 * the selected tab's module type. For a non-null account, it restores the stored account id, asks
 * the permission play-out fragment to check its app-start dialog, and updates consent storage.
 */
package com.meltarix.portal.ui

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountUiEvents
import com.meltarix.portal.ui.hostactivity.HostActivityViewModel
import com.meltarix.portal.ui.permissionPlayOut.PermissionPlayOutHelper
import com.meltarix.portal.ui.permissionPlayOut.Usecase

class HostAccountChangeUseCase(
    val hostActivityViewModel: HostActivityViewModel,
    val hostActivity: HostActivity,
    helper: PermissionPlayOutHelper,
) : AccountUiEvents {
    override fun onAccountSelected(account: HostAccount?) {
        // Positions with no fragment or listener are skipped by the safe calls.
        for (i in 0 until hostActivityViewModel.state.value.navItems.count()) {
            hostActivity.getFragmentForPosition(i)?.accountEventListener?.onAccountSelected(account)
        }

        hostActivityViewModel.clearAttentionMessage()

        hostActivity
            .moduleForNavPosition(hostActivityViewModel.state.value.selectedItemIndex)
            ?.apply {
                val modules = hostActivity.moduleManager.orderedEnabledModules
                hostActivityViewModel.checkForAttentionMessageInModules(account, this@apply.moduleType, modules)
            }

        // A null account skips restoring the id, the dialog check and the consent update.
        account?.let {
            // accountId keeps its old value when preferences hold no entry for this uuid.
            hostActivity.injectedPreferences.getAccount(it.uuid)?.let { restoredAccount ->
                hostActivity.accountId = restoredAccount.accountId
            }

            PermissionPlayOutHelper.findLogicFragment(hostActivity.supportFragmentManager)?.checkIfShouldShowPPPDialogFragment(
                Usecase.Appstart,
            )
            hostActivityViewModel.updateActiveAccountConsentStorage(it.uuid)
        }
    }

}
