package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import com.meltarix.portal.android.onlinestorage.shares.settings.ShareAccessSettingsViewModel
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriodState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Dispatches each access-settings UI action to the bound target, which must be a
 * ShareAccessSettingsViewModel.
 */
internal class ShareAccessSettingsActionHandler(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    target,
    owner,
    name,
    signature,
    flags
), Function1<ShareAccessSettingsScreen.AccessSettingsUiAction, Unit> {

    override fun invoke(action: ShareAccessSettingsScreen.AccessSettingsUiAction) {
        val viewModel = receiver as ShareAccessSettingsViewModel
        when (action) {
            is ShareAccessSettingsScreen.AccessSettingsUiAction.UpdatePermissions -> {
                viewModel.updatePermissions(action.selection)
            }

            is ShareAccessSettingsScreen.AccessSettingsUiAction.UpdateExpirationPeriod -> {
                val selection = action.selection
                // Only the selection and its expiry info change; the existing options list is
                // carried over.
                viewModel._state.update { state ->
                    state.copy(
                        expirationPeriodState = ExpirationPeriodState(
                            viewModel.expirationPeriodManager.getExpiryInfoForAccessSettings(selection),
                            selection,
                            state.expirationPeriodState.options
                        )
                    )
                }
            }

            is ShareAccessSettingsScreen.AccessSettingsUiAction.UpdatePassword -> {
                val newPassword = action.newPassword
                // update may rerun this block on concurrent state changes, so validation and the
                // assignment can happen more than once.
                viewModel._state.update { state ->
                    val passwordErrorState = viewModel.passwordManager.validatePassword(newPassword)
                    // Only a valid, non-empty password replaces the stored one
                    if (passwordErrorState == null && newPassword.isNotEmpty()) {
                        viewModel.sharePassword = newPassword.toCharArray()
                    }
                    // isPasswordSet follows the stored password, so an invalid or empty entry
                    // leaves an earlier password in place; the dialog stays open only while there
                    // is an error.
                    state.copy(
                        passwordState = state.passwordState.copy(
                            isPasswordSet = viewModel.sharePassword != null,
                            showPasswordInputDialog = passwordErrorState != null,
                            passwordErrorState = passwordErrorState
                        )
                    )
                }
            }

            is ShareAccessSettingsScreen.AccessSettingsUiAction.RemovePassword -> {
                // Cleared before the state update so isPasswordSet = false matches sharePassword.
                viewModel.sharePassword = null
                viewModel._state.update { state ->
                    state.copy(passwordState = state.passwordState.copy(isPasswordSet = false))
                }
            }

            is ShareAccessSettingsScreen.AccessSettingsUiAction.ShowPasswordInputDialog -> {
                viewModel.showPasswordInputDialog()
            }

            is ShareAccessSettingsScreen.AccessSettingsUiAction.DismissPasswordInputDialog -> {
                // The dialog closes with its error cleared only when the permission's password
                // requirement holds.
                if (viewModel.isPermissionPasswordConditionMet()) {
                    viewModel._state.update { state ->
                        state.copy(
                            passwordState = state.passwordState.copy(
                                showPasswordInputDialog = false,
                                passwordErrorState = null
                            )
                        )
                    }
                } else {
                    // Condition not met: fall back to viewer permission
                    viewModel.updatePermissions(Permission.Viewer)
                }
            }

            is ShareAccessSettingsScreen.AccessSettingsUiAction.StopSharing -> {
                // trySend never suspends and its result is ignored, so an event the channel cannot
                // take is lost.
                viewModel._event.trySend(ShareAccessSettingsScreen.AccessSettingsEvent.StopSharing)
            }

            is ShareAccessSettingsScreen.AccessSettingsUiAction.CloseSettings -> {
                // Closing is held back until the password condition holds; the input dialog is
                // shown instead.
                if (viewModel.isPermissionPasswordConditionMet()) {
                    viewModel._event.trySend(ShareAccessSettingsScreen.AccessSettingsEvent.Close)
                } else {
                    viewModel.showPasswordInputDialog()
                }
            }
        }
    }
}
