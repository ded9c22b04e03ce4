/*
 * Shows a full-screen black viewer that pages horizontally through preview items and draws each
 * one as a loading indicator or a tappable placeholder, chosen by the state of the item's content.
 * UnifiedPreviewContent picks a loading screen, an empty screen or the pager from the state.
 * PreviewPage maps each content variant to an icon, a label and a tap action, and PlaceholderPage
 * lays these out. User input leaves these composables only as UnifiedPreviewAction values passed
 * to onAction. The only local state is the pager position and a zoom flag that locks paging while
 * content is zoomed.
 */
package com.meltarix.portal.android.unifiedpreview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil3.ImageLoader
import coil3.SingletonImageLoader

import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.component.indicator.NovaLoadingIndicator
import com.meltarix.portal.android.designsystem.icon.outlined.Document
import com.meltarix.portal.android.designsystem.icon.outlined.Download
import com.meltarix.portal.android.designsystem.icon.outlined.Error
import com.meltarix.portal.android.designsystem.icon.outlined.File
import com.meltarix.portal.android.designsystem.icon.outlined.Image
import com.meltarix.portal.android.designsystem.icon.outlined.PlayCircle
import com.meltarix.portal.android.designsystem.icon.outlined.Reload
import com.meltarix.portal.android.unifiedpreview.R
import com.meltarix.portal.android.unifiedpreview.model.FailureReason
import com.meltarix.portal.android.unifiedpreview.model.PreviewContent
import com.meltarix.portal.android.unifiedpreview.model.PreviewItem
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewAction
import com.meltarix.portal.android.unifiedpreview.model.UnifiedPreviewState

/**
 * The default loader is the app-wide Coil singleton, looked up from the current composition's
 * context, and is passed down to every page.
 */
@Composable
internal fun UnifiedPreviewContent(
    modifier: Modifier = Modifier,
    state: UnifiedPreviewState,
    loader: ImageLoader = SingletonImageLoader.get(LocalContext.current),
    onAction: (UnifiedPreviewAction) -> Unit,
) {
    // isItemsLoading is checked first, so the spinner shows even when items is already non-empty.
    when {
        state.isItemsLoading -> Box(
            modifier = modifier.fillMaxSize().background(Color.Black, RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            NovaLoadingIndicator()
        }
        // The pager, whose key lambda indexes into items, is built only when there is at least one
        // item.
        state.items.isEmpty() ->
            Box(modifier = modifier.fillMaxSize().background(Color.Black, RectangleShape))
        else -> {
            // initialPage is read only when the pager state is first created, so later changes to
            // state.currentPage do not move the pager. The pageCount lambda rereads the current
            // item count each time.
            val pagerState = rememberPagerState(
                initialPage = state.currentPage,
                pageCount = { state.items.size },
            )
            // Cleared on every page change so a zoom on one page never blocks swiping on the next.
            val isContentZoomed = remember { mutableStateOf(false) }
            // The collector below lives as long as the pager, so it reads items through this
            // holder to see the latest list rather than the one captured at launch.
            val latestState = rememberUpdatedState(state)

            LaunchedEffect(pagerState) {
                // snapshotFlow emits the current page as soon as collection starts and afterwards
                // only when the page changes. The first page therefore gets PageChanged and
                // LoadContent too.
                snapshotFlow { pagerState.currentPage }.collect { page ->
                    isContentZoomed.value = false
                    onAction(UnifiedPreviewAction.PageChanged(page))
                    // getOrNull skips loading when the page index is past the end of a list that
                    // has shrunk.
                    latestState.value.items.getOrNull(page)?.let { item ->
                        onAction(UnifiedPreviewAction.LoadContent(item.id))
                    }
                }
            }

            // Swiping is turned off while zoomed so drag gestures reach the content. Keys come
            // from item ids, so ids must be unique within items.
            HorizontalPager(
                state = pagerState,
                modifier = modifier.fillMaxSize().background(Color.Black, RectangleShape),
                userScrollEnabled = !isContentZoomed.value,
                key = { pageIndex -> state.items[pageIndex].id },
            ) { pageIndex ->
                PreviewPage(
                    item = state.items[pageIndex],
                    loader = loader,
                    onAction = onAction,
                    onTap = { onAction(UnifiedPreviewAction.ContentTapped) },
                    onZoomChanged = { isZoomed ->
                        isContentZoomed.value = isZoomed
                        onAction(UnifiedPreviewAction.ZoomChanged(isZoomed))
                    },
                )
            }
        }
    }
}

/**
 * Draws one item centred on the page and picks its tap action. Taps on most variants go to onTap,
 * which the caller turns into ContentTapped.
 */
@Composable
private fun PreviewPage(
    modifier: Modifier = Modifier,
    item: PreviewItem,
    loader: ImageLoader,
    onAction: (UnifiedPreviewAction) -> Unit,
    onTap: () -> Unit,
    onZoomChanged: (Boolean) -> Unit,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        when (val content = item.content) {
            // Both states show only a spinner; LoadContent, sent from the pager collector, is what
            // moves an item out of them.
            PreviewContent.NotLoaded, PreviewContent.Loading -> NovaLoadingIndicator()
            is PreviewContent.Image -> PlaceholderPage(icon = Image, text = item.title, onTap = onTap)
            is PreviewContent.Video -> PlaceholderPage(icon = PlayCircle, text = item.title, onTap = onTap)
            is PreviewContent.Audio -> PlaceholderPage(icon = PlayCircle, text = item.title, onTap = onTap)
            is PreviewContent.Pdf, is PreviewContent.Document ->
                PlaceholderPage(icon = Document, text = item.title, onTap = onTap)
            is PreviewContent.NotCached -> PlaceholderPage(
                icon = Download,
                text = item.title,
                onTap = { onAction(UnifiedPreviewAction.DownloadRequested(item.id)) },
            )
            // The label is the title formatted into a string resource, and a tap asks to open the
            // item outside the viewer.
            PreviewContent.Unsupported -> PlaceholderPage(
                icon = File,
                text = stringResource(R.string.unified_preview_unsupported_file_type, item.title),
                onTap = { onAction(UnifiedPreviewAction.OpenExternallyRequested(item.id)) },
            )
            is PreviewContent.Failed -> {
                // Failures that a retry cannot mend show an error and offer no retry.
                val retryable = when (content.reason) {
                    // For example, StorageFull gives retryable = false, and any reason not listed
                    // here counts as retryable.
                    FailureReason.ResourceNotFound, FailureReason.StorageFull, FailureReason.DocumentRenderFailed -> false
                    else -> true
                }
                // Retryable failures show Reload and send RetryRequested on tap. The other
                // failures show Error, and a tap falls back to the ordinary onTap, which sends
                // ContentTapped.
                val icon = if (retryable) Reload else Error
                PlaceholderPage(
                    icon = icon,
                    text = item.title,
                    onTap = {
                        if (retryable) onAction(UnifiedPreviewAction.RetryRequested(item.id)) else onTap()
                    },
                )
            }
        }
    }
}

/**
 * Lays out a 96dp white icon above a white label, centred on the page, and makes the whole page a
 * tap target.
 */
@Composable
private fun PlaceholderPage(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    text: String,
    onTap: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { onTap() }) },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description means accessibility services do not announce the icon; the
        // label text below it is the readable part.
        NovaIcon(icon, null, Modifier.size(96.dp), Color.White)
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            color = Color.White,
        )
    }
}
