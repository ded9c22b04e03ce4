/*
 * Recolours the Lottie animation in this view so its named layers follow the app's theme colours
 * and night mode. A map from layer names to colours is built from theme resources, fixed values
 * and blends of both. Each entry is then registered as a colour-filter callback for every key path
 * containing that layer name.
 */
package com.meltarix.portal.looks.lottie

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.core.graphics.ColorUtils
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.meltarix.portal.looks.R

fun LottieAnimationView.applyColorFilters() {
    val res = resources

    // define helper colors
    val alpha30Black = ColorUtils.setAlphaComponent(Color.BLACK, 76)
    val alpha30White = ColorUtils.setAlphaComponent(Color.WHITE, 76)
    val alpha15Grey = ColorUtils.setAlphaComponent(Color.parseColor("#FF8F8F8F"), 38)
    // Passing a null theme resolves the colour resource without any theme attributes.
    val lookText = res.getColor(R.color.B2, null)
    val backgroundColor = res.getColor(R.color.WH_01, null)
    val lightBackgroundWhite = Color.parseColor("#FFF6F6F6")
    val darkBackgroundGrey = Color.parseColor("#FF202227")
    // Masking uiMode keeps only the night bits, so other uiMode flags cannot change the circle
    // colour.
    val isDark = res.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    // replace colors
    val colorReplacement = mapOf(
        "VisualOutline" to ColorUtils.compositeColors(alpha30Black, lookText),
        "VisualFill" to ColorUtils.compositeColors(alpha30White, lookText),
        "ElementsCircle" to if (isDark) darkBackgroundGrey else lightBackgroundWhite,
        "ElementsOutline" to Color.parseColor("#FF8F8F8F"),
        "ElementsShadow" to ColorUtils.compositeColors(alpha15Grey, backgroundColor),
        "ElementsFill" to backgroundColor,
        "ElementsFillDetails" to backgroundColor,
    )
    // The ** wildcards match the named layer at any depth, and SRC_ATOP paints the colour only
    // where the layer already has pixels.
    colorReplacement.forEach { (key, value) ->
        addValueCallback(
            KeyPath("**", key, "**"),
            LottieProperty.COLOR_FILTER,
            SimpleLottieValueCallback<ColorFilter> { PorterDuffColorFilter(value, PorterDuff.Mode.SRC_ATOP) },
        )
    }
}
