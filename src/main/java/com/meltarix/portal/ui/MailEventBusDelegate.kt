/*
 * Passes greenrobot EventBus events on to the current screen through a stored callback.
 * registerCallback stores the callback and subscribes this object, and unregister clears the
 * callback and unsubscribes. Forced-logout and no-space events are sticky, so a screen that
 * registers after they were posted still gets them; each is then removed so it is handled only
 * once. Handlers run on the main thread and do nothing without a callback. A forced logout shows
 * one of three dialogs chosen by error code, and each dialog is guarded by its fragment tag.
 */
package com.meltarix.portal.ui

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.event.ForceLogoutEvent
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.commons.EventBusDelegate
import com.meltarix.portal.android.mail.commons.EventBusDelegateCallback
import com.meltarix.portal.android.mail.commons.service.pgp.PgpKeySyncResultEvent
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.ui.ColoredSnackbar
import com.meltarix.portal.appmon.AppMonEvents
import com.meltarix.portal.authentication.appmon.AuthAppMonEvents
import com.meltarix.portal.event.NoSpaceLeftEvent
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.dialog.AccountLockedDialogFragment
import com.meltarix.portal.ui.login.reenter.CorruptedAccountDialogFragment
import com.meltarix.portal.ui.login.reenter.LoginFailedDialogFragment
import com.meltarix.portal.ui.login.reenter.LogoutEventManager

import java.util.Objects

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class MailEventBusDelegate(
    private val logoutEventManager: LogoutEventManager,
    preferences: Preferences
): EventBusDelegate {

    /**
     * Set by registerCallback and cleared by unregister. Every handler reads it null-safely.
     */
    private var callback: EventBusDelegateCallback? = null

    override fun registerCallback(callback: Any) {
        // The unchecked cast throws ClassCastException if the object is not an
        // EventBusDelegateCallback.
        this.callback = callback as EventBusDelegateCallback
        // EventBus throws if the same subscriber registers twice. This check lets registerCallback
        // be called again to swap the callback.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun unregister() {
        callback = null
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles forced logout events.
     *
     * @param forceLogoutEvent The event regarding a forced logout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Suppress("unused")
    fun onEventMainThread(forceLogoutEvent: ForceLogoutEvent) {
        // The sticky event is removed before the activity check, so it is consumed even when no
        // activity is present. It is not redelivered to later subscribers.
        EventBus.getDefault().removeStickyEvent(forceLogoutEvent)
        callback?.fragmentActivity?.let {
            it.handleForceLogoutEvent(forceLogoutEvent)
        }
    }

    /**
     * Handles no space left events showing a respecting error message.
     *
     * @param noSpaceLeftEvent The event that indicates no space was left.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(noSpaceLeftEvent: NoSpaceLeftEvent) {
        EventBus.getDefault().removeStickyEvent(noSpaceLeftEvent)
        callback?.fragmentActivity?.let {
            // The Snackbar is shown only if the callback provides a view. LENGTH_INDEFINITE keeps
            // it on screen until it is dismissed or replaced.
            val coordinatorLayout = callback?.viewForSnackbar

            if (coordinatorLayout != null) {
                ColoredSnackbar.make(
                    coordinatorLayout,
                    R.string.yourDeviceHasNoStorageLeft,
                    Snackbar.LENGTH_INDEFINITE
                ).show()
            }
        }
    }

    /**
     * Hands the outcome of a PGP key sync to the screen in front; with none, it is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(pgpKeySyncResultEvent: PgpKeySyncResultEvent) {
        // This event is not sticky, so only a subscriber registered when it is posted receives it.
        callback?.performKeySyncEvent(pgpKeySyncResultEvent)
    }

    @Suppress("LongMethod")
    private fun FragmentActivity.handleForceLogoutEvent(forcedLogoutEvent: ForceLogoutEvent) {
        val mailAppMonProxy = logoutEventManager.mailAppMonProxy

        Timber.w(
            "ForceLogout called for reason: %s",
            forcedLogoutEvent.errorCode
        )
        val username = forcedLogoutEvent.userName
        // A missing username only logs a warning. An unknown account shows no dialog and sends no
        // monitoring event.
        if (username != null) {
            val account = logoutEventManager.preferences.getAccountByName(null, username)
            if (account != null) {
                val supportFragmentManager = supportFragmentManager
                // 21: account locked, 22: account corrupted, anything else: wrong password
                if (forcedLogoutEvent.errorCode == 21) {
                    // The tag lookup stops repeated events from stacking a second copy of the same
                    // dialog.
                    if (supportFragmentManager.findFragmentByTag("AccountLockedDialogFragment") == null) {
                        val dialogFragment = getAccountLockedDialogFragment(account.brand)
                        dialogFragment.show(supportFragmentManager, "AccountLockedDialogFragment")
                    }
                    // The monitoring event is sent on every locked event, even when the dialog is
                    // already showing.
                    mailAppMonProxy.sendEvent(AppMonEvents.USER_LOCKED)
                } else if (forcedLogoutEvent.errorCode == 22) {
                    mailAppMonProxy.sendEvent(AuthAppMonEvents.USER_ACCOUNT_CORRUPTED)
                    if (supportFragmentManager.findFragmentByTag("CorruptedAccountDialogFragment") == null) {
                        val corruptedAccountDialog = CorruptedAccountDialogFragment()
                        val corruptedAccountArgs = Bundle()
                        // The same key "Extra_Account_ID" holds a long here but a parcelable
                        // AccountId for the wrong-password dialog, so each dialog must read the
                        // type it is given.
                        corruptedAccountArgs.putLong(
                            "Extra_Account_ID",
                            account.accountId
                        )
                        corruptedAccountDialog.arguments = corruptedAccountArgs
                        corruptedAccountDialog.show(
                            supportFragmentManager,
                            "CorruptedAccountDialogFragment"
                        )
                    }
                } else {
                    mailAppMonProxy.sendEvent(AppMonEvents.USER_PASSWORD_WRONG)
                    if (supportFragmentManager.findFragmentByTag("WrongPasswordDialogFragment") == null) {
                        val loginFailedDialog = LoginFailedDialogFragment()
                        val loginFailedArgs = Bundle()
                        loginFailedArgs.putParcelable(
                            "Extra_Account_ID",
                            AccountId(Objects.requireNonNull(account.mUuid), account.accountId)
                        )
                        loginFailedDialog.arguments = loginFailedArgs
                        loginFailedDialog.show(
                            supportFragmentManager,
                            "WrongPasswordDialogFragment"
                        )
                    }
                }
            }
        } else {
            Timber.w("Trying to display an force logout error message without supplying an account.")
        }
    }

    /**
     * Builds the generic dialog arguments from four string resources and this activity, then adds
     * the account brand under "BRAND".
     */
    private fun FragmentActivity.getAccountLockedDialogFragment(brand: Int): AccountLockedDialogFragment {
        val dialogFragment = AccountLockedDialogFragment()
        val dialogArgs = GenericDialogFragment.getGenericArgsBundle(
            R.string.lockedAccountDialog_title,
            R.string.lockedAccountDialog_info_msg,
            R.string.lockedAccountDialog_info_customerCenter,
            R.string.lockedAccountDialog_closeText,
            false,
            this
        )
        dialogArgs.putInt("BRAND", brand)
        dialogFragment.arguments = dialogArgs
        return dialogFragment
    }
}
