/*
 * Hosts the photo backup preferences Compose screen. onCreate takes its dependencies from the
 * application component, builds the view model factory and an analytics helper, and sets up an
 * edge-to-edge window with transparent bars before setting the content. The view model is created
 * lazily by the factory on first access, which happens inside setContent. Each resume logs a
 * screen-view event.
 */
package com.meltarix.portal.android.onlinestorage.photobackup.ui.preferences

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.tracking2.dsl.scope.addDefaultEventType
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsExtraBuilder
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.cloudcore.utils.extension.brandedStatusBar
import java.util.Objects

/**
 * Screen that shows the photo backup preferences.
 */
class PhotoBackupPreferencesActivity : BaseActivity() {

    /**
     * Assigned in onCreate before viewModel is first read; reading viewModel earlier fails because
     * this lateinit property is still uninitialized.
     */
    lateinit var factory: PhotoBackupPreferencesViewModelFactory

    lateinit var analyticsHelper: PhotoBackupPreferencesAnalyticsHelper

    private val viewModel: PhotoBackupPreferencesViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are assigned before super.onCreate runs, so they already exist during the
        // base class's onCreate.
        val component = ComponentProvider.getApplicationComponent()
        accountManager = component.onlineStorageAccountManager
        factory = PhotoBackupPreferencesViewModelFactory(
            component.autoUploadManager,
            component.getAutoUploadEnabler(),
            PhotoBackupPreferencesAnalyticsHelper(Objects.requireNonNull(component.analytics)),
            component.androidPermissions,
            component.hostApi,
            component.onlineStorageAccountManager,
            component.getDeveloperPreferences()
        )
        // This helper is separate from the one passed to the factory; requireNonNull throws a
        // NullPointerException if the component's analytics is null.
        analyticsHelper = PhotoBackupPreferencesAnalyticsHelper(Objects.requireNonNull(component.analytics))
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = brandedStatusBar(),
        )
        val window = this.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        val sdkInt = android.os.Build.VERSION.SDK_INT
        // Android R and later get ALWAYS, which lets content extend into cutouts on any edge;
        // older versions use SHORT_EDGES.
        val desiredCutoutMode = if (sdkInt >= android.os.Build.VERSION_CODES.R) {
            android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The write happens only when the mode differs; assigning window.attributes back to itself
        // makes the window apply the changed layout parameters.
        if (window.attributes.layoutInDisplayCutoutMode != desiredCutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = desiredCutoutMode
            window.attributes = window.attributes
        }
        // Contrast enforcement only exists from Android Q; disabling it stops the system drawing a
        // scrim behind the transparent bars.
        if (sdkInt >= android.os.Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }
        setContent {
            LooksTheme {
                PhotoBackupPreferencesScreen(
                    viewModel,
                    { finish() },
                )
            }
        }
    }

    override fun onResume() {
        val builder = AnalyticsExtraBuilder()
        builder.extras.addDefaultEventType()
        // This runs before super.onResume on every resume, so returning to the screen logs another
        // screen view.
        analyticsHelper.analytics.logEvent(
            AnalyticsEvent(
                "auto-file-upload-settings.upload-settings",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                builder.extras.toList(),
            ),
        )
        super.onResume()
    }
}
