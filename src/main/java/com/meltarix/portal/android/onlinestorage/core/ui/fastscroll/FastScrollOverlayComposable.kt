package com.meltarix.portal.android.onlinestorage.core.ui.fastscroll

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.lib.string.StringValue
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@Composable
fun FastScrollOverlay(
    list: ImmutableList<Pair<StringValue, Float>>,
    state: LazyGridFastScrollState,
    modifier: Modifier,
    minItemCount: Int,
    onScrollRequest: (Int) -> Unit,
) {
    // Below minItemCount nothing is composed, so the remembered state below is discarded and
    // starts fresh once the count reaches the threshold again.
    if (state.totalItemsCount < minItemCount) return

    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    val isFastScrolling = remember { mutableStateOf(false) }
    val fastScrollDragFraction = remember { mutableStateOf<Float?>(null) }
    val isScrolling = remember { mutableStateOf(false) }
    val currentSection = remember { mutableStateOf<StringValue?>(null) }

    val scrollFraction = remember(state) {
        derivedStateOf { scrollFraction(state) }
    }

    // While a drag fraction is set, it overrides the grid's own scroll position. It is cleared
    // when scrolling stops after a drag.
    val currentFraction by androidx.compose.runtime.rememberUpdatedState(
        fastScrollDragFraction.value ?: scrollFraction.value,
    )
    val currentSections by androidx.compose.runtime.rememberUpdatedState(list)
    val isScrollingNow by rememberUpdatedState(isScrolling.value)

    // Sizes
    val thumbHeight = with(density) { 57.dp.toPx() }
    // Matches the 32 dp height of SectionBubble, so the bubble can be centred on the thumb.
    val labelHeight = with(density) { 32.dp.toPx() }
    var trackHeight by remember { mutableFloatStateOf(0f) }

    // Use safe track height to avoid negative trackHeight before size is measured
    val safeTrackHeight = (trackHeight - thumbHeight).coerceAtLeast(0f)
    // Example: a 800 px track with a 114 px thumb gives 686 px of travel, and fraction 0.5 puts
    // the thumb top at 343 px.
    val thumbOffset = currentFraction * safeTrackHeight

    // Vertical center of the thumb in pixels
    val thumbCenter by rememberUpdatedState(thumbHeight / 2f + thumbOffset)

    // Keyed only on state, but thumbCenter, currentFraction and currentSections are State-backed
    // delegates, so the derived value still recomputes when they change.
    val activeSection = remember(state) {
        derivedStateOf { sectionAt(state, thumbCenter, currentFraction, currentSections) }
    }
    val legendSections = remember {
        derivedStateOf { legendSections(state, currentSections) }
    }

    // The low damping ratio lets the thumb overshoot slightly when growing to 1.5x during a drag.
    val thumbScale by animateFloatAsState(
        targetValue = if (isFastScrolling.value) 1.5f else 1f,
        animationSpec = spring(
            dampingRatio = 0.5f,
            stiffness = 1500f,
        ),
        label = "thumbScale",
    )
    val thumbOffsetDp = with(density) { thumbOffset.toDp() }

    val scrollFractionFlow = remember { MutableStateFlow<Float?>(null) }

    // A hide is scheduled only after emissions pause for 500 ms, and then it waits 1400 ms more,
    // so the thumb disappears about 1.9 s after the last emission. A new value cancels the pending
    // delay.
    LaunchedEffect(state) {
        scrollFractionFlow
            .filterNotNull()
            .debounce(500L)
            .collectLatest { _ ->
                delay(1400L)
                isScrolling.value = false
            }
    }

    // Any scroll in progress, not only a thumb drag, sets isFastScrolling. collectLatest cancels
    // the hide launched below if a new scroll starts within 1400 ms, so the thumb stays visible.
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }
            .distinctUntilChanged()
            .collectLatest { inProgress ->
                val wasDragging = isFastScrolling.value

                if (inProgress) {
                    isFastScrolling.value = true
                    currentSection.value = null
                    isScrolling.value = true
                    // Keep showing drag fraction while grid scrolls to the target item;
                    // otherwise the thumb jumps back to the old position (flicker).
                } else if (wasDragging) {
                    isFastScrolling.value = false
                    fastScrollDragFraction.value = null
                    launch {
                        delay(1400L)
                        isScrolling.value = false
                    }
                }
            }
    }

    // trackHeight stays 0 until the first measure, so safeTrackHeight and all offsets are 0 on the
    // first frame.
    Box(
        modifier = modifier.onSizeChanged { info ->
            trackHeight = info.height.toFloat()
        },
    ) {
        // Draw legend while dragging
        if (isFastScrolling.value) {
            FastScrollLegend(legendSections.value, safeTrackHeight, thumbHeight)
        }

        // Draw bubble for active section
        DragBubble(
            visible = isFastScrolling.value,
            value = activeSection.value,
            fraction = currentFraction,
            trackHeight = safeTrackHeight,
            thumbSize = thumbHeight,
            labelSize = labelHeight,
            scale = thumbScale,
        )

        // Draw visible thumb
        AnimatedVisibility(
            visible = isScrolling.value || isFastScrolling.value,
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
            fastScrollThumb(thumbScale)
        }

        // Draw invisible drag handler
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .fillMaxHeight()
                .width(30.dp)
                .pointerInput(safeTrackHeight, thumbHeight) {
                    dragThumb(
                        isScrollingNow = isScrollingNow,
                        currentFraction = currentFraction,
                        trackHeight = safeTrackHeight,
                        thumbHeight = thumbHeight,
                        onScrollRequest = onScrollRequest,
                        scope = scope,
                        isFastScrolling = isFastScrolling,
                        currentSection = currentSection,
                        fastScrollDragFraction = fastScrollDragFraction,
                        scrollFractionFlow = scrollFractionFlow,
                        state = state,
                        isScrolling = isScrolling,
                    )
                },
        )
    }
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
    // An empty label hides the bubble even while dragging.
    if (!visible || value.getText().isEmpty()) return

    val density = LocalDensity.current
    // Centres the 32 dp bubble on the thumb centre rather than the thumb top.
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
    // Matches the 25 dp height of LegendLabel and doubles as the minimum spacing between labels.
    val labelHeight = with(density) { 25.dp.toPx() }

    val visibleSections = remember(sections, trackHeight, thumbHeight, labelHeight) {
        // With fewer than three sections no legend is drawn.
        if (sections.size < 3) return@remember emptyList()
        val safeSpacing = labelHeight

        val output = mutableListOf<Pair<StringValue, Float>>()
        // The first section is always kept through the isEmpty check, so this start value never
        // takes part in a comparison.
        var lastY = Float.MAX_VALUE

        sections.forEach { section ->
            val baseY = section.second * trackHeight
            val y = (baseY) + (thumbHeight / 2f) - (labelHeight / 2f)

            // A section is kept only if it sits at least one label height below the last kept one.
            // With fractions ascending, a 686 px track and 50 px labels, fractions 0.0, 0.05 and
            // 0.1 give gaps of 34.3 and 68.6 px, so 0.05 is dropped and 0.1 is kept. A section
            // above the last kept one is always dropped.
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
