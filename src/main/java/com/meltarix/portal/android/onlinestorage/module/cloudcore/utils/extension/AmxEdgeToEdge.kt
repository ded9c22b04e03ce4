/*
 * Extension helpers for edge-to-edge layouts. They pick a status bar style from the brand and
 * night mode, let a window draw behind transparent system bars and display cutouts, and turn on
 * compat inset dispatch for one view. brandedStatusBar's result is meant to be passed to
 * enableEdgeToEdge.
 */
@file:JvmName("AmxEdgeToEdge")

package com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension

import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.lib.brand.BrandHelper

@Deprecated(
    message = "Go with new default edge to edge handling in onCreate",
    replaceWith = ReplaceWith(
        "enableEdgeToEdge(brandedStatusBar(this))",
    ),
)
fun ComponentActivity.brandedStatusBar(): SystemBarStyle {
    // Only an explicit "night no" counts as light, so an undefined night mode is treated as dark.
    val isLightMode = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_NO

    return when (BrandHelper.detectBrand(packageName)) {
        // Brand code 1 uses an opaque yellow scrim in light mode and a dark scrim at alpha 128 in
        // dark mode, while other brands stay transparent.
        1 -> if (isLightMode) {
            val popcornYellow = Color.argb(255, 255, 216, 0)

            SystemBarStyle.light(popcornYellow, popcornYellow)
        } else {
            val mineShaft = Color.argb(128, 27, 27, 27)

            SystemBarStyle.auto(Color.TRANSPARENT, mineShaft)
        }

        else -> if (isLightMode) {
            SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        } else {
            SystemBarStyle.dark(Color.TRANSPARENT)
        }
    }
}

fun Window.enableCompat() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
    // The ALWAYS mode exists from API 30, so older versions fall back to SHORT_EDGES.
    val mode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
    } else {
        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
    }
    // The reassignment is what applies the changed LayoutParams to the window, and doing it only
    // on a change avoids a needless update.
    if (attributes.layoutInDisplayCutoutMode != mode) {
        attributes.layoutInDisplayCutoutMode = mode
        attributes = attributes
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        isStatusBarContrastEnforced = false
        isNavigationBarContrastEnforced = false
    }
}

fun AppCompatActivity.installCompatInsetsDispatch(@IdRes viewId: Int) {
    findViewById<View>(viewId)?.let {
        ViewGroupCompat.installCompatInsetsDispatch(it)
    }
}
