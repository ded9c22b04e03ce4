/*
 * Builds the general settings screen in Compose and wires it to a view model. The overload that
 * takes the view model collects its state and its one-off events. Events become either the PIN
 * dialog callback or a started queue activity, and the overload then hands rendering to the
 * stateless overload. That overload draws a scaffold with a back-arrow app bar, a lazy list of
 * dividers, subheadings and preference rows, and the appearance dialog. Each row maps its item
 * type to an icon, title and summary, and turns clicks or switch changes into
 * `GeneralPreferences.Action` values passed to `onAction`, so settings change only when new state
 * comes back.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity
import com.meltarix.portal.android.onlinestorage.ui.AmxClickableRow
import com.meltarix.portal.android.onlinestorage.ui.AmxSwitchRow
import com.meltarix.portal.android.onlinestorage.ui.ListPreferenceDialog

@Composable
fun GeneralPreferencesScreen(
    onBack: () -> Unit,
    showPinDialog: (GeneralPreferences.PinDialogMode) -> Unit,
    viewModel: GeneralPreferencesViewModel,
) {
    // `collectAsStateWithLifecycle` collects only while the lifecycle is at least STARTED, and
    // each new state value recomposes the screen.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The effect is keyed on the events flow, so collection restarts only if a different flow
    // instance is exposed. It is cancelled when this composable leaves composition, so events
    // emitted while it is absent are not handled here.
    LaunchedEffect(viewModel.events) {
        viewModel.events.collect { event ->
            when (event) {
                is GeneralPreferences.Event.ShowPinDialog -> {
                    val mode = event.mode
                    showPinDialog(mode)
                }

                is GeneralPreferences.Event.NavigateToActivity -> {
                    // The class is compared by equality against the two queue activity classes.
                    // Any other class matches no branch, and nothing is started.
                    when (val activityClass = event.activityClass) {
                        // Both branches build the same intent with `SHOW_CLOSE_BUTTON` set to
                        // false; only the target class differs.
                        DownloadQueueActivity::class -> {
                            context.startActivity(
                                Intent(context, activityClass.java).apply {
                                    putExtra("SHOW_CLOSE_BUTTON", false)
                                },
                            )
                        }

                        UploadQueueActivity::class -> {
                            context.startActivity(
                                Intent(context, activityClass.java).apply {
                                    putExtra("SHOW_CLOSE_BUTTON", false)
                                },
                            )
                        }
                    }
                }
            }
        }
    }

    // Rendering goes to the stateless overload, and the bound `viewModel::onAction` reference is
    // the only path from the UI back to the view model.
    GeneralPreferencesScreen(
        state = state,
        onBack = onBack,
        onAction = viewModel::onAction,
    )
}

@Composable
fun GeneralPreferencesScreen(
    state: GeneralPreferences.State,
    onBack: () -> Unit,
    onAction: (GeneralPreferences.Action) -> Unit,
) {
    // Only the top bar is wrapped in `NovaTheme`; the list and dialog use whatever theme surrounds
    // this composable.
    Scaffold(
        topBar = {
            NovaTheme {
                NovaTopAppBar(
                    title = {
                        Text(text = stringResource(R.string.cloud_pref_text_general_title))
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // With `contentDescription` null, the back button has no spoken label
                            // of its own.
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                )
            }
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .consumeWindowInsets(paddingValues)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
        ) {
            // The enclosing Box first applies the scaffold padding. It then consumes that padding
            // so the safe-drawing insets are not counted twice, and adds only the horizontal
            // safe-drawing insets, such as a side cutout in landscape.
            LazyColumn {
                // Items are passed without a key, so rows are tracked by position in
                // `state.preferences`.
                items(state.preferences) { item ->
                    if (item is GeneralPreferencesItem.Divider) {
                        Divider()
                    } else if (item is GeneralPreferencesItem.SubHeading) {
                        // A subheading's title is a string resource id, resolved here at
                        // composition time.
                        val text = stringResource(item.title)
                        val textStyle = LocalLooksTypography.current.subtitle2
                        val color = LocalLooksColors.current.primary
                        // Subheadings use a fixed 56.dp start inset, while their top and bottom
                        // padding come from the theme's `s` spacing token.
                        Text(
                            text = text,
                            modifier = Modifier.padding(
                                start = 56.dp,
                                top = LocalNovaSpacing.current.s,
                                bottom = LocalNovaSpacing.current.s,
                            ),
                            color = color,
                            style = textStyle,
                        )
                    } else {
                        // Every item that is neither a divider nor a subheading goes here,
                        // including types that resolve to no title and so draw nothing.
                        GeneralPreferencesScreenItem(
                            item = item,
                            onAction = onAction
                        )
                    }
                }
            }
            // The dialog is called on every composition, after the list inside the same Box. It
            // decides on its own whether to show, based on `appearanceDialogState`.
            AppearanceDialog(
                state = state.appearanceDialogState,
                onAction = onAction
            )
        }
    }
}

@Composable
fun AppearanceDialog(
    state: GeneralPreferences.AppearanceDialogState,
    onAction: (GeneralPreferences.Action) -> Unit,
) {
    // When `isVisible` is false nothing is composed. Picking a value or dismissing only sends an
    // action, so the dialog closes only after the state changes.
    if (state.isVisible) {
        // The keys array and the values array are passed side by side. The value chosen in the
        // dialog is wrapped in `ApplyTheme` unchanged.
        ListPreferenceDialog(
            title = stringResource(id = R.string.cloud_pref_text_appearance_title),
            entries = stringArrayResource(id = R.array.cloud_theme_setting_keys),
            entryValues = stringArrayResource(id = R.array.cloud_theme_setting_values),
            currentValue = state.currentTheme,
            onValueSelected = { themeOption ->
                onAction(
                    GeneralPreferences.Action.ApplyTheme(
                        themeOption
                    )
                )
            },
            onDismiss = { onAction(GeneralPreferences.Action.DismissAppearanceDialog) },
        )
    }
}

@Composable
fun GeneralPreferencesScreenItem(
    item: GeneralPreferencesItem,
    onAction: (GeneralPreferences.Action) -> Unit,
) {
    // The icon slot is always a lambda. Types without a drawable compose an empty slot rather than
    // a null one, and `PinProtection` and `BiometricProtection` share the same drawable.
    val icon: @Composable () -> Unit = {
        val iconRes = when (item) {
            is GeneralPreferencesItem.Appearance -> R.drawable.ic_colors
            is GeneralPreferencesItem.BiometricProtection -> R.drawable.ic_app_lock_key
            is GeneralPreferencesItem.DownloadQueue -> R.drawable.ic_image_download
            is GeneralPreferencesItem.PinProtection -> R.drawable.ic_app_lock_key
            is GeneralPreferencesItem.SetPin -> R.drawable.ic_square_pen
            is GeneralPreferencesItem.UploadQueue -> R.drawable.ic_image_upload
            else -> null
        }
        if (iconRes != null) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(id = iconRes),
                contentDescription = null
            )
        }
    }
    // The title is resolved to a nullable composable. For example, any item type outside these six
    // yields null here, and that null is what the check further down tests.
    val title = when (item) {
        is GeneralPreferencesItem.Appearance -> R.string.cloud_pref_text_appearance_title
        is GeneralPreferencesItem.BiometricProtection -> R.string.cloud_pref_text_biometric_title
        is GeneralPreferencesItem.DownloadQueue -> R.string.cloud_pref_text_downloads_title
        is GeneralPreferencesItem.PinProtection -> R.string.cloud_pref_text_pin_title
        is GeneralPreferencesItem.SetPin -> R.string.cloud_pref_text_pin_action
        is GeneralPreferencesItem.UploadQueue -> R.string.cloud_pref_text_uploads_title
        else -> null
    }?.let {
        // The lambda captures the resolved resource id `it`, so the string lookup happens when the
        // row composes its headline.
        @Composable {
            Text(
                text = stringResource(it)
            )
        }
    }
    // The PIN summary follows `isEnabled`, but the biometric summary follows `isAvailable`. A
    // biometric switch that is on while unavailable therefore shows the disabled summary. `SetPin`
    // has fixed text, and every other type gets an empty summary.
    val summary: @Composable () -> Unit = {
        when (item) {
            is GeneralPreferencesItem.PinProtection -> Text(
                text = if (item.isEnabled)
                    stringResource(R.string.cloud_pref_text_pin_summaryOn)
                else
                    stringResource(R.string.cloud_pref_text_pin_summaryOff)
            )

            is GeneralPreferencesItem.BiometricProtection -> Text(
                text = if (item.isAvailable)
                    stringResource(R.string.cloud_pref_text_biometric_summary_enabled)
                else
                    stringResource(R.string.cloud_pref_text_biometric_summary_disabled)
            )

            is GeneralPreferencesItem.SetPin -> Text(
                text = stringResource(R.string.cloud_pref_text_pin_dialog_title)
            )

            else -> Unit
        }
    }
    // Items without a title render nothing.
    title?.let {
        // Switchable items get a toggle row. Everything else becomes a clickable row that sends
        // the item's own action.
        if (item is GeneralPreferencesItem.GeneralPreferencesSwitchableItem) {
            SwitchablePreferenceItem(
                item = item,
                onAction = onAction,
                icon = icon,
                title = it,
                summary = summary
            )
        } else {
            ClickablePreferenceItem(
                item = item,
                onAction = onAction,
                icon = icon,
                title = it,
                summary = summary
            )
        }
    }
}

@Composable
fun ClickablePreferenceItem(
    item: GeneralPreferencesItem,
    onAction: (GeneralPreferences.Action) -> Unit,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    summary: @Composable () -> Unit,
) {
    // Clicks are translated by item type: `Appearance` opens the theme dialog, `SetPin` requests a
    // PIN change, and the two queue items send `NavigateToQueue` with `UPLOAD` or `DOWNLOAD`. Any
    // other type reaching this row ignores the click.
    AmxClickableRow(
        headlineContent = title,
        supportingContent = summary,
        leadingContent = icon,
        onClick = {
            when (item) {
                is GeneralPreferencesItem.Appearance -> onAction(GeneralPreferences.Action.ShowAppearanceDialog)
                is GeneralPreferencesItem.SetPin -> onAction(GeneralPreferences.Action.ShowChangePin)
                is GeneralPreferencesItem.UploadQueue ->
                    onAction(GeneralPreferences.Action.NavigateToQueue(GeneralPreferences.QueueType.UPLOAD))
                is GeneralPreferencesItem.DownloadQueue ->
                    onAction(GeneralPreferences.Action.NavigateToQueue(GeneralPreferences.QueueType.DOWNLOAD))
                else -> Unit
            }
        },
    )
}

@Composable
fun SwitchablePreferenceItem(
    item: GeneralPreferencesItem.GeneralPreferencesSwitchableItem,
    onAction: (GeneralPreferences.Action) -> Unit,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    summary: @Composable () -> Unit,
) {
    // The switch holds no state of its own. `checked` comes from `item.isEnabled`, and a toggle
    // only sends a change request, so the switch moves only when updated state arrives. Switchable
    // types other than these two send nothing. The biometric row is passed `enabled` = false
    // whenever `isAvailable` is false, while the PIN row is always enabled.
    AmxSwitchRow(
        checked = item.isEnabled,
        onCheckedChange = { isEnabledRequest ->
            when (item) {
                is GeneralPreferencesItem.PinProtection -> onAction(
                    GeneralPreferences.Action.RequestPinProtectionChange(isEnabledRequest)
                )

                is GeneralPreferencesItem.BiometricProtection -> onAction(
                    GeneralPreferences.Action.RequestBiometricProtectionChange(isEnabledRequest)
                )
            }
        },
        headlineContent = title,
        supportingContent = summary,
        leadingContent = icon,
        enabled = if (item is GeneralPreferencesItem.BiometricProtection) item.isAvailable else true,
    )
}
