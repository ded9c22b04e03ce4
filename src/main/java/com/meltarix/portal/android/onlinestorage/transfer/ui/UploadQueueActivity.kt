/*
 * Hosts UploadQueueFragment in a window that draws behind transparent system bars, with a toolbar
 * titled for uploads. onCreate sets up the window first: edge-to-edge, transparent bars, the
 * display cutout mode and contrast enforcement. Only then does it inflate the layout, install
 * compat inset dispatch on the root view and replace the container with the fragment. An intent
 * extra can swap the up arrow for a close icon.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui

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
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar

class UploadQueueActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = brandedStatusBar()
        )

        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        // API 30 and later use ALWAYS; older versions fall back to SHORT_EDGES.
        val displayCutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        if (window.attributes.layoutInDisplayCutoutMode != displayCutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = displayCutoutMode
            // Reassigning attributes applies the changed layout params to the window. This is
            // skipped when the mode already matches.
            window.attributes = window.attributes
        }

        // These flags exist from API 29; turning them off stops the system drawing a contrast
        // scrim over the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_activity_upload_queue)

        // A layout without a root view skips inset dispatch instead of failing.
        findViewById<View?>(R.id.root)?.let(ViewGroupCompat::installCompatInsetsDispatch)

        setupToolbar()

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, UploadQueueFragment(), "UploadQueueFragment")
        fragmentTransaction.commit()
    }

    override fun setupToolbar() {
        super.setupToolbar()

        // The !! assumes super.setupToolbar installed an action bar; without one this throws.
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = getString(R.string.cloud_menu_transfers_uploads)


        intent.extras?.let {
            // The close icon replaces the up arrow only when the extra is present and true.
            if (it.containsKey(SHOW_CLOSE_BUTTON) && it.getBoolean(SHOW_CLOSE_BUTTON)) {
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.cloud_ic_action_close)
            }
        }
    }

    companion object {

        private const val SHOW_CLOSE_BUTTON = "SHOW_CLOSE_BUTTON"
    }
}
