package com.meltarix.portal.android.onlinestorage.shares.settings.ui

import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.lifecycle.Lifecycle

import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.getValue
import com.meltarix.portal.android.designsystem.theme.shape.token.NovaShapeKeyTokens
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.shares.settings.analytics.ShareSettingsAnalyticsExtensions

/**
 * Hosts the share settings bottom sheet. It logs one expose event, starts the view model observers
 * and draws the rounded surface around the overlay.
 */
internal class ShareGeneralSettingsComposable(
    val snackbarHostState: SnackbarHostState,
    val generalState: State<ShareGeneralSettingsContent.GeneralSettingsState>,
    val sharingState: State<ShareAccessSettingsResult?>,
    val fragment: ShareGeneralSettingsFragment,
    val showPreview: Boolean,
) {
    @Composable
    fun Content() {
        // Keyed on Unit, so the event is logged once each time this enters composition, not on
        // every recomposition.
        DisposableEffect(Unit) {
            // The state is read once here. A preview image that arrives later does not change the
            // logged label.
            val value = generalState.value
            val isFile = fragment.selectedResource.isFile
            // The same value serves as both event name and topic.
            val shareFileType =
                if (isFile) {
                    "cloud.file"
                } else {
                    "cloud.folder"
                }
            val fileName = fragment.selectedResource.name
            val fileSize = fragment.selectedResource.size
            val mimeType = fragment.selectedResource.mimeType
            // Counted as visible only when an image is already present and previews are enabled.
            val isImageVisible = value.previewImage != null && showPreview

            fragment.analyticsHelper.analytics.logEvent(
                event =
                    AnalyticsEvent(
                        name = shareFileType,
                        type = BusinessEventType.EXPOSE,
                        topic = shareFileType,
                        area = ApplicationArea.CLOUD,
                        extras =
                            AnalyticsExtraBuilder().apply {
                                userInteraction(
                                    userInteractionLabelCore =
                                        if (isImageVisible) {
                                            "share-bottom-sheet.file-preview"
                                        } else {
                                            "share-bottom-sheet.no-preview"
                                        },
                                ) {}

                                affectedFiles {
                                    addFile {
                                        this.uuid = fileName
                                        this.isFile = isFile
                                        this.fileSize = fileSize
                                        this.fileType = ShareSettingsAnalyticsExtensions.getFileType(fileName, mimeType)
                                    }
                                }
                            }.extras.toList(),
                    ),
            )

            // DisposableEffect must end with onDispose. There is nothing to release here.
            onDispose {}
        }

        // Each emitted access state is forwarded together with the file and moments-folder flags.
        // Those flags are read from the selected resource at emission time.
        LaunchedEffect(Unit) {
            fragment.generalViewModel
                .observeShareDetailAccessState(
                    fragment.lifecycle,
                    Lifecycle.State.STARTED,
                ).collect { result ->
                    fragment.accessViewModel.refreshState(
                        fragment.selectedResource.isFile,
                        fragment.selectedResource.isMomentsFolder,
                        result,
                    )
                }
        }

        // Each observer gets its own LaunchedEffect. One that keeps suspending does not hold back
        // the others, and all are cancelled when Content leaves composition.
        LaunchedEffect(Unit) {
            fragment.generalViewModel.observeShareAccessSettingsResultState(
                fragment = fragment,
                sharingState = sharingState,
            )
        }

        LaunchedEffect(Unit) {
            fragment.generalViewModel.observeSnackbarState(
                fragment = fragment,
                snackbarHostState = snackbarHostState,
            )
        }

        LaunchedEffect(Unit) {
            fragment.generalViewModel.observeEvents(
                fragment = fragment,
                snackbarHostState = snackbarHostState,
            )
        }

        // Only the top corners are clipped, and the height follows the content.
        Surface(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .clip(shape = NovaShapeKeyTokens.CornerExtraLargeTop.getValue()),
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
