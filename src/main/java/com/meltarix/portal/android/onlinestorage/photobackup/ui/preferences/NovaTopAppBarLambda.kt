/*
 * Builds the top app bar for the preferences screen: a one-line title from a string resource, cut
 * with an ellipsis when too long, and a back-arrow icon button wrapped in a plain tooltip. A click
 * only reports Action.NavigateBack through onAction, so the actual navigation is up to whoever
 * supplies that callback.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.rememberTooltipState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.onlinestorage.module.R
import androidx.compose.runtime.Composable

/**
 * onAction is invoked with NavigateBack on each click of the back button and for nothing else.
 */
internal class NovaTopAppBarLambda(private val onAction: (PhotoBackupPreferences.Action) -> Unit) {
    /**
     * The opt-in allows the Material 3 APIs below that are marked ExperimentalMaterial3Api.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        NovaTopAppBar(
            title = {
                Text(
                    text = stringResource(R.string.setting_automatic_camera_uploads),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            leadingIcon = {
                val navigateBackDescription = stringResource(R.string.cloud_navigate_back)
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberTooltipPositionProvider(),
                    tooltip = {
                        PlainTooltip {
                            // The tooltip text and the icon's content description come from the
                            // same string resource.
                            Text(text = navigateBackDescription)
                        }
                    },
                    state = rememberTooltipState(),
                ) {
                    // The button is TooltipBox's anchor content, so the tooltip is positioned
                    // relative to it.
                    NovaIconButton(
                        onClick = {
                            onAction(PhotoBackupPreferences.Action.NavigateBack)
                        },
                        icon = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = stringResource(R.string.cloud_navigate_back),
                            )
                        },
                    )
                }
            },
        )
    }
}
