/*
 * Renders the online-storage settings list in Compose and turns the view model's one-off events
 * into Android navigation. The stateful SettingsScreen collects the model's state, reports that
 * the screen is visible, and listens for events that start activities or open the remove-account
 * dialog. It then passes the state and the model's onAction to the stateless SettingsScreen
 * overload. That overload draws a scaffold with a back button and a lazy list, drawing dividers
 * directly and every other item through SettingsScreenItem, whose clicks go back to the model as
 * actions.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.components.LooksIconButton
import com.meltarix.portal.android.onlinestorage.activity.AccountInfoActivity
import com.meltarix.portal.android.onlinestorage.fragment.RemoveAccountConfirmationFragment
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.ui.AmxClickableRow

@Composable
fun SettingsScreen(
    model: SettingsViewModel,
    onNavigateBack: () -> Unit,
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by model.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The safe cast gives null when the host is not a SettingsActivity; account-info navigation
    // and the remove dialog are then skipped without error, while the context-based events still
    // run.
    val activity = LocalActivity.current as? SettingsActivity

    // A LaunchedEffect keyed on Unit runs once each time this composable enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) { model.onAction(Settings.Action.OnScreenVisible) }

    LaunchedEffect(Unit) {
        // Events are handled only while this effect is active; leaving composition cancels the
        // collection.
        model.events.collect { event ->
            when (event) {
                is Settings.Event.NavigateToAccountInfo -> {
                    activity?.let {
                        val intent = Intent(it, AccountInfoActivity::class.java)
                        // The account id and a fixed false upselling flag are passed to the
                        // started activity as extras under these string keys.
                        intent.putExtra("account_id", event.accountId)
                        intent.putExtra("upselling_key", false)
                        it.startActivity(intent)
                    }
                }
                is Settings.Event.NavigateToActivity -> {
                    context.startActivity(
                        Intent(
                            context,
                            event.activityClass.java,
                        ),
                    )
                }
                is Settings.Event.LaunchIntent -> {
                    context.startActivity(event.intent)
                }
                is Settings.Event.ShowRemoveAccountDialog -> {
                    activity?.let {
                        // The dialog fragment receives an empty Bundle, so no account is passed
                        // along with it, and it is shown without a fragment tag.
                        RemoveAccountConfirmationFragment().apply {
                            arguments = Bundle()
                        }.show(it.supportFragmentManager, null)
                    }
                }
            }
        }
    }
    // The stateful part only wires things up; all drawing happens in the stateless overload, which
    // takes model::onAction as its action callback.
    SettingsScreen(state, model::onAction, onNavigateBack)
}

@Composable
fun SettingsScreenItem(
    item: SettingsItem,
    isAccountManagementAllowed: Boolean,
    onAction: (Settings.Action) -> Unit,
) {
    // Icon and text are chosen by item type; any other subtype gives null for both, and the row is
    // then not drawn at all (see the check below).
    val icon = when (item) {
        is SettingsItem.General -> R.drawable.cloud_ic_settings
        is SettingsItem.Account -> R.drawable.cloud_ic_account
        is SettingsItem.AccountManagement -> R.drawable.cloud_ic_person_add
        is SettingsItem.Debug -> R.drawable.cloud_ic_android
        is SettingsItem.Notifications -> R.drawable.cloud_ic_notification
        else -> null
    }

    val text = when (item) {
        is SettingsItem.General -> stringResource(R.string.cloud_preferences_general_settings)
        is SettingsItem.Account -> item.account.loginName
        is SettingsItem.AccountManagement -> stringResource(R.string.cloud_preferences_add_account_action)
        is SettingsItem.Debug -> stringResource(R.string.cloud_settings_debug_title)
        is SettingsItem.Notifications -> stringResource(R.string.cloud_preferences_notifications)
        else -> null
    }

    // Only Account rows get a trailing icon, and only when account management is allowed; for
    // example, an Account row with the flag false gets null here and no remove button.
    val trailingIcon = if (item is SettingsItem.Account && isAccountManagementAllowed) {
        R.drawable.cloud_ic_person_remove
    } else {
        null
    }

    if (icon != null && text != null) {
        AmxClickableRow(
            onClick = { onAction(Settings.Action.OnSettingsItemClick(item)) },
            supportingContent = { Text(text) },
            leadingContent = { Icon(painter = painterResource(id = icon), contentDescription = null) },
            trailingContent = {
                // Only account rows get a remove button, and only when account management is allowed
                if (trailingIcon != null && item is SettingsItem.Account) {
                    // The remove button sends OnRemoveAccountClick carrying the row's account,
                    // separate from the row's own OnSettingsItemClick.
                    LooksIconButton(onClick = { onAction(Settings.Action.OnRemoveAccountClick(item.account)) }) {
                        Icon(
                            painter = painterResource(id = trailingIcon),
                            contentDescription = stringResource(R.string.cloud_remove_account_content_description),
                            tint = LocalLooksColors.current.textColorTertiary,
                        )
                    }
                }
            },
            values = if (trailingIcon != null) {
                // Rows with a remove button get only 16dp horizontal padding, while all other rows
                // get 16dp on every side.
                PaddingValues(
                    horizontal = 16.dp,
                )
            } else {
                PaddingValues(16.dp)
            },
        )
    }
}

@Composable
fun SettingsScreen(
    state: Settings.State,
    onAction: (Settings.Action) -> Unit,
    onNavigateBack: () -> Unit,
) {
    Scaffold(
        topBar = {
            NovaTopAppBar(
                title = { Text(stringResource(R.string.cloud_preferences_title)) },
                navigationIcon = {
                    IconButton(onClick = { onNavigateBack() }) {
                        Icon(
                            painter = painterResource(id = R.drawable.cloud_ic_back),
                            contentDescription = null,
                        )
                    }
                },
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .consumeWindowInsets(paddingValues),
            ) {
                // Because the Box consumes the scaffold's padding as insets, this safeDrawing
                // padding adds only the horizontal insets still left over, so they are not applied
                // twice.
                LazyColumn(
                    modifier = Modifier.windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                ) {
                    // Every item gets the same null content type, so all rows share one reuse
                    // pool; no key is given, so items are tracked by position.
                    items(
                        state.settings,
                        contentType = { null },
                    ) { setting ->
                        if (setting is SettingsItem.Divider) {
                            Divider()
                        } else {
                            SettingsScreenItem(
                                item = setting,
                                isAccountManagementAllowed = state.isAccountManagementAllowed,
                                onAction = onAction,
                            )
                        }
                    }
                }
            }
        },
    )
}
