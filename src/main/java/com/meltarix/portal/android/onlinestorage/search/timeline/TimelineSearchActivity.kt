/*
 * Sets up a full-screen search screen that draws behind transparent system bars and the display
 * cutout, inflates its layout and toolbar, and on first creation adds the search suggestions
 * fragment. Window setup runs before setContentView so the content is laid out edge to edge from
 * the start.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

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
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar

class TimelineSearchActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(
            statusBarStyle = brandedStatusBar(),
        )
        @Suppress("DEPRECATION")
        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // API 30 and above use ALWAYS, letting content extend into cutouts on any edge, while
            // older versions fall back to SHORT_EDGES.
            val targetMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            // Attributes are reassigned only when the mode differs, because assigning them
            // triggers a window layout update.
            if (attributes.layoutInDisplayCutoutMode != targetMode) {
                attributes = attributes.apply { layoutInDisplayCutoutMode = targetMode }
            }
            // Contrast enforcement exists from API 29, and turning it off stops the system from
            // adding a scrim behind the transparent bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        setContentView(R.layout.cloud_activity_timeline_search)
        findViewById<View>(R.id.root)?.let(ViewGroupCompat::installCompatInsetsDispatch)

        setupToolbar()

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setHomeActionContentDescription(R.string.close)
        }

        // Adding only on a fresh start matters because after recreation the fragment manager
        // restores the existing fragment, and adding it again would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container, TimelineSearchSuggestionsFragment().apply {
                    arguments = Bundle()
                }, "TimelineSearchSuggestionsFragment")
            }
        }
    }
}
