/*
 * Tints named layers of a Lottie animation with theme colours. Each list entry pairs a colour
 * resource with a layer name, and applyLooksTint registers one colour-filter callback per pair on
 * the view.
 */
package com.meltarix.portal.android.mail.commons.ui

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.meltarix.portal.looks.R

@SuppressLint("PrivateResource")
private val colorFilterList = listOf(
    Pair(R.color.visualOutline, "VisualOutline"),
    Pair(R.color.visualFill, "VisualFill"),
    Pair(R.color.elementsOutline, "ElementsOutline"),
    Pair(R.color.elementsShadow, "ElementsShadow"),
    Pair(R.color.elementsFill, "ElementsFill"),
    Pair(R.color.elementsFillDetails, "ElementsFillDetails")
)

fun LottieAnimationView.applyLooksTint() {
    colorFilterList.forEach {
        colorFilter(it.first, it.second)
    }
}

private fun LottieAnimationView.colorFilter(colorResId: Int, layerName: String) {
    // The colour is resolved once here, and the callback returns a filter with this fixed colour
    // every time it is asked.
    val color = context.resources.getColor(colorResId, null)

    // The "**" on both sides match a layer with this name at any depth, plus everything under it.
    // SRC_ATOP keeps the drawn shape's alpha but replaces its colour.
    addValueCallback(KeyPath("**", layerName, "**"), LottieProperty.COLOR_FILTER) {
        PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
