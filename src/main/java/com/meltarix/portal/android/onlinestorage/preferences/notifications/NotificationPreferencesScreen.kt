/*
 * Defines the notification preferences UI: a model of list items, events and actions, an entry
 * composable bound to NotificationPreferencesViewModel, and a stateless layout. The entry
 * composable collects the view model's state and one-shot events, and turns each ShowSnackbar
 * event into a snackbar. It handles each switch change by the item's type. Shares writes a
 * preference and updates state; EmailReminders logs analytics and launches a permission change for
 * the selected account; PushReminders only logs. The stateless screen renders the items in list
 * order, drawing SubHeading as a title and each SwitchableItem through
 * NotificationPreferencesScreenItem, which reports taps back through onChange.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import com.meltarix.portal.android.lib.string.StringValue
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.list.NovaListItem
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.snackbar.NovaSnackbarHost
import com.meltarix.portal.android.designsystem.component.toggle.NovaSwitch
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.icon.outlined.AlertCenter
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.icon.outlined.Email
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.lib.brand.BrandHelper
import kotlinx.coroutines.launch

/**
 * Holds the screen's model types. It shares its name with the composable functions below, and
 * Kotlin tells them apart because one is an object and the others are functions.
 */
object NotificationPreferencesScreen {

    /**
     * An immutable snapshot whose item order is the display order, so the view model decides the
     * layout by where it inserts items.
     */
    data class State(
        val items: ImmutableList<Item>
    )

    /**
     * SubHeading carries no value; every other item is a SwitchableItem whose isEnabled sets the
     * switch's checked state.
     */
    sealed class Item {
        data object SubHeading : Item()
        /**
         * isEnabled is open so each data subclass overrides it with its own constructor property,
         * which keeps the value in equals and copy.
         */
        sealed class SwitchableItem(open val isEnabled: Boolean) : Item()
        data class Shares(override val isEnabled: Boolean) : SwitchableItem(isEnabled)
        data class EmailReminders(override val isEnabled: Boolean) : SwitchableItem(isEnabled)
        data class PushReminders(override val isEnabled: Boolean) : SwitchableItem(isEnabled)
    }

    /**
     * Effects that should happen once go through the view model's channel rather than through
     * state, so a snackbar is shown once per send and not on every recomposition.
     */
    sealed class Event {
        data class ShowSnackbar(val message: StringValue.Resource) : Event()
    }

    /**
     * In the entry composable this only pairs the item with its new value before the code branches
     * on the item's type.
     */
    sealed class Action {
        data class RequestSwitchChange(
            val item: Item.SwitchableItem,
            val newValue: Boolean
        ): Action()
    }
}

@Composable
fun NotificationPreferencesScreen(viewModel: NotificationPreferencesViewModel, onBack: () -> Unit) {
    // Lifecycle-aware collection stops reading the StateFlow while the UI is below STARTED and
    // resumes with the latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Resources are captured here because resolve runs inside the coroutine, outside composition,
    // where LocalResources cannot be read.
    val resources = LocalResources.current
    // remember keeps one SnackbarHostState across recompositions, so the snackbar host and the
    // event collector share the same instance.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on Unit, the collector starts once when this composable enters composition and is
    // cancelled when it leaves. While no collector is active, the view model's send stays
    // suspended.
    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is NotificationPreferencesScreen.Event.ShowSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed, so the next event is
                    // not received until then.
                    snackbarHostState.showSnackbar(message = event.message.resolve(resources))
                }
            }
        }
    }

    NovaTheme {
        NotificationPreferencesScreen(
            state = state,
            snackbarHostState = snackbarHostState,
            onBack = onBack,
            onChange = { isChecked, switchableItem ->
                val change = NotificationPreferencesScreen.Action.RequestSwitchChange(switchableItem, isChecked)
                when (change.item) {
                    is NotificationPreferencesScreen.Item.Shares -> {
                        // Persists the new value under the boolean key push with apply, which
                        // writes asynchronously and does not wait for the write to finish.
                        viewModel.cloudPush.appSettingsPreferences.preferences
                            .edit()
                            .putBoolean("push", change.newValue)
                            .apply()
                        // The state is updated right away, without waiting for the write, so the
                        // switch moves immediately.
                        viewModel.updateItem(NotificationPreferencesScreen.Item.Shares(change.newValue))
                    }
                    is NotificationPreferencesScreen.Item.EmailReminders -> {
                        // Analytics is logged before the account checks, so the click is recorded
                        // even when no account is selected or the account has no id.
                        viewModel.analyticsHelper.logEmailReminderClicked(change.newValue)

                        // With no selected account, or an account without an id, nothing is sent
                        // and the switch keeps its previous value.
                        viewModel.hostApi.getCurrentSelectedAccount()?.also { account ->
                            // account.mUuid is accountId
                            account.mUuid?.also { accountId ->
                                val consentId =
                                    when (BrandHelper.detectBrand(viewModel.appContext.packageName)) {
                                        0 -> "603b7740-6bad-4ff6-8b9e-18e465222826"
                                        1 -> "5a2507ae-8b47-4a13-beee-b918c27d01ff"
                                        else -> error("Unsupported brand for reminders permission toggle")
                                    }
                                // Launched in viewModelScope on mainDispatcher, so the request
                                // outlives this composition. toggleEmailReminders launches again
                                // in the same scope and moves the switch only after the repository
                                // reports success.
                                viewModel.viewModelScope.launch(viewModel.mainDispatcher) {
                                    viewModel.toggleEmailReminders(accountId, change.newValue, consentId)
                                }
                            }
                        }
                    }
                    is NotificationPreferencesScreen.Item.PushReminders -> {
                        // Only analytics is logged here; no preference or state changes, so the
                        // switch keeps its value.
                        viewModel.analyticsHelper.logPushReminderClicked(change.newValue)
                    }
                }
            },
        )
    }
}

/**
 * Renders one switchable row. Its text and icon come from exhaustive whens over the sealed
 * SwitchableItem, so adding a subclass requires a branch in each.
 */
@Composable
fun NotificationPreferencesScreenItem(
    item: NotificationPreferencesScreen.Item.SwitchableItem,
    onChange: (Boolean, NotificationPreferencesScreen.Item.SwitchableItem) -> Unit,
) {
    val text =
        when (item) {
            is NotificationPreferencesScreen.Item.Shares -> stringResource(R.string.cloud_preferences_notifications_share_updates)
            is NotificationPreferencesScreen.Item.EmailReminders -> stringResource(R.string.cloud_preferences_photo_reminders_email_title)
            is NotificationPreferencesScreen.Item.PushReminders -> stringResource(R.string.cloud_preferences_photo_reminders_push_title)
        }
    val icon: ImageVector =
        when (item) {
            is NotificationPreferencesScreen.Item.Shares -> Share
            is NotificationPreferencesScreen.Item.EmailReminders -> Email
            is NotificationPreferencesScreen.Item.PushReminders -> AlertCenter
        }

    // Only PushReminders and EmailReminders get a supporting line. Shares falls to else and gets
    // null, which leaves the supporting slot empty below.
    val secondaryText =
        when (item) {
            is NotificationPreferencesScreen.Item.PushReminders -> stringResource(R.string.cloud_coming_soon)
            is NotificationPreferencesScreen.Item.EmailReminders -> stringResource(R.string.cloud_preferences_photo_reminders_email_subtitle)
            else -> null
        }

    // PushReminders is always shown disabled, for both the row and its switch.
    val isPermanentlyDisabled = item is NotificationPreferencesScreen.Item.PushReminders

    // Tapping the row and toggling the switch both call onChange with the negated current value;
    // for example, isEnabled false sends true. The row changes only when the caller replaces the
    // item in state.
    NovaListItem(
        onClick = {
            onChange(!item.isEnabled, item)
        },
        enabled = !isPermanentlyDisabled,
        leadingContent = {
            NovaIcon(
                imageVector = icon,
                contentDescription = null,
            )
        },
        trailingContent = {
            NovaSwitch(
                checked = item.isEnabled,
                onCheckedChange = {
                    onChange(it, item)
                },
                enabled = !isPermanentlyDisabled,
            )
        },
        supportingContent =
            secondaryText?.let {
                {
                    Text(
                        text = it,
                    )
                }
            },
        content = {
            Text(
                text = text,
            )
        },
    )
}

/**
 * Everything shown here comes from state and snackbarHostState, and all user input leaves through
 * onBack and onChange. The opt-in is required by the experimental tooltip API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationPreferencesScreen(
    state: NotificationPreferencesScreen.State,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    onChange: (Boolean, NotificationPreferencesScreen.Item.SwitchableItem) -> Unit,
) {
    // The content Box applies the scaffold's padding and then consumes those insets. The
    // horizontal safe-drawing padding that follows therefore adds only insets the scaffold padding
    // does not already cover.
    NovaScaffold(
        topBar = {
            NovaTopAppBar(
                title = {
                    Text(text = stringResource(id = R.string.cloud_preferences_notifications_title))
                },
                navigationIcon = {
                    TooltipBox(
                        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(TooltipAnchorPosition.Below),
                        tooltip = { PlainTooltip { Text(stringResource(id = R.string.cloud_back)) } },
                        state = rememberTooltipState(),
                    ) {
                        NovaIconButton(onClick = { onBack() }) {
                            // The icon's contentDescription is null, so the only text naming this
                            // button is the tooltip's.
                            NovaIcon(imageVector = ArrowLeft, contentDescription = null)
                        }
                    }
                },
            )
        },
        snackbarHost = { NovaSnackbarHost(snackbarHostState) { Snackbar(it) } },
        content = {
            Box(
                Modifier
                    .padding(it)
                    .consumeWindowInsets(it)
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal)),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Items are emitted in list order without keys. A SubHeading appears only if
                    // the view model inserted one, which it does together with the two reminder
                    // items.
                    state.items.forEach { item ->
                        when (item) {
                            is NotificationPreferencesScreen.Item.SubHeading ->
                                Text(
                                    text = stringResource(id = R.string.cloud_photo_reminders_feature),
                                    modifier = Modifier.padding(LocalNovaSpacing.current.s),
                                    color = LocalNovaColorScheme.current.primary,
                                    style = LocalNovaTypography.current.titleMedium,
                                )

                            is NotificationPreferencesScreen.Item.SwitchableItem ->
                                NotificationPreferencesScreenItem(item, onChange)
                        }
                    }
                }
            }
        },
    )
}
