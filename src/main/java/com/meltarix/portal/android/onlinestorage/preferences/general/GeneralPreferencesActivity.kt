/*
 * Shows the general settings screen in Compose, backed by a view model whose factory is built from
 * the application component. The PIN dialog is a separate fragment. The screen asks for it through
 * showPinDialog, which passes the mode as an int argument. The fragment's result comes back
 * through the "pin_dialog_result" listener, which turns it into a view model action. onCreate must
 * assign the factory before anything reads viewModel, and it registers the listener before the
 * window setup and setContent.
 */
package com.meltarix.portal.android.onlinestorage.preferences.general

import android.graphics.Color
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.biometric.BiometricManager
import androidx.core.view.WindowCompat
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.onlinestorage.activity.BaseActivity
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.preferences.PinDialogFragment
import com.meltarix.portal.android.onlinestorage.utils.DayAndNightModeHelper

class GeneralPreferencesActivity : BaseActivity() {

    lateinit var factory: GeneralPreferencesViewModelFactory

    /**
     * The viewModels lambda runs only on the first read of viewModel, so factory must already be
     * set by then or the lateinit read throws.
     */
    private val viewModel: GeneralPreferencesViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        val component = ComponentProvider.getApplicationComponent()
        accountManager = component.onlineStorageAccountManager
        factory = GeneralPreferencesViewModelFactory(
            preferences = component.sharedPreferences,
            biometricManager = BiometricManager.from(component.context),
            hostApi = component.hostApi,
            analyticsHelper = GeneralSettingsAnalyticsHelper(component.analytics),
            dayAndNightModeHelper = DayAndNightModeHelper(component.context),
        )

        // The factory is built above before super.onCreate, so it is ready whenever the view model
        // is first requested during creation.
        super.onCreate(savedInstanceState)

        // When both flags are true, the pin-set branch wins because it is tested first. When
        // neither flag is present, for example the dialog was cancelled, the dialog is dismissed
        // in the view model.
        supportFragmentManager.setFragmentResultListener("pin_dialog_result", this) { _, bundle ->
            val pinSetSuccess = bundle.getBoolean("pin_set_success", false)
            val pinRemovedSuccess = bundle.getBoolean("pin_removed_success", false)
            when {
                pinSetSuccess -> {
                    // This reuses the mode stored in state so a change reports CHANGE_PIN; if
                    // state still holds UNKNOWN, the result is treated as ENABLE_PIN.
                    val mode = viewModel.state.value.pinDialogState.mode
                        .takeIf { it != GeneralPreferences.PinDialogMode.UNKNOWN }
                        ?: GeneralPreferences.PinDialogMode.ENABLE_PIN
                    viewModel.onAction(GeneralPreferences.Action.PinDialogResult(mode))
                }
                pinRemovedSuccess -> viewModel.onAction(GeneralPreferences.Action.PinDialogResult(GeneralPreferences.PinDialogMode.DISABLE_PIN))
                else -> viewModel.onAction(GeneralPreferences.Action.DismissPinDialog)
            }
        }

        enableEdgeToEdge()
        window.apply {
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            val attrs = attributes
            // Below API 30 the window uses SHORT_EDGES, and from API 30 on it uses ALWAYS.
            val targetMode = if (SDK_INT < Build.VERSION_CODES.R) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            }
            // The attributes are written back only when the mode differs, which skips a redundant
            // window layout update.
            if (attrs.layoutInDisplayCutoutMode != targetMode) {
                attrs.layoutInDisplayCutoutMode = targetMode
                attributes = attrs
            }
            // These contrast setters exist only from API 29, hence the version check.
            if (SDK_INT >= Build.VERSION_CODES.Q) {
                isStatusBarContrastEnforced = false
                isNavigationBarContrastEnforced = false
            }
        }
        setContent {
            LooksTheme {
                GeneralPreferencesScreen(
                    onBack = { finish() },
                    showPinDialog = ::showPinDialog,
                    viewModel = viewModel,
                )
            }
        }
    }

    private fun showPinDialog(pinDialogMode: GeneralPreferences.PinDialogMode) {
        // Value passed to PinDialogFragment as its "mode" argument
        val mode = when (pinDialogMode) {
            GeneralPreferences.PinDialogMode.ENABLE_PIN -> 2
            GeneralPreferences.PinDialogMode.DISABLE_PIN -> 0
            GeneralPreferences.PinDialogMode.CHANGE_PIN -> 1
            // UNKNOWN opens no dialog.
            GeneralPreferences.PinDialogMode.UNKNOWN -> return
        }

        val pinDialogFragment = supportFragmentManager.findFragmentByTag("pin") as? PinDialogFragment
        // A visible fragment already tagged "pin" blocks a second one, so repeated taps do not
        // stack dialogs; a hidden fragment with that tag does not block.
        if (pinDialogFragment?.isVisible == true) {
            return
        }

        PinDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("mode", mode)
            }
        }.show(supportFragmentManager, "pin")
    }
}
