/*
 * Renders a header for a photo timeline: an uppercase label above a horizontally scrolling row of
 * album cards. PhotoAlbumsHeaderComposable splits contentPadding into vertical padding, which it
 * applies to its column, and horizontal padding, which it applies inside the label and the row. It
 * measures the available width and computes one cell width so that itemsPerRow cards and their
 * gaps fill the visible area. It then passes that width and click callbacks, which forward the
 * album or its id, to AlbumItem. AlbumItem draws a 3:4 thumbnail card with a play button, a bottom
 * gradient and the title, plus a thin tab below the card.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.compose.albums

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade

import com.meltarix.portal.android.designsystem.component.button.NovaIconButton
import com.meltarix.portal.android.designsystem.component.graphics.NovaIcon
import com.meltarix.portal.android.designsystem.icon.filled.Play
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.shape.LocalNovaShapes
import com.meltarix.portal.android.designsystem.theme.spacing.LocalNovaSpacing
import com.meltarix.portal.android.designsystem.theme.typography.LocalNovaTypography
import com.meltarix.portal.android.onlinestorage.compose.LocalCloudImageLoader
import com.meltarix.portal.android.onlinestorage.module.R

import java.util.Locale

import kotlinx.collections.immutable.ImmutableList

/**
 * Draws one album card. The caller sets the width through modifier, and the card's height follows
 * from its aspect ratio. onClick fires for taps on the card, while onPlayInStoryMode fires only
 * from the play button in the top-end corner.
 */
@Composable
@Suppress("LongMethod")
fun AlbumItem(
    item: AlbumItem,
    onClick: () -> Unit,
    onPlayInStoryMode: () -> Unit,
    modifier: Modifier
) {
    // The shadow color is fully opaque in the radial gradient behind the play icon only after
    // alpha is forced to 0.6. The gradient's later stops set alpha outright rather than scaling
    // it.
    val shadowColor = LocalNovaColorScheme.current.shadow.copy(alpha = 0.6f)
    val imageLoader = LocalCloudImageLoader.current
    val context = LocalContext.current
    val imageRequest =
        remember(item.thumbnailUrl) {
            ImageRequest.Builder(context)
                .data(item.thumbnailUrl)
                .crossfade(true)
                .build()
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // An aspect ratio of 0.75 is width over height, so a 120dp-wide card is 160dp tall.
        // Clipping comes before clickable, which keeps the touch ripple inside the rounded shape.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f)
                .clip(LocalNovaShapes.current.medium)
                .clickable(onClick = onClick),
            color = LocalNovaColorScheme.current.surfaceContainerHigh
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // matchParentSize fills the Box without taking part in its measurement. Crop fills
                // the card and cuts off any overflow. The description is null, and the title is
                // shown as text instead.
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    imageLoader = imageLoader,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .matchParentSize()
                )
                // The gradient runs top to bottom, from transparent to scrim at 0.6 alpha. Only
                // the bottom overlay Box uses it.
                val gradientColorStops = listOf(
                    Color.Transparent,
                    LocalNovaColorScheme.current.scrim.copy(alpha = 0.6f)
                )
                // The radial gradient behind the icon has alpha 0.6 at the center, 0.3 at 40% of
                // the radius and 0 at the edge. Brush.radialGradient takes its radius in pixels,
                // so the spacing token s is converted with the current density.
                NovaIconButton(
                    onClick = onPlayInStoryMode,
                    modifier = Modifier
                        .align(Alignment.TopEnd),
                    content = {
                        NovaIcon(
                            imageVector = Play,
                            contentDescription = stringResource(R.string.cloud_album_play_story_mode_content_description),
                            modifier = Modifier
                                .background(
                                    brush = Brush.radialGradient(
                                        0.0f to shadowColor,
                                        0.4f to shadowColor.copy(alpha = 0.3f),
                                        1.0f to shadowColor.copy(alpha = 0f),
                                        radius = with(LocalDensity.current) { LocalNovaSpacing.current.s.toPx() }
                                    )
                                )
                                .size(24.dp),
                            tint = Color.White
                        )
                    }
                )

                // The scrim covers the bottom 40% of the card. It is declared after the image and
                // before the title, and since Box draws its children in order, the title lands on
                // top of the darkened area.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(1.0f)
                        .fillMaxHeight(0.4f)
                        .align(Alignment.BottomCenter)
                        .background(brush = Brush.verticalGradient(gradientColorStops))
                )

                // The title is kept to one line, and any overflow is cut with an ellipsis. It sits
                // 10dp in from the bottom-start corner, on top of the scrim.
                androidx.compose.material3.Text(
                    text = item.title,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(10.dp),
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }

        // This tab sits 1dp below the card and is centered at 80% of the column width. Its height
        // is width/12, so a 120dp column gives a 96dp by 8dp tab. Its top corners are square and
        // its bottom corners reuse the medium shape's radii.
        Box(
            modifier = Modifier
                .padding(top = 1.dp)
                .fillMaxWidth(0.8f)
                .align(Alignment.CenterHorizontally)
                .aspectRatio(12.0f)
                .background(
                    color = LocalNovaColorScheme.current.surfaceContainerHigh,
                    shape = RoundedCornerShape(
                        topStart = CornerSize(0.dp),
                        topEnd = CornerSize(0.dp),
                        bottomEnd = LocalNovaShapes.current.medium.bottomEnd,
                        bottomStart = LocalNovaShapes.current.medium.bottomStart
                    )
                )
        )
    }
}

/**
 * Shows the album header. itemsPerRow is expected to be at least 1, because it is the divisor for
 * the cell width. onPlayAlbumInStoryMode receives only the album id, while onAlbumClick receives
 * the whole item.
 */
@Composable
fun PhotoAlbumsHeaderComposable(
    list: ImmutableList<AlbumItem>,
    modifier: Modifier,
    onAlbumClick: (AlbumItem) -> Unit,
    onPlayAlbumInStoryMode: (String) -> Unit,
    contentPadding: PaddingValues,
    itemsPerRow: Int
) {
    val itemGap = LocalNovaSpacing.current.xxs
    val layoutDirection = LocalLayoutDirection.current
    // Start and end are resolved for the current layout direction, so in right-to-left layouts
    // they swap sides.
    val startPadding = contentPadding.calculateStartPadding(layoutDirection)
    val endPadding = contentPadding.calculateEndPadding(layoutDirection)

    Column(
        verticalArrangement = Arrangement.spacedBy(LocalNovaSpacing.current.xs),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(
            top = contentPadding.calculateTopPadding(),
            bottom = contentPadding.calculateBottomPadding()
        )
    ) {
        Text(
            text = stringResource(R.string.cloud_photo_reminders_feature).uppercase(Locale.ROOT),
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .padding(start = startPadding, end = endPadding),
            color = LocalNovaColorScheme.current.onSurface,
            style = LocalNovaTypography.current.labelLarge
        )

        // BoxWithConstraints supplies maxWidth, which the cell-width calculation needs.
        BoxWithConstraints {
            val listState = rememberLazyListState()
            // The effect restarts whenever the first album's id changes, for example when a new
            // album becomes first, and then scrolls back to the start. An empty list is skipped
            // because index 0 would not exist.
            LaunchedEffect(list.firstOrNull()?.id) {
                if (list.isNotEmpty()) listState.animateScrollToItem(0)
            }

            LazyRow(
                state = listState,
                contentPadding = PaddingValues(start = startPadding, end = endPadding),
                horizontalArrangement = Arrangement.spacedBy(itemGap),
            ) {
                // Cell width so that itemsPerRow cells and their gaps fill the visible width
                val availablePx: Dp = maxWidth - startPadding - endPadding
                // For example, with maxWidth 360dp, 16dp padding on each side, a 4dp gap and 3 per
                // row, the math is (328 - 8) / 3, or about 106.7dp per card.
                val itemWidth: Dp =
                    (availablePx - (itemGap * (itemsPerRow - 1))) / itemsPerRow.toFloat()

                // Keying by id keeps each card's state and scroll position tied to its album when
                // the list changes. Lazy lists require these keys to be unique.
                items(
                    items = list,
                    key = { it.id }
                ) { item ->
                    AlbumItem(
                        item = item,
                        onClick = { onAlbumClick(item) },
                        onPlayInStoryMode = { onPlayAlbumInStoryMode(item.id) },
                        modifier = Modifier
                            .width(itemWidth)
                    )
                }
            }
        }

    }
}
