/*
 * Hosts the onboarding screen: it draws the window edge to edge behind transparent system bars and
 * display cutouts, inflates the activity layout and adds one OnboardingFragment to its root
 * container. The fragment is added only on a fresh start, so after recreation the fragment manager
 * restores the existing fragment instead of stacking a second copy.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

class OnboardingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent()

        enableEdgeToEdge()

        val window: Window = window
        // Turning off decor fitting lets content extend under the status and navigation bars, so
        // the views have to handle insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        val desiredMode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        // The mode is written only when it differs, and window.attributes is assigned back to
        // itself because that assignment is what pushes the changed LayoutParams to the window.
        if (window.attributes.layoutInDisplayCutoutMode != desiredMode) {
            window.attributes.layoutInDisplayCutoutMode = desiredMode
            window.attributes = window.attributes
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // If enforcement stayed on, the system could draw a translucent scrim behind the
            // transparent bars on API 29 and later.
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_activity_onboarding)
        // Installs the compat inset dispatch on the root so child views, such as the fragment's
        // buttons, receive insets the same way on every API level.
        findViewById<View>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.root, OnboardingFragment(), OnboardingFragment::class.java.name)
                    .commit()
        }
    }
}
