/*
 * Holds the state of the share access settings screen: the permission, whether there is a
 * password, and the expiry period. UI actions arrive through onAction and change a single
 * StateFlow. One-off results such as close, stop sharing, saved or a snackbar go out through a
 * buffered channel. refreshState fills the state from an existing ShareDetail or from defaults.
 * saveShareAccessSettings later copies that state, together with any password typed in during this
 * session, into a ShareDetail and sends it to the repository. The main rule is that Editor
 * permission needs a password before the screen may close.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ShareDetail
import com.meltarix.portal.android.onlinestorage.moments.create.SnackbarMessage
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriodState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PermissionState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ShareExpirationPeriodManager
import com.meltarix.portal.android.onlinestorage.shares.settings.data.SharePasswordManager
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsEvent
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsUiAction
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState

import java.time.ZoneId

import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class ShareAccessSettingsViewModel(
    private val permissionManager: PermissionManager,
    internal val passwordManager: SharePasswordManager,
    internal val expirationPeriodManager: ShareExpirationPeriodManager,
    private val sharesRepository: SharesRepository
) : ViewModel() {

    /**
     * Holds the password typed in this session as characters. It is null if none was entered or if
     * it was removed. It becomes the pin on save, and after UpdatePassword or RemovePassword it
     * decides hasPassword. refreshState never changes it.
     */
    var sharePassword: CharArray? = null
    /**
     * Internal so that code in the same module can read or set the state directly; outside the
     * module only the read-only state below can be seen.
     */
    internal val _state =
        MutableStateFlow<AccessSettingsState>(ShareAccessSettingsScreen.AccessSettingsState.Initial)
    val state: StateFlow<AccessSettingsState> = _state.asStateFlow()
    /**
     * With a buffered channel, trySend succeeds even when no collector is waiting. The event is
     * held until it is collected, up to the channel's buffer capacity.
     */
    internal val _event = Channel<AccessSettingsEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to just one collector, so every event is handled once, not
     * broadcast.
     */
    val event = _event.receiveAsFlow()

    /**
     * Returns false only when Editor is selected and there is no password. For example, Editor
     * with hasPassword false gives false, Editor with a password gives true, and Viewer or
     * Contributor always gives true.
     */
    fun isPermissionPasswordConditionMet(): Boolean {
        return !(_state.value.permissionState.selected == Permission.Editor && !_state.value.passwordState.hasPassword)
    }

    /**
     * Only opens the dialog; the error state and password fields stay as they are.
     */
    fun showPasswordInputDialog() {
        _state.update {
            return@update it.copy(
                passwordState = it.passwordState.copy(
                    showInputDialog = true,
                ),
            )
        }
    }

    /**
     * Choosing Editor makes a password mandatory and opens the input dialog if none is set yet.
     * Any other choice clears the mandatory flag and sets showInputDialog to false, which also
     * closes a dialog that is already open.
     */
    fun updatePermissions(selectedPermission: Permission) {
        val isEditor: Boolean = selectedPermission == Permission.Editor
        _state.update {
            return@update it.copy(
                permissionState = it.permissionState.copy(
                    selected = selectedPermission,
                ),
                passwordState = it.passwordState.copy(
                    isPasswordMandatory = isEditor,
                    showInputDialog = isEditor && !it.passwordState.hasPassword,
                ),
            )
        }
    }

    fun onAction(action: AccessSettingsUiAction) {
        when (action) {
            is AccessSettingsUiAction.UpdatePermissions -> {
                updatePermissions(action.selection)
            }

            is AccessSettingsUiAction.UpdateExpirationPeriod -> {
                // The selected period and its expiry info are rebuilt from the manager, while the
                // list of options from the current state is kept.
                val selection = action.selection
                _state.update { state ->
                    state.copy(
                        expirationPeriodState = ExpirationPeriodState(
                            expirationPeriodManager.getExpiryInfoForAccessSettings(selection),
                            selection,
                            state.expirationPeriodState.options
                        )
                    )
                }
            }

            is AccessSettingsUiAction.UpdatePassword -> {
                val newPassword = action.newPassword
                _state.update { state ->
                    val passwordErrorState = passwordManager.validatePassword(newPassword)
                    // Only a valid, non-empty password replaces the stored one
                    if (passwordErrorState == null && newPassword.isNotEmpty()) {
                        sharePassword = newPassword.toCharArray()
                    }
                    // hasPassword follows the stored password, so an invalid or empty entry leaves
                    // an earlier password in place; the dialog stays open only while there is an
                    // error.
                    state.copy(
                        passwordState = state.passwordState.copy(
                            hasPassword = sharePassword != null,
                            showInputDialog = passwordErrorState != null,
                            errorState = passwordErrorState
                        )
                    )
                }
            }

            is AccessSettingsUiAction.RemovePassword -> {
                // Cleared before the state update so hasPassword = false matches sharePassword.
                sharePassword = null
                // The isPasswordMandatory flag is not touched. So if Editor is still selected, a
                // later close or dismiss reopens the dialog or falls back to Viewer.
                _state.update { state ->
                    state.copy(passwordState = state.passwordState.copy(hasPassword = false))
                }
            }

            is AccessSettingsUiAction.ShowPasswordInputDialog -> {
                showPasswordInputDialog()
            }

            is AccessSettingsUiAction.DismissPasswordInputDialog -> {
                // Leaving the dialog with Editor selected and no password is not allowed to stand:
                // the permission drops to Viewer instead. That call also hides the dialog and
                // clears the mandatory flag.
                if (isPermissionPasswordConditionMet()) {
                    _state.update { state ->
                        state.copy(
                            passwordState = state.passwordState.copy(
                                showInputDialog = false,
                                errorState = null
                            )
                        )
                    }
                } else {
                    // Condition not met: fall back to viewer permission
                    updatePermissions(Permission.Viewer)
                }
            }

            is AccessSettingsUiAction.StopSharing -> {
                // The result of trySend is ignored. With a buffered channel, a failure happens
                // only if the buffer is full or the channel is closed.
                _event.trySend(AccessSettingsEvent.StopSharing)
            }

            is AccessSettingsUiAction.CloseSettings -> {
                // An Editor share without a password can't close; the password dialog is shown
                // instead, so the user either enters a password or dismisses it, which downgrades
                // the permission to Viewer.
                if (isPermissionPasswordConditionMet()) {
                    _event.trySend(AccessSettingsEvent.Close)
                } else {
                    showPasswordInputDialog()
                }
            }
        }
    }

    /**
     * Validates password input and stores only the resulting error; sharePassword and dialog
     * visibility are left unchanged. A null result clears any earlier error.
     */
    fun checkPasswordFollowsRule(password: String) {
        _state.update { state ->
            state.copy(
                passwordState = state.passwordState.copy(
                    errorState = passwordManager.validatePassword(password)
                )
            )
        }
    }

    /**
     * Called with shareDetail null for a new share or with an existing share's details. The whole
     * state is rebuilt in viewModelScope, so the update lands after the call returns.
     */
    fun refreshState(
        shareDetail: ShareDetail?,
        isFile: Boolean,
        isMomentsFolder: Boolean
    ) {
        viewModelScope.launch {
            // isFile is checked first, so a file gets only Viewer even when isMomentsFolder is
            // also true.
            val availablePermissions = when {
                isFile -> persistentListOf(Permission.Viewer)
                isMomentsFolder -> persistentListOf(
                    Permission.Viewer,
                    Permission.Contributor,
                )
                else -> persistentListOf(Permission.Viewer, Permission.Editor)
            }

            val selectedPermission =
                permissionManager.getSelectedPermission(
                    customizedShare = shareDetail != null,
                    isMomentsFolder = isMomentsFolder,
                    writable = shareDetail?.writable ?: false,
                )
            val isEditor: Boolean = selectedPermission == Permission.Editor
            // Without a share detail, 0 is passed to the options lookup.
            val expiryDate: Long = shareDetail?.expirationDate ?: 0
            val expirationOptions = expirationPeriodManager.getExpirationPeriodOptions(expiryDate)
            // An existing share keeps its current expiry as Unchanged, while a new share starts at
            // one week.
            val expirationPeriod = if (shareDetail != null) {
                ExpirationPeriod.Unchanged(shareDetail.expirationDate)
            } else {
                ExpirationPeriod.Week
            }

            _state.update {
                // The state is replaced as a whole; only the password fields not set here, such as
                // errorState, carry over. For showInputDialog, the elvis binds tighter than &&, so
                // it reads isEditor && (hasPin?.not() ?: true). For example, Editor with no detail
                // gives true, Editor with hasPin true gives false, and Viewer gives false.
                return@update AccessSettingsState(
                    permissionState =
                    PermissionState(
                        selected = selectedPermission,
                        options = availablePermissions,
                    ),
                    passwordState =
                    it.passwordState.copy(
                        hasPassword = shareDetail?.hasPin ?: false,
                        isPasswordMandatory = isEditor,
                        showInputDialog = isEditor && shareDetail?.hasPin?.not() ?: true,
                    ),
                    expirationPeriodState =
                    ExpirationPeriodState(
                        expiryInfo =
                        expirationPeriodManager.getExpiryInfoForAccessSettings(
                            expirationPeriod,
                        ),
                        selected = expirationPeriod,
                        options = expirationOptions,
                    ),
                    showStopSharingOption = shareDetail != null,
                )
            }
        }
    }

    /**
     * Saves what the screen shows into a copy of shareDetail. The caller's shareLinkAction is
     * passed back unchanged in the success event.
     */
    fun saveShareAccessSettings(
        shareDetail: ShareDetail,
        shareLinkAction: ShareLinkAction?
    ) {
        viewModelScope.launch {
            // The state is read once, so changes made after this point are not part of this save.
            val newState = _state.value

            // The selected period's expiry day becomes midnight of that day in the device's time
            // zone, in epoch milliseconds.
            val expirationDate =
                newState
                    .expirationPeriodState
                    .selected
                    .expiryDate
                    .atStartOfDay(ZoneId.systemDefault())
                    .toInstant()
                    .toEpochMilli()

            val isPasswordProtected = newState.passwordState.hasPassword

            // The pin is set only from a password typed in this session. If hasPin came from the
            // loaded share and nothing new was typed, pin is null while hasPin is true.
            // Contributor counts as writable just as Editor does.
            val update = shareDetail.copy(
                pin = sharePassword?.let { String(it) },
                expirationDate = expirationDate,
                writable = newState.permissionState.selected == Permission.Editor ||
                    newState.permissionState.selected == Permission.Contributor,
                hasPin = isPasswordProtected,
            )

            // The Result is handled as it comes back: success and failure each send exactly one
            // event.
            sharesRepository.updateSharedResource(update)
                .onSuccess {
                    _event.trySend(AccessSettingsEvent.AccessSettingsSavedSuccessfully(shareLinkAction))
                }
                .onFailure {
                    // On failure the throwable is logged, and the user sees a general saving
                    // failed message instead of the error's own text.
                    Timber.e(it, "Failed to update share details.")
                    _event.trySend(
                        AccessSettingsEvent.ShowSnackbar(
                            message = SnackbarMessage.Custom(
                                StringValue.Resource(
                                    R.string.cloud_saving_access_settings_failed,
                                    emptyList(),
                                ),
                            ),
                        ),
                    )
                }
        }
    }
}
