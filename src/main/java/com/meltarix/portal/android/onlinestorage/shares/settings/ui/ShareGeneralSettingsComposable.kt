/*
 * Compose UI for a share's general settings sheet. It shows the shared resource's icon, name and
 * access summary, an optional preview image, and three share buttons that emit
 * GeneralSettingsUiAction values. ShareGeneralSettingsComposable hosts the sheet. On entering
 * composition it logs one exposure analytics event. It then starts coroutines that feed share
 * details into the access view model, sync the access state and turn events into snackbars, and
 * finally draws ShareGeneralSettingsOverlay inside a surface. buildCoilImageRequest turns a
 * DisplayImageSource into the Coil request that both the resource icon and the preview load from.
 */
package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.meltarix.portal.android.lib.string.StringValue
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.meltarix.portal.android.designsystem.component.button.NovaOutlinedButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.foundation.layout.Gap
import com.meltarix.portal.android.designsystem.icon.outlined.Mail
import com.meltarix.portal.android.designsystem.icon.outlined.PlayCircle
import com.meltarix.portal.android.designsystem.icon.outlined.Share
import com.meltarix.portal.android.designsystem.icon.outlined.Url
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.shares.settings.data.DisplayImageSource
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsContent.GeneralSettingsState
import com.meltarix.portal.android.onlinestorage.shares.settings.ui.ShareGeneralSettingsContent.GeneralSettingsUiAction
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import com.meltarix.portal.android.designsystem.theme.shape.getValue
import com.meltarix.portal.android.designsystem.theme.shape.token.NovaShapeKeyTokens
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType

/**
 * Filled icon button in the theme's secondary colours. In the disabled state the container colour
 * is unspecified and the icon is onSecondary at 38% alpha. No enabled argument is passed, so
 * FilledIconButton uses its default.
 */
@Composable
internal fun CustomFilledIconButton(onClick: () -> Unit, imageVector: ImageVector, contentDescription: String?) {
    FilledIconButton(
        onClick = onClick,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = LocalNovaColorScheme.current.secondary,
            contentColor = LocalNovaColorScheme.current.onSecondary,
            disabledContainerColor = Color.Unspecified,
            disabledContentColor = LocalNovaColorScheme.current.onSecondary.copy(alpha = 0.38f),
        ),
    ) {
        NovaIcon(imageVector = imageVector, contentDescription = contentDescription)
    }
}

/**
 * Header row with the resource icon beside its name, an access summary line and a button that
 * calls onClick to open the access settings.
 */
@Composable
internal fun ResourceInformation(state: GeneralSettingsState, onClick: () -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Android never assigns resource ID 0, so a zero ID means there is no icon: the icon and
        // the gap after it are skipped, and the text column starts at the row's left edge.
        if (state.placeholderIconResId != 0) {
            val resourceIcon = state.resourceIcon
            if (resourceIcon != null) {
                AsyncImage(
                    model = remember(resourceIcon) { buildCoilImageRequest(context, resourceIcon) },
                    contentDescription = null,
                    modifier = Modifier.size(64.dp)
                        .clip(LocalNovaShapes.current.extraSmall),
                    contentScale = ContentScale.Crop,
                    placeholder = painterResource(state.placeholderIconResId),
                )
            } else {
                // Without a loadable icon, the placeholder drawable is shown at the same 64dp
                // size, so the text column stays aligned.
                Image(
                    painter = painterResource(state.placeholderIconResId),
                    contentDescription = null,
                    modifier = Modifier
                        .size(64.dp),
                )
            }
            Gap(LocalNovaSpacing.current.xxs)
        }
        Column(
            modifier = Modifier.padding(
                horizontal = LocalNovaSpacing.current.xs,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = state.resourceName,
                style = LocalNovaTypography.current.titleMediumEmphasized,
                color = LocalNovaColorScheme.current.onSurfaceVariant,
            )
            // With an expiry, the formatted resource receives the expiry as its first argument and
            // the permission text as its second. Without one, the line is only the permission
            // text.
            Text(
                text = state.expiry?.let {
                    stringResource(
                        R.string.cloud_shares_settings_general_access_info,
                        it,
                        state.permissions.getText(),
                    )
                } ?: state.permissions.getText(),
                style = LocalNovaTypography.current.bodyMedium,
                color = LocalNovaColorScheme.current.onSurfaceVariant,
            )
            Gap(LocalNovaSpacing.current.xs)
            // The button's label repeats the permission and expiry in a smaller two-line form.
            NovaOutlinedButton(onClick = onClick) {
                GeneralAccessSettingsContent(
                    expiry = state.expiry,
                    permissions = state.permissions,
                )
            }
        }
    }
}

/** The label of the button that opens the access settings: the permission, and the expiry if any. */
@Composable
internal fun GeneralAccessSettingsContent(expiry: String?, permissions: StringValue) {
    Column {
        Text(text = permissions.getText(), style = LocalNovaTypography.current.labelLarge)
        // When expiry is null, the label is a single line holding only the permission.
        if (expiry != null) {
            Text(text = expiry, style = LocalNovaTypography.current.labelSmall)
        }
    }
}

/**
 * Row of three evenly spaced buttons for mail, copying the link and other share options. Each
 * button sends one fixed GeneralSettingsUiAction; the showPreview flag is added by the caller.
 */
@Composable
internal fun ShareActionsOptions(onAction: (GeneralSettingsUiAction) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .background(
                color = LocalNovaColorScheme.current.surfaceContainerHighest,
                shape = LocalNovaShapes.current.large,
            )
            .padding(vertical = LocalNovaSpacing.current.m),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CustomFilledIconButton(
            onClick = { onAction(GeneralSettingsUiAction.ShareAsEmail) },
            imageVector = Mail,
            contentDescription = stringResource(id = R.string.cloud_shares_settings_cta_mail),
        )
        CustomFilledIconButton(
            onClick = { onAction(GeneralSettingsUiAction.CopyShareLink) },
            imageVector = Url,
            contentDescription = stringResource(id = R.string.cloud_shares_settings_cta_copy),
        )
        CustomFilledIconButton(
            onClick = { onAction(GeneralSettingsUiAction.ShareViaOtherOptions) },
            imageVector = Share,
            contentDescription = stringResource(id = R.string.cloud_shares_settings_cta_share),
        )
    }
}

/**
 * Builds the full sheet body: the header, an optional preview, then the share-actions section.
 * Every action reaches onAction paired with the showPreview value given here, so the receiver
 * knows which layout produced it.
 */
@Composable
internal fun ShareGeneralSettingsContent(
    state: GeneralSettingsState,
    onAction: (GeneralSettingsUiAction, Boolean) -> Unit,
    showPreview: Boolean,
) {
    val previewImage = state.previewImage
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                horizontal = NovaTheme.spacing.m,
                vertical = NovaTheme.spacing.xl,
            ),
        verticalArrangement = Arrangement.spacedBy(NovaTheme.spacing.m),
        horizontalAlignment = Alignment.Start,
    ) {
        ResourceInformation(state, { onAction(GeneralSettingsUiAction.OpenAccessSettings, showPreview) })
        // The preview appears only when the state has an image and the caller allows previews. The
        // analytics event in ShareGeneralSettingsComposable checks the same condition.
        if (previewImage != null && showPreview) {
            val coilRequest = remember(previewImage) { buildCoilImageRequest(context, previewImage) }
            // weight with fill = false lets the preview box shrink to the Column's leftover space
            // without stretching to fill it. This keeps the actions section below it on screen
            // when space is short.
            Box(
                modifier = Modifier.fillMaxWidth().weight(weight = 1f, fill = false),
                contentAlignment = Alignment.TopStart,
            ) {
                AsyncImage(
                    model = coilRequest,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(max = 391.dp)
                        .clip(LocalNovaShapes.current.extraSmall),
                    placeholder = painterResource(id = R.drawable.cloud_ic_thumb_image),
                    contentScale = ContentScale.FillWidth,
                )
                // The play icon is drawn over the preview's top-end corner, white and inset by xs
                // spacing, only when the state asks for it.
                if (state.showPlayIcon) {
                    NovaIcon(
                        imageVector = PlayCircle,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = NovaTheme.spacing.xs, end = NovaTheme.spacing.xs),
                    )
                }
            }
        }
        Column(
            modifier = Modifier.padding(
                horizontal = NovaTheme.spacing.xs,
            ),
            verticalArrangement = Arrangement.spacedBy(NovaTheme.spacing.xs),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.cloud_shares_settings_general_subsection),
                style = NovaTheme.typography.titleSmallEmphasized,
                color = NovaTheme.colorScheme.onSurfaceVariant,
            )
            // Wraps ShareActionsOptions' single-argument callback so each action is forwarded with
            // showPreview.
            ShareActionsOptions(onAction = { onAction(it, showPreview) })
            Text(
                text = stringResource(id = R.string.cloud_shares_settings_general_subsection_subtext),
                style = NovaTheme.typography.bodyMedium,
                color = NovaTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * The when is an expression, so it must cover every DisplayImageSource subtype. A local source
 * loads from its file and a network source from its URL; a new subtype will not compile until a
 * branch is added here.
 */
internal fun buildCoilImageRequest(context: Context, source: DisplayImageSource): ImageRequest {
    return ImageRequest.Builder(context).data(
        when (source) {
            is DisplayImageSource.Local -> source.file
            is DisplayImageSource.Network -> source.url
        },
    ).build()
}

/**
 * Holds the snackbar host, both observed states and the fragment whose view models, lifecycle,
 * analytics helper and selected resource Content reads. showPreview decides whether a preview
 * image may appear.
 */
internal class ShareGeneralSettingsComposable(
    val snackbarHostState: SnackbarHostState,
    val generalState: State<ShareGeneralSettingsContent.GeneralSettingsState>,
    val sharingState: State<ShareAccessSettingsScreen.AccessSettingsState>,
    val fragment: ShareGeneralSettingsFragment,
    val showPreview: Boolean,
) {
    @Composable
    fun Content() {
        // Keyed on Unit, this runs once when Content enters composition. It reads
        // generalState.value at that moment, so later state changes do not log again or change the
        // preview/no-preview label. Nothing needs undoing, so onDispose is empty.
        DisposableEffect(Unit) {
            val value = generalState.value
            val isFile = fragment.selectedResource.isFile
            // The event name depends on whether the selected resource is a file or a folder, and
            // the same string is passed in two positions of AnalyticsEvent.
            val shareFileType =
                if (isFile) {
                    "cloud.file"
                } else {
                    "cloud.folder"
                }
            val fileName = fragment.selectedResource.name
            val fileSize = fragment.selectedResource.size
            val mimeType = fragment.selectedResource.mimeType
            // Matches the preview condition in ShareGeneralSettingsContent, so the logged
            // interaction reflects whether the preview would be drawn.
            val isImageVisible = value.previewImage != null && showPreview

            fragment.analyticsHelper.analytics.logEvent(
                AnalyticsEvent(
                    shareFileType,
                    BusinessEventType.EXPOSE,
                    null,
                    shareFileType,
                    ApplicationArea.CLOUD,
                    AnalyticsExtraBuilder().apply {
                        // The interaction label records which sheet variant was shown, and its
                        // configuration block is empty.
                        userInteraction(
                            if (isImageVisible) {
                                "share-bottom-sheet.file-preview"
                            } else {
                                "share-bottom-sheet.no-preview"
                            },
                        ) {}

                        // Attaches the selected resource's name, file flag, size and MIME type as
                        // the affected file.
                        affectedFiles {
                            file(fileName, isFile, fileSize, mimeType)
                        }
                    }.extras.toList(),
                ),
            )

            onDispose {}
        }

        // flowWithLifecycle collects only while the fragment is at least STARTED. Collection stops
        // below that state and starts again on return. Each share detail result refreshes the
        // access view model with the resource's file and moments-folder flags.
        LaunchedEffect(Unit) {
            fragment.generalViewModel.shareDetail
                .flowWithLifecycle(
                    fragment.lifecycle,
                    Lifecycle.State.STARTED,
                ).collect { result ->
                    fragment.accessViewModel.refreshState(
                        result,
                        fragment.selectedResource.isFile,
                        fragment.selectedResource.isMomentsFolder,
                    )
                }
        }

        // Each of these Unit-keyed effects starts once in its own coroutine. Compose cancels them
        // when Content leaves composition.
        LaunchedEffect(Unit) {
            AccessSettingsStateSync(sharingState, fragment).start(this)
        }

        LaunchedEffect(Unit) {
            AccessSettingsEventObserver(fragment, snackbarHostState).observe()
        }

        LaunchedEffect(Unit) {
            GeneralSettingsEventsCollector(fragment, snackbarHostState).collectEvents()
        }

        // The surface wraps its content height and is clipped to the top-only extra-large shape,
        // giving the sheet rounded top corners on the theme's surface colour.
        Surface(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .clip(shape = NovaShapeKeyTokens.TopOnlyExtraLarge.getValue()),
            content = {
                ShareGeneralSettingsOverlay(
                    snackbarHostState = snackbarHostState,
                    generalState = generalState,
                    sharingState = sharingState,
                    fragment = fragment,
                    showPreview = showPreview,
                ).Content()
            },
            color = LocalNovaColorScheme.current.surface,
        )
    }
}
