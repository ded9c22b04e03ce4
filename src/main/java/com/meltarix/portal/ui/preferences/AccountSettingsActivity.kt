/*
 * Shows the account settings screen for one account and handles that account's removal. The
 * account id is read from either of two intent extras and passed to the settings fragment. The
 * base activity's delegates are filled by hand from the application component. A marker saved in
 * onSaveInstanceState tells onCreate whether it is being recreated, so it does not replace the
 * fragment the fragment manager has restored. Removal starts when the confirmation dialog calls
 * back. Progress then flows from the view model to an observer that shows a progress dialog and,
 * once loading ends, finishes the activity with RESULT_OK.
 */
package com.meltarix.portal.ui.preferences

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.meltarix.portal.android.lib.view.setPaddingInsetUpdateListener
import com.meltarix.portal.android.mail.commons.util.extension.LooksEdgeToEdge
import com.meltarix.portal.android.mail.compose.ui.dialog.ProgressDialogFragment
import com.meltarix.portal.android.mail.tracking.util.OrientationUtil
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.dialog.ConfirmRemovalAccountDialogFragment
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModel
import com.meltarix.portal.ui.preferences.viewmodel.AccountSettingsViewModelFactory
import com.meltarix.portal.util.viewmodel.EventObserver
import javax.inject.Inject

class AccountSettingsActivity :
    BaseMaterialSettingsActivity(),
    ConfirmRemovalAccountDialogFragment.AccountRemovalConfirmationListener {

    /**
     * Stays null when neither extra is present, and that null is still written into the fragment's
     * arguments.
     */
    private var accountUuid: String? = null
    lateinit var viewModel: AccountSettingsViewModel

    @Inject
    lateinit var viewModelFactory: AccountSettingsViewModelFactory

    private var fragment: AccountSettingsFragment? = null
    private var progressDialogFragment: ProgressDialogFragment? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withfragmentcontainer)

        val applicationComponent =
            ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        // These fields are assigned here from the application component rather than by an inject
        // call, including viewModelFactory below despite its @Inject annotation.
        injectedActivityDelegate = applicationComponent.provideAccountAwareActivityDelegateProvider.get()
        injectedEventBusDelegate = applicationComponent.provideEventBusDelegateProvider.get()
        injectedTrackerHelper = applicationComponent.provideTrackerProvider.get()
        injectedPreferences = applicationComponent.providePreferencesProvider.get()
        injectedPinLockManagerModuleAdapter = applicationComponent.pinLockManagerModuleAdapter()
        applicationComponent.provideFeatureManagerProvider.get()
        injectedOrientationUtil = OrientationUtil
        viewModelFactory = applicationComponent.accountSettingsViewModelFactoryProvider.get()
        applicationComponent.dayAndNightModeHelper()

        enableEdgeToEdge(statusBarStyle = LooksEdgeToEdge.getStatusBarStyle())
        LooksEdgeToEdge.updateNavBarContrastForOrientation(this)

        // The delegate reads viewModelFactory only when first accessed, so the factory assignment
        // above must come before this.
        val viewmodel: AccountSettingsViewModel by viewModels { viewModelFactory }
        viewModel = viewmodel

        // ACCOUNT_UUID takes precedence: with both extras set, for example ACCOUNT_UUID "a" and
        // uuid "b", the account is "a".
        if (intent.hasExtra(ACCOUNT_UUID)) {
            accountUuid = intent.getStringExtra(ACCOUNT_UUID)
        } else if (intent.hasExtra(EXTRA_UUID)) {
            accountUuid = intent.getStringExtra(EXTRA_UUID)
        }

        setupToolbar()
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        fragment = getPreferenceFragmentWithAccountUuid(accountUuid)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // A recreated activity finds 5 under SCREEN_ROTATING and keeps the restored fragment. Any
        // other value, including the 0 that getInt returns when the key is missing, installs the
        // new fragment.
        if (savedInstanceState != null) {
            val screenRotations = savedInstanceState.getInt(SCREEN_ROTATING)
            if (screenRotations != 5) {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, fragment!!)
                    .commit()
            }
        } else {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment!!)
                .commit()
        }

        viewModel.accountRemovalProgress.observe(
            this,
            EventObserver { loading: Boolean ->
                if (loading) {
                    // A true event shows the dialog and keeps a reference to it. A false event
                    // dismisses it and closes the screen with RESULT_OK.
                    val dialog = ProgressDialogFragment()
                    dialog.arguments = Bundle().apply {
                        putInt("message", R.string.account_settings_removing_account)
                    }
                    // Keeps the dialog instance across configuration changes, so the stored
                    // reference can still dismiss it.
                    dialog.retainInstance = true
                    progressDialogFragment = dialog
                    dialog.show(supportFragmentManager, "progressdialog")
                } else {
                    progressDialogFragment?.dismiss()
                    setResult(RESULT_OK)
                    finish()
                }
            },
        )

        // apply window insets as padding to the fragment container
        findViewById<View>(R.id.fragment_container).setPaddingInsetUpdateListener(647, 15)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The value 5 is the marker that onCreate compares against to detect recreation.
        outState.putInt(SCREEN_ROTATING, 5)
        super.onSaveInstanceState(outState)
    }

    /**
     * Always stores the id under ACCOUNT_UUID, whichever intent extra supplied it.
     */
    private fun getPreferenceFragmentWithAccountUuid(
        accountUuid: String?,
    ): AccountSettingsFragment {
        val frag = AccountSettingsFragment()

        val arguments = Bundle().apply {
            putString(ACCOUNT_UUID, accountUuid)
        }
        frag.arguments = arguments

        return frag
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result is forwarded only if the fragment held in the field is attached. After
        // recreation that field can hold a new instance that was never added, and then nothing is
        // forwarded.
        fragment?.takeIf { it.isAdded }?.let { f ->
            f.onActivityResult(requestCode, resultCode, data)
            return
        }
    }

    /**
     * Called by the confirmation dialog. The result comes back through accountRemovalProgress in
     * onCreate rather than from this call.
     */
    override fun onAccountRemovalConfirmed(accountUuid: String) {
        viewModel.removeAccount(accountUuid)
    }

    override fun getScreenName(): String {
        return "account_settings"
    }

    companion object {

        private const val SCREEN_ROTATING = "screen_rotating"
        private const val ACCOUNT_UUID = "ACCOUNT_UUID"
        /**
         * This key is checked only when ACCOUNT_UUID is absent from the intent.
         */
        private const val EXTRA_UUID = "uuid"
    }
}
