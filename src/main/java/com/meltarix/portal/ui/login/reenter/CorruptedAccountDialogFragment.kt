/*
 * Shows a dialog that cannot be cancelled and asks the user to remove an account, then removes it
 * if they press the delete button. onCreate takes its collaborators from the application component
 * and reads the account id from the arguments. onCreateDialog then uses them to build the message
 * and the delete action. Those fields are lateinit, so onCreateDialog relies on onCreate having
 * run first.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.Dialog
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CorruptedAccountDialogFragment : AppCompatDialogFragment() {
    lateinit var preferences: Preferences
    lateinit var trackerHelper: Tracker
    lateinit var accountRemover: AccountRemover
    /**
     * Dispatcher that the delete handler launches its removal coroutine on.
     */
    lateinit var coroutineContext: CoroutineDispatcher
    lateinit var crashManager: CrashManager

    /**
     * Stays 0 unless the arguments carry "Extra_Account_ID".
     */
    var accountId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent =
            ComponentProvider.getApplicationComponent() as DaggerLiveApplicationComponent.LiveApplicationComponentImpl
        preferences = applicationComponent.providePreferencesProvider.get()
        trackerHelper = applicationComponent.provideTrackerProvider.get()
        accountRemover = applicationComponent.accountRemoverProvider.get()
        coroutineContext = applicationComponent.provideBackgroundDispatcherProvider.get()
        crashManager = applicationComponent.provideCrashManagerProvider.get()
        // The key is checked first, so a missing argument leaves accountId at 0 and only a present
        // one replaces it.
        if (requireArguments().containsKey("Extra_Account_ID")) {
            accountId = requireArguments().getLong("Extra_Account_ID", -333L)
        }

        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When the fragment has no activity, the base dialog is returned with no title, message or
        // delete action.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }
        val alertBuilder = MaterialAlertDialogBuilder(requireActivity())
        alertBuilder.setTitle(requireActivity().getString(R.string.remove_corrupted_account_dialog_title))
        // The email is null when preferences hold no account for accountId.
        alertBuilder.setMessage(
            requireActivity().getString(
                R.string.remove_corrupted_account_dialog_text,
                preferences.getAccount(accountId)?.email
            )
        )
        // Only a positive button is set, and pressing it is the only path that removes anything.
        alertBuilder.setPositiveButton(requireActivity().getString(R.string.reenter_password_dialog_button_delete)) { _, _ ->
            val recentAccount = preferences.getAccount(accountId)
            if (recentAccount != null) {
                @Suppress("DEPRECATION")
                recentAccount.uuid?.let { uuid ->
                    CoroutineScope(coroutineContext).launch {
                        // The breadcrumb is recorded before removal starts, so crash reports show
                        // the attempt even if removal fails.
                        crashManager.addBreadcrumb(
                            GenericBreadcrumb(
                                type = Type.USER,
                                message = "Corrupted account dialog: Initiate remove account",
                                category = "AMAIL-32406"
                            )
                        )
                        accountRemover.removeAccount(uuid)
                    }
                }
            }
        }
        // Cancellation is turned off on both the builder and the created dialog, and touches
        // outside are ignored as well.
        alertBuilder.setCancelable(false)
        val alertDialog: AlertDialog = alertBuilder.create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)

        // Swallow back presses so the dialog cannot be dismissed
        alertDialog.onBackPressedDispatcher.addCallback(this) { }

        return alertDialog
    }
}
