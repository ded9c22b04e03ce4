/*
 * Completion callback whose behaviour is chosen by fileId. For the onboarding activity, it
 * installs the pager adapter and page listener, prepares page 0, shows the root layout only once
 * the screen order is ready, and counts how often the wizard was shown. For any other fileId, the
 * result is published as the sharing picker's list of compatible apps.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.view.View

import com.meltarix.portal.android.onlinestorage.shares.picker.SharingPickerViewModel

private const val ONBOARDING_ACTIVITY_FILE_ID: Byte = 0

// Sets up the onboarding pager or publishes the sharing picker's compatible apps, chosen by fileId.
class OnboardingSetupHandler(
        private val fileId: Byte,
        private val target: Any
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (fileId) {
            ONBOARDING_ACTIVITY_FILE_ID -> {
                val activity = target as OnboardingActivity
                activity.pager.adapter = activity.OnboardingPagerAdapter(activity.supportFragmentManager)
                activity.pager.addOnPageChangeListener(activity)
                activity.setUpBottomText()
                // Page 0 is set up by hand, so the first page gets the same handling as later page
                // changes.
                activity.onPageSelected(0)
                activity.setCurrentPermissionNameAsToolbarTitle(0)
                // A null screen order keeps the root layout INVISIBLE, so it still takes up its
                // space.
                val isReady = activity.viewModel.screenOrderReadyLiveData.value != null
                activity.rootConstraintLayout.visibility = if (isReady) View.VISIBLE else View.INVISIBLE
                val wrapper = activity.viewModel.onboardingWizardConfigSharedPrefWrapper
                val editor = wrapper.preferences.edit()
                // Read, add one, write: a missing key counts as 0, so the first run stores 1.
                // apply writes to disk asynchronously.
                editor.putInt(
                        "feature.onboarding.wizard.shown.count",
                        wrapper.preferences.getInt("feature.onboarding.wizard.shown.count", 0) + 1
                )
                editor.apply()
            }
            else -> {
                val viewModel = target as SharingPickerViewModel
                // LiveData's value setter must run on the main thread, so this branch needs to be
                // called there. The list cast is unchecked.
                @Suppress("UNCHECKED_CAST")
                viewModel.compatibleAppsForLinkLiveData.value = result as List<Nothing>
            }
        }
    }
}
