/*
 * Draws a fast-scroll thumb along the right edge of a pager and keeps it in step with the pager in
 * both directions. The pager's position is turned into a pixel offset using an average page height
 * derived from the viewport. Dragging the thumb turns its offset back into a page index, which is
 * passed to scrollToPage. A shared interaction source reports presses and drags, and these reveal
 * a round bubble made by TextInCircle that shows the 1-based page number. The thumb fades in while
 * the pager scrolls or the thumb is touched, and fades out a second after that stops.
 */
package com.meltarix.portal.android.onlinestorage.pdfpreview.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.meltarix.portal.android.looksui.LocalLooksColors
import com.meltarix.portal.android.looksui.LocalLooksTypography
import com.meltarix.portal.android.looksui.looksContentColorFor
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Keeps two views of position in sync. pageOffset follows the pager, while dragOffsetY is what
 * gets drawn; it either animates toward pageOffset or snaps under a drag. The track spans the
 * padded height of the outer Row, and the thumb travels from 0 to maxOffset within it.
 */
@Composable
fun QuickScroll(
    state: PagerState,
    pageCount: Int,
    isLarge: Boolean,

    surfaceColor: Color = LocalLooksColors.current.surface,
    thumbColor: Color = LocalLooksColors.current.primaryVariant
) {
    // With fewer than two pages there is nothing to scroll, so nothing is composed.
    if (pageCount < 2) return

    val scope = rememberCoroutineScope()

    // Drives scrollAlpha below. It is true while the pager scrolls or the thumb is pressed or
    // dragged.
    var isScrollVisible by remember { mutableStateOf(false) }
    val scrollAlpha =
        remember { Animatable(initialValue = 0f) }

    // vertical offset of the thumb, moved by dragging and by page changes
    var dragOffsetY =
        remember { Animatable(initialValue = 0f) }

    // Both are measured by onSizeChanged: the track height comes from the outer Row and the width
    // from the thumb surface. Both stay 0 until the first layout pass.
    val itemHeightPx = remember { mutableIntStateOf(0) }
    val itemWidthPx = remember { mutableIntStateOf(0) }

    // Large layouts reserve more room at top and bottom. The same values also set the track's
    // padding.
    val topPadding = remember(isLarge) { if (isLarge) 78.dp else 24.dp }
    val bottomPadding = remember(isLarge) { if (isLarge) 108.dp else 24.dp }

    // Combined padding in pixels; for example, 186dp at density 2 gives 372. It is only subtracted
    // from the viewport when isLarge.
    val scrollableHeight = with(LocalDensity.current) {
        (topPadding + bottomPadding).toPx()
    }.roundToInt()

    // Pixels of track per page: the viewport span, less the padding when isLarge, divided by
    // pageCount, with one taken off after the division. For a 2000 px viewport and 10 pages this
    // is 2000 / 10 - 1 = 199. A non-positive span falls back to 1.
    val averageItemHeight = remember(state, isLarge) {
        derivedStateOf {
            val pageSpace =
                state.layoutInfo.viewportEndOffset - state.layoutInfo.viewportStartOffset
            val scrollableSpace = if (isLarge) pageSpace - scrollableHeight else pageSpace
            return@derivedStateOf if (scrollableSpace > 0) scrollableSpace / pageCount - 1 else 1
        }
    }

    // Furthest the thumb may travel: the track height minus the thumb surface's measured width. It
    // is recomputed when either measurement changes.
    val maxOffset = remember(itemHeightPx.intValue, itemWidthPx.intValue) {
        (itemHeightPx.intValue - itemWidthPx.intValue).toFloat()
    }
    // One-based page number for the bubble.
    val currentPage by remember {
        derivedStateOf { state.currentPage + 1 }
    }
    // Where the thumb belongs for the pager's position, including partial swipes. With 199 px per
    // page, page 2 at fraction 0.5 gives 497.5.
    val pageOffset by remember {
        derivedStateOf { averageItemHeight.value * (state.currentPage + state.currentPageOffsetFraction) }
    }

    // Shared by the clickable and draggable modifiers, so one source reports both presses and
    // drags.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isDragged by interactionSource.collectIsDraggedAsState()

    // Moves the thumb after every page or fraction change. The animation runs in the composable's
    // scope rather than the effect's. A new animateTo on the same Animatable cancels the one still
    // running.
    LaunchedEffect(key1 = state.currentPage, key2 = state.currentPageOffsetFraction) {
        scope.launch {
            dragOffsetY.animateTo(pageOffset.coerceIn(0f, maxOffset))
        }
    }
    // Restarts whenever any key changes, which cancels a pending delay. So the thumb hides only
    // after a full second with no scrolling, touch or offset change.
    LaunchedEffect(pageOffset, isPressed, isDragged, state.isScrollInProgress) {
        when {
            state.isScrollInProgress || isPressed || isDragged -> {
                isScrollVisible = true
            }

            !state.isScrollInProgress && isScrollVisible -> {
                delay(1.seconds)
                isScrollVisible = false
            }
        }
    }
    // Fades in over 200 ms and out over 400 ms.
    LaunchedEffect(key1 = isScrollVisible) {
        scrollAlpha.animateTo(
            if (isScrollVisible) 1f else 0f,
            animationSpec = tween(if (isScrollVisible) 200 else 400)
        )
    }

    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding, bottom = bottomPadding)
            .onSizeChanged {
                // Track height after the top and bottom padding; it feeds maxOffset.
                itemHeightPx.intValue = it.height
            },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // Each drag delta moves the thumb directly, then the pager jumps to the nearest page. With
        // 199 px per page, an offset of 450 gives 450 / 199 = 2.26, which rounds to page index 2
        // and shows as 3.
        val draggableState = rememberDraggableState { delta ->
            scope.launch {
                val newOffset = (dragOffsetY.value + delta).coerceIn(0f, maxOffset)
                dragOffsetY.snapTo(newOffset)
                val page = (newOffset / averageItemHeight.value).roundToInt().coerceIn(0, pageCount - 1)
                state.scrollToPage(page)
            }
        }
        // The no-op clickable exists to emit press interactions, so a touch without a drag still
        // shows the bubble and the thumb. The offset lambda reads dragOffsetY at placement, so
        // moving the thumb needs no recomposition. When a drag stops, the thumb animates to the
        // offset of the page the pager settled on.
        Row(
            modifier = Modifier
                .offset { IntOffset(x = 0, y = dragOffsetY.value.roundToInt()) }
                .clickable(interactionSource, indication = null, role = Role.Button, onClick = {})
                .draggable(
                    draggableState,
                    Orientation.Vertical,
                    interactionSource = interactionSource,
                    onDragStopped = {
                        dragOffsetY.animateTo(pageOffset.coerceIn(0f, maxOffset))
                    }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The page bubble slides in from twice its own width to the right, and only while the
            // thumb is touched.
            AnimatedVisibility(
                visible = isPressed || isDragged,
                enter = slideInHorizontally(animationSpec = tween(225), initialOffsetX = { size -> size * 2 }),
                exit = slideOutHorizontally(animationSpec = tween(225), targetOffsetX = { size -> size * 2 }),
            ) {
                TextInCircle(text = currentPage.toString())
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Thumb body: the left corners are fully rounded and the right ones square, so it sits
            // flush against the right edge. Alpha is applied in the graphics layer, so fading
            // leaves layout untouched and the thumb keeps its size while transparent.
            Surface(
                modifier = Modifier
                    .size(height = 52.dp, width = 30.dp)
                    .graphicsLayer { alpha = scrollAlpha.value }
                    .onSizeChanged { itemWidthPx.intValue = it.width },
                shape = RoundedCornerShape(
                    topStartPercent = 100,
                    topEndPercent = 0,
                    bottomEndPercent = 0,
                    bottomStartPercent = 100
                ),
                color = surfaceColor,
                elevation = 4.dp
            ) {
                // Both arrows share a 36dp size. The opposite 10dp paddings push the up arrow
                // upward and the down arrow downward.
                val iconModifier = Modifier
                    .size(36.dp)
                    .align(Alignment.CenterVertically)
                Icon(
                    imageVector = Icons.Filled.ArrowDropUp,
                    contentDescription = null,
                    modifier = iconModifier
                        .padding(
                            bottom = 10.dp
                        ),
                    tint = thumbColor,
                )
                Icon(
                    imageVector = Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                    modifier = iconModifier
                        .padding(
                            top = 10.dp
                        ),
                    tint = thumbColor,
                )
            }
        }
    }
}
/**
 * Round badge whose diameter is the larger side of the measured text plus padding, so it stays
 * circular for any text length. A 24 x 16 px measurement at density 2 gives 12dp + 16dp = 28dp.
 */
@Composable
fun TextInCircle(
    text: String,
    modifier: Modifier = Modifier,
    surfaceColor: Color = LocalLooksColors.current.surface,
    contentColor: Color = looksContentColorFor(surfaceColor),
    padding: Dp = 16.dp
) {
    // The text is measured with the caption style on each composition, and the result only sets
    // the badge size.
    val textMeasurer = rememberTextMeasurer()
    val textSize =
        textMeasurer.measure(AnnotatedString(text), style = LocalLooksTypography.current.caption).size
    Surface(
        modifier = modifier
            .size(
                with(LocalDensity.current) { maxOf(textSize.width, textSize.height).toDp() } + padding
            ),
        shape = CircleShape,
        color = surfaceColor,
        elevation = 4.dp
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = text,
                color = contentColor,
                style = LocalLooksTypography.current.button
            )
        }
    }
}
