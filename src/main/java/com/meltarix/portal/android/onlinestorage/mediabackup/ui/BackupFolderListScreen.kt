/*
 * Defines the folder list screen's contract and the Compose UI that follows it. The composable
 * reads State from the view model's state flow, sends Action values through model.onAction and
 * collects Event values from model.events; GoBack calls onGoBack. Entering composition sends
 * LoadFolders, each resume sends OnResume and leaving composition sends OnDispose. Depending on
 * the state, the body shows a spinner, an error text or a list of folders with switches.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.component.toggle.NovaSwitch
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolder
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * The backup folder list: what it shows (State), what the user and the activity tell its view
 * model (Action) and what the view model asks the activity to do once (Event).
 */
object BackupFolderListScreen {

    /**
     * isLoading and a non-empty folders list can both hold. The spinner shows only while the list
     * is still empty, so a reload keeps the rows on screen.
     */
    data class State(
        val folders: List<BackupFolder>,
        val isLoading: Boolean,
        val isError: Boolean,
    ) {
        companion object {
            /**
             * Before the first load: no folders, loading.
             */
            val initial = State(folders = emptyList(), isLoading = true, isError = false)
        }
    }

    /**
     * Everything the screen reports to the view model; OnResume and OnDispose come from lifecycle
     * effects rather than from user taps.
     */
    sealed interface Action {
        data object LoadFolders : Action
        data class ToggleFolder(val folder: BackupFolder) : Action
        data object OnResume : Action
        data object OnDispose : Action
        data object OnBackClick : Action
    }

    /**
     * Requests collected from model.events and handled as they arrive, instead of being kept in
     * State.
     */
    sealed interface Event {
        data object GoBack : Event
    }
}

/**
 * Lists the device's media folders, each with a switch that includes it in the photo backup.
 */
@Composable
fun BackupFolderListScreen(model: BackupFolderListViewModel, onGoBack: () -> Unit) {
    val state by model.state.collectAsStateWithLifecycle()

    // Keyed on the model, so LoadFolders is sent and events are collected once per view model, not
    // on each recomposition. LoadFolders is sent before collect starts, because code placed after
    // collect would run only once collection ends.
    LaunchedEffect(model) {
        model.onAction(BackupFolderListScreen.Action.LoadFolders)
        model.events.collect { event ->
            when (event) {
                BackupFolderListScreen.Event.GoBack -> onGoBack()
            }
        }
    }
    // Runs at every ON_RESUME, so the view model gets OnResume each time the user comes back to
    // the screen.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { model.onAction(BackupFolderListScreen.Action.OnResume) }
    // Leaving the screen tells the rest of the app that the folder choice is final.
    DisposableEffect(model) { onDispose { model.onAction(BackupFolderListScreen.Action.OnDispose) } }

    NovaTheme {
        Scaffold(
            topBar = {
                NovaTopAppBar(
                    title = { Text(text = stringResource(R.string.cloud_backup_folders_title)) },
                    navigationIcon = {
                        NovaIconButton(onClick = { model.onAction(BackupFolderListScreen.Action.OnBackClick) }) {
                            NovaIcon(ArrowLeft, stringResource(R.string.cloud_cancel))
                        }
                    },
                )
            },
        ) { contentPadding ->
            Box(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
                // Branch order matters. Loading with folders already present falls through to the
                // list, and the error text shows only outside the empty first load.
                when {
                    state.isLoading && state.folders.isEmpty() ->
                        NovaLoadingIndicator(modifier = Modifier.align(Alignment.Center))
                    state.isError ->
                        Text(
                            text = stringResource(R.string.cloud_backup_folders_error_state),
                            modifier = Modifier.align(Alignment.Center).padding(horizontal = 20.dp),
                        )
                    else ->
                        LazyColumn(modifier = Modifier.fillMaxSize()) {
                            // Keyed on bucketId, so rows keep their identity across reloads; a
                            // duplicate bucketId in one list makes the lazy list throw.
                            items(state.folders, key = { it.bucketId }) { folder ->
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable { model.onAction(BackupFolderListScreen.Action.ToggleFolder(folder)) }
                                        .padding(horizontal = 16.dp, vertical = 12.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(text = folder.bucketName, modifier = Modifier.weight(1f))
                                    // The switch and the whole row send the same ToggleFolder with
                                    // the folder as drawn. The switch only mirrors isEnabled from
                                    // State, so it moves when the view model publishes a new list.
                                    NovaSwitch(
                                        checked = folder.isEnabled,
                                        onCheckedChange = { model.onAction(BackupFolderListScreen.Action.ToggleFolder(folder)) },
                                    )
                                }
                            }
                        }
                }
            }
        }
    }
}
