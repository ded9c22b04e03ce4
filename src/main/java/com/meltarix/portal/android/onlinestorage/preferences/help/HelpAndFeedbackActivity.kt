/*
 * Hosts the help and feedback screen. It sets up an edge-to-edge window with transparent system
 * bars and inflates the layout. It installs compat inset dispatch on the root view, shows a
 * toolbar with up navigation, and adds HelpAndFeedbackFragment to the container on first creation.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help

import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit

import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R

class HelpAndFeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = brandedStatusBar()
        )

        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // From API 30, content may extend into the cutout on every edge. Older versions allow
            // short edges only.
            val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            // Reassigning attributes is what applies the changed cutout mode to the window. The
            // check skips that update when the mode already matches.
            if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
                attributes.layoutInDisplayCutoutMode = cutoutMode
                attributes = attributes
            }
            // These setters exist from API 29. Turning them off stops the system from drawing a
            // contrast scrim behind the transparent bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        setContentView(R.layout.cloud_activity_help_and_feedback)

        window?.findViewById<View>(R.id.root)?.let {
            ViewGroupCompat.installCompatInsetsDispatch(it)
        }

        ComponentProvider.getApplicationComponent().hostApi

        title = getString(R.string.cloud_drawer_menu_help)
        setupToolbar()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // After recreation, the fragment manager restores the existing fragment, so adding it
        // again would create a duplicate.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(
                R.id.fragment_container,
                HelpAndFeedbackFragment()
            )
        }
    }
}
