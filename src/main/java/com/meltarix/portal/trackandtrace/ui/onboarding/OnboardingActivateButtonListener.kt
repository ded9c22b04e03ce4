/*
 * Records consent for the permission shown on the current onboarding page when the activate button
 * is clicked. The page's permission type is read from the view model's screenTypes at the pager
 * position. Three types upload a VALID permission through the permission store on the io
 * scheduler, and the result goes to a view model callback. Package tracking only changes a view
 * model setting. Every upload subscription is added to the view model's composite disposable, so
 * its lifetime follows that container.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.view.View

import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus

import io.reactivex.schedulers.Schedulers

class OnboardingActivateButtonListener(private val activity: OnboardingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // The loading state starts before the branch runs. This listener never clears it;
        // OnboardingErrorHandler and OnboardingSuccessDialogHandler call hideLoading.
        activity.activateButton.showLoading()
        val viewModel = activity.viewModel
        // screenTypes is indexed by pager position, so its order must match the adapter's pages. A
        // position past its end throws.
        val type = viewModel.screenTypes[activity.pager.currentItem]
        val accountUuid = viewModel.accountUuid
        val smartInboxPermissionStore = viewModel.smartInboxPermissionStore
        val compositeDisposable = viewModel.compositeDisposable
        val networkWatcherWrapper = viewModel.networkWatcherWrapper
        // Each branch records this same VALID status, both in the uploaded data and in the success
        // callback.
        val status = PermissionStatus.VALID
        // Uploads the permission for the page currently shown, package tracking is stored locally
        when (type) {
            PermissionType.SI_SMART_INBOX -> {
                networkWatcherWrapper.subscribeToNetworkChanges(viewModel)
                // The view model is registered for network changes before the upload starts. No
                // observeOn follows subscribeOn, so both callbacks run on whatever thread the
                // upload emits on. doOnSuccess runs before the success callback, so
                // onSmartInboxActivated always precedes onSmartInboxPermissionUploaded. Any
                // failure goes to onPermissionUploadFailed.
                compositeDisposable.add(
                        smartInboxPermissionStore
                                .uploadPermission(PermissionData(status, PermissionType.SI_SMART_INBOX), accountUuid)
                                .subscribeOn(Schedulers.io())
                                .doOnSuccess { viewModel.onSmartInboxActivated() }
                                .subscribe(
                                        { viewModel.onSmartInboxPermissionUploaded(status) },
                                        { viewModel.onPermissionUploadFailed(it) }
                                )
                )
            }
            PermissionType.SI_MANUAL -> {
                networkWatcherWrapper.subscribeToNetworkChanges(viewModel)
                // Same flow as the branch above, but without the doOnSuccess step; success goes to
                // onOptimizeQualityPermissionUploaded.
                compositeDisposable.add(
                        smartInboxPermissionStore
                                .uploadPermission(PermissionData(status, PermissionType.SI_MANUAL), accountUuid)
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        { viewModel.onOptimizeQualityPermissionUploaded(status) },
                                        { viewModel.onPermissionUploadFailed(it) }
                                )
                )
            }
            PermissionType.SI_TRACK_AND_TRACE -> {
                // This branch has no upload, no network registration and no disposable.
                viewModel.setPackageTrackingSetting(true)
            }
            PermissionType.SI_INTEREST_BASED_ADS -> {
                networkWatcherWrapper.subscribeToNetworkChanges(viewModel)
                // Same flow as the branch above, with success reported through
                // onSmartAdsPermissionUploaded.
                compositeDisposable.add(
                        smartInboxPermissionStore
                                .uploadPermission(PermissionData(status, PermissionType.SI_INTEREST_BASED_ADS), accountUuid)
                                .subscribeOn(Schedulers.io())
                                .subscribe(
                                        { viewModel.onSmartAdsPermissionUploaded(status) },
                                        { viewModel.onPermissionUploadFailed(it) }
                                )
                )
            }
        }
    }
}
