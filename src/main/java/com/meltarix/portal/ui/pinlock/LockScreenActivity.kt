/*
 * Shows a PIN pad over the app until the entered PIN matches the lock manager's PIN or account
 * deletion reports success. onCreate and onResume both read the "isLocked" preference and close
 * the screen at once when it is false. PinPadView reports each change and each completed entry
 * through the PinLockChangeListener methods, which update the dot indicators and messages. The
 * biometric choice is computed once per fresh start and carried across recreation in the saved
 * state; onResume starts the prompt and onPause cancels it.
 */
package com.meltarix.portal.ui.pinlock

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.R as AppCompatR
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.meltarix.portal.MailApplication
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.resolveColorAttribute
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.fingerprint.BiometricAuthenticator
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.BaseActivity
import javax.inject.Inject

class LockScreenActivity : BaseActivity(), PinLockChangeListener {

    override fun getScreenName(): String = "lock_screen"

    @Inject
    lateinit var viewModelFactory: LockScreenViewModelFactory

    /**
     * Created in onCreate and also reached from MergedRunnable, which cancels its prompt; null
     * before onCreate runs.
     */
    var biometricAuthenticator: BiometricAuthenticator? = null

    private val unlockActivityContent by lazyBindView<View>(R.id.unlock_activity_content)
    private val subTitleView by lazyBindView<MaterialTextView>(R.id.subtitle)
    val pinPadView by lazyBindView<PinPadView>(R.id.pinlock_view)
    private val indicatorsView by lazyBindView<ScreenLockIndicatorDotsView>(R.id.dot_indicators)
    val topMessageView by lazyBindView<MaterialTextView>(R.id.message_top)
    private val bottomMessageView by lazyBindView<MaterialTextView>(R.id.message_bottom)
    private val logoutView by lazyBindView<MaterialButton>(R.id.logout)
    /**
     * Decided once per fresh start from the stored preference and device support, then kept
     * through recreation via onSaveInstanceState.
     */
    private var useBioMetricAuthentication: Boolean = false

    internal lateinit var viewModel: LockScreenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent = ComponentProvider.getApplicationComponent(application as MailApplication)
        applicationComponent.inject(this)

        viewModel = ViewModelProvider(this, viewModelFactory)[LockScreenViewModel::class.java]

        // A missing "isLocked" entry counts as locked; when it is false the activity finishes
        // before any layout is set, so none of the lazily bound views are touched.
        val wasLocked = viewModel.screenPinLockManager.pinLockPreferences.getBoolean("isLocked", true)

        if (!wasLocked) {
            finish()
            return
        }

        setContentView(R.layout.activity_screenlock)

        // Back sends the whole task to the background instead of finishing, so the lock cannot be
        // dismissed with back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })

        viewModel.loadUserName()
        viewModel.userNameLiveData.observe(this) {
            subTitleView.text = it
        }
        viewModel.deleteAccountSuccessLiveData.observe(this) {
            if (it) {
                finish()
            }
        }

        unlockActivityContent.setPaddingInsetUpdateListener(647, 0xf or 0x30)

        // The pad needs both the listener and the dot view before input arrives, since onComplete
        // and the resets read indicatorDotsView back from it.
        pinPadView.pinLockChangeListener = this
        pinPadView.indicatorDotsView = indicatorsView

        val prefs = PreferenceManager.getDefaultSharedPreferences(this)

        biometricAuthenticator = BiometricAuthenticator(this)

        // Pull from the saved instance state if activity is being re-created
        // Pull from SharedPreferences for first run
        useBioMetricAuthentication = if (savedInstanceState != null) {
            savedInstanceState.getBoolean(KEY_USE_FINGERPRINT, false)
        } else {
            // On a fresh start the preference alone is not enough: the device must also report
            // biometric support, e.g. preference true but no support gives false.
            prefs.getBoolean(KEY_USE_FINGERPRINT, false) && biometricAuthenticator?.canUseBiometricAuthentication() == true
        }

        // if no biometric auth is necessary i.e. no finger print -> hide that button
        if (!useBioMetricAuthentication) {
            val adapter = pinPadView.adapter
            adapter.hideBioMetricKey = true
            // The biometric key is found by the value -2 in the adapter's keys; only that cell is
            // redrawn, and when no such key exists nothing is refreshed.
            val indexOfBiometricItem = adapter.keyValues.indexOf(-2)
            if (indexOfBiometricItem != -1) {
                adapter.notifyItemChanged(indexOfBiometricItem)
            }
        }

        logoutView.setOnClickListener {
            viewModel.deleteAllAccounts()
        }
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }

    /**
     * Any edit to the entry hides the wrong-PIN message, bottom message and logout button left
     * over from a failed attempt.
     */
    override fun onChanged(pin: String) {
        topMessageView.visibility = View.INVISIBLE
        bottomMessageView.visibility = View.INVISIBLE
        logoutView.visibility = View.INVISIBLE
    }

    override fun onComplete(pin: String) {
        var success = true
        // Plain string equality against the lock manager's stored PIN; getPinLockManager() must
        // return a PinLockManager or the cast throws.
        if (pin != (getPinLockManager() as PinLockManager).pin) {
            topMessageView.text = getString(R.string.lock_screen_wrong_pin)
            topMessageView.setTextColor(resolveColorAttribute(this, AppCompatR.attr.colorError))
            topMessageView.visibility = View.VISIBLE
            success = false
        } else {
            SoftwareKeyboardManager.hideSoftwareKeyboard(this)
            viewModel.screenPinLockManager.setUnlocked()
            finish()
        }

        // Logout and the bottom message become visible only after a wrong PIN and stay hidden on
        // success.
        bottomMessageView.visibility = if (success) View.INVISIBLE else View.VISIBLE
        logoutView.visibility = if (success) View.INVISIBLE else View.VISIBLE
        if (!success) {
            val indicatorDotsView = pinPadView.indicatorDotsView
            //reset the pin pad
            if (indicatorDotsView != null) {
                for (i in 0 until indicatorDotsView.childCount) {
                    val dot = indicatorDotsView.getChildAt(i)
                    dot.setBackgroundResource(indicatorDotsView.dotEmptyBackground)
                }
                indicatorDotsView.previousPinLength = 0
            }
            pinPadView.enteredPin = ""

            //play error animation
            if (indicatorDotsView != null) {
                // Horizontal shake of ±5 px: one 20 ms pass repeated 4 more times in reverse, so 5
                // passes take about 100 ms.
                val shakeAnimation = TranslateAnimation(-5F, 5F, 0F, 0F)
                shakeAnimation.duration = 20
                shakeAnimation.repeatMode = Animation.REVERSE
                shakeAnimation.repeatCount = 4
                indicatorDotsView.startAnimation(shakeAnimation)
            }
        }
    }

    /**
     * The pad's biometric key does nothing unless biometric use was enabled for this run.
     */
    override fun onBiometricAuthenticationRequest() {
        if (useBioMetricAuthentication) {
            biometricAuthenticator?.startAuthentication(this)
        }
    }

    /**
     * Puts the screen into PIN-entry state: the top text asks for a PIN, or a PIN or biometrics,
     * failure UI is hidden and the dots and entered PIN are cleared. Called on every resume and by
     * the runnables that fall back to PIN.
     */
    fun switchAuthenticationMethod(enableBiometricAuth: Boolean) {
        topMessageView.text = if (enableBiometricAuth) {
            getString(R.string.lock_screen_enter_pin_biometric)
        } else {
            getString(R.string.lock_screen_enter_pin)
        }
        bottomMessageView.visibility = View.INVISIBLE
        logoutView.visibility = View.INVISIBLE

        // reset pin pad
        val indicatorDotsView = pinPadView.indicatorDotsView
        if (indicatorDotsView != null) {
            for (i in 0 until indicatorDotsView.childCount) {
                val dot = indicatorDotsView.getChildAt(i)
                dot.setBackgroundResource(indicatorDotsView.dotEmptyBackground)
            }
            indicatorDotsView.previousPinLength = 0
        }
        pinPadView.enteredPin = ""
    }

    override fun onPause() {
        super.onPause()

        // Cancel biometric authentication while paused so the device does not keep
        // retrying to authenticate in the background.
        if (useBioMetricAuthentication) {
            biometricAuthenticator?.biometricPrompt?.cancelAuthentication()
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeats the lock check from onCreate because the lock may have been released while the
        // activity was in the background.
        if (!viewModel.screenPinLockManager.pinLockPreferences.getBoolean("isLocked", true)) {
            finish()
            return
        }

        // Each resume starts from a clean entry and, when enabled, a new biometric prompt, pairing
        // with the cancel in onPause.
        switchAuthenticationMethod(useBioMetricAuthentication)

        if (useBioMetricAuthentication) {
            biometricAuthenticator?.startAuthentication(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored so a recreated activity keeps the same choice instead of re-reading preferences.
        outState.putBoolean(KEY_USE_FINGERPRINT, useBioMetricAuthentication)
    }

    override fun onStart() {
        super.onStart()
        injectedTrackerHelper.submitPixel(TrackerSection(Tracking2Event.Mail.LockScreen), null)
    }

    companion object {

        /**
         * The same key names both the saved-state entry and the shared preference read on a fresh
         * start.
         */
        private const val KEY_USE_FINGERPRINT = "use_fingerprint"
    }
}
