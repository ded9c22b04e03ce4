/*
 * Shows a full-screen image slideshow driven by a view model. StoryScreen collects the view
 * model's state and one-time events, sends OnOpened once, and passes the state to StoryContent
 * inside a dark theme. StoryContent draws the image at currentIndex, a header with the title and
 * position, and one bar segment per item. Tapping the left third goes back, tapping elsewhere goes
 * forward, and holding a press pauses. StoryProgressAnimationEffect fills the current segment over
 * 5000 ms only after the image has loaded or failed, then requests an auto-advance, while
 * StoryPreloadEffect enqueues the next two images.
 */
package com.meltarix.portal.android.onlinestorage.album.ui.story

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.meltarix.portal.android.designsystem.component.appbar.NovaTopAppBar
import com.meltarix.portal.android.designsystem.foundation.layout.NovaScaffold
import com.meltarix.portal.android.designsystem.theme.NovaTheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.album.ui.story.StoryScreen.Action
import com.meltarix.portal.android.onlinestorage.album.ui.story.StoryScreen.Event
import com.meltarix.portal.android.onlinestorage.album.ui.story.StoryScreen.State
import com.meltarix.portal.android.onlinestorage.compose.LocalCloudImageLoader
import com.meltarix.portal.android.onlinestorage.compose.ProvideCloudImageLoader
import com.meltarix.portal.android.onlinestorage.module.R
import kotlinx.collections.immutable.ImmutableList

@Composable
fun StoryScreen(
    model: StoryViewModel,
    onClose: () -> Unit,
    onCloseWithError: () -> Unit,
) {
    // State is collected only while the lifecycle is at least STARTED, so the screen stops
    // updating in the background.
    val state by model.state.collectAsStateWithLifecycle()

    // Handle one time navigation events
    LaunchedEffect(model.events) {
        // Keyed on the events flow, so collection restarts only if the view model exposes a
        // different flow instance.
        model.events.collect { event ->
            when (event) {
                Event.Close -> onClose()
                Event.CloseWithError -> onCloseWithError()
            }
        }
    }

    // Keyed on Unit, so OnOpened is sent once each time the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        model.onAction(Action.OnOpened)
    }

    // The dark theme is forced regardless of the system setting.
    NovaTheme(isDarkTheme = true) {
        // StoryContent reads LocalCloudImageLoader inside this block, so it must stay nested here.
        ProvideCloudImageLoader {
            StoryContent(state, model::onAction)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StoryContent(
    state: State,
    onAction: (Action) -> Unit,
) {
    val loader = LocalCloudImageLoader.current
    // Keyed on currentIndex, so readiness resets to false for each new item and holds the progress
    // animation until that image loads or fails.
    var isCurrentImageReady by remember(state.currentIndex) { mutableStateOf(false) }
    // Not keyed on the index, so a press that is still held keeps the story paused across item
    // changes.
    val innerIsPaused = remember { mutableStateOf(false) }
    // A fresh Animatable at 0 is created for every index, so each item's segment starts empty.
    val progress = remember(state.currentIndex) { Animatable(0f) }

    StoryPreloadEffect(state.currentIndex, state.items, loader)
    StoryProgressAnimationEffect(
        currentIndex = state.currentIndex,
        progress = progress,
        isCurrentImageReady = isCurrentImageReady,
        isPaused = innerIsPaused.value,
        onAction = onAction,
    )

    // The bottom bar reads progress.value, so it recomposes on every animation frame while the
    // segment fills.
    NovaScaffold(
        topBar = {
            NovaTopAppBar(
                title = {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = state.title,
                        )
                        // The position is 1-based. For example, index 2 of 5 items passes 3 and 5
                        // as the format arguments.
                        Text(
                            text = stringResource(
                                R.string.cloud_story_progress,
                                state.currentIndex + 1,
                                state.items.size,
                            ),
                            style = LocalNovaTypography.current.labelMedium,
                        )
                    }
                },
                navigationIcon = {
                    IconButton(onClick = { onAction(Action.OnCloseClicked) }) {
                        Icon(
                            imageVector = Icons.Default.Cancel,
                            contentDescription = stringResource(R.string.close_button_content_description),
                        )
                    }
                },
            )
        },
        bottomBar = {
            StoryProgressIndicators(
                state.items.size,
                state.currentIndex,
                progress.value,
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(vertical = LocalNovaSpacing.current.m),
            )
        },
    ) { innerPadding ->
        val nextActionLabel = stringResource(R.string.cloud_next)
        val previousActionLabel = stringResource(R.string.cloud_previous)
        // These labels are resolved here because the semantics block below is not composable. The
        // pause label switches to the resume string while paused.
        val pauseActionLabel =
            stringResource(if (innerIsPaused.value) R.string.cloud_resume else R.string.cloud_pause)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .pointerInput(Unit) {
                    // onPress runs for every press, including short taps, so each tap pauses
                    // briefly. A long press keeps the pause until release and does not fire onTap.
                    detectTapGestures(
                        // A long press only pauses and does not trigger onTap
                        onLongPress = { },
                        onPress = {
                            innerIsPaused.value = true
                            try {
                                // awaitRelease throws if the gesture is cancelled, and the finally
                                // block unpauses in both cases.
                                awaitRelease()
                            } finally {
                                innerIsPaused.value = false
                            }
                        },
                        onTap = {
                            val width = this.size.width
                            if (it.x < width / 3) {
                                // Only the left third goes back. For example, with a width of 1080
                                // px, a tap at x < 360 is previous and any other tap is next.
                                onAction(Action.OnTapPrevious)
                            } else {
                                onAction(Action.OnTapNext)
                            }
                        },
                    )
                }
                .semantics(mergeDescendants = false) {
                    // The container carries the title as its description, because the image itself
                    // has a null description.
                    contentDescription = state.title

                    // Previous, next and pause are exposed as custom actions so that screen-reader
                    // users can do what taps and holds do.
                    val actions = buildList {
                        add(
                            CustomAccessibilityAction(
                                label = previousActionLabel,
                                action = {
                                    onAction(Action.OnTapPrevious)
                                    true
                                },
                            ),
                        )
                        add(
                            CustomAccessibilityAction(
                                label = nextActionLabel,
                                action = {
                                    onAction(Action.OnTapNext)
                                    true
                                },
                            ),
                        )
                        // This toggles the same flag that press-and-hold uses, so releasing a
                        // later press resets it to false.
                        add(
                            CustomAccessibilityAction(
                                label = pauseActionLabel,
                                action = {
                                    innerIsPaused.value = !innerIsPaused.value
                                    true
                                },
                            ),
                        )
                    }
                    customActions = actions
                },
            contentAlignment = Alignment.TopStart,
        ) {
            // getOrNull shows nothing when the index is out of range or the list is empty. In that
            // case readiness never becomes true and the progress never starts. A failed load also
            // sets readiness to true, so a broken image still times out and advances.
            state.items.getOrNull(state.currentIndex)?.let { imageUrl ->
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    imageLoader = loader,
                    modifier = Modifier.fillMaxSize(),
                    onSuccess = { isCurrentImageReady = true },
                    onError = { isCurrentImageReady = true },
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}

@Composable
fun StoryPreloadEffect(currentIndex: Int, items: ImmutableList<String>, loader: ImageLoader) {
    val context = LocalContext.current
    // Reruns on each index change. Earlier requests are not cancelled, because enqueue does not
    // wait for them.
    LaunchedEffect(currentIndex) {
        // Out-of-range neighbours are dropped. For example, at index 3 of 5 items only index 4 is
        // preloaded.
        arrayOf(items.getOrNull(currentIndex + 1), items.getOrNull(currentIndex + 2)).filterNotNull().forEach { imageUrl ->
            val imageRequest = ImageRequest.Builder(context)
                .data(imageUrl)
                .build()
            // The request is fired and forgotten, which only warms the loader's cache for the
            // upcoming images.
            loader.enqueue(imageRequest)
        }
    }
}

@Composable
fun StoryProgressAnimationEffect(
    currentIndex: Int,
    progress: Animatable<Float, AnimationVector1D>,
    isCurrentImageReady: Boolean,
    isPaused: Boolean,
    onAction: (Action) -> Unit,
) {
    // Any key change cancels a running animateTo. The Animatable keeps its current value, so
    // resuming continues from where it stopped.
    LaunchedEffect(currentIndex, isCurrentImageReady, isPaused) {
        if (isPaused) {
            // stop freezes the bar at its current fraction instead of resetting it.
            progress.stop()
            return@LaunchedEffect
        }

        // The clock does not start until the current image has loaded or failed.
        if (!isCurrentImageReady) return@LaunchedEffect

        // The time left is proportional to the part not yet filled. For example, a pause at 0.4
        // resumes with 3000 ms.
        val remaining = (1f - progress.value) * 5000f
        val remainingMs = remaining.toInt()

        // Truncation can give 0 ms when progress is just below 1, for example 0.9999 * 5000 = 0.5.
        // In that case the effect advances at once.
        if (remainingMs <= 0) {
            onAction(Action.OnAutoAdvance)
        } else {
            // If a pause or an index change cancels this call, the snap and the advance below are
            // skipped.
            progress.animateTo(
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = remainingMs,
                    easing = LinearEasing,
                ),
            )
            // The bar is reset before the advance request, so an item that stays current after the
            // request starts again from empty.
            progress.snapTo(0f)
            onAction(Action.OnAutoAdvance)
        }
    }
}

@Composable
fun StoryProgressIndicators(
    count: Int,
    currentIndex: Int,
    progressForCurrent: Float,
    modifier: Modifier,
) {
    val spacing = LocalNovaSpacing.current
    // Each segment takes weight 1, so the width is split equally, with xxs spacing between
    // segments.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.s),
        horizontalArrangement = Arrangement.spacedBy(spacing.xxs),
        verticalAlignment = Alignment.Top,
    ) {
        // Earlier items show full, the current item shows the live fraction, and later items show
        // empty. For example, count 4 at index 1 with progress 0.3 gives 1, 0.3, 0 and 0.
        repeat(count) { index ->
            val fraction = when {
                index < currentIndex -> 1f
                index == currentIndex -> progressForCurrent
                else -> 0f
            }
            val colorScheme = LocalNovaColorScheme.current
            // A zero gap and an empty stop indicator make each segment a plain filled track over a
            // half-transparent background.
            LinearProgressIndicator(
                progress = { fraction },
                modifier = Modifier
                    .weight(1f)
                    .height(2.dp)
                    .clip(LocalNovaShapes.current.full),
                color = colorScheme.onSurface,
                trackColor = colorScheme.onSurface.copy(alpha = 0.5f),
                strokeCap = StrokeCap.Butt,
                gapSize = 0.dp,
                drawStopIndicator = {},
            )
        }
    }
}
