/*
 * Draws the share access settings screen from one immutable AccessSettingsState and turns each tap
 * into an AccessSettingsUiAction passed to onAction. The top-level composable resolves the
 * analytics helper and builds the scaffold. ScaffoldBody splits the state into permission,
 * expiration and password sections plus an animated stop-sharing button. The permission and
 * expiration rows share SettingsOption, and a selection only changes when a new state comes in.
 * ScaffoldBody owns the password text field state that the dialog edits and runs the validation
 * collector on it.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton
import com.meltarix.portal.android.designsystem.component.toggle.NovaRadioButton
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.moments.create.SnackbarMessage
import com.meltarix.portal.android.onlinestorage.shares.settings.ShareLinkAction
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriodState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PasswordState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PermissionState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ShareExpirationPeriodManager
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.compose.LocalAnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.compose.ProvideAnalytics
import com.meltarix.portal.apps.android.core.analytics.compose.TrackScreenViewEvent
import kotlinx.collections.immutable.persistentListOf


/**
 * Holds only nested types: the action, event and state contract for the screen. It shares its name
 * with the composable below, so callers reach the nested types through the qualified
 * ShareAccessSettingsScreen prefix.
 */
class ShareAccessSettingsScreen {

    /**
     * Intents the UI sends out through onAction. All of them except StopSharing are created
     * directly by the composables in this file.
     */
    sealed interface AccessSettingsUiAction {
        data object CloseSettings : AccessSettingsUiAction
        data class UpdatePermissions(val selection: Permission) : AccessSettingsUiAction
        data class UpdatePassword(val newPassword: String) : AccessSettingsUiAction
        data object ShowPasswordInputDialog : AccessSettingsUiAction
        data object DismissPasswordInputDialog : AccessSettingsUiAction
        data object RemovePassword : AccessSettingsUiAction
        data object StopSharing : AccessSettingsUiAction
        data class UpdateExpirationPeriod(val selection: ExpirationPeriod) : AccessSettingsUiAction
    }

    /**
     * One-off outcomes kept apart from AccessSettingsState. AccessSettingsSavedSuccessfully may
     * carry a null ShareLinkAction.
     */
    sealed interface AccessSettingsEvent {
        data object Close : AccessSettingsEvent
        data object StopSharing : AccessSettingsEvent
        data class ShowSnackbar(val message: SnackbarMessage.Custom) : AccessSettingsEvent
        data class AccessSettingsSavedSuccessfully(val shareLinkAction: ShareLinkAction?) : AccessSettingsEvent
    }

    /**
     * Everything the screen draws comes from this value. To change what is shown, pass a new
     * instance, for example one made with copy.
     */
    data class AccessSettingsState(
        val permissionState: PermissionState,
        val passwordState: PasswordState,
        val expirationPeriodState: ExpirationPeriodState,
        val showStopSharingOption: Boolean,
    ) {
        companion object {
            /**
             * Shown before real data arrives: Viewer is the only permission and there is no
             * password. Options come from getExpirationPeriodOptions(0), which gives Week, Month
             * and Year with no Unchanged entry because 0 is not positive. Week is selected, so the
             * info text is the expires-on string.
             */
            val Initial: AccessSettingsState = AccessSettingsState(
                permissionState = PermissionState(
                    selected = Permission.Viewer,
                    options = persistentListOf(
                        Permission.Viewer,
                    ),
                ),
                passwordState = PasswordState(
                    hasPassword = false,
                    isPasswordMandatory = false,
                    showInputDialog = false,
                    errorState = null,
                ),
                expirationPeriodState = ExpirationPeriodState(
                    expiryInfo = ShareExpirationPeriodManager.getExpiryInfoForAccessSettings(
                        ExpirationPeriod.Week,
                    ),
                    selected = ExpirationPeriod.Week,
                    options = ShareExpirationPeriodManager.getExpirationPeriodOptions(0),
                ),
                showStopSharingOption = false,
            )
        }
    }
}


/**
 * The screen is stateless: every user action goes out through onAction, and the typed password is
 * handed to validatePassword once typing pauses.
 */
@Composable
internal fun ShareAccessSettingsScreen(
    state: ShareAccessSettingsScreen.AccessSettingsState,
    onAction: (ShareAccessSettingsScreen.AccessSettingsUiAction) -> Unit,
    validatePassword: (String) -> Unit,
    analyticsHelper: AnalyticsHelper? = null,
) {
    // An explicitly passed helper wins over the composition local. The resolved helper goes both
    // to ScaffoldBody and to the screen-view tracking, so both use the same instance.
    val helper = analyticsHelper ?: LocalAnalyticsHelper.current
    // The back arrow in the top bar is the only path here that sends CloseSettings.
    NovaScaffold(
        topBar = {
            ScaffoldTopBar(
                onNavigateUp = {
                    onAction(ShareAccessSettingsScreen.AccessSettingsUiAction.CloseSettings)
                },
            )
        },
    ) {
        // The scaffold's content padding is passed on so the body starts below the top bar instead
        // of underneath it.
        ScaffoldBody(
            state = state,
            onAction = onAction,
            validatePassword = validatePassword,
            analyticsHelper = helper,
            padding = it,
        )
    }

    // "manage-access" is the screen name reported to analytics; renaming it changes how these
    // views are reported. The event reads LocalAnalyticsHelper, so the helper in use is provided.
    ProvideAnalytics(helper) { TrackScreenViewEvent(screenName = "manage-access") }
}

@Composable
private fun ScaffoldTopBar(
    onNavigateUp: () -> Unit,
) {
    NovaTopAppBar(
        title = { Text(stringResource(id = R.string.cloud_shares_settings_screen_title)) },
        navigationIcon = {
            NovaIconButton(onClick = onNavigateUp) {
                // The back arrow's content description uses the cancel string, which is what
                // screen readers announce for it.
                NovaIcon(ArrowLeft, stringResource(R.string.cloud_cancel))
            }
        },
    )
}

/**
 * Owns the password input state and its validation collector, and routes every section's callback
 * into onAction.
 */
@Composable
private fun ScaffoldBody(
    state: ShareAccessSettingsScreen.AccessSettingsState,
    onAction: (ShareAccessSettingsScreen.AccessSettingsUiAction) -> Unit,
    validatePassword: (String) -> Unit,
    padding: PaddingValues,
    analyticsHelper: AnalyticsHelper,
    modifier: Modifier = Modifier,
) {
    // Created here rather than inside the dialog, so the field's state lives as long as
    // ScaffoldBody and the same instance is handed to InputPasswordDialog as pinState.
    val passwordInputState = rememberTextFieldState("")
    // Keyed on the remembered field state, so the collector starts once when ScaffoldBody enters
    // composition and is cancelled when it leaves. validatePassword is not a key, so a new lambda
    // passed later does not restart it; the lambda captured at launch keeps being used.
    LaunchedEffect(passwordInputState) {
        collectPasswordValidation(passwordInputState, validatePassword)
    }
    // The scaffold padding is applied first, then an extra xs top gap, then fillMaxSize. Because
    // fillMaxSize comes before verticalScroll, the content is at least one screen tall and scrolls
    // once it grows taller.
    Column(
        modifier = modifier
            .padding(padding)
            .padding(top = LocalNovaSpacing.current.xs)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.l),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clicks only report the chosen permission. The radio buttons move only after a new
        // permissionState comes back.
        SharePermissionsSection(
            state = state.permissionState,
            onPermissionClick = { permission ->
                onAction(ShareAccessSettingsScreen.AccessSettingsUiAction.UpdatePermissions(permission))
            },
        )

        // Same pattern as permissions: the chosen period goes out as UpdateExpirationPeriod, and
        // the highlight changes only with new state.
        ExpirationDurationsSection(
            state = state.expirationPeriodState,
            onExpirationPeriodClick = { option ->
                onAction(ShareAccessSettingsScreen.AccessSettingsUiAction.UpdateExpirationPeriod(option))
            },
        )

        // Saving with no password removes it; cancelling the dialog only closes it.
        PasswordSection(
            state = state.passwordState,
            onPasswordChange = { password ->
                onAction(
                    if (password == null) {
                        ShareAccessSettingsScreen.AccessSettingsUiAction.RemovePassword
                    } else {
                        ShareAccessSettingsScreen.AccessSettingsUiAction.UpdatePassword(password)
                    },
                )
            },
            passwordInputState = passwordInputState,
            onTogglePasswordSwitch = {
                onAction(ShareAccessSettingsScreen.AccessSettingsUiAction.DismissPasswordInputDialog)
            },
            onChangePasswordClick = {
                onAction(ShareAccessSettingsScreen.AccessSettingsUiAction.ShowPasswordInputDialog)
            },
        )

        // The weighted Gap takes the height left over in the column, so the stop-sharing button
        // below it is pushed toward the bottom when the sections are short.
        Gap(
            modifier = Modifier.weight(1f),
        )

        // The button animates in and out as showStopSharingOption changes instead of appearing or
        // vanishing abruptly.
        AnimatedVisibility(
            visible = state.showStopSharingOption,
        ) {
            // The click handler is built from the helper resolved in ShareAccessSettingsScreen
            // together with onAction.
            StopSharingButton(
                onStopSharingClick = StopSharingClickHandler(analyticsHelper, onAction),
            )
        }
    }
}

@Composable
fun SharePermissionsSection(
    state: PermissionState,
    onPermissionClick: (Permission) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectableGroup marks the radio rows as one group for accessibility, which pairs with the
    // RadioButton role set on each row in SettingsOption.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalNovaSpacing.current.m)
            .selectableGroup(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.cloud_shares_settings_permissions_section_title),
            style = LocalNovaTypography.current.titleSmallEmphasized,
            color = LocalNovaColorScheme.current.onSurfaceVariant,
        )

        Gap(size = LocalNovaSpacing.current.xs)

        // Selection is decided by comparing names, not whole objects. An option counts as selected
        // whenever its name equals the selected one's, even if other fields differ.
        state.options.forEach { option ->
            SettingsOption(
                label = option.nameRes.getText(),
                description = option.descriptionRes.getText(),
                selected = option.name == state.selected.name,
                onClick = {
                    onPermissionClick(option)
                },
            )
        }
    }
}

@Composable
fun ExpirationDurationsSection(
    state: ExpirationPeriodState,
    onExpirationPeriodClick: (ExpirationPeriod) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalNovaSpacing.current.m)
            .selectableGroup(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.cloud_shares_settings_expiry_section_title),
            style = LocalNovaTypography.current.titleSmallEmphasized,
            color = LocalNovaColorScheme.current.onSurfaceVariant,
        )

        Gap(size = LocalNovaSpacing.current.xs)

        // The expiry text is taken straight from state. Tapping an option does not recompute it
        // here; it changes only when new state arrives.
        Text(
            text = state.expiryInfo.getText(),
            style = LocalNovaTypography.current.bodyMedium,
            color = LocalNovaColorScheme.current.onSurfaceVariant,
        )

        Gap(size = LocalNovaSpacing.current.xs)

        // Selection is decided by id. Any options sharing the selected id all show as checked.
        // Passing no description keeps each row to one line.
        state.options.forEach { option ->
            SettingsOption(
                label = option.nameRes.getText(),
                description = null,
                selected = option.id == state.selected.id,
                onClick = {
                    onExpirationPeriodClick(option)
                },
            )
        }
    }
}

/**
 * Shows one button whose label depends on hasPassword. The dialog is drawn only while
 * showInputDialog is true, so opening and closing it depend entirely on state from outside.
 */
@Composable
fun PasswordSection(
    state: PasswordState,
    onPasswordChange: (String?) -> Unit,
    passwordInputState: TextFieldState,
    onChangePasswordClick: () -> Unit,
    onTogglePasswordSwitch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalNovaSpacing.current.m)
            .selectableGroup(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.cloud_shares_settings_password_section_title),
            style = LocalNovaTypography.current.titleSmallEmphasized,
            color = LocalNovaColorScheme.current.onSurfaceVariant,
        )

        // Both the add and the change label send the same ShowPasswordInputDialog action. This
        // button is the only way into the dialog here.
        NovaOutlinedButton(
            onClick = onChangePasswordClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalNovaSpacing.current.xs),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (state.hasPassword) {
                        stringResource(R.string.cloud_shares_settings_change_password_action)
                    } else {
                        stringResource(R.string.cloud_shares_settings_add_password_action)
                    },
                )
            }
        }

        if (state.showInputDialog) {
            // hasPassword is passed as isEditEnabled and isPasswordMandatory as isPasswordSet.
            // validationState is null when errorState is null. closeDialog ends up sending
            // DismissPasswordInputDialog through ScaffoldBody.
            InputPasswordDialog(
                pinState = passwordInputState,
                isEditEnabled = state.hasPassword,
                isPasswordSet = state.isPasswordMandatory,
                validationState = state.errorState?.message,
                // The dialog sends only UpdatePassword or RemovePassword; a removal is passed on
                // as no password.
                onAction = { action ->
                    onPasswordChange((action as? ShareAccessSettingsScreen.AccessSettingsUiAction.UpdatePassword)?.newPassword)
                },
                closeDialog = onTogglePasswordSwitch,
            )
        }
    }
}

/**
 * The whole row is selectable with the RadioButton role, and the radio button itself calls the
 * same onClick. Tapping either the row or the radio sends exactly one callback for the option.
 */
@Composable
@Suppress("LongParameterList")
fun SettingsOption(
    label: String,
    description: String?,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalNovaSpacing.current.s)
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.RadioButton,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        NovaRadioButton(
            checked = selected,
            onClick = onClick,
        )

        Column(
            modifier = Modifier.padding(vertical = LocalNovaSpacing.current.xs),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = label,
                style = LocalNovaTypography.current.bodyLarge,
            )

            // Rows without a description, such as every expiration option, show only the label
            // line.
            if (description != null) {
                Text(
                    text = description,
                    style = LocalNovaTypography.current.bodyMedium,
                    color = LocalNovaColorScheme.current.onSurfaceVariant,
                )
            }
        }
    }
}

@Composable
fun StopSharingButton(
    onStopSharingClick: () -> Unit,
) {
    // Full width with the same horizontal m padding as the sections above, plus a small xxs
    // vertical padding.
    NovaOutlinedButton(
        onClick = onStopSharingClick,
        content = {
            Text(
                text = stringResource(id = R.string.cloud_shares_settings_stop_sharing_label),
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalNovaSpacing.current.m,
                vertical = LocalNovaSpacing.current.xxs,
            ),
    )
}
