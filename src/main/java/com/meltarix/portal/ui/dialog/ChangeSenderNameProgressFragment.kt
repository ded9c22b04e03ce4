/*
 * Shows a progress dialog, which an outside touch cannot close, while a server-side sender-name
 * change runs for one account. onCreate resolves the command factory and preferences, reads the
 * account uuid and new name from the arguments, and subscribes to
 * ChangeServerSideIdentitiesCommand at once; onCreateDialog only builds the progress UI. The
 * result handler shows a success or failure toast, asks a parent AccountSettingsFragment to reload
 * the name, dismisses the dialog and stores the new name locally. onDestroy disposes the
 * subscription.
 */
package com.meltarix.portal.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.commands.mail.rest.ChangeServerSideIdentitiesCommand
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.preferences.AccountSettingsFragment
import io.reactivex.disposables.Disposable
import timber.log.Timber

class ChangeSenderNameProgressFragment : DialogFragment() {

    lateinit var commandFactory: CommandFactory
    lateinit var preferences: Preferences
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        commandFactory = applicationComponent.commandFactoryProvider.get()
        preferences = applicationComponent.providePreferencesProvider.get()

        // The account uuid is read under the "sourceUri" key; callers must put it there along with
        // "newName".
        val accountUuid = requireArguments().getString("sourceUri")

        val newName = requireArguments().getString("newName")
        val account = preferences.getAccount(accountUuid)

        // With no matching account no command runs and disposable stays null, so onDestroy has
        // nothing to dispose.
        if (account != null) {
            // The command starts once in onCreate. Because the subscription is disposed in onDestroy,
            // a result arriving after the fragment is destroyed is dropped, including the local save
            // below.
            val applyDisposable = RxCommandExecutor.asyncObservable(ChangeServerSideIdentitiesCommand(account, newName))
                .subscribe({
                    val appContext = requireContext().applicationContext
                    // UI work is skipped if the fragment is no longer attached, but the local save
                    // after this block still runs.
                    if (appContext != null && fragmentManager != null && isAdded) {
                        // The command result is compared with true, so false or null both count as
                        // failure.
                        if (it == true) {
                            Toast.makeText(
                                appContext,
                                R.string.account_settings_sent_name_change_successful,
                                Toast.LENGTH_LONG
                            ).show()

                            val parentFragment = parentFragment
                            if (parentFragment is AccountSettingsFragment) {
                                // Refreshes the displayed name only when the host is the account
                                // settings screen and it has an account loaded.
                                parentFragment.account?.let { parentFragment.viewModel.setupAccountName(it.accountId) }
                            }
                        } else {
                            Toast.makeText(
                                appContext,
                                R.string.account_settings_sent_name_change_failed,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        // Dismissal tolerates state loss because the result can arrive after the
                        // host has saved its state.
                        dismissAllowingStateLoss()
                    }

                    // The new name is saved to the local account whenever the command emits,
                    // whatever the emitted value.
                    account.sendName = newName
                    val acc = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
                    account.save(acc.preferences, true)
                }, { t: Throwable? ->
                    Timber.e(t, "Error when changing name")
                    // On error the local account keeps its old name.
                    if (isAdded) {
                        Toast.makeText(
                            requireContext().applicationContext,
                            R.string.account_settings_sent_name_change_failed,
                            Toast.LENGTH_LONG
                        ).show()
                        dismissAllowingStateLoss()
                    }
                })

            disposable = applyDisposable
        } else {
            Timber.e("Trying to change Sender name of an account which doesn't exist.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = MaterialAlertDialogBuilder(requireActivity())
        val inflater = LayoutInflater.from(activity)
        val inflatedView = inflater.inflate(R.layout.progressbar_with_text_right, null)
        builder.setView(inflatedView)

        builder.setTitle(R.string.account_settings_sent_name_progress_title)
        inflatedView.findViewById<TextView>(R.id.txtMessage)
            .setText(R.string.account_settings_sent_name_progress_text)

        val alertDialog = builder.create()
        // Only outside touches are blocked; back-press cancellation is left to the fragment's
        // cancelable flag.
        alertDialog.setCanceledOnTouchOutside(false)

        return alertDialog
    }

    override fun onDestroy() {
        super.onDestroy()

        val disp = disposable
        if (disp != null && !disp.isDisposed) {
            disp.dispose()
        }
    }
}
