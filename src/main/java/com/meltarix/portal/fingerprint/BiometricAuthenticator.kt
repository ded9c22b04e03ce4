/*
 * Shows a BiometricPrompt for a FragmentActivity and sends its outcome to a LockScreenActivity.
 * startAuthentication stores that activity as callback and then opens the prompt. The prompt calls
 * the overridden methods on a background executor, so each one switches to the UI thread before
 * touching the activity.
 */
package com.meltarix.portal.fingerprint

import android.content.Context
import android.widget.Toast

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.pinlock.LockScreenActivity

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import timber.log.Timber

class BiometricAuthenticator(activity: FragmentActivity) : BiometricPrompt.AuthenticationCallback() {

    val biometricPrompt: BiometricPrompt
    /**
     * The prompt delivers the callback methods below on this single worker thread, not on the main
     * thread.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    val biometricManager: BiometricManager
    val context: Context

    /**
     * This stays null until startAuthentication is called; while it is null, the callbacks only
     * log.
     */
    var callback: LockScreenActivity? = null

    init {
        biometricPrompt = BiometricPrompt(activity, executor, this)
        biometricManager = BiometricManager.from(activity)
        context = activity.applicationContext
    }

    override fun onAuthenticationError(errorCode: Int, errorString: CharSequence) {
        Timber.w("onAuthenticationError %s, %s", errorCode, errorString)

        // errorCode
        //      10 ... user canceled the prompt
        //      13 ... user pressed the negative prompt button
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || // 10
            errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON // 13
        ) {
            // On cancel or the negative button, the lock screen switches method with false, and no
            // error toast is shown.
            callback?.apply {
                runOnUiThread { switchAuthenticationMethod(false) }
            }
            return
        }

        callback?.let { activity ->
            val message = errorString.toString()
            activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
        }
    }

    override fun onAuthenticationFailed() {
        Timber.w("onAuthenticationFailed")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        Timber.w("onAuthenticationSucceeded")

        // On success, the keyboard is hidden, the pin lock is marked unlocked, and then the lock
        // screen finishes, in that order.
        callback?.let { activity ->
            activity.runOnUiThread {
                SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
                activity.viewModel.screenPinLockManager.setUnlocked()
                activity.finish()
            }
        }
    }

    fun canUseBiometricAuthentication(): Boolean {
        // Only BIOMETRIC_SUCCESS counts; any other status, such as no hardware or nothing
        // enrolled, returns false.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun startAuthentication(callback: LockScreenActivity) {
        // This is set before authenticate, so a result that arrives on the executor can find the
        // activity.
        this.callback = callback

        val title = context.getString(R.string.biometric_prompt_title)
        val subtitle = context.getString(R.string.biometric_prompt_subtitle)
        val negativeButtonText = context.getString(R.string.biometric_prompt_negative_button)

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subtitle)
            .setNegativeButtonText(negativeButtonText)
            .build()

        biometricPrompt.authenticate(promptInfo)
    }
}
