/*
 * Base activity that fills the account-aware activity's delegates from the application's Dagger
 * component before the superclass onCreate runs, and hands them out through the overridden
 * getters. It turns key sync results into a password prompt or a call to the no-password hook, but
 * only when the subclass implements PrivateKeyPasswordHandler. The prompt routes entered text to
 * the handler's callback, empty text to the no-password hook and cancelling to the cancel hook.
 * Both hooks do nothing unless a subclass overrides them.
 */
package com.meltarix.portal.ui

import android.os.Bundle
import android.text.InputType
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.meltarix.android.pgp.keychain.PrivateKeyPasswordHandler

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.commons.AccountAwareActivity
import com.meltarix.portal.android.mail.commons.AccountAwareActivityDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent
import com.meltarix.portal.android.mail.commons.ui.pinlock.PinLockManagerModuleAdapter
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R

abstract class BaseActivity : AccountAwareActivity() {
    private val toolbarId = R.id.toolbar

    /**
     * These lateinit fields are set in onCreate. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var injectedActivityDelegate: AccountAwareActivityDelegate

    lateinit var injectedEventBusDelegate: EventBusDelegate

    lateinit var injectedTrackerHelper: Tracker

    lateinit var injectedPreferences: Preferences

    lateinit var injectedPinLockManagerModuleAdapter: PinLockManagerModuleAdapter

    lateinit var injectedOrientationUtil: OrientationUtil

    override fun getActivityDelegate(): AccountAwareActivityDelegate {
        return injectedActivityDelegate
    }

    override fun getEventBusDelegate(): EventBusDelegate {
        return injectedEventBusDelegate
    }

    override fun getToolbarId(): Int {
        return toolbarId
    }

    override fun getOrientationUtil(): OrientationUtil {
        return injectedOrientationUtil
    }

    override fun getPinLockManager(): PinLockManagerModuleAdapter {
        return injectedPinLockManagerModuleAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast to the generated implementation is what exposes the provider fields read below.
        val applicationComponent = ComponentProvider.getApplicationComponent(application as MailApplication)
            as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        injectedActivityDelegate =
            applicationComponent.provideAccountAwareActivityDelegateProvider.get() as AccountAwareActivityDelegate
        injectedEventBusDelegate = applicationComponent.provideEventBusDelegateProvider.get() as EventBusDelegate
        injectedTrackerHelper = applicationComponent.provideTrackerProvider.get()
        injectedPreferences = applicationComponent.providePreferencesProvider.get()
        injectedPinLockManagerModuleAdapter = applicationComponent.pinLockManagerModuleAdapter()
        // The value is discarded, so this line matters only for whatever getting the feature
        // manager does.
        applicationComponent.provideFeatureManagerProvider.get()
        // OrientationUtil is used as a value here, so the same single instance is assigned.
        injectedOrientationUtil = OrientationUtil
        // Injection comes first, so the getters already return set values if they are called
        // during the superclass onCreate.
        super.onCreate(savedInstanceState)
    }

    /**
     * Set only through setPrivateKeyPasswordDelegate. getPassHandlerDelegate throws if it is
     * called before that.
     */
    private lateinit var passHandlerDelegate: PrivateKeyPasswordHandler

    /** Where this screen keeps the private key password that the user enters. */
    fun setPrivateKeyPasswordDelegate(delegate: PrivateKeyPasswordHandler) {
        passHandlerDelegate = delegate
    }

    fun getPassHandlerDelegate(): PrivateKeyPasswordHandler = passHandlerDelegate

    /**
     * A sync that needs the private key password asks for it; one that had a wrong password tells
     * so. The flags of the event go on to the prompt, which restarts the sync. Only a screen that
     * keeps the password takes part.
     */
    override fun performKeySyncEvent(event: PgpKeySyncResultEvent) {
        // Screens that do not implement the handler ignore every key sync result.
        if (this !is PrivateKeyPasswordHandler) return
        // The event's feedback flag is passed along as the foreground flag to every branch below.
        val foreground = event.isFeedbackRequested
        // Actions other than these four fall through without any effect. The last argument says
        // whether the sync imports a public key.
        when (event.action) {
            // Prompts opened from a sync always pass false for storing the password.
            PgpKeySyncResultEvent.NO_PASSWORD_AND_RESTART_SYNC -> onAskForPrivateKeyPassword(false, foreground, false)
            PgpKeySyncResultEvent.NO_PASSWORD_AND_RESTART_SYNC_PUBLIC_KEY -> onAskForPrivateKeyPassword(false, foreground, true)
            PgpKeySyncResultEvent.WRONG_PASSWORD_AND_RESTART_SYNC -> onNoPrivateKeyPasswordEntered(foreground, false)
            PgpKeySyncResultEvent.WRONG_PASSWORD_AND_RESTART_SYNC_PUBLIC_KEY -> onNoPrivateKeyPasswordEntered(foreground, true)
        }
    }

    /**
     * Asks for the private key password. An entered one goes to the screen's
     * [PrivateKeyPasswordHandler.onPrivateKeyPasswordEntered], kept in the secure storage when
     * [shouldStore]; an empty one to [onNoPrivateKeyPasswordEntered], cancelling to
     * [onCancelPrivateKeyPassword].
     */
    fun onAskForPrivateKeyPassword(shouldStore: Boolean, hasForeground: Boolean, isImportPublicKey: Boolean) {
        // One new field per prompt, so no earlier input carries over.
        val input = EditText(this)
        // The text class combined with the password variation masks what the user types.
        input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // The dialog is not cancelable, so back presses and outside taps cannot close it. Only OK
        // or Cancel ends it, and each one routes to a callback.
        AlertDialog.Builder(this)
            .setTitle(R.string.pgp_private_key_password_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val password = input.text.toString()
                // An empty entry goes the same way as a wrong password: to
                // onNoPrivateKeyPasswordEntered with the same flags.
                if (password.isEmpty()) {
                    onNoPrivateKeyPasswordEntered(hasForeground, isImportPublicKey)
                } else {
                    (this as PrivateKeyPasswordHandler)
                        .onPrivateKeyPasswordEntered(password, shouldStore, hasForeground, -1, isImportPublicKey)
                }
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancelPrivateKeyPassword(hasForeground, isImportPublicKey) }
            .setCancelable(false)
            .show()
    }

    /**
     * No-op by default; subclasses override it to react when the prompt is cancelled.
     */
    open fun onCancelPrivateKeyPassword(foreground: Boolean, importPublicKey: Boolean) = Unit

    /**
     * No-op by default; called for wrong-password sync results and for empty prompt input.
     */
    open fun onNoPrivateKeyPasswordEntered(foreground: Boolean, isImportPublicKey: Boolean) = Unit
}
