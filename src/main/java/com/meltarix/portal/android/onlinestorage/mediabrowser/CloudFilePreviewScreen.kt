/*
 * Shows a full-screen preview of a cloud file, driven by the view model's state flow and its
 * one-shot host events. The collected state decides what the preview content shows and whether the
 * top and bottom bars are visible. Every tap or gesture goes back through
 * cloudFilePreviewViewModel.onAction as a CloudFilePreviewScreen.Action. Host events become
 * snackbars, launched intents or back navigation. The event collector, the snackbar and
 * startActivityOrShowError all share one SnackbarHostState, and the bottom bar's measured height
 * is kept so the snackbar can sit above it.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.android.designsystem.icon.filled.Info
import com.meltarix.portal.android.designsystem.icon.outlined.ArrowLeft
import com.meltarix.portal.android.designsystem.icon.outlined.Cast
import com.meltarix.portal.android.designsystem.icon.outlined.Delete
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.onlinestorage.compose.LocalCloudImageLoader
import com.meltarix.portal.android.onlinestorage.compose.ProvideCloudImageLoader
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.unifiedpreview.HostEvent
import com.meltarix.portal.android.unifiedpreview.ui.AppBarItem
import com.meltarix.portal.android.unifiedpreview.ui.UnifiedPreviewBottomBar
import com.meltarix.portal.android.unifiedpreview.ui.UnifiedPreviewContent
import com.meltarix.portal.android.unifiedpreview.ui.UnifiedPreviewSnackBar
import com.meltarix.portal.android.unifiedpreview.ui.UnifiedPreviewTopBar

/**
 * onBack runs both from the back icon and from a Finish host event, so either path leaves the
 * screen the same way.
 */
@Composable
internal fun CloudFilePreviewScreen(
    cloudFilePreviewViewModel: CloudFilePreviewViewModel,
    onBack: () -> Unit,
) {
    // Kept across recompositions because the event collector posts to it and
    // UnifiedPreviewSnackBar displays it; two separate instances would leave messages unseen.
    val snackbarState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // Captured during composition so the collector, which runs outside composition, can turn
    // message ids into text.
    val resources = LocalResources.current

    // With the default minimum state of STARTED, the flow is only collected while the screen is at
    // least started.
    val state by cloudFilePreviewViewModel.state.collectAsStateWithLifecycle()
    val uiState = state.unifiedPreviewState

    // Starts at 0, so the snackbar gets no offset until the bottom bar reports its height; it is
    // int state, so an update recomposes the snackbar.
    val bottomBarHeight = remember { mutableIntStateOf(0) }
    // Keyed on Unit, so one collector starts when the screen enters composition and is cancelled
    // when it leaves. Because showSnackbar suspends until the message is dismissed, later events
    // wait behind it.
    LaunchedEffect(Unit) {
        cloudFilePreviewViewModel.hostEvents.collect { event ->
            when (event) {
                is HostEvent.ShowMessage -> snackbarState.showSnackbar(resources.getString(event.messageResId))
                // This screen never receives these events
                is HostEvent.ShareFile -> throw NullPointerException()
                is HostEvent.OpenFileWith -> throw NullPointerException()
                is HostEvent.LaunchIntent -> context.startActivityOrShowError(event.intent, snackbarState)
                HostEvent.Finish -> onBack()
            }
        }
    }

    // Box draws its children in order, so the content sits at the bottom, the two bars over it,
    // and the snackbar on top.
    NovaTheme {
        Box(
            Modifier
                .fillMaxSize()
                .background(LocalNovaColorScheme.current.inverseSurface),
            contentAlignment = Alignment.TopStart,
        ) {
            // The cloud image loader is provided only around the content, which reads it through
            // LocalCloudImageLoader.
            ProvideCloudImageLoader {
                // Content gestures are wrapped in Action.Preview, so the view model takes all
                // input through its single onAction method.
                UnifiedPreviewContent(
                    modifier = Modifier.fillMaxSize(),
                    state = uiState,
                    loader = LocalCloudImageLoader.current,
                    onAction = { cloudFilePreviewViewModel.onAction(CloudFilePreviewScreen.Action.Preview(it)) },
                )
            }
            // Both bars follow the same isToolbarVisible flag, so they show and hide together.
            UnifiedPreviewTopBar(
                visible = uiState.isToolbarVisible,
                navigationIcon = {
                    AppBarItem(
                        tooltip = stringResource(R.string.cloud_navigate_back),
                        contentDescription = stringResource(R.string.cloud_navigate_back),
                        icon = ArrowLeft,
                        onClick = onBack,
                    )
                },
                title = {},
                actions = {
                    AppBarItem(
                        tooltip = stringResource(R.string.cloud_menu_cast),
                        contentDescription = stringResource(R.string.cloud_menu_cast),
                        icon = Cast,
                        onClick = { cloudFilePreviewViewModel.onAction(CloudFilePreviewScreen.Action.Cast) },
                    )
                    AppBarItem(
                        tooltip = stringResource(R.string.cloud_menu_info),
                        contentDescription = stringResource(R.string.cloud_menu_info),
                        icon = Info,
                        onClick = { cloudFilePreviewViewModel.onAction(CloudFilePreviewScreen.Action.ShowInfo) },
                    )
                },
            )

            // Each reported height is written into bottomBarHeight; for example, a report of 120
            // makes the next recomposition pass 120 to the snackbar.
            UnifiedPreviewBottomBar(
                visible = uiState.isToolbarVisible,
                onHeightChanged = { bottomBarHeight.intValue = it },
                content = {
                    AppBarItem(
                        tooltip = stringResource(R.string.cloud_menu_create_share),
                        contentDescription = stringResource(R.string.cloud_menu_create_share),
                        icon = Share,
                        onClick = { cloudFilePreviewViewModel.onAction(CloudFilePreviewScreen.Action.Share) },
                    )
                    Spacer(Modifier.width(80.dp))
                    AppBarItem(
                        tooltip = stringResource(R.string.cloud_menu_delete),
                        contentDescription = stringResource(R.string.cloud_menu_delete),
                        icon = Delete,
                        onClick = { cloudFilePreviewViewModel.onAction(CloudFilePreviewScreen.Action.Delete) },
                    )
                },
            )

            // Passed the last height the bottom bar reported, or 0 before any report.
            UnifiedPreviewSnackBar(snackbarState, bottomBarHeight.intValue)
        }
    }
}

// Starts the intent; when no app can handle it, the snackbar says so instead.
internal suspend fun Context.startActivityOrShowError(intent: Intent, snackbarState: SnackbarHostState) {
    try {
        // Only ActivityNotFoundException is caught, so any other exception from startActivity
        // passes up to the caller; in this screen that caller is the event collector.
        startActivity(intent)
    } catch (_: ActivityNotFoundException) {
        snackbarState.showSnackbar(getString(R.string.no_application_found))
    }
}
