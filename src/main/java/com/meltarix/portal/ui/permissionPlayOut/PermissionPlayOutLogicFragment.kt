/*
 * Builds a PermissionPlayOutLogicViewModel from the application component and turns its two
 * LiveData streams into transactions on the parent fragment manager. showPPPDialogEvent adds a
 * PermissionPlayOutDialogFragment to the host container, and progressVisibility adds or removes a
 * PermissionPlayOutProgressFragment. Checks start from onResume (Appstart) and from
 * onPppTriggerClicked, which first removes any open dialog and passes true to the view model. The
 * container comes from the "host" argument, so that argument must be set before any of these
 * transactions run.
 */
package com.meltarix.portal.ui.permissionPlayOut

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.distinctUntilChanged
import com.meltarix.portal.android.mail.tracking.helper.UserAgentIdProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.injection.modules.RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory
import timber.log.Timber

class PermissionPlayOutLogicFragment : Fragment() {

    /**
     * Lazy, so requireContext runs on first use rather than at construction. Using it before the
     * fragment is attached throws.
     */
    private val userAgentIdProvider: UserAgentIdProvider by lazy {
        UserAgentIdProvider(requireContext())
    }

    /**
     * Set only in onCreate. Calling onPppTriggerClicked or checkIfShouldShowPPPDialogFragment
     * before that throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: PermissionPlayOutLogicViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationComponent = ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl
        viewModel = ViewModelProvider(
            this,
            PermissionPlayOutLogicViewModelFactory(
                applicationComponent.providePreferencesProvider.get(),
                applicationComponent.permissionPlayOutHelper(),
                applicationComponent.timeTrackerProvider.get(),
                applicationComponent.mailAppMonProxyProvider.get(),
                applicationComponent.provideCrashManagerProvider.get(),
                FakePermissionPlayout(),
                RemoteConfigsDaggerModule_ProvideRemoteConfigsRepositoryFactory.provideRemoteConfigsRepository(
                    applicationComponent.remoteConfigsDaggerModule
                )
            )
        )[PermissionPlayOutLogicViewModel::class]
        viewModel.showPPPDialogEvent.observe(this) {
            // Events whose content yields null are dropped, so each event presents at most once
            // even when the observer is re-delivered.
            val wrapper = it?.getContentIfNotHandled() ?: return@observe
            Timber.d("showPPPDialogEvent triggered: %s", wrapper)
            val (pppSettings, accountId, usecase) = wrapper

            val uuid = accountId.uuid
            val withinLeadgenPPP = usecase is Usecase.LeadgenAd
            val activity = activity
            // The dialog is refused when the fragment is detached or the activity is missing or
            // finishing. Outside LeadgenAd, it is also refused when a dialog with this tag already
            // exists, so only LeadgenAd can stack a second dialog.
            if (!isAdded || activity == null || activity.isFinishing ||
                (!withinLeadgenPPP && parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment") != null)
            ) {
                Timber.w("PPP dialog was not added; clearing its blocking progress state")
                val added = isAdded
                Timber.w("PPP dialog could not be presented; hiding blocking progress")
                // A crash is reported only for the detached case. A finishing activity or an
                // existing dialog just hides the progress.
                if (!added) {
                    val e = IllegalStateException("Attempting to present PPP dialog with the wrong app state")
                    viewModel.crashManager.submitHandledCrash(
                        PermissionPlayOutException(e.message, e),
                        "Error while initializing PPP Webview",
                        1.0f
                    )
                }
                // postValue sends false through the progressVisibility observer below, which
                // removes the blocking progress fragment.
                viewModel.progressVisibility.postValue(false)
                return@observe
            }

            val permissionPlayOutHelper = viewModel.permissionPlayOutHelper
            // For Appstart, null is written for both last-checked and last-shown of this account
            // before the dialog is added.
            if (usecase is Usecase.Appstart) {
                permissionPlayOutHelper.setLastChecked(uuid, null)
                permissionPlayOutHelper.setLastShown(uuid, null)
            }

            Timber.d("init WebView with settings: %s", pppSettings)
            // The dialog is pushed on the back stack under the same tag that the findFragmentByTag
            // checks in this class look up.
            parentFragmentManager.beginTransaction()
                .addToBackStack("PermissionPlayOutDialogFragment")
                .add(
                    getPppHost().containerId,
                    PermissionPlayOutDialogFragment().apply {
                        // These keys must match what PermissionPlayOutDialogFragment reads. The
                        // account is passed both as databaseId and as uuid, and uuid may be null.
                        arguments = Bundle().apply {
                            putSerializable("extra:pppSettings", pppSettings)
                            putLong("extra:accountId", accountId.databaseId)
                            putString("extra:accountUuid", uuid)
                            putParcelable("extra:usecase", usecase)
                        }
                    },
                    "PermissionPlayOutDialogFragment"
                )
                .commit()
        }

        // distinctUntilChanged drops repeated equal values, so only a change between shown and
        // hidden starts a transaction.
        viewModel.progressVisibility.distinctUntilChanged().observe(this) { visible ->
            if (visible) {
                Timber.d("showing progress layer")
                if (isAdded) {
                    val activity = activity
                    if (activity != null && !activity.isFinishing &&
                        parentFragmentManager.findFragmentByTag("PermissionPlayOutProgressFragment") == null
                    ) {
                        Timber.d("Show PermissionPlayOutProgressFragment")
                        parentFragmentManager.beginTransaction()
                            .add(
                                getPppHost().containerId,
                                PermissionPlayOutProgressFragment().apply {
                                    // If the progress fragment is detached some other way,
                                    // resetting to false lets a later true pass
                                    // distinctUntilChanged and show it again.
                                    onDetachListener = {
                                        viewModel.progressVisibility.value = false
                                    }
                                },
                                "PermissionPlayOutProgressFragment",
                            )
                            // the progress may have been hidden again before this transaction was committed
                            .runOnCommit {
                                // Reading the current value here catches a false that arrived
                                // between add and commit. Using != true treats null as hidden.
                                if (viewModel.progressVisibility.value != true) {
                                    hidePPPForceModeBlockingProgress()
                                }
                            }
                            .commit()
                    }
                }
            } else {
                Timber.d("hiding progress layer")
                hidePPPForceModeBlockingProgress()
            }
        }
    }

    /**
     * Any open dialog is removed first, so the forced check can present a new one without hitting
     * the duplicate-tag guard.
     */
    fun onPppTriggerClicked(usecase: Usecase) {
        (parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment") as? PermissionPlayOutDialogFragment).also {
            it?.removeFromFragmentManager()
        }
        viewModel.checkPermissionPlayOut(usecase, userAgentIdProvider.userAgentId, true)
    }

    override fun onResume() {
        super.onResume()
        checkIfShouldShowPPPDialogFragment(Usecase.Appstart)
    }

    /**
     * Only a PPPContainer.Host runs the Appstart check. Other hosts return here, so onResume does
     * nothing for them.
     */
    fun checkIfShouldShowPPPDialogFragment(appstart: Usecase.Appstart) {
        if (getPppHost() !is PPPContainer.Host) {
            Timber.d("avoided initialization of appstarted-ppp-layer for ppp host: ${getPppHost()}")

            return
        }
        // While a dialog is already present, resuming starts no new check.
        if (parentFragmentManager.findFragmentByTag("PermissionPlayOutDialogFragment") == null) {
            viewModel.checkPermissionPlayOut(appstart, userAgentIdProvider.userAgentId, false)
        }
    }

    /**
     * Does nothing when the fragment is detached, the activity is gone or finishing, or no
     * progress fragment is found.
     */
    private fun hidePPPForceModeBlockingProgress() {
        if (!isAdded) return
        val progressFragment =
            parentFragmentManager.findFragmentByTag("PermissionPlayOutProgressFragment")
        val activity = activity
        if (activity != null && !activity.isFinishing &&
            progressFragment != null
        ) {
            Timber.d("Hide PermissionPlayOutProgressFragment")
            // commitAllowingStateLoss lets the progress layer be removed even after the activity
            // state has been saved.
            parentFragmentManager.beginTransaction()
                .remove(progressFragment)
                .commitAllowingStateLoss()
        }
    }
    /**
     * Throws when the "host" argument is missing. The dialog add, the progress add and the
     * Appstart check all depend on it.
     */
    private fun getPppHost() = arguments?.getParcelable<PPPContainer>("host") ?: throw Exception("unknown host")
}
