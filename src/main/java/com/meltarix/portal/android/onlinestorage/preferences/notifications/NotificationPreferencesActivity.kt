/*
 * Hosts the notification preferences screen and applies a changed push setting when the user
 * leaves it. onCreate builds the view model factory from the application component, sets up
 * edge-to-edge window flags and then shows the Compose screen. The factory must be assigned before
 * anything reads the view model, because the lazy view model delegate reads it. onStop compares
 * the push flag saved when the screen opened with the current preference. If the flag was turned
 * on, it asks the host to initialize Firebase. If it was turned off, it unregisters accounts using
 * the current messaging token.
 */
package com.meltarix.portal.android.onlinestorage.preferences.notifications

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider

/** Activity for managing notification preferences. */
class NotificationPreferencesActivity : BaseActivity() {

    /**
     * The lazy delegate reads factory the first time the view model is accessed, so this must not
     * happen before onCreate assigns factory.
     */
    private val viewModel: NotificationPreferencesViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = ComponentProvider.getApplicationComponent()
        accountManager = appComponent.onlineStorageAccountManager

        factory = NotificationPreferencesViewModelFactory(
            appContext = appComponent.context,
            hostApi = appComponent.hostApi,
            photoRemindersRepository = appComponent.photoRemindersRepository,
            analyticsHelper = NotificationPreferencesAnalyticsHelper(
                analytics = appComponent.analytics,
                upsellingLabelBuilder = appComponent.upsellingLabelBuilder
            ),
            cloudPush = appComponent.cloudPush,
            portalPermissionRepository = appComponent.portalPermissionRepository,
            mainDispatcher = appComponent
                .dispatcherComponent
                .mainDispatcher()
        )

        enableEdgeToEdge()

        // Draw behind transparent system bars and display cutouts
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        // From API 30 onward, content may extend into cutouts on every edge. Older versions only
        // allow drawing into cutouts on the short edges.
        val cutoutMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
        } else {
            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // Changing the returned LayoutParams has no effect until they are assigned back to
        // window.attributes. The check skips that reassignment when the mode is already set.
        if (window.attributes.layoutInDisplayCutoutMode != cutoutMode) {
            window.attributes.layoutInDisplayCutoutMode = cutoutMode
            window.attributes = window.attributes
        }
        // The contrast-enforcement flags exist only from API 29. Turning them off stops the system
        // from drawing a scrim behind the transparent bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isStatusBarContrastEnforced = false
            window.isNavigationBarContrastEnforced = false
        }

        setContent {
            NotificationPreferencesScreen(
                viewModel = viewModel,
                onBack = { onBackPressedDispatcher.onBackPressed() }
            )
        }
    }

    override fun onStop() {
        // Apply a changed push setting when leaving the screen
        val cloudPush = viewModel.cloudPush
        val appSettingsPreferences = cloudPush.appSettingsPreferences
        // The code acts only when the setting changed while the screen was open. For example, an
        // initial state of false with pushEnabled now true requests Firebase initialization.
        if (cloudPush.initialPushState != appSettingsPreferences.pushEnabled) {
            if (appSettingsPreferences.pushEnabled) {
                cloudPush.hostApi.requestFirebaseInitialization()
            } else {
                // The token arrives asynchronously, so unregistering runs later and only if
                // fetching the token succeeds. This can happen after the activity has already
                // stopped.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    cloudPush.unregisterAccountsFromPush(token)
                }
            }
        }

        super.onStop()
    }

    /**
     * This is assigned in onCreate. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: NotificationPreferencesViewModelFactory

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NotificationPreferencesActivity::class.java))
        }
    }
}
