/*
 * Draws Lottie illustrations recolored with the theme's illustration colors. Both overloads
 * forward to Lottie's Compose LottieAnimation: the first shows a fixed progress frame, and the
 * second lets Lottie play for a set number of iterations. Unless a caller passes its own
 * properties, both use getDynamicProperties, which maps each named layer to a color filter.
 */
package com.meltarix.portal.android.looksui.components

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.meltarix.portal.android.looksui.IllustrationColors
import com.meltarix.portal.android.looksui.LocalLooksColors

@Composable
fun LooksLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier,
    progress: Float = 1F,
    properties: LottieDynamicProperties = getDynamicProperties()
) {
    // The progress lambda returns a constant, so the frame changes only when the caller recomposes
    // with a new value. The default 1F shows the end frame.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        dynamicProperties = properties
    )
}

@SuppressLint("ComposableNaming")
@Suppress("SpreadOperator")
@Composable
internal fun getDynamicProperties(): LottieDynamicProperties {
    val colors: IllustrationColors = LocalLooksColors.current.illustrationColors
    // ElementsFillDetails also takes elementsFill, so detail layers render in the fill color.
    val layerColors = mapOf(
        "VisualOutline" to colors.visualOutline,
        "VisualFill" to colors.visualFill,
        "ElementsCircle" to colors.elementsCircle,
        "ElementsOutline" to colors.elementsOutline,
        "ElementsShadow" to colors.elementsShadow,
        "ElementsFill" to colors.elementsFill,
        "ElementsFillDetails" to colors.elementsFill
    )

    // mapOf keeps insertion order, so the remembered properties are created in the same order on
    // every recomposition. The spread passes the list as Lottie's vararg.
    return rememberLottieDynamicProperties(
        *layerColors.map { (layerName, color) ->
            val argb = color.toArgb()
            // The key path matches a layer with this name at any depth, plus all of its children.
            rememberLottieDynamicProperty(
                property = LottieProperty.COLOR_FILTER,
                keyPath = arrayOf("**", layerName, "**")
            ) {
                // SRC_ATOP paints the color only where the layer already has pixels, which keeps
                // its shape and transparency.
                PorterDuffColorFilter(argb, PorterDuff.Mode.SRC_ATOP)
            }
        }.toTypedArray()
    )
}

@Composable
fun LooksLottieAnimation(
    composition: LottieComposition?,
    modifier: Modifier,
    iterations: Int,
    properties: LottieDynamicProperties = getDynamicProperties()
) {
    // No progress is passed here, so Lottie animates on its own and repeats iterations times.
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = iterations,
        dynamicProperties = properties
    )
}
