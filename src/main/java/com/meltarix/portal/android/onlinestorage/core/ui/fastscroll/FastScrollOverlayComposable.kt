/*
 * Draws a fast-scroll overlay for a lazy grid: a thumb on the right edge whose position comes from
 * the grid's estimated scroll progress, a bubble naming the section under the thumb, and a legend
 * of section labels shown while dragging. FastScrollOverlay owns the shared state (drag flag,
 * thumb visibility, pending hide job, drag fraction override and scroll target flow) and passes it
 * to two launched effects and the gesture handler. While the override is non-null, the thumb
 * follows the drag instead of the computed progress. All positions are computed in pixels from the
 * measured track height and converted to dp only for offsets.
 */
package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.lib.string.StringValue
import java.util.Locale
import com.meltarix.portal.android.onlinestorage.core.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun FastScrollOverlay(
    sections: ImmutableList<ListSection>,
    gridState: LazyGridFastScrollState,
    modifier: Modifier,
    minItemCount: Int,
    onVisibilityChange: (Boolean) -> Unit,
) {
    // Returning before any remember call drops all state below while the grid is too small, so it
    // starts fresh once the count reaches minItemCount.
    if (gridState.totalItemsCount < minItemCount) return

    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    val isDragging = remember { mutableStateOf(false) }
    val isThumbVisible = remember { mutableStateOf(false) }
    val pendingThumbHideJob = remember { mutableStateOf<Job?>(null) }
    // When set, this replaces the grid-derived fraction in currentFraction, so the thumb tracks
    // the finger rather than the lagging scroll position.
    val thumbFractionOverride = remember { mutableStateOf<Float?>(null) }
    val scrollTargetFlow = remember { MutableStateFlow<Int?>(null) }

    // derivedStateOf reads the grid layout but only triggers recomposition when the resulting
    // fraction actually changes, not on every scroll pixel.
    val scrollFraction = remember(gridState) {
        derivedStateOf { scrollFraction(gridState) }
    }

    // These State holders let the derived states and the gesture handler read the newest values
    // without being recreated or restarted on each recomposition.
    val currentFraction = rememberUpdatedState(thumbFractionOverride.value ?: scrollFraction.value)
    val currentSections = rememberUpdatedState<List<ListSection>>(sections)
    val currentIsThumbVisible = rememberUpdatedState(isThumbVisible.value)

    // Sizes
    val thumbHeight = with(density) { 57.dp.toPx() }
    val labelHeight = with(density) { 32.dp.toPx() }
    // Stays 0 until onSizeChanged reports the overlay's real height on the first layout pass.
    var trackHeight by remember { mutableFloatStateOf(0f) }

    // Use safe track height to avoid negative trackHeight before size is measured
    val safeTrackHeight = (trackHeight - thumbHeight).coerceAtLeast(0f)
    // Example: a track of 600px and a 57dp thumb at density 3 (171px) give 429px of travel, so
    // fraction 0.5 puts the thumb top at 214.5px.
    val thumbOffset = currentFraction.value * safeTrackHeight

    // Vertical center of the thumb in pixels
    val thumbCenter = rememberUpdatedState(thumbHeight / 2f + thumbOffset)

    // Keyed only on gridState, but thumbCenter, currentFraction and currentSections are states,
    // so the derived value still recomputes when they change.
    val activeSection = remember(gridState) {
        derivedStateOf { sectionAt(gridState, thumbCenter, currentFraction, currentSections) }
    }
    val legendSections = remember(gridState) {
        derivedStateOf { legendSections(gridState, currentSections) }
    }

    // The same animated scale also widens the bubble's x offset in DragBubble, so the bubble keeps
    // clear of the enlarged thumb.
    val thumbScale by animateFloatAsState(
        targetValue = if (isDragging.value) 1.5f else 1f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 1500f,
        ),
        label = "thumbScale",
    )
    val thumbOffsetDp = with(density) { thumbOffset.toDp() }

    // Each scroll start and stop shows the thumb and restarts its hide countdown.
    LaunchedEffect(gridState) {
        observeThumbVisibility(gridState, isDragging, pendingThumbHideJob, thumbFractionOverride, isThumbVisible)
    }

    // A drag sets the target index; the grid jumps to the newest one.
    LaunchedEffect(gridState) {
        collectScrollTargets(scrollTargetFlow, gridState)
    }

    // Writing trackHeight here changes safeTrackHeight on the next composition, which is also a
    // pointerInput key, so the gesture detector restarts with the new pixel bounds.
    Box(
        modifier = modifier.onSizeChanged { info ->
            trackHeight = info.height.toFloat()
        },
    ) {
        // Draw legend while dragging
        if (isDragging.value) {
            FastScrollLegend(legendSections.value, safeTrackHeight, thumbHeight)
        }

        // Draw bubble for active section
        DragBubble(
            visible = isDragging.value,
            value = activeSection.value,
            fraction = currentFraction.value,
            trackHeight = safeTrackHeight,
            thumbSize = thumbHeight,
            labelSize = labelHeight,
            scale = thumbScale,
        )

        // Draw visible thumb
        AnimatedVisibility(
            visible = isThumbVisible.value || isDragging.value,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(y = thumbOffsetDp),
            enter = slideInHorizontally(
                animationSpec = tween(150),
                initialOffsetX = { it },
            ),
            exit = slideOutHorizontally(
                animationSpec = tween(150),
                targetOffsetX = { it },
            ),
        ) {
            FastScrollThumb(thumbScale)
        }

        // Draw invisible drag handler
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .fillMaxHeight()
                .width(30.dp)
                .pointerInput(
                    safeTrackHeight,
                    thumbHeight,
                    FastScrollGestureHandler(
                        currentIsThumbVisible = currentIsThumbVisible,
                        currentThumbFraction = currentFraction,
                        availableTrackPx = safeTrackHeight,
                        thumbHeightPx = thumbHeight,
                        onFastScrollDragChanged = onVisibilityChange,
                        coroutineScope = scope,
                        isDragging = isDragging,
                        pendingThumbHideJob = pendingThumbHideJob,
                        thumbFractionOverride = thumbFractionOverride,
                        scrollTargetFlow = scrollTargetFlow,
                        scrollState = gridState,
                        isThumbVisible = isThumbVisible,
                    ),
                ),
        )
    }
}

/** Scroll progress in [0, 1], estimated from the rows of the visible grid items. */
private fun scrollFraction(fastScrollState: LazyGridFastScrollState): Float {
    // Example: 3 columns, rows 200px apart, first visible index 30 with 100px scrolled gives 31.5
    // items scrolled. With items spanning 1400px over 15 items, a 1200px viewport holds about
    // 12.86 items. With 300 items that leaves 286.14 scrollable, so progress is about 0.110.
    val state = fastScrollState.state
    val totalItemsCount = state.layoutInfo.totalItemsCount
    val visibleItemsInfo = state.layoutInfo.visibleItemsInfo
    var progress = 0.0f
    // With at most one item or nothing laid out, progress stays 0.
    if (totalItemsCount > 1 && visibleItemsInfo.isNotEmpty()) {
        val firstItem = visibleItemsInfo.first()
        val lastItem = visibleItemsInfo.last()
        val firstRowY = firstItem.offset.y
        // The first item whose y differs from the first item's y starts the second row; its
        // distance gives the row pitch, including spacing.
        val nextRowItem = visibleItemsInfo.firstOrNull { it.offset.y != firstRowY }
        val itemsPerRow = visibleItemsInfo.count { it.offset.y == firstRowY }
        val rowHeight = if (nextRowItem != null) {
            (nextRowItem.offset.y - firstRowY).coerceAtLeast(1)
        } else {
            // With a single visible row, the item's own height stands in for the row pitch;
            // coerceAtLeast(1) avoids dividing by zero.
            firstItem.size.height.coerceAtLeast(1)
        }
        // The pixel offset into the first row, as a share of the row height, times the column
        // count turns a partial row into a count of items.
        val rowFraction = state.firstVisibleItemScrollOffset.toFloat() / rowHeight * itemsPerRow
        val scrolledItems = state.firstVisibleItemIndex + rowFraction
        val visibleHeight = (lastItem.offset.y + lastItem.size.height - firstItem.offset.y).toFloat()
        val visibleCount = (lastItem.index - firstItem.index + 1).toFloat()
        // The viewport height divided by the average height per visible item estimates how many
        // items fit on screen; these cannot be scrolled past.
        val scrollableItems = totalItemsCount - 1 -
            (state.layoutInfo.viewportEndOffset - state.layoutInfo.viewportStartOffset) /
            (visibleHeight.coerceAtLeast(1.0f) / visibleCount.coerceAtLeast(1.0f))
        progress = (scrolledItems / scrollableItems.coerceAtLeast(1.0f)).coerceIn(0.0f, 1.0f)
    }
    return progress
}

/** Title of the section under the thumb centre, for the drag bubble. */
private fun sectionAt(
    fastScrollState: LazyGridFastScrollState,
    dragOffsetState: State<Float>,
    dragFractionState: State<Float>,
    sectionsState: State<List<ListSection>>,
): StringValue {
    val dragOffset = dragOffsetState.value
    val visibleItemsInfo = fastScrollState.state.layoutInfo.visibleItemsInfo
    // Last visible item at or above the drag position, else estimated from the drag fraction.
    val itemIndex = visibleItemsInfo.lastOrNull { it.offset.y <= dragOffset }?.index ?: run {
        val dragFraction = dragFractionState.value
        val totalItemsCount = fastScrollState.totalItemsCount
        (dragFraction * totalItemsCount).toInt().coerceIn(0, (totalItemsCount - 1).coerceAtLeast(0))
    }
    val sections = sectionsState.value
    if (sections.isEmpty()) {
        // An empty text makes DragBubble draw nothing.
        return StringValue.Text("", emptyList())
    }
    // The binary search requires sections sorted by sectionIndex. Example: starts 0, 40, 90 and
    // item 55 give -3, so the insertion point is 2 and the position is 1, the section starting at
    // 40.
    var sectionPosition = sections.binarySearchBy(itemIndex) { it.sectionIndex }
    if (sectionPosition < 0) {
        // No exact match: take the section that starts before the item.
        sectionPosition = -(sectionPosition + 1) - 1
    }
    // An item before the first section's start yields position -1, which getOrNull turns into the
    // empty fallback.
    return sections.getOrNull(sectionPosition)?.bubbleTitle ?: StringValue.Text("", emptyList())
}

/**
 * Places each section that has a legendLabel at its start index divided by the item count;
 * sections without a label are skipped, and coerceAtLeast(1) avoids dividing by zero.
 */
private fun legendSections(
    fastScrollState: LazyGridFastScrollState,
    sectionsState: State<List<ListSection>>,
): List<Pair<StringValue, Float>> {
    val totalItemsCount = fastScrollState.totalItemsCount.coerceAtLeast(1)
    return sectionsState.value.mapNotNull { section ->
        section.legendLabel?.let { legendLabel ->
            Pair(legendLabel, section.sectionIndex.toFloat() / totalItemsCount)
        }
    }
}

@Composable
private fun FastScrollThumb(thumbScale: Float) {
    Image(
        painter = painterResource(R.drawable.cloud_timeline_scroll_thumb_icon),
        contentDescription = null,
        modifier = Modifier.width(30.dp).height(57.dp).scale(thumbScale, thumbScale),
    )
}

@Composable
fun BoxScope.DragBubble(
    visible: Boolean,
    value: StringValue,
    fraction: Float,
    trackHeight: Float,
    thumbSize: Float,
    labelSize: Float,
    scale: Float,
) {
    // DragBubble centres the 32dp bubble vertically on the thumb centre. With scale 1.5 the x
    // offset becomes -(34 + 0.5×30/2) = -41.5dp, half the thumb's extra width further left.
    if (!visible || value.getText().isEmpty()) return

    val density = LocalDensity.current
    val y = with(density) {
        ((fraction * trackHeight) + (thumbSize / 2f) - (labelSize / 2f)).toDp()
    }

    // Adjust x-offset when scaled
    val xOffset = -(34f + (scale - 1f) * 30f / 2f).dp

    SectionBubble(
        value.getText(),
        modifier = Modifier
            .align(Alignment.TopEnd)
            .offset(x = xOffset, y = y),
    )
}

@Composable
fun BoxScope.FastScrollLegend(
    sections: List<Pair<StringValue, Float>>,
    trackHeight: Float,
    thumbHeight: Float,
) {
    val density = LocalDensity.current
    val labelHeight = with(density) { 25.dp.toPx() }

    val visibleSections = remember(sections, trackHeight, thumbHeight, labelHeight) {
        // FastScrollLegend hides the legend entirely when fewer than three labelled sections
        // exist.
        if (sections.size < 3) return@remember emptyList()
        val safeSpacing = labelHeight

        val output = mutableListOf<Pair<StringValue, Float>>()
        // The first section is always kept through output.isEmpty(), so this starting value is
        // never compared.
        var lastY = Float.MAX_VALUE

        sections.forEach { section ->
            val baseY = section.second * trackHeight
            val y = (baseY) + (thumbHeight / 2f) - (labelHeight / 2f)

            // Greedy thinning keeps a label only if it sits at least one label height below the
            // last kept one. Example: ys 0, 40 and 100 with 75px labels keep 0 and 100. Sections
            // must be in ascending order, since a smaller later y gives a negative gap and is
            // dropped.
            if (output.isEmpty() || (y - lastY >= safeSpacing)) {
                output.add(section)
                lastY = y
            }
        }
        output
    }

    visibleSections.forEach { (value, f) ->
        val y = with(density) {
            ((thumbHeight / 2f) + (f * trackHeight) - (labelHeight / 2f)).toDp()
        }
        // The -49dp x offset places legend labels to the left of the 30dp thumb column.
        LegendLabel(
            value = value,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = -49.dp, y = y),
        )
    }
}

@Composable
fun LegendLabel(value: StringValue, modifier: Modifier) {
    val colorScheme = LocalNovaColorScheme.current

    Box(
        modifier = modifier
            .width(55.dp)
            .height(25.dp)
            .shadow(elevation = 1.dp, RoundedCornerShape(15.dp))
            .background(
                color = colorScheme.surfaceBright,
                RoundedCornerShape(15.dp),
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = value.getText().uppercase(Locale.ROOT),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            color = colorScheme.onSurface,
            maxLines = 1,
        )
    }
}

@Composable
fun SectionBubble(text: String, modifier: Modifier) {
    val colorScheme = LocalNovaColorScheme.current

    Box(
        modifier = modifier
            .height(32.dp)
            .shadow(elevation = 2.dp, RoundedCornerShape(15.dp))
            .background(
                color = colorScheme.surfaceBright,
                RoundedCornerShape(15.dp),
            )
            .padding(horizontal = 12.dp, vertical = 0.dp),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End,
            color = colorScheme.onSurface,
            maxLines = 1,
        )
    }
}
