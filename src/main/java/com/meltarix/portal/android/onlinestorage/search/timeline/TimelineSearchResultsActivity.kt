/*
 * Shows timeline search results full screen, with a filter panel laid over them. It is launched
 * through startActivity, which packs optional search params, a title and a flag for opening the
 * filter into the intent. onCreate reads those extras, hands the params to both the results
 * fragment and the filter fragment, and sets the title. The filter menu item toggles the filter
 * fragment found by its tag, and onResume logs a screen view chosen by the same flag.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewGroupCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit

import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import com.meltarix.portal.android.onlinestorage.search.timeline.tracking.TimelineAnalyticsHelper

class TimelineSearchResultsActivity : AccountStateAwareActivity() {

    private lateinit var timelineAnalyticsHelper: TimelineAnalyticsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both fields are set from the application component before anything else; onResume reads
        // timelineAnalyticsHelper, and a lateinit still unset there would throw.
        with(ComponentProvider.getApplicationComponent()) {
            accountManager = onlineStorageAccountManager
            timelineAnalyticsHelper = timelineAnalyticsHelper()
        }

        // Apply edge-to-edge using the brand's status bar color
        enableEdgeToEdge(
            statusBarStyle = brandedStatusBar()
        )

        // Let content draw beneath the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Transparent system bars
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // Disable the system contrast scrims
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // These window properties exist only from API 29.
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        // Let content extend into the display cutout area
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            if (window.attributes.layoutInDisplayCutoutMode != mode) {
                window.attributes.layoutInDisplayCutoutMode = mode
                // The mode is written only when it differs, and assigning window.attributes back
                // is what makes the window apply the changed field.
                window.attributes = window.attributes
            }
        } else {
            val mode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            if (window.attributes.layoutInDisplayCutoutMode != mode) {
                window.attributes.layoutInDisplayCutoutMode = mode
                window.attributes = window.attributes
            }
        }

        // The layout must be set before the root view lookup, the toolbar setup and the fragment
        // transactions that target its containers.
        setContentView(R.layout.cloud_activity_timeline_search_results)

        // Apply standard compat insets
        findViewById<View>(R.id.root)?.let { ViewGroupCompat.installCompatInsetsDispatch(it) }

        // The action bar is configured after setupToolbar, and the block is skipped when
        // supportActionBar is null.
        setupToolbar()

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeActionContentDescription(R.string.close)
        }

        // Null when the caller passed no params; in that case neither fragment receives a params
        // argument.
        val searchParams = if (intent.hasExtra(KEY_SEARCH_PARAMS)) {
            intent.getParcelableExtra<TimelineSearchParams>(KEY_SEARCH_PARAMS)
        } else {
            null
        }

        // Fragments are added only on first creation; after recreation the fragment manager
        // restores them, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            val showFilterDialog = intent.getBooleanExtra(
                KEY_SHOW_SEARCH_PARAMS_DIALOG,
                false
            )

            supportFragmentManager.commit {
                add(
                    R.id.fragment_container,
                    TimelineFragment().apply {
                        arguments = Bundle().apply {
                            // These argument keys are literal strings, distinct from the
                            // activity's own extra keys.
                            putSerializable("KEY_DATA_SOURCE", TimelineType.TIMELINE_SEARCH)
                            putInt("KEY_PADDING_BOTTOM", 0)
                            if (searchParams != null) {
                                putParcelable("KEY_SEARCH_PARAMS", searchParams)
                            }
                        }
                    },
                    SEARCH_FRAGMENT
                )
            }

            supportFragmentManager.commit {
                add(
                    R.id.dialog_container,
                    TimelineSearchFilterFragment().apply {
                        arguments = Bundle().apply {
                            if (searchParams != null) {
                                putParcelable("KEY_EXTERNALY_SUPPLIED_SEARCH_PARAMS", searchParams)
                            }
                            putBoolean("KEY_VISIBLE_BY_DEFAULT", showFilterDialog)
                        }
                    },
                    SEARCH_PARAMS_DIALOG_FRAGMENT
                )
            }
        }

        // Runs on every creation, so the title is restored after recreation as well; a missing
        // extra leaves the title null.
        supportActionBar?.title = intent.getStringExtra(KEY_TITLE)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val dialogFragmentSearchParams = supportFragmentManager.findFragmentByTag(
            SEARCH_PARAMS_DIALOG_FRAGMENT
        )

        // Only the filter item is handled here, and only while the tagged fragment is present; any
        // other item, including home, falls through to super.
        if (item.itemId == R.id.filter &&
            dialogFragmentSearchParams != null &&
            dialogFragmentSearchParams is TimelineSearchFilterFragment
        ) {
            dialogFragmentSearchParams.toggleVisibility()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, not only the first: a launch that opened the filter counts as
        // the all photos and videos screen, and any other launch counts as the geo screen.
        val showFilterDialog = intent.getBooleanExtra(
            KEY_SHOW_SEARCH_PARAMS_DIALOG,
            false
        )

        if (showFilterDialog) {
            timelineAnalyticsHelper.logSearchAllPhotosVideosScreenViewEvent()
        } else {
            timelineAnalyticsHelper.logSearchGeoScreenViewEvent()
        }
    }

    companion object {
        private const val SEARCH_FRAGMENT = "SearchFragment"
        private const val SEARCH_PARAMS_DIALOG_FRAGMENT = "TimelineSearchDialogFragment"
        const val KEY_SEARCH_PARAMS = "search_params"
        const val KEY_TITLE = "title"
        const val KEY_SHOW_SEARCH_PARAMS_DIALOG = "show_search_params_dialog"

        /**
         * JvmStatic lets Java callers invoke this on the class; title is required, omitted search
         * params add no extra, and the dialog flag defaults to false.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            searchParams: TimelineSearchParams? = null,
            title: String,
            showSearchParamsDialog: Boolean = false
        ) {
            val intent = Intent(context, TimelineSearchResultsActivity::class.java)

            if (searchParams != null) {
                intent.putExtra(KEY_SEARCH_PARAMS, searchParams)
            }

            intent.putExtra(
                KEY_SHOW_SEARCH_PARAMS_DIALOG,
                showSearchParamsDialog
            )

            context.startActivity(intent.putExtra(KEY_TITLE, title))
        }
    }
}
