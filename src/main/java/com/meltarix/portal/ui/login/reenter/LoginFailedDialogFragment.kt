/*
 * Shows a dialog that cannot be cancelled and asks the user to sign in again to one account or
 * remove it. onCreate gets dependencies from the application component and reads the AccountId
 * from the "Extra_Account_ID" argument, and onCreateDialog and both button handlers rely on that
 * setup having run first. The positive button opens WebAuthenticationActivity with ReLogin params
 * for the account. The negative button removes the account on the background dispatcher. A view
 * pixel is sent on creation, and each button sends its own click pixel.
 */
package com.meltarix.portal.ui.login.reenter

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.meltarix.portal.android.lib.util.SoftwareKeyboardManager
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.tracking.GenericBreadcrumb
import com.meltarix.portal.android.mail.commons.tracking.Type
import com.meltarix.portal.android.mail.dialog.GenericDialogFragment
import com.meltarix.portal.android.mail.login.tracking.Source
import com.meltarix.portal.android.mail.login.webauthentication.WebAuthenticationActivity
import com.meltarix.portal.android.mail.login.webauthentication.model.WebAuthenticationParams
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.sentry.addBreadcrumb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class LoginFailedDialogFragment : GenericDialogFragment() {
    /**
     * All six fields are assigned in onCreate, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountManager: AccountManager
    lateinit var tracker: Tracker
    lateinit var crashManager: CrashManager
    lateinit var accountRemover: AccountRemover
    lateinit var coroutineContext: CoroutineDispatcher
    lateinit var accountId: AccountId

    override fun getTheme() = R.style.Theme_MaterialAlertDialog_Rounded

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A retained instance survives configuration changes without a new onCreate, so the view
        // pixel below is sent once per instance rather than once per rotation.
        retainInstance = true

        val component = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        accountManager = component.provideAccountManagerProvider.get()
        tracker = component.tracker
        accountRemover = component.accountRemoverProvider.get()
        coroutineContext = component.backgroundDispatcher
        crashManager = component.crashManager

        // A missing argument fails fast with IllegalStateException from error(), before the view
        // pixel is sent.
        accountId = BundleCompat.getParcelable(requireArguments(), "Extra_Account_ID", AccountId::class.java)
            ?: error("AccountId is missing in arguments")

        tracker.submitPixel(null, MailTrackerSections.LOGIN_FAILED_RELOGIN_DIALOG_VIEW, null, emptyList())
        SoftwareKeyboardManager.hideSoftwareKeyboard(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The builder below needs an attached activity, so without one the base class's dialog is
        // returned instead.
        if (activity == null) {
            return super.onCreateDialog(savedInstanceState)
        }

        // The account is looked up by id so the message can show its email together with the brand
        // string.
        val account = accountManager.getAccount(accountId)

        val builder = MaterialAlertDialogBuilder(requireActivity(), R.style.Theme_MaterialAlertDialog_Rounded).apply {
            setTitle(requireActivity().getString(R.string.reenter_password_dialog_title))
            setMessage(
                requireActivity().getString(
                    R.string.reenter_password_dialog_text,
                    account.accountInterfaceJava.email,
                    getString(com.meltarix.portal.android.mail.login.R.string.brand),
                ),
            )

            setNegativeButton(
                requireActivity().getString(R.string.reenter_password_dialog_button_delete),
            ) { _, _ -> onNegativeButtonClicked() }
            setPositiveButton(
                requireActivity().getString(R.string.reenter_password_dialog_button_reenter),
            ) { _, _ -> onPositiveButtonClicked() }

            // The builder and the created dialog are both made non-cancellable, and touches
            // outside are ignored as well.
            setCancelable(false)
        }

        return builder.create().apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // Consume back presses so the dialog can only be left through its buttons
            onBackPressedDispatcher.addCallback(this@LoginFailedDialogFragment) {}
        }
    }

    /**
     * The account is read again here instead of reusing the one from onCreateDialog, so loginName
     * and brand reflect the current stored values.
     */
    override fun onPositiveButtonClicked() {
        val account = accountManager.getAccount(accountId)
        val webAuthenticationParams = WebAuthenticationParams.ReLogin(
            loginName = account.loginName,
            brand = account.brand.value,
            trackingSource = Source.SETTINGS,
        )
        // This uses the same extras key and ReLogin shape as the notification intent in
        // LogoutEventManager, so both paths start the activity the same way.
        val params = bundleOf(
            "web.auth.params" to webAuthenticationParams,
        )

        val intent = Intent(requireContext(), WebAuthenticationActivity::class.java)
            .apply { putExtras(params) }

        // The activity is started before the click pixel is sent.
        requireActivity().startActivity(intent)
        tracker.submitPixel(
            null,
            MailTrackerSections.CLICK_LOGIN_FAILED_DIALOG_REENTER_PASSWORD,
            null,
            listOf(
                UserInteractionInfo(
                    componentPath = "relogin-dialog.enter-password",
                    eventType = "tap",
                ),
            ),
        )
    }

    override fun onNegativeButtonClicked() {
        // The breadcrumb and then the removal run in order on the background dispatcher. The click
        // pixel below is sent at once on the calling thread and does not wait for the removal to
        // finish.
        CoroutineScope(coroutineContext).launch {
            crashManager.addBreadcrumb(
                GenericBreadcrumb(
                    message = "Login failed: Initiate remove account",
                    category = "AMAIL-32406",
                    type = Type.USER,
                ),
            )
            // Removal is keyed by the account's uuid, not by the AccountId object itself.
            accountRemover.removeAccount(accountId.uuid)
        }

        tracker.submitPixel(
            null,
            MailTrackerSections.CLICK_LOGIN_FAILED_DIALOG_REMOVE_ACCOUNT,
            null,
            listOf(
                UserInteractionInfo(
                    componentPath = "relogin-dialog.remove-account",
                    eventType = "tap",
                ),
            ),
        )
    }
}
