/*
 * Plays a Lottie animation inside a centered Box and recolors named layers with theme colors at
 * runtime. NovaAnimatedIllustration loads the composition from the spec and builds a map from
 * layer key names to colors. It turns each entry into a color-filter dynamic property and passes
 * those to LottieAnimation. AccessibleContainer only supplies the centered wrapper.
 */
package com.meltarix.portal.android.designsystem.component.graphics

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorScheme
import com.meltarix.portal.android.designsystem.theme.color.LocalNovaColorSchemeFixed
import com.meltarix.portal.android.designsystem.theme.color.palette.NovaCommonPalette

/**
 * With useFixedColors set, four more layer keys get surface-based and fixed grey colors;
 * iterations defaults to a single play.
 */
@Composable
fun NovaAnimatedIllustration(
    spec: LottieCompositionSpec,
    modifier: Modifier = Modifier,
    iterations: Int = 1,
    useFixedColors: Boolean = false,
) {
    AccessibleContainer(modifier) {
        // The composition is read through a delegated State, so this recomposes once loading from
        // the spec finishes.
        val composition by rememberLottieComposition(spec)

        val secondary = LocalNovaColorScheme.current.secondary
        // Black at 30% alpha over secondary gives a darker shade and white gives a lighter one, so
        // outline and fill keep the secondary hue.
        val visualOutline = Color.Black.copy(alpha = 0.3f).compositeOver(secondary)
        val visualFill = Color.White.copy(alpha = 0.3f).compositeOver(secondary)
        // The circle color follows the system dark mode setting, not the Nova color scheme.
        val elementsCircle = if (isSystemInDarkTheme()) NovaCommonPalette.DL6 else NovaCommonPalette.DL96
        val colorsToApply = mutableMapOf(
            "VisualOutline" to visualOutline,
            "VisualFill" to visualFill,
            "ElementsCircle" to elementsCircle,
        )

        // When false, these layers keep the colors stored in the animation file.
        if (useFixedColors) {
            val elementsOutline = LocalNovaColorSchemeFixed.current.illustrationGrey
            // The grey at 15% alpha blended over surface yields an opaque, faint grey shadow.
            val elementsShadow = elementsOutline.copy(alpha = 0.15f).compositeOver(LocalNovaColorScheme.current.surface)
            val elementsFill = LocalNovaColorScheme.current.surface
            val elementsFillDetails = LocalNovaColorScheme.current.surface

            colorsToApply.putAll(
                mapOf(
                    "ElementsOutline" to elementsOutline,
                    "ElementsShadow" to elementsShadow,
                    "ElementsFill" to elementsFill,
                    "ElementsFillDetails" to elementsFillDetails,
                ),
            )
        }

        // Tint every layer matching "**/<key>/**" with its color.
        val dynamicProperties = rememberLottieDynamicProperties(
            *colorsToApply.map { (key, color) ->
                rememberLottieDynamicProperty(LottieProperty.COLOR_FILTER, "**", key, "**") {
                    // SRC_ATOP keeps each layer's own shape and alpha but replaces its color.
                    PorterDuffColorFilter(color.toArgb(), PorterDuff.Mode.SRC_ATOP)
                }
            }.toTypedArray(),
        )

        LottieAnimation(
            composition = composition,
            iterations = iterations,
            dynamicProperties = dynamicProperties,
        )
    }
}

@Composable
fun AccessibleContainer(modifier: Modifier, content: @Composable () -> Unit) {
    // Content is centered within whatever size the modifier gives.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        content()
    }
}
