/*
 * Hosts the settings screen as an edge-to-edge Compose activity whose view model comes from a
 * factory built in onCreate out of application-component services. The factory must be assigned
 * before the lazily created view model is first read, which happens when setContent composes the
 * screen. Both the screen's back action and the system back button go through navigateBack.
 * Account removal events arrive on the main thread, refresh the settings, and close the activity
 * once no accounts remain.
 */
package com.meltarix.portal.android.onlinestorage.preferences.settings

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.account.events.AccountRemovedEvent
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsActivity : BaseActivity() {

    /**
     * Must be assigned before viewModel is first accessed, or the delegate's factory lambda throws
     * UninitializedPropertyAccessException.
     */
    lateinit var factory: SettingsViewModelFactory

    /**
     * Created lazily on first access, which happens inside setContent, after the factory is
     * assigned in onCreate.
     */
    private val viewModel: SettingsViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = ComponentProvider.getApplicationComponent()
        // onEvent reads this manager's account list to decide whether to close.
        accountManager = appComponent.onlineStorageAccountManager
        factory = SettingsViewModelFactory(
            developmentConfig = DevelopmentConfig(appComponent.context),
            analyticsHelper = SettingsAnalyticsHelper(appComponent.analytics),
            hostApi = appComponent.hostApi,
            accountManager = appComponent.onlineStorageAccountManager,
        )

        enableEdgeToEdge()
        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // ALWAYS is available from API 30; older versions fall back to SHORT_EDGES.
            val cutout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            if (attributes.layoutInDisplayCutoutMode != cutout) {
                attributes.layoutInDisplayCutoutMode = cutout
                // Reassigning the attributes pushes the changed LayoutParams to the window,
                // because mutating the object alone does not apply them; the check above skips
                // this when nothing changed.
                attributes = attributes
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // These setters exist only from API 29. Disabling them stops the system from
                // drawing a contrast scrim behind the transparent bars.
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }

        setContent {
            LooksTheme {
                SettingsScreen(
                    model = viewModel,
                    onNavigateBack = { navigateBack() },
                )
            }
        }

        onBackPressedDispatcher.addCallback(
            this@SettingsActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    fun navigateBack() {
        // If this activity is the task's root, finishing alone would empty the task, so the host
        // launcher is started first with an action asking it to show the online storage tab.
        if (isTaskRoot) {
            val srKeyIntent = ComponentProvider.getApplicationComponent().hostApi.launcherActivityIntent
            srKeyIntent.action = "SWITCH_TO_ONLINE_STORAGE_TAB"
            startActivity(srKeyIntent)
        }
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(accountRemovedEvent: AccountRemovedEvent) {
        viewModel.onAction(Settings.Action.RefreshSettings)
        // After the refresh, the screen is closed once no accounts remain.
        if (accountManager.listOfAccounts.isEmpty()) {
            finish()
        }
    }
}
