/*
 * Draws the media area of a product card, choosing a renderer from the ProductCardMediaType
 * variant. Lottie animations go to NovaAnimatedIllustration, still images, SVGs and GIFs go to
 * Coil's AsyncImage, and MP4 video goes to a Media3 ExoPlayer drawn on a PlayerSurface. In
 * inspection mode, each non-Lottie variant shows PreviewMediaPlaceholder instead of loading
 * anything, while Lottie reads its url as a bundled asset.
 */
package com.meltarix.portal.android.inapppurchasenew.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import coil3.compose.AsyncImage
import coil3.gif.GifDecoder
import coil3.request.ImageRequest
import coil3.svg.SvgDecoder
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.meltarix.portal.android.designsystem.component.graphics.NovaAnimatedIllustration
import com.meltarix.portal.android.inapppurchasenew.ui.model.ProductCardMediaType

/**
 * The box has a fixed 1500dp height with 16dp inner padding, the gradient fills it, and the empty
 * content lambda means nothing is drawn on top.
 */
@Composable
fun PreviewMediaPlaceholder(modifier: Modifier) {
    // Gradient placeholder shown in inspection mode instead of remote media.
    Box(
        modifier = modifier
            .height(1500.dp)
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF00BFA5),
                        Color(0xFF74FFF5),
                        Color(0xFFC8F5EC),
                    ),
                ),
            )
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
    }
}

@Composable
fun ProductCardMedia(type: ProductCardMediaType, modifier: Modifier) {
    val context = LocalContext.current
    // This is true under Android Studio previews, where remote loading and video playback are not
    // available, and every branch below checks it.
    val isInPreview = LocalInspectionMode.current
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        when (type) {
            is ProductCardMediaType.Lottie -> NovaAnimatedIllustration(
                spec = if (isInPreview) {
                    // In preview the url string is read as a file name in the app's assets folder,
                    // so preview data must hold an asset path rather than a web address.
                    LottieCompositionSpec.Asset(type.url)
                } else {
                    LottieCompositionSpec.Url(type.url)
                },
            )
            is ProductCardMediaType.Image -> {
                if (isInPreview) {
                    PreviewMediaPlaceholder(modifier = modifier)
                } else {
                    // A plain url model leaves decoder choice to Coil's defaults, and Fit keeps
                    // the whole image visible, unlike the Crop used for SVG and GIF.
                    AsyncImage(
                        model = type.url,
                        contentDescription = null,
                        modifier = modifier,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            is ProductCardMediaType.Svg -> {
                if (isInPreview) {
                    PreviewMediaPlaceholder(modifier = modifier)
                } else {
                    // The SVG decoder factory is attached to this request only, so the url is
                    // decoded as vector data, and Crop fills the box and may trim its edges.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(type.url)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        contentDescription = null,
                        modifier = modifier,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            is ProductCardMediaType.Gif -> {
                if (isInPreview) {
                    PreviewMediaPlaceholder(modifier = modifier)
                } else {
                    // The GIF decoder factory lets Coil play the frames as an animation rather
                    // than showing a single frame.
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(type.url)
                            .decoderFactory(GifDecoder.Factory())
                            .build(),
                        contentDescription = null,
                        modifier = modifier,
                        contentScale = ContentScale.Crop,
                    )
                }
            }
            is ProductCardMediaType.Mp4 -> {
                if (isInPreview) {
                    PreviewMediaPlaceholder(modifier = modifier)
                } else {
                    // The player is keyed on the url, so recompositions reuse one player and a new
                    // url builds a fresh one. Calling prepare and setting playWhenReady make it
                    // start loading and autoplay as soon as it is created.
                    val player = remember(type.url) {
                        ExoPlayer.Builder(context).build().apply {
                            setMediaItem(MediaItem.fromUri(type.url))
                            prepare()
                            playWhenReady = true
                        }
                    }
                    // The surface only renders the video output, while playback state stays in the
                    // remembered player.
                    PlayerSurface(
                        player = player,
                        modifier = modifier,
                    )
                }
            }
        }
    }
}
