/*
 * Renders the timeline search suggestions: a full-size column with an optional loading indicator
 * or error-and-retry row above a lazily built list of suggestion rows. TimelineSearchSuggestions
 * takes the list and a status, and binds each row's click and delete lambdas to that row's
 * suggestion before calling TimelineSearchSuggestionRow. Each row picks a leading icon from the
 * history flag and the type, shows the name on one ellipsized line, and ends with either a result
 * count or a delete button. No state is kept here; every user action leaves through the callbacks.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.meltarix.portal.android.designsystem.component.button.NovaButton
import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.component.list.NovaListItem
import com.meltarix.portal.android.designsystem.icon.outlined.Clock
import com.meltarix.portal.android.designsystem.icon.outlined.Globe
import com.meltarix.portal.android.designsystem.icon.outlined.PhotosFiles
import com.meltarix.portal.android.designsystem.icon.outlined.Photos
import com.meltarix.portal.android.designsystem.icon.outlined.PlayCircle
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.search.SuggestionType
import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one suggestion; onClick and onDelete arrive already bound to this suggestion, so the row
 * never passes it back itself.
 */
@Composable
fun TimelineSearchSuggestionRow(
    suggestion: TimelineSearchSuggestion,
    onClick: () -> Unit,
    onDelete: () -> Unit
) {
    NovaListItem(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        leadingContent = {
            // History entries always show the clock, otherwise the icon follows the suggestion type
            val icon = when (
                when {
                    // fromHistory is tested before any type, so a history entry of type ALL_VIDEOS
                    // still maps to Kind.History.
                    suggestion.fromHistory -> TimelineSearchSuggestion.Kind.History
                    // Any SuggestionType other than ALL, ALL_PHOTOS and ALL_VIDEOS falls through
                    // to Location, so a new type added to the enum shows the globe unless a branch
                    // is added here.
                    suggestion.type == SuggestionType.ALL -> TimelineSearchSuggestion.Kind.All
                    suggestion.type == SuggestionType.ALL_PHOTOS -> TimelineSearchSuggestion.Kind.Photos
                    suggestion.type == SuggestionType.ALL_VIDEOS -> TimelineSearchSuggestion.Kind.Videos
                    else -> TimelineSearchSuggestion.Kind.Location
                }
            ) {
                // The inner when reduces the two inputs to one Kind, and this outer when maps that
                // Kind to its icon.
                TimelineSearchSuggestion.Kind.History -> Clock
                TimelineSearchSuggestion.Kind.All -> PhotosFiles
                TimelineSearchSuggestion.Kind.Photos -> Photos
                TimelineSearchSuggestion.Kind.Videos -> PlayCircle
                TimelineSearchSuggestion.Kind.Location -> Globe
            }
            NovaIcon(
                icon,
                null,
                tint = LocalNovaColorScheme.current.onSurfaceVariant
            )
        },
        trailingContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xs),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The result count is only shown for fresh suggestions, not for history entries
                if (suggestion.resultCount > 0 && !suggestion.fromHistory) {
                    // A count of 0 or below shows nothing; a count of 12 shows the text "12".
                    Text(
                        text = suggestion.resultCount.toString(),
                        color = LocalNovaColorScheme.current.onSurfaceVariant,
                        style = LocalNovaTypography.current.bodyMedium
                    )
                }
                // The delete button appears only on history rows, so fresh suggestions can show a
                // count but never a delete action.
                if (suggestion.fromHistory) {
                    NovaIconButton(onClick = onDelete) {
                        NovaIcon(Icons.Filled.Delete, null)
                    }
                }
            }
        },
        content = {
            Text(
                text = suggestion.displayName,
                color = LocalNovaColorScheme.current.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalNovaTypography.current.bodyLarge
            )
        }
    )
}

@Composable
fun TimelineSearchSuggestions(
    suggestions: ImmutableList<TimelineSearchSuggestion>,
    status: TimelineSearchScreen.SuggestionsStatus,
    onRetry: () -> Unit,
    onSuggestionClick: (TimelineSearchSuggestion) -> Unit,
    onSuggestionDelete: (TimelineSearchSuggestion) -> Unit,
    modifier: Modifier
) {
    // fillMaxSize is chained after the caller's modifier, so the column fills the space the caller
    // allows.
    Column(modifier = modifier.fillMaxSize()) {
        // Loading and Error are checked separately, but status holds one value, so at most one of
        // these blocks is shown; any other status shows only the list.
        if (status == TimelineSearchScreen.SuggestionsStatus.Loading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalNovaSpacing.current.m),
                contentAlignment = Alignment.Center
            ) {
                NovaLoadingIndicator()
            }
        }
        // The message takes weight(1f), so it fills the width left over and the retry button keeps
        // its natural size at the end.
        if (status == TimelineSearchScreen.SuggestionsStatus.Error) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalNovaSpacing.current.m,
                        vertical = LocalNovaSpacing.current.s
                    ),
                horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.s),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.cloud_content_load_failure),
                    modifier = Modifier.weight(1f),
                    color = LocalNovaColorScheme.current.error,
                    style = LocalNovaTypography.current.bodyMedium
                )
                NovaButton(onClick = onRetry) {
                    Text(text = stringResource(R.string.retry))
                }
            }
        }
        // weight(1f) gives the list only the height left below the indicator or error row, so the
        // list scrolls inside that space and does not push the header off screen.
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
        ) {
            // Rows are drawn whatever the status, so old suggestions stay visible under the
            // loading or error row. No key is given, so rows are matched by position when the list
            // changes.
            items(suggestions) { suggestion ->
                TimelineSearchSuggestionRow(
                    suggestion = suggestion,
                    onClick = { onSuggestionClick(suggestion) },
                    onDelete = { onSuggestionDelete(suggestion) }
                )
            }
        }
    }
}
