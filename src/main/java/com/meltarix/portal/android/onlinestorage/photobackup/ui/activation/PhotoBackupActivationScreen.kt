/*
 * Draws the photo backup activation screen with Jetpack Compose, and defines the State, Action and
 * Event types that link it to PhotoBackupActivationViewModel. The entry composable collects the
 * view model's state with lifecycle awareness. It sends OnResume on each resume and sends back
 * presses as OnBackClicked while the permission overlay is up. Child composables keep no screen
 * data of their own: they read one State snapshot and report input only by passing an Action to
 * emitAction. PhotoBackupActivationContent shows either the status column or the
 * missing-permission overlay, depending on whether missingPermissionOverlayMode is null. It then
 * composes any open dialogs after that content in the same Surface.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.activation

import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.meltarix.portal.android.designsystem.component.avatar.NovaAvatar
import com.meltarix.portal.android.designsystem.component.avatar.NovaAvatarSize
import com.meltarix.portal.android.designsystem.component.avatar.NovaInitials
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton
import com.meltarix.portal.android.designsystem.component.divider.NovaHorizontalDivider
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.graphics.NovaIconProvider
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.token.NovaColorSchemeTokens
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.photobackup.ui.common.ConfirmationDialogContent
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

/**
 * Groups the photo backup activation screen's state, the actions it accepts and the events it emits.
 */
object PhotoBackupActivationScreen {
    /** Why the missing-permission overlay shows: it picks the overlay's title. */
    enum class MissingPermissionOverlayMode { FolderDeselection, FolderSelection, InitialPermissionRequest }

    /**
     * The snapshot every composable here reads from. A blank selectedAccountEmail hides the
     * account section. A null selectedAccountAvatarUri becomes an empty string, which makes
     * AccountItem draw initials. A non-null missingPermissionOverlayMode swaps the status column
     * for the overlay and turns on the system back handler.
     */
    data class State(
        val selectedAccountEmail: String,
        val photobackupAccountEmail: String?,
        val selectedAccountName: String,
        val selectedAccountAvatarUri: String?,
        val selectedFolderCount: Int,
        val photoBackupUiState: PhotoBackupUiState,
        val missingPermissionOverlayMode: PhotoBackupActivationScreen.MissingPermissionOverlayMode?,
        val showAnotherAccountActivatedDialog: Boolean,
        val showNoFoldersFoundDialog: Boolean,
        val showNoFolderSelectedDialog: Boolean
    ) {
        companion object {
            /**
             * The starting value has blank account fields, zero folders and Disabled status. The
             * first frame therefore shows the disabled icon, headline and button label, a folder
             * count of 0, no account section, and no overlay or dialog.
             */
            val INITIAL = State(
                selectedAccountEmail = "",
                photobackupAccountEmail = null,
                selectedAccountName = "",
                selectedAccountAvatarUri = null,
                missingPermissionOverlayMode = null,
                selectedFolderCount = 0,
                photoBackupUiState = PhotoBackupUiState.Disabled,
                showAnotherAccountActivatedDialog = false,
                showNoFoldersFoundDialog = false,
                showNoFolderSelectedDialog = false
            )
        }

        /**
         * The backup status that picks the icon, the corner overlay, the headline and the bottom
         * button label. PhotoBackupCta, PhotoBackupStatusComposable and PhotoBackupStatusText each
         * switch over it with a when that lists every case, so a new case must be added to each of
         * them.
         */
        sealed interface PhotoBackupUiState {

            data object MissingPermission : PhotoBackupUiState

            data object Disabled : PhotoBackupUiState

            data object Active : PhotoBackupUiState

            data object Complete : PhotoBackupUiState

            /**
             * The counts feed both UploadProgressIndicator and the remaining-items label. The ring
             * shows a fraction only when uploadedCount is above zero and below totalCount, and the
             * label shows only when totalCount exceeds uploadedCount.
             */
            data class Uploading(val uploadedCount: Int, val totalCount: Int) :
                PhotoBackupUiState

            data object StorageFull : PhotoBackupUiState

            data object Paused : PhotoBackupUiState
        }
    }

    /**
     * Everything the UI reports to the view model through emitAction. No composable here changes
     * State itself.
     */
    sealed interface Action {

        /**
         * Carries a map from permission name to granted flag. equals and hashCode look only at the
         * map, so two results with the same grants compare equal.
         */
        class OnActivatePermissionResult(val result: Map<String, Boolean>) : Action {

            override fun equals(other: Any?) =
                this === other || (other is OnActivatePermissionResult && result == other.result)

            override fun hashCode() = result.hashCode()

            override fun toString() = "OnActivatePermissionResult(result=$result)"
        }

        /**
         * Same map-based equality as OnActivatePermissionResult, kept as a separate type so the
         * view model can tell which request the grants answer.
         */
        class OnPickFoldersPermissionResult(val result: Map<String, Boolean>) : Action {

            override fun equals(other: Any?) =
                this === other || (other is OnPickFoldersPermissionResult && result == other.result)

            override fun hashCode() = result.hashCode()

            override fun toString() = "OnPickFoldersPermissionResult(result=$result)"
        }

        /**
         * Intent does not override equals, so two OnIntent values compare equal only when they
         * wrap the same Intent instance.
         */
        class OnIntent(val intent: Intent) : Action {

            override fun equals(other: Any?) =
                this === other || (other is OnIntent && intent == other.intent)

            override fun hashCode() = intent.hashCode()

            override fun toString() = "OnIntent(intent=$intent)"
        }

        data object OnBottomCtaClicked : Action

        data object OnSettingsClicked : Action

        data object OnPermissionSettingsClicked : Action

        data object OnPermissionsCancelClicked : Action

        data object AnotherAccountDialogDismissed : Action

        data object AnotherAccountDialogConfirmed : Action

        /**
         * Sent by the entry composable each time the lifecycle delivers ON_RESUME.
         */
        data object OnResume : Action

        data object OnSelectFolderClicked : Action

        data object NoFoldersFoundDialogDismissed : Action

        /**
         * Sent both by the top bar back arrow and by the system back handler. The back handler
         * sends it only while the permission overlay shows.
         */
        data object OnBackClicked : Action

        data object FolderPickerComplete : Action

        data object OnNoFolderSelectedDialogDismissed : Action

        data object OnNoFolderSelectedDialogConfirmed : Action

        data object OnFoldersSelectedToActivate : Action
    }

    sealed interface Event {

        data object GoToPhotosAndVideos : Event

        data object GoToUpgrade : Event

        data object GoToPhotoBackupSettings : Event

        data class RequestPermissionsToActivate(val permissions: List<String>) : Event

        data object Finish : Event

        data object GoToDeviceSettings : Event

        data class RequestPermissionsToPickFolders(val permissions: List<String>) : Event

        data object GoToFolderPicker : Event

        data object GoBack : Event

        data object SelectFoldersToActivate : Event
    }
}

/**
 * Shows a small avatar and the email in one row. The name is used only to build initials, and it
 * is not shown as text.
 */
@Composable
fun AccountItem(
    name: String,
    email: String,
    avatarUri: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        NovaAvatar(
            token = NovaColorSchemeTokens.AvatarColor,
            size = NovaAvatarSize.Small,
        ) {
            // A blank avatarUri, including the empty string that PhotoBackupStatusContent passes
            // for a null URI, draws initials. Any other value is loaded with Coil's AsyncImage,
            // with no content description.
            if (avatarUri.isBlank()) {
                NovaInitials(
                    name = name,
                    overrideColor = false,
                )
            } else {
                AsyncImage(
                    model = avatarUri,
                    contentDescription = null,
                )
            }
        }
        Gap(LocalNovaSpacing.current.m)
        val emailTextStyle = LocalNovaTypography.current.bodyMedium
        Text(
            text = email,
            style = emailTextStyle,
        )
    }
}

/**
 * Builds the account confirmation dialog, with accountName formatted into the description. The
 * caller passes the selected account's email here, not its display name. Both buttons send fixed
 * actions, and the view model reacts to them.
 */
@Composable
fun DifferentAccountDialog(
    accountName: String,
    emitAction: (PhotoBackupActivationScreen.Action) -> Unit,
) {
    val title = stringResource(R.string.cloud_photobackup_activation_account_dialog_title)
    val description = stringResource(R.string.cloud_photobackup_activation_account_dialog_description, accountName)
    // Kotlin's uppercase() does not depend on the locale, so rules for specific languages are not
    // applied to the button labels.
    val confirmText = stringResource(R.string.cloud_photobackup_activation_account_dialog_confirm).uppercase()
    val dismissText = stringResource(R.string.cloud_photobackup_activation_account_dialog_dissmiss).uppercase()

    // Keyed on emitAction, so ConfirmationDialogContent gets the same lambda instances on each
    // recomposition until emitAction changes.
    val onDismiss = remember(emitAction) {
        { emitAction(PhotoBackupActivationScreen.Action.AnotherAccountDialogDismissed) }
    }
    val onConfirm = remember(emitAction) {
        { emitAction(PhotoBackupActivationScreen.Action.AnotherAccountDialogConfirmed) }
    }

    ConfirmationDialogContent(
        title = title,
        description = description,
        confirmText = confirmText,
        dismissText = dismissText,
        onDismiss = onDismiss,
        onConfirm = onConfirm,
    )
}

/**
 * The full-area overlay shown in place of the status content while the state has an overlay mode.
 * The mode changes only the title. The primary button always sends OnPermissionSettingsClicked and
 * the outlined button always sends OnPermissionsCancelClicked.
 */
@Composable
fun MissingPermissions(
    modifier: Modifier,
    emitAction: (PhotoBackupActivationScreen.Action) -> Unit,
    missingPermissionMode: PhotoBackupActivationScreen.MissingPermissionOverlayMode,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState(), true)
            .padding(LocalNovaSpacing.current.m),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Capped at 380 dp on each side and otherwise as wide as the column. FillWidth then scales
        // the height from that width.
        Image(
            painterResource(R.drawable.cloud_empty_allfiles),
            contentDescription = null,
            modifier = Modifier
                .sizeIn(maxWidth = 380.dp, maxHeight = 380.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )

        Gap(LocalNovaSpacing.current.s)

        // Maps each overlay mode to its title string. A new mode must be added here, because the
        // when has no else branch.
        val titleText = when (missingPermissionMode) {
            PhotoBackupActivationScreen.MissingPermissionOverlayMode.FolderDeselection ->
                stringResource(R.string.cloud_photobackup_activation_permissions_title)

            PhotoBackupActivationScreen.MissingPermissionOverlayMode.FolderSelection ->
                stringResource(R.string.cloud_photobackup_activation_permissions_title_folder_selection)

            PhotoBackupActivationScreen.MissingPermissionOverlayMode.InitialPermissionRequest ->
                stringResource(R.string.cloud_photobackup_activation_permissions_title_no_permission)
        }

        Text(
            text = titleText,
            modifier = Modifier.padding(LocalNovaSpacing.current.xl),
            textAlign = TextAlign.Center,
            style = LocalNovaTypography.current.titleMedium,
            )

        Gap(LocalNovaSpacing.current.l)

        // Width is capped at 380 dp so the button does not stretch across tablets or landscape
        // screens. Both buttons use the same cap.
        NovaButton(
            modifier = Modifier
                .widthIn(max = 380.dp)
                .fillMaxWidth(),
            onClick = remember(emitAction) {
                {
                    emitAction(PhotoBackupActivationScreen.Action.OnPermissionSettingsClicked)
                }
            },
        ) {
            Text(
                text = stringResource(R.string.cloud_photobackup_activation_button_missingpermission)
            )
        }

        Gap(LocalNovaSpacing.current.s)

        NovaOutlinedButton(
            modifier = Modifier
                .widthIn(max = 380.dp)
                .fillMaxWidth(),
            onClick = remember(emitAction) {
                {
                    emitAction(PhotoBackupActivationScreen.Action.OnPermissionsCancelClicked)
                }
            },
        ) {
            Text(
                text = stringResource(R.string.cloud_photobackup_activation_button_openapp)
            )
        }
    }
}

/**
 * A dialog with a single button. It passes null for dismissText and onDismiss, and its only button
 * calls onDismissRequest. The caller sends NoFoldersFoundDialogDismissed from that button, so
 * confirming and dismissing are the same action. Unlike DifferentAccountDialog, it is wrapped in a
 * 12 dp rounded surface.
 */
@Composable
fun NoFoldersDialog(onDismissRequest: () -> Unit) {
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = LocalNovaColorScheme.current.surface,
    ) {
        ConfirmationDialogContent(
            title = stringResource(R.string.cloud_photobackup_activation_folder_selection_title),
            description = stringResource(R.string.cloud_photobackup_activation_folder_selection_desc),
            confirmText = stringResource(R.string.cloud_photobackup_activation_folder_selection_button),
            dismissText = null,
            onDismiss = null,
            onConfirm = onDismissRequest,
        )
    }
}

/**
 * Lays out the screen from a State and an emitAction callback alone, without touching the view
 * model. The scaffold's top bar and bottom button are present in every state. The body surface
 * stacks the main content and then any open dialogs, so the dialogs are composed after the
 * content.
 */
@Composable
fun PhotoBackupActivationContent(
    state: PhotoBackupActivationScreen.State,
    emitAction: (PhotoBackupActivationScreen.Action) -> Unit,
    modifier: Modifier = Modifier,
) {
    NovaScaffold(
        modifier = modifier,
        topBar = {
            PhotoBackupTopBar(emitAction = emitAction)
        },
        bottomBar = {
            PhotoBackupCta(
                state = state,
                // The view model decides from the backup state what the button does.
                onClick = { emitAction(PhotoBackupActivationScreen.Action.OnBottomCtaClicked) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        content = { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding),
                color = LocalNovaColorScheme.current.surfaceContainerLow,
            ) {
                // Null means there is no overlay. Any mode replaces the whole status column, so
                // the folder button and account section stay hidden until the view model clears
                // the mode. The bottom button stays in the scaffold either way.
                when (state.missingPermissionOverlayMode) {
                    null -> PhotoBackupStatusContent(
                        modifier = Modifier.fillMaxSize(),
                        state = state,
                        emitAction = emitAction,
                    )

                    else -> MissingPermissions(
                        modifier = Modifier.fillMaxSize(),
                        emitAction = emitAction,
                        missingPermissionMode = state.missingPermissionOverlayMode,
                    )
                }

                // The two dialog flags are checked separately, so if both are true, both dialogs
                // compose at once in this order.
                if (state.showAnotherAccountActivatedDialog) {
                    DifferentAccountDialog(
                        accountName = state.selectedAccountEmail,
                        emitAction = emitAction,
                    )
                }

                // The dialog stays until the view model clears showNoFoldersFoundDialog in
                // response to the dismissed action.
                if (state.showNoFoldersFoundDialog) {
                    NoFoldersDialog(
                        onDismissRequest = {
                            emitAction(PhotoBackupActivationScreen.Action.NoFoldersFoundDialogDismissed)
                        },
                    )
                }
            }
        },
    )
}

@Composable
internal fun PhotoBackupActivationScreen(
    modifier: Modifier = Modifier,
    viewModel: PhotoBackupActivationViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. It keeps
    // the last value for recompositions in between.
    val state = viewModel.state.collectAsStateWithLifecycle()

    // Runs on every ON_RESUME, so returning from the device settings, the folder picker or any
    // other screen is reported to the view model.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onAction(PhotoBackupActivationScreen.Action.OnResume)
    }

    // Back is intercepted only while the overlay shows. Otherwise the default back handling runs,
    // and only the top bar arrow sends OnBackClicked.
    BackHandler(enabled = state.value.missingPermissionOverlayMode != null) {
        viewModel.onAction(PhotoBackupActivationScreen.Action.OnBackClicked)
    }

    NovaTheme {
        PhotoBackupActivationContent(
            modifier = modifier,
            state = state.value,
            emitAction = viewModel::onAction,
        )
    }
}

/**
 * A top bar with no title: a back arrow with the close tooltip and an info icon that sends
 * OnSettingsClicked. WindowInsets(0.dp) stops the app bar from adding its own inset padding on top
 * of the scaffold's.
 */
@Composable
private fun PhotoBackupTopBar(
    emitAction: (PhotoBackupActivationScreen.Action) -> Unit,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    TopAppBar(
        title = {},
        navigationIcon = {
            TooltipIconButton(
                imageVector = NovaIconProvider.BackArrow,
                text = stringResource(R.string.cloud_top_bar_close),
                onClick = { emitAction(PhotoBackupActivationScreen.Action.OnBackClicked) },
            )
        },
        actions = {
            TooltipIconButton(
                imageVector = NovaIconProvider.Info,
                text = stringResource(R.string.cloud_photobackup_activation_explain_button_desc),
                onClick = { emitAction(PhotoBackupActivationScreen.Action.OnSettingsClicked) },
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = LocalNovaColorScheme.current.surface,
        ),
        windowInsets = WindowInsets(0.dp),
    )
}

/**
 * The label depends only on photoBackupUiState, and Active, Complete and Uploading share one
 * label. Every state sends the same click callback, and the caller turns it into
 * OnBottomCtaClicked.
 */
@Composable
fun PhotoBackupCta(
    state: PhotoBackupActivationScreen.State,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    NovaButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(
            text = when (state.photoBackupUiState) {
                PhotoBackupActivationScreen.State.PhotoBackupUiState.Active,
                PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete,
                is PhotoBackupActivationScreen.State.PhotoBackupUiState.Uploading -> stringResource(R.string.cloud_photobackup_activation_cta_complete)

                PhotoBackupActivationScreen.State.PhotoBackupUiState.Paused -> stringResource(R.string.cloud_photobackup_activation_cta_paused)
                PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled -> stringResource(R.string.cloud_photobackup_activation_cta_disabled)
                PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission -> stringResource(R.string.cloud_photobackup_activation_cta_missingpermission)
                PhotoBackupActivationScreen.State.PhotoBackupUiState.StorageFull -> stringResource(R.string.cloud_photobackup_activation_cta_storagefull)
            },
        )
    }
}

/**
 * Draws a 132 dp status icon with a 40 dp overlay in its bottom-end corner and a remaining-count
 * label to its right. The row has a weight-1 spacer on the left and a weight-1 label box on the
 * right. This keeps the fixed-size icon centred whatever the label's width.
 */
@Composable
fun PhotoBackupStatusComposable(
    state: PhotoBackupActivationScreen.State,
    modifier: Modifier
) {
    // MissingPermission and StorageFull share the error icon, and Active and Uploading share the
    // uploading icon. The overlay and the headline text are what tell those states apart.
    val itemDrawable = when (state.photoBackupUiState) {
        PhotoBackupActivationScreen.State.PhotoBackupUiState.Active -> R.drawable.cloud_ic_photobackup_uploading
        PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete -> R.drawable.cloud_ic_photobackup_done
        PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled -> R.drawable.cloud_ic_photobackup_not_activated
        PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission -> R.drawable.cloud_ic_photobackup_error
        PhotoBackupActivationScreen.State.PhotoBackupUiState.Paused -> R.drawable.cloud_ic_photobackup_paused
        PhotoBackupActivationScreen.State.PhotoBackupUiState.StorageFull -> R.drawable.cloud_ic_photobackup_error
        is PhotoBackupActivationScreen.State.PhotoBackupUiState.Uploading -> R.drawable.cloud_ic_photobackup_uploading
    }

    val icon = painterResource(itemDrawable)

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier,
    ) {
        Gap(Modifier.weight(1f))

        Box(
            modifier = Modifier.size(132.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting the icon.
            NovaIcon(
                painter = icon,
                modifier = Modifier.matchParentSize(),
                contentDescription = null,
                tint = Color.Unspecified,
            )

            // Progress overlay in the bottom end corner of the icon
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .size(40.dp)
                    .align(Alignment.BottomEnd),
            ) {
                // Active has no counts, so it shows an indeterminate spinner. Uploading passes its
                // counts to UploadProgressIndicator. All other states leave the corner empty.
                when (val uiState = state.photoBackupUiState) {
                    PhotoBackupActivationScreen.State.PhotoBackupUiState.Active -> {
                        CircularProgressIndicator(
                            modifier = Modifier.matchParentSize(),
                            color = LocalNovaColorScheme.current.primary,
                            strokeWidth = 2.dp,
                        )
                    }

                    PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete,
                    PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled,
                    PhotoBackupActivationScreen.State.PhotoBackupUiState.Paused,
                    PhotoBackupActivationScreen.State.PhotoBackupUiState.StorageFull,
                    PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission -> {
                        // Nothing here
                    }

                    is PhotoBackupActivationScreen.State.PhotoBackupUiState.Uploading -> {
                        val uploadedCount = uiState.uploadedCount
                        val totalCount = uiState.totalCount
                        UploadProgressIndicator(
                            uploadedCount,
                            totalCount,
                            modifier = Modifier.matchParentSize(),
                        )
                    }
                }
            }
        }

        // heightIn(40.dp) sets a minimum height equal to the overlay size. Aligned to the row's
        // bottom, the label's vertical centre then lines up with the overlay beside it.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .weight(1f)
                .heightIn(40.dp)
                .align(Alignment.Bottom)
                .padding(start = 4.dp)
        ) {
            when (val uiState = state.photoBackupUiState) {
                is PhotoBackupActivationScreen.State.PhotoBackupUiState.Uploading -> {
                    // For example, 120 total and 45 uploaded gives 75 remaining. Zero or a
                    // negative value hides the label.
                    val remaining = uiState.totalCount - uiState.uploadedCount
                    if (remaining > 0) {
                        Text(
                            text = stringResource(
                                R.string.cloud_photobackup_activation_status_uploading_remaining,
                                remaining,
                            ),
                            modifier = Modifier.align(Alignment.CenterStart),
                            style = LocalNovaTypography.current.bodySmall
                        )
                    }
                }

                PhotoBackupActivationScreen.State.PhotoBackupUiState.Active,
                PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete,
                PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled,
                PhotoBackupActivationScreen.State.PhotoBackupUiState.Paused,
                PhotoBackupActivationScreen.State.PhotoBackupUiState.StorageFull,
                PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission -> {
                    // Nothing here
                }
            }
        }
    }
}

/**
 * A scrollable column holding the status icon, the headline, an optional account section, the
 * selected folder count and the folder button. The icon and headline are centred, and everything
 * else is aligned to the start.
 */
@Composable
fun PhotoBackupStatusContent(
    state: PhotoBackupActivationScreen.State,
    emitAction: (PhotoBackupActivationScreen.Action) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState(), true)
            .padding(horizontal = LocalNovaSpacing.current.m),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xs),
    ) {
        Gap(LocalNovaSpacing.current.xl)

        PhotoBackupStatusComposable(
            state = state,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        PhotoBackupStatusText(
            state = state,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        // The account section appears only for a non-blank email. The empty email in INITIAL hides
        // it.
        if (state.selectedAccountEmail.isNotBlank()) {
            Gap(LocalNovaSpacing.current.l)

            Text(
                text = stringResource(R.string.cloud_photobackup_activation_backup_account),
                style = LocalNovaTypography.current.bodySmallEmphasized,
            )
            NovaHorizontalDivider()
            AccountItem(
                name = state.selectedAccountName,
                email = state.selectedAccountEmail,
                avatarUri = state.selectedAccountAvatarUri.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
            )
        }

        Gap(LocalNovaSpacing.current.xs)

        // The count is formatted into the string and shown even when it is 0.
        Text(
            text = stringResource(R.string.cloud_photobackup_activation_selected_folders, state.selectedFolderCount),
            style = LocalNovaTypography.current.bodySmallEmphasized,
        )

        // The folder button is enabled in every state. The view model decides what
        // OnSelectFolderClicked does.
        NovaOutlinedButton(
            modifier = Modifier
                .widthIn(max = 380.dp)
                .fillMaxWidth(),
            enabled = true,
            onClick = remember(emitAction) {
                {
                    emitAction(PhotoBackupActivationScreen.Action.OnSelectFolderClicked)
                }
            },
        ) {
            Text(
                text = stringResource(R.string.cloud_photobackup_activation_folder_button)
            )
        }
    }
}

/**
 * The headline for the current status. Active and Uploading share the uploading text, and every
 * other state has its own string.
 */
@Composable
fun PhotoBackupStatusText(
    state: PhotoBackupActivationScreen.State,
    modifier: Modifier
) {
    Text(
        text = when (state.photoBackupUiState) {
            PhotoBackupActivationScreen.State.PhotoBackupUiState.Active,
            is PhotoBackupActivationScreen.State.PhotoBackupUiState.Uploading -> stringResource(R.string.cloud_photobackup_activation_status_uploading)

            PhotoBackupActivationScreen.State.PhotoBackupUiState.Complete -> stringResource(R.string.cloud_photobackup_activation_status_complete)
            PhotoBackupActivationScreen.State.PhotoBackupUiState.Disabled -> stringResource(R.string.cloud_photobackup_activation_status_disabled)
            PhotoBackupActivationScreen.State.PhotoBackupUiState.MissingPermission -> stringResource(R.string.cloud_photobackup_activation_status_missingpermission)
            PhotoBackupActivationScreen.State.PhotoBackupUiState.Paused -> stringResource(R.string.cloud_photobackup_activation_status_paused)
            PhotoBackupActivationScreen.State.PhotoBackupUiState.StorageFull -> stringResource(R.string.cloud_photobackup_activation_status_storagefull)
        },
        modifier = modifier,
        textAlign = TextAlign.Center,
        style = LocalNovaTypography.current.titleLargeEmphasized,
    )
}

/**
 * Wraps the top bar icon button in a Material 3 tooltip that shows text, for example on long
 * press. The same text is the button's content description.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun TooltipIconButton(
    imageVector: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TooltipBox(
        positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
        tooltip = {
            PlainTooltip { Text(text) }
        },
        state = rememberTooltipState(),
    ) {
        TopBarIconButton(
            onClick = onClick,
            vector = imageVector,
            contentDescription = text,
            modifier = modifier,
        )
    }
}

/**
 * Shows a determinate ring with a percentage label while an upload is partly done, and an
 * indeterminate spinner otherwise. The progress is animated with a default tween, so the ring and
 * the label move smoothly between count updates.
 */
@Composable
fun BoxScope.UploadProgressIndicator(
    uploadedCount: Int,
    totalCount: Int,
    modifier: Modifier,
) {
    // The zero check prevents 0/0, which gives NaN and passes through coerceIn. For example, 45 of
    // 120 gives 0.375, and 130 of 120 is clamped to 1.
    val uploadProgress = if (totalCount != 0) {
        (uploadedCount.toFloat() / totalCount).coerceIn(0f, 1f)
    } else {
        0f
    }

    // This is called in both branches, so the animation state survives switches between spinner
    // and ring. When the ring appears, it animates from the last target value.
    val animatedProgress by animateFloatAsState(
        targetValue = uploadProgress,
        animationSpec = tween(),
    )

    // Zero uploaded or all uploaded shows the spinner. For example, 0/120 and 120/120 both spin,
    // while 45/120 draws the ring at 0.375 with the label 38%.
    if (uploadedCount == 0 || uploadedCount >= totalCount) {
        CircularProgressIndicator(
            modifier = modifier,
            color = LocalNovaColorScheme.current.primary,
            strokeWidth = 2.dp,
            trackColor = LocalNovaColorScheme.current.primary.copy(alpha = 0.1f),
        )
    } else {
        val primaryColor = LocalNovaColorScheme.current.primary
        val trackColor = primaryColor.copy(alpha = 0.1f)
        // The lambda form of CircularProgressIndicator reads animatedProgress itself, instead of
        // taking a fixed Float value.
        val lambdaProgress = { animatedProgress }
        CircularProgressIndicator(
            progress = lambdaProgress,
            modifier = modifier,
            color = primaryColor,
            strokeWidth = 2.dp,
            trackColor = trackColor,
            strokeCap = StrokeCap.Butt,
            gapSize = 0.dp,
        )
        Text(
            modifier = Modifier.align(Alignment.Center),
            text = "${(animatedProgress * 100).roundToInt()}%",
            textAlign = TextAlign.Center,
            style = LocalNovaTypography.current.bodySmallEmphasized,
            color = LocalNovaColorScheme.current.primary,
            fontSize = (14 / LocalDensity.current.fontScale).sp,
            maxLines = 1,
        )
    }
}
