/*
 * Renders a timeline of photos as a lazy vertical grid built from a flat list of PhotoGridItem,
 * where resources become square image tiles and section headers and the footer fill a whole row.
 * PhotoGridState supplies the grid scroll state and the selection state. The tile click handlers
 * and the dragSelect modifier share that same selection state, and a click edits the selected id
 * set directly when selection mode is on. Optional extras are a full-row header, a fast-scroll
 * overlay driven by the section list, and a debounced callback that reports the first visible
 * index.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.toggle.NovaCheckbox
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.outlined.PlayCircle
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.lib.string.StringValue
import com.meltarix.portal.android.onlinestorage.compose.LocalCloudImageLoader
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.FastScrollOverlay
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.LazyGridFastScrollState
import com.meltarix.portal.android.onlinestorage.core.ui.fastscroll.ListSection
import com.meltarix.portal.android.onlinestorage.module.R

import java.util.Locale

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

import kotlin.time.Duration.Companion.milliseconds

/**
 * Square thumbnail tile that loads its image through the cloud image loader, with an optional
 * centred play badge for videos and a checkbox overlay that appears only while selection mode is
 * enabled.
 */
@Composable
private fun GridItem(
    imageUri: String,
    isVideo: Boolean,
    isSelected: Boolean,
    isSelectionEnabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val imageLoader = LocalCloudImageLoader.current
    val context = LocalContext.current

    // Keyed on imageUri, so recompositions caused by selection changes reuse the same request
    // instead of restarting the load; a new request is built only when the URI changes.
    val imageRequest = remember(imageUri) {
        ImageRequest.Builder(context)
            .data(imageUri)
            .crossfade(true)
            .build()
    }

    // fillMaxWidth followed by aspectRatio(1f) makes the tile a square as wide as its column; clip
    // comes before combinedClickable so the click ripple stays inside the rounded shape.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(LocalNovaShapes.current.medium)
            .combinedClickable(
                onClick = onClick,
            ),
        color = LocalNovaColorScheme.current.surfaceContainerHigh,
    ) {
        Box(Modifier.fillMaxSize()) {
            // Use AsyncImage with the CloudImageLoader
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                imageLoader = imageLoader,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize(),
            )

            // Video indicator
            if (isVideo) {
                // alpha is placed before background in the chain, so the circular backdrop is
                // drawn at 0.7 opacity together with the icon.
                NovaIcon(
                    imageVector = PlayCircle,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.Center)
                        .alpha(0.7f)
                        .background(
                            LocalNovaColorScheme.current.surface,
                            shape = LocalNovaShapes.current.full,
                        ),
                    tint = LocalContentColor.current,
                )
            }

            // Selection Checkbox with Crossfade transition
            if (isSelectionEnabled) {
                // The Crossfade covers the whole tile and animates between the checked and
                // unchecked checkbox whenever isSelected flips; it is not composed at all outside
                // selection mode.
                Crossfade(
                    targetState = isSelected,
                    modifier = Modifier.matchParentSize(),
                ) { selected ->
                    NovaCheckbox(
                        checked = selected,
                    )
                }
            }
        }
    }
}

/**
 * Main PhotoGrid composable.
 *
 * This composable provides a LazyVerticalGrid for displaying images (resources), section headers,
 * an optional header composable, and an optional FastScrollOverlay for quick navigation.
 */
@Composable
internal fun PhotoGrid(
    gridItems: ImmutableList<PhotoGridItem>,
    modifier: Modifier = Modifier,
    state: PhotoGridState,
    sections: ImmutableList<ListSection>? = null,
    contentPadding: PaddingValues = PaddingValues(LocalNovaSpacing.current.m),
    columns: Int = currentWindowAdaptiveInfo().windowSizeClass.let { windowSizeClass ->
        when {
            // The window width breakpoints are in dp: 1200 or more gives 12 columns and 600 or
            // more gives 6, so an 800 dp wide window gets 6 columns and a 400 dp phone gets 3.
            // This default is evaluated at the call site on every recomposition.
            windowSizeClass.isWidthAtLeastBreakpoint(1200) -> 12
            windowSizeClass.isWidthAtLeastBreakpoint(600) -> 6
            else -> 3
        }
    },
    header: @Composable (() -> Unit)? = null,
    key: (index: Int, item: PhotoGridItem?) -> Any = ::defaultKey,
    onSectionStatusClick: () -> Unit = {},
    onItemClick: (PhotoGridItem.Resource) -> Unit,
    onScrollChanged: ((index: Int) -> Unit)? = null,
    onFastScrollVisibilityChange: (Boolean) -> Unit = {},
) {
    val gridState = state.gridState
    val selectionState = state.selectionState
    // Scroll tracking is started only when a callback is supplied; the effect restarts if
    // gridState or the callback instance changes.
    if (onScrollChanged != null) {
        // Report the scroll position to onScrollChanged, debounced
        LaunchedEffect(gridState, onScrollChanged) {
            // The emitted index is a grid index, not a gridItems index, so with a header present
            // gridItems[0] is reported as 1. Null from an empty grid is dropped and repeats are
            // skipped, and debounce waits until the index has been stable for 50 ms, so a fast
            // fling reports only where it settles.
            snapshotFlow { state.gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index }
                .mapNotNull { it }
                .distinctUntilChanged()
                .debounce(50.milliseconds)
                .collectLatest { onScrollChanged(it) }
        }
    }

    // The Box lets the fast-scroll overlay be stacked on top of the grid at its end edge.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // dragSelect receives the same gridState, selectionState and gridItems that the item
        // content uses, so drag selection and tap selection act on one shared set of ids.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier
                .fillMaxSize()
                .dragSelect(gridState, selectionState, gridItems),
            state = gridState,
            contentPadding = contentPadding,
            verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xxs),
            horizontalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xxs),
        ) {
            // The header is the first grid item and spans the full line. Every gridItems index is
            // shifted by one in grid positions whenever a header is given.
            if (header != null) {
                item(
                    key = "grid_header",
                    span = { GridItemSpan(maxLineSpan) },
                ) {
                    header()
                }
            }

            // Keys must be unique across the whole grid, including "grid_header", because lazy
            // layouts reject duplicate keys. The default key uses the id for resources, the title
            // plus index for sections, the item count for the footer and the index for
            // placeholders. Sections, status sections and the footer span the full line, and every
            // other item takes one cell. contentType is the item's class, so compositions are
            // reused only between items of the same kind.
            items(
                count = gridItems.size,
                key = { index -> key(index, gridItems.getOrNull(index)) },
                span = { index ->
                    when (gridItems.getOrNull(index)) {
                        is PhotoGridItem.Section,
                        is PhotoGridItem.SectionWithStatus,
                        is PhotoGridItem.Footer,
                        -> GridItemSpan(maxLineSpan)
                        else -> GridItemSpan(1)
                    }
                },
                contentType = { index -> gridItems.getOrNull(index)?.let { it::class } },
            ) { index ->
                val selectionState = state.selectionState
                // getOrNull turns an out-of-range index into null, which falls through to a
                // placeholder tile instead of throwing.
                when (val item = gridItems.getOrNull(index)) {
                    is PhotoGridItem.Resource -> GridItem(
                        imageUri = item.thumbnailUrl,
                        isVideo = item.isVideo,
                        isSelected = item.id in selectionState._selectedIds,
                        isSelectionEnabled = selectionState.selectionEnabled,
                        onClick = {
                            if (!selectionState.isDragActive) {
                                // Clicks are ignored while a drag selection is active so that
                                // lifting the finger does not also toggle or open an item. In
                                // selection mode a tap toggles membership of the id, and otherwise
                                // it is forwarded to onItemClick.
                                if (selectionState.selectionEnabled) {
                                    if (item.id in selectionState._selectedIds) {
                                        selectionState._selectedIds.remove(item.id)
                                    } else {
                                        selectionState._selectedIds.add(item.id)
                                    }
                                } else {
                                    onItemClick(item)
                                }
                            }
                        },
                    )
                    is PhotoGridItem.Placeholder -> PlaceholderItem()
                    is PhotoGridItem.Section -> SectionHeader(item.title)
                    is PhotoGridItem.SectionWithStatus -> SectionHeaderWithStatus(
                        title = item.title,
                        state = item.backupUiState,
                        onClick = onSectionStatusClick,
                    )
                    is PhotoGridItem.Footer -> FooterItem(itemCount = item.itemCount)
                    // A missing item is shown as a placeholder, which keeps the cell count equal
                    // to gridItems.size.
                    null -> PlaceholderItem()
                }
            }
        }

        // Only show FastScrollOverlay if sections is provided AND not empty
        if (!sections.isNullOrEmpty()) {
            // The overlay is composed only when sections is non-null and non-empty. Its scroll
            // adapter is remembered per gridState, so it survives recomposition and is rebuilt
            // only for a new grid state.
            val fastScrollState = remember(gridState) { LazyGridFastScrollState(gridState) }
            // zIndex(1f) draws the overlay above the grid, and fillMaxHeight with CenterEnd pins
            // it along the full trailing edge. Its visibility changes are passed straight to
            // onFastScrollVisibilityChange.
            FastScrollOverlay(
                sections = sections,
                gridState = fastScrollState,
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(1f)
                    .align(Alignment.CenterEnd),
                100,
                onVisibilityChange = onFastScrollVisibilityChange,
            )
        }
    }
}

/**
 * Default stable key for a grid item at the given index.
 */
private fun defaultKey(index: Int, item: PhotoGridItem?): Any =
    when (item) {
        is PhotoGridItem.Resource -> item.id
        is PhotoGridItem.Section -> "section_${item.title}_$index"
        is PhotoGridItem.SectionWithStatus -> "section_${item.title}_$index"
        is PhotoGridItem.Footer -> "footer_${item.itemCount}"
        is PhotoGridItem.Placeholder, null -> "placeholder_$index"
    }

/**
 * Placeholder tile shown for placeholder or missing items.
 */
@Composable
private fun PlaceholderItem(modifier: Modifier = Modifier) {
    // Uses the same square size, clip shape and container colour as GridItem, so a placeholder has
    // the same footprint as the image tile that replaces it.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(LocalNovaShapes.current.medium),
        color = LocalNovaColorScheme.current.surfaceContainerHigh,
        content = {},
    )
}

/**
 * Footer shown at the bottom of the grid with item count summary.
 */
@Composable
private fun FooterItem(itemCount: Int, modifier: Modifier = Modifier) {
    // The count is passed as the format argument of the footer string resource.
    val value = stringResource(R.string.cloud_timeline_footer, itemCount)
    Text(
        text = value,
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = LocalNovaSpacing.current.s),
        color = LocalNovaColorScheme.current.onSurfaceVariant,
        textAlign = TextAlign.Center,
        style = LocalNovaTypography.current.bodySmall,
    )
}

/**
 * Upper-case section title.
 */
@Composable
private fun SectionHeader(title: StringValue, modifier: Modifier = Modifier) {
    // Locale.ROOT makes the upper-casing independent of the device locale, so a title such as
    // "title" becomes "TITLE" even under a Turkish locale, where the default rules would produce a
    // dotted capital İ.
    Text(
        text = title.getText().uppercase(Locale.ROOT),
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = LocalNovaSpacing.current.xs),
        color = LocalNovaColorScheme.current.onSurface,
        style = LocalNovaTypography.current.labelLarge,
    )
}

/**
 * Section header with a clickable backup status icon.
 */
@Composable
private fun SectionHeaderWithStatus(
    title: StringValue,
    state: PhotoGridItem.BackupUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each backup state maps to its own colour resource, except WARNING, which reuses the general
    // attention colour. The when is exhaustive, so adding a state needs a new branch here.
    val color = when (state) {
        PhotoGridItem.BackupUiState.DONE -> colorResource(R.color.cloud_timeline_photobackup_status_done)
        PhotoGridItem.BackupUiState.ONGOING -> colorResource(R.color.cloud_timeline_photobackup_status_ongoing)
        PhotoGridItem.BackupUiState.ERROR -> colorResource(R.color.cloud_timeline_photobackup_status_error)
        PhotoGridItem.BackupUiState.WARNING -> colorResource(R.color.cloud_attention)
    }

    // Title first, then a weighted spacer that takes all the leftover width, which pushes the
    // status icon to the end edge however long the title is.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Title
        Text(
            text = title.getText().uppercase(Locale.ROOT),
            modifier = Modifier.padding(vertical = LocalNovaSpacing.current.xs),
            color = LocalNovaColorScheme.current.onSurface,
            style = LocalNovaTypography.current.labelLarge,
        )

        Spacer(modifier = Modifier.weight(1f))

        PhotoBackupStatusIcon(
            tint = color,
            onClick = onClick,
        )
    }
}

/**
 * Clickable backup status icon tinted by the caller. The whole button runs the onClick supplied
 * through SectionHeaderWithStatus.
 */
@Composable
private fun PhotoBackupStatusIcon(
    tint: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The icon's contentDescription is null, so the button exposes no spoken label of its own.
    NovaIconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
        NovaIcon(
            painter = painterResource(id = R.drawable.cloud_ic_timeline_photobackup),
            contentDescription = null,
            tint = tint,
        )
    }
}
