/*
 * Builds the status bar style for edge-to-edge display. Brand 1 follows the system light or dark
 * theme, and every other brand gets a transparent bar with light content.
 */
@file:JvmName("AmxEdgeToEdge")

package com.meltarix.portal.android.onlinestorage.utils.extension

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.brand.BrandHelper
import kotlin.jvm.JvmName

@ExcludeFromJacocoGeneratedReport
@JvmName("brandedStatusBar")
fun ComponentActivity.brandedStatusBar(): SystemBarStyle {
    return if (BrandHelper.detectBrand(packageName) == 1) {
        // Gray at alpha 0x80, roughly half opaque.
        val lightScrim = Color.argb(0x80, 0x1B, 0x1B, 0x1B)
        SystemBarStyle.auto(Color.TRANSPARENT, lightScrim)
    } else {
        SystemBarStyle.dark(Color.TRANSPARENT)
    }
}
