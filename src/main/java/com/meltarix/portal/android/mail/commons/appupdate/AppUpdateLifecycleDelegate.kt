package com.meltarix.portal.android.mail.commons.appupdate

import android.app.Activity
import android.content.IntentSender
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Manages the Android In-App Update lifecycle.
 *
 * - **Checking**: [AppUpdateViewModel] performs the actual version check. This delegate consumes
 *   the resulting [AppUpdateRepository.UpdateCheckResult] flow and launches the platform's
 *   in-app update UI accordingly.
 * - **Installing**: Delegates to the Google Play In-App Update API.
 * - **Cancelled events**: The delegate listens to [AppUpdateViewModel.updateCancelledEvent]
 *   and closes the activity when it emits.
 *
 * Registers itself as a [DefaultLifecycleObserver] to react to resume events and to launch the
 * update flow when the view model signals one is required.
 *
 * @see AppUpdateRepository
 * @see AppUpdateViewModel
 */
internal class AppUpdateLifecycleDelegate(
    /** Platform API for checking and launching in-app updates. */
    private val appUpdateManager: AppUpdateManager,
    /** Activity instance — required by [registerForActivityResult]. */
    private val activity: ComponentActivity,
    /** Provides the update state flows and events. */
    private val appUpdateViewModel: AppUpdateViewModel
) : DefaultLifecycleObserver {

    /**
     * Any use before register() throws UninitializedPropertyAccessException.
     */
    private lateinit var updateLauncher: ActivityResultLauncher<IntentSenderRequest>

    /**
     * Registers the instance as a lifecycle observer and sets up the update launcher.
     *
     * Must be called before the activity is started.
     */
    fun register() {
        // registerForActivityResult must run before the activity reaches STARTED, or AndroidX
        // throws IllegalStateException; this is why register() has to be called early.
        updateLauncher =
            activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
                when (activityResult.resultCode) {
                    Activity.RESULT_OK -> {
                        Timber.d("Application Update: RESULT_OK")
                    }
                }

                when (activityResult.resultCode) {
                    Activity.RESULT_OK -> {}

                    Activity.RESULT_CANCELED -> {
                        // Launched in the view model's scope, so this work is not cancelled with
                        // the activity's lifecycle.
                        appUpdateViewModel.viewModelScope.launch {
                            appUpdateViewModel.onUpdateResult()
                        }
                    }

                    ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                        // tryEmit does not suspend, so it can be called from this non-suspending
                        // result callback.
                        appUpdateViewModel.forceUpdate.refreshTrigger.tryEmit(Unit)
                    }
                }
            }

        activity.lifecycle.addObserver(this)
        activity.lifecycleScope.launch {
            // Both collectors run only while the activity is at least STARTED; they are cancelled
            // on stop and restarted on the next start.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    appUpdateViewModel.isForceUpdateRequired.collect { appUpdateRepositoryUpdateCheckResult ->
                        if (appUpdateRepositoryUpdateCheckResult is AppUpdateRepository.UpdateCheckResult.UpdateRequired) {
                            launchImmediateUpdate(appUpdateRepositoryUpdateCheckResult.appUpdateInfo)
                        }
                    }
                }
                launch {
                    appUpdateViewModel.updateCancelledEvent.collect {
                        activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Triggers the platform immediate-update flow for the given [info].
     *
     * Failures to launch are logged but do not crash the app.
     */
    fun launchImmediateUpdate(info: AppUpdateInfo) {
        // Only SendIntentException is caught; any other exception still reaches the caller.
        try {
            val options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            appUpdateManager.startUpdateFlowForResult(info, updateLauncher, options)
        } catch (e: IntentSender.SendIntentException) {
            Timber.e(e, "Error launching immediate update flow")
        }
    }

    /**
     * Called by the lifecycle framework when the host Activity transitions to `RESUMED`.
     *
     * - [AppUpdateViewModel.isForceUpdateRequired] -> `UpdateRequired`: launches the immediate update flow again.
     * - An update that is already in progress is resumed.
     */
    override fun onResume(owner: LifecycleOwner) {
        // Relaunches on every resume while an update is still required, so dismissing the update
        // screen does not leave the app usable.
        when (val updateResult = appUpdateViewModel.isForceUpdateRequired.value) {
            is AppUpdateRepository.UpdateCheckResult.UpdateRequired -> {
                launchImmediateUpdate(updateResult.appUpdateInfo)
            }

            else -> {
                // no action
            }
        }
        // Fires on every resume; the value read above is the state from before this refresh.
        appUpdateViewModel.forceUpdate.refreshTrigger.tryEmit(Unit)

        // Handle update re-entrance case
        val appUpdateManager = appUpdateManager
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // An immediate update the user left while it was running reports this state; launching it
        // again brings the update screen back.
        val listener = OnSuccessListener<AppUpdateInfo> { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                // If an in-app update is already running, resume the update.
                launchImmediateUpdate(appUpdateInfo)
            }
        }
        // Only success is handled; a failed info request does nothing here.
        appUpdateInfoTask.addOnSuccessListener(listener)
    }
}
