/*
 * Opens the privacy screen for an onboarding permission page. The page's link resource is
 * formatted with the view model's country code and passed as an extra to
 * SmartInboxPrivacyActivity, together with a localized title.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Intent
import android.view.View

import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.smartinbox.SmartInboxPrivacyActivity

class OnboardingPrivacyLinkListener(
        private val activity: OnboardingActivity,
        private val pageData: PermissionPageData,
        permission: PermissionType
) : View.OnClickListener {
    override fun onClick(v: View) {
        // linkUrl is a string resource with a format argument, and getString substitutes
        // countryIso into it.
        val privacyUrl = activity.getString(
                pageData.linkUrl,
                activity.viewModel.countryIso
        )
        activity.startActivity(Intent(activity, SmartInboxPrivacyActivity::class.java)
                .putExtra("PRIVACY_URL", privacyUrl)
                .putExtra(
                        "PRIVACY_TITLE",
                        activity.getString(
                                R.string.smart_inbox_settings_datenschutzhinweis
                        )
                ))
    }

}
