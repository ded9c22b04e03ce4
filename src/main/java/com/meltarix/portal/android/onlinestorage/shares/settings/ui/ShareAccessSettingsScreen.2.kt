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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton
import com.meltarix.portal.android.designsystem.component.toggle.NovaRadioButton
import com.meltarix.portal.android.designsystem.component.topappbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.topappbar.NovaTopAppBarNavigationButton
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriod
import com.meltarix.portal.android.onlinestorage.shares.settings.data.ExpirationPeriodState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PasswordState
import com.meltarix.portal.android.onlinestorage.shares.settings.data.Permission
import com.meltarix.portal.android.onlinestorage.shares.settings.data.PermissionState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareAccessSettingsScreen.AccessSettingsState
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.compose.LocalAnalyticsHelper
import com.meltarix.portal.apps.android.core.analytics.compose.TrackScreenViewEvent

/**
 * The screen is stateless: every user action goes out through onEvent, except stop sharing, which
 * goes through its own callback and carries the full current state.
 */
@Composable
fun ShareAccessSettingsScreen(
    state: AccessSettingsState,
    onEvent: (AccessSettingsEvent) -> Unit,
    onStopSharingClick: (AccessSettingsState) -> Unit,
    analyticsHelper: AnalyticsHelper = LocalAnalyticsHelper.current,
) {
    NovaScaffold(
        topBar = {
            ScaffoldTopBar(
                onNavigateUp = {
                    onEvent(AccessSettingsEvent.NavigateUp)
                },
            )
        },
    ) {
        ScaffoldBody(
            state = state,
            onStopSharingClick = onStopSharingClick,
            analyticsHelper = analyticsHelper,
            padding = it,
            onEvent = onEvent,
        )
    }

    // "manage-access" is the screen name reported to analytics; renaming it changes how these
    // views are reported.
    TrackScreenViewEvent(screenName = "manage-access")
}

@Composable
private fun ScaffoldTopBar(
    onNavigateUp: () -> Unit,
) {
    NovaTopAppBar(
        title = stringResource(id = R.string.cloud_shares_settings_screen_title),
        navigationIcon = {
            NovaTopAppBarNavigationButton(
                onClick = onNavigateUp,
            )
        },
    )
}

@Composable
private fun ScaffoldBody(
    state: AccessSettingsState,
    onStopSharingClick: (AccessSettingsState) -> Unit,
    padding: PaddingValues,
    onEvent: (AccessSettingsEvent) -> Unit,
    analyticsHelper: AnalyticsHelper,
    modifier: Modifier = Modifier,
) {
    // The scaffold padding comes first, then an extra xs top inset, so content never sits under
    // the top bar.
    Column(
        modifier = modifier
            .padding(padding)
            .padding(top = LocalNovaSpacing.current.xs)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.l),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SharePermissionsSection(
            state = state.permission,
            onPermissionClick = { permission ->
                onEvent(AccessSettingsEvent.PermissionClick(permission))
            },
        )

        ExpirationDurationsSection(
            state = state.expirationPeriod,
            onExpirationPeriodClick = { option ->
                onEvent(AccessSettingsEvent.ExpirationDurationClick(option))
            },
        )

        // The field state is remembered here, not inside the dialog, so it starts empty once and
        // keeps its typed text while this screen stays composed, including when the dialog closes
        // and opens again.
        PasswordSection(
            state = state.password,
            onPasswordChange = { password ->
                onEvent(AccessSettingsEvent.PasswordChange(password))
            },
            passwordInputState = rememberTextFieldState(""),
            onTogglePasswordSwitch = {
                onEvent(AccessSettingsEvent.TogglePasswordSwitch)
            },
            onChangePasswordClick = {
                onEvent(AccessSettingsEvent.ChangePasswordClick)
            },
        )

        // The weighted gap takes whatever height the other children leave, which places the
        // stop-sharing button after all the sections.
        Gap(
            modifier = Modifier.weight(1f),
        )

        // The button animates in and out as showStopSharingButton changes instead of appearing or
        // vanishing abruptly.
        AnimatedVisibility(
            visible = state.showStopSharingButton,
        ) {
            // The callback passes the state from the latest composition, so the handler receives
            // the settings that were shown when the button was tapped.
            StopSharingButton(
                onStopSharingClick = {
                    onStopSharingClick(state)
                },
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

        Text(
            text = state.expiryInfo.getText(),
            style = LocalNovaTypography.current.bodyMedium,
            color = LocalNovaColorScheme.current.onSurfaceVariant,
        )

        Gap(size = LocalNovaSpacing.current.xs)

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
                // The label reflects whether a password already exists, so one button serves both
                // to add and to change a password.
                Text(
                    text = if (state.hasPassword) {
                        stringResource(R.string.cloud_shares_settings_change_password_action)
                    } else {
                        stringResource(R.string.cloud_shares_settings_add_password_action)
                    },
                )
            }
        }

        // The dialog exists only while state.showInputDialog is true; its visibility is driven
        // entirely by state, not kept locally.
        if (state.showInputDialog) {
            InputPasswordDialog(
                textFieldState = passwordInputState,
                hasPassword = state.hasPassword,
                isPasswordMandatory = state.isPasswordMandatory,
                errorMessage = state.errorState?.message,
                onSaveClick = onPasswordChange,
                onCancelClick = onTogglePasswordSwitch,
            )
        }
    }
}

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
        // The radio button gets the same onClick, so tapping either the radio or the rest of the
        // row triggers the same selection.
        NovaRadioButton(
            selected = selected,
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

            // A null description leaves only the label, as in the expiration list.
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
