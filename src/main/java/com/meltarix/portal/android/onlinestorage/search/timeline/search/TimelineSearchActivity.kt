/*
 * Hosts the timeline search screen. It takes the account manager and view-model factory from the
 * application component and lets the window draw edge to edge, behind transparent system bars and
 * into display cutouts. It then shows the Compose screen backed by the view model.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
import android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.onlinestorage.activity.AccountStateAwareActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchScreen
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchViewModel
import com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen.TimelineSearchViewModelFactory

class TimelineSearchActivity : AccountStateAwareActivity() {
    /**
     * Created on first access, so the factory must be assigned in onCreate before anything reads
     * this property.
     */
    private val viewModel: TimelineSearchViewModel by viewModels { viewModelFactory }

    lateinit var viewModelFactory: TimelineSearchViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ComponentProvider.getApplicationComponent()
            .also { applicationComponent ->
                accountManager = applicationComponent.onlineStorageAccountManager
                viewModelFactory = TimelineSearchViewModelFactory(applicationComponent.timelineSearchViewModelProvider)
            }

        enableEdgeToEdge()
        with(getWindow()) {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            setStatusBarColor(Color.TRANSPARENT)
            setNavigationBarColor(Color.TRANSPARENT)
            // Android 11 and above allow drawing into cutouts on every edge; older versions get
            // short edges only.
            val cutoutMode =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                } else {
                    LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }
            // Reassigning attributes pushes the changed layout parameters to the window, since
            // editing the field alone is not applied.
            if (attributes.layoutInDisplayCutoutMode != cutoutMode) {
                attributes.layoutInDisplayCutoutMode = cutoutMode
                attributes = attributes
            }
            // Stops the system adding a contrast scrim behind the transparent bars; these settings
            // exist from Android 10.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        // The view model is first read here, after the factory has been set.
        setContent { TimelineSearchScreen(viewModel) }
    }
}
