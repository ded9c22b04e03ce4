/*
 * Describes the wizard step that asks for notification permission, using string resources for the
 * headline, subline and button text and reusing the done-step animation. requiredPermissions is
 * empty, so this step lists nothing for the host to request before its positive callback. The
 * positive click instead asks the host callback to show the Android 13 notification prompt. The
 * skip text and tracking label are empty strings.
 */
package com.meltarix.portal.android.mail.login.onboarding.steps

import android.content.Context
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.XmlStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.mail.login.R

@ExcludeFromJacocoGeneratedReport
class NotificationPermissionWizardStep(
    private val context: Context,
    private val loginWizardHostCallback: LoginWizardHostCallback
) : XmlStep {

    override val headline: String get() {
        return context.getString(R.string.login_wizard_module_notification_permission_headline)
    }

    override val requiredPermissions: List<PermissionRequest> get() {
        return emptyList()
    }

    override val animationResource: Int? get() = R.raw.login_wizard_done_step

    override val subline: String get() {
        return context.getString(R.string.login_wizard_module_notification_permission_subline)
    }

    override val disclaimer: String get() {
        return ""
    }

    override val activateButtonText: String get() {
        return context.getString(R.string.login_wizard_module_notification_permission_activate_button)
    }

    /**
     * An empty skip text is returned here, unlike the news step, which supplies a skip label.
     */
    override val skipButtonText: String get() {
        return ""
    }

    override val trackingLabel: String get() {
        return ""
    }

    /**
     * This method only hands the request to the host and does not call onActivated itself.
     */
    override fun onPositiveClickedAndPermissionsAreGranted() {
        loginWizardHostCallback.askAndroid13NotificationPermission()
    }
}
