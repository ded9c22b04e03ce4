/*
 * Hosts the download queue screen. onCreate sets up edge-to-edge drawing with transparent system
 * bars and display cutout handling, then inflates the layout. It installs compat inset dispatching
 * on the root view and sets up the toolbar. A DownloadQueueFragment is added only on first
 * creation. The toolbar shows an up button titled for downloads, swapped for a close icon when the
 * launching intent asks for it.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.module.R

class DownloadQueueActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(statusBarStyle = brandedStatusBar())
        val window = window
        // With false, content draws behind the system bars, so the views must apply the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Let the content extend into the display cutout area
        val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Only writes when the mode differs. Reassigning window.attributes is the step that makes
        // the window apply the changed params.
        if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = cutoutMode
            window.attributes = window.attributes
        }
        // These setters exist from Q on; turning enforcement off stops the system from adding a
        // scrim that would undo the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        setContentView(R.layout.cloud_activity_download_queue)
        // If the layout has no view with the root id, no compat dispatch is installed.
        findViewById<View>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }

        setupToolbar()
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            // This runs only on first creation, so after recreation the restored fragment is kept.
            transaction.replace(R.id.fragment_container, DownloadQueueFragment(), "DownloadQueueFragment").commit()
        }
    }

    override fun setupToolbar() {
        super.setupToolbar()
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.cloud_menu_transfers_downloads)
        // The close icon appears only when the extra is present and true; a missing extra, missing
        // extras or false keep the default up indicator.
        intent.extras?.let { args ->
            if (args.containsKey("SHOW_CLOSE_BUTTON") && args.getBoolean("SHOW_CLOSE_BUTTON")) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
            }
        }
    }
}
