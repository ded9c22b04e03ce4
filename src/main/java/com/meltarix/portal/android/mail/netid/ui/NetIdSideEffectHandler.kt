/*
 * Carries out each NetIdSideEffect against the activity. Because it implements the function type,
 * it is passed directly as NetId's onAction, and it routes each effect to finishing the activity,
 * opening a custom tab or a view model call.
 */
package com.meltarix.portal.android.mail.netid.ui

import android.app.AlertDialog
import com.meltarix.portal.android.mail.netid.R

internal class NetIdSideEffectHandler(
    private val activity: NetIdActivity,
) : (NetIdSideEffect) -> Unit {

    override fun invoke(effect: NetIdSideEffect) {
        // Any effect not matched by a branch below throws NoWhenBranchMatchedException.
        when (effect) {
            CloseActivity -> activity.finish()
            is OpenCustomTab -> activity.customTabsLauncher.launch(activity, effect.url)
            is HandleAccountSelected -> activity.viewModel.onAccountSelected(effect.account)
            is Redirect -> activity.viewModel.openRedirectUri(
                success = effect.netIdFlowSucceeded,
                redirectUri = effect.redirectUri,
                error = effect.error,
            )

            is HandleError -> activity.viewModel.onError(effect.error)
            NetIdSideEffect.SetNetIdError -> activity.viewModel.onError(NetIdError.NETID_ERROR_USER_INTERRUPTED)
            // Closing the account picker asks first. Only the positive button ends the flow as
            // cancelled, while the negative button just dismisses the dialog and the flow goes on.
            NetIdSideEffect.ShowCloseConfirmationDialog -> AlertDialog.Builder(activity)
                .setMessage(R.string.netid_close_confirmation)
                .setPositiveButton(R.string.close) { _, _ -> activity.viewModel.onError(NetIdError.NETID_ERROR_USER_CANCELLED) }
                .setNegativeButton(R.string.cancel, null)
                .show()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
