/*
 * Hosts the search screen. It makes the window draw edge to edge behind transparent system bars
 * and display cutouts, installs the toolbar as an action bar that closes the screen, and adds a
 * SearchFragment scoped to a resource id. The id comes from the launching intent or falls back to
 * the root alias, and it is passed on under the same key. Back press and the toolbar home button
 * both just finish the activity. A search screen-view event is logged on every resume through the
 * analytics helper created in onCreate.
 */
package com.meltarix.portal.android.onlinestorage.search.search

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsListLayout
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar

class SearchActivity : AppCompatActivity() {

    private lateinit var analyticsHelper: SearchAnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = ComponentProvider.getApplicationComponent()
        val onlineStorageAccountManager = component.onlineStorageAccountManager
        // Assigned here because onResume reads it, and onCreate always runs before onResume.
        analyticsHelper = SearchAnalyticsHelper(component.analytics)

        enableEdgeToEdge(statusBarStyle = brandedStatusBar())

        val window = window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        val sdk = Build.VERSION.SDK_INT
        // From API 30 the window may extend into cutouts on every edge. Below that, only
        // short-edge cutouts are used.
        val mode = if (sdk >= 30) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Reassigning attributes makes the window apply the changed layout params. The check skips
        // the update when the mode already matches.
        if (window.attributes.layoutInDisplayCutoutMode != mode) {
            window.attributes.layoutInDisplayCutoutMode = mode
            window.attributes = window.attributes
        }

        // Contrast enforcement exists from API 29. Turning it off keeps the system from adding a
        // scrim behind the transparent bars.
        if (sdk >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContentView(R.layout.cloud_activity_resourcebrowser)
        // Lets views below the root receive window insets in the same way across API levels.
        findViewById<View?>(R.id.root)?.let { root ->
            ViewGroupCompat.installCompatInsetsDispatch(root)
        }

        val bundleResourceId = intent.extras
        // Without extras, or without this key, the search starts from the root alias.
        val resourceId = if (bundleResourceId != null && bundleResourceId.containsKey("RESOURCE_ID_KEY")) {
            bundleResourceId.getString("RESOURCE_ID_KEY")!!
        } else {
            SmartDriveCommunicator.aliases.root
        }

        // Close the search on back press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        findViewById<Toolbar?>(R.id.toolbar)?.let { toolbar ->
            // Keep the toolbar clear of the window insets
            toolbar.setPaddingInsetUpdateListener(
                647,
                0xf or 0x10,
                consume = true,
            )
            setSupportActionBar(toolbar)
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setHomeButtonEnabled(true)
            // Null restores the theme's default up indicator.
            setHomeAsUpIndicator(null)
            setHomeActionContentDescription(R.string.close)
        }

        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would create a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragment_container, SearchFragment().apply {
                    arguments = Bundle().apply { putString("RESOURCE_ID_KEY", resourceId) }
                }, "SearchFragment")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returns false even though the activity finishes, so the item is reported as
                // unhandled.
                finish()
                false
            }

            else -> {
                false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                contentName = "search",
                type = BusinessEventType.SCREEN_VIEW,
                componentPath = null,
                parent = null,
                applicationArea = ApplicationArea.CLOUD,
                extras = buildList {
                    add(AnalyticsFolderType.Search.shownAs(AnalyticsListLayout.List))
                },
            )
        )
    }
}
