/*
 * Describes the final success screen of the login wizard. It has resource-backed headline, subline
 * and button text, the done-step animation and no required permissions. Its skip text and tracking
 * label are empty strings.
 */
package com.meltarix.portal.android.mail.login.onboarding.steps

import android.content.Context
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.XmlStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.mail.login.R

@ExcludeFromJacocoGeneratedReport
class SuccessWizardStep(
    private val context: Context,
    private val loginWizardHostCallback: LoginWizardHostCallback
) : XmlStep {

    override val animationResource: Int? get() = R.raw.login_wizard_done_step

    override val requiredPermissions: List<PermissionRequest> get() {
        return emptyList()
    }

    override val headline: String get() {
        return context.getString(R.string.login_wizard_module_success_headline)
    }

    override val subline: String get() {
        return context.getString(R.string.login_wizard_module_success_subline)
    }

    override val activateButtonText: String get() {
        return context.getString(R.string.login_wizard_module_success_activate_button)
    }

    /**
     * An empty string is returned here, while the news step supplies a skip label.
     */
    override val skipButtonText: String get() {
        return ""
    }

    override val trackingLabel: String get() {
        return ""
    }

    /**
     * Pressing the button only reports activation to the host. No work runs first, so this step
     * has no error path, unlike the news push step.
     */
    override fun onPositiveClickedAndPermissionsAreGranted() {
        loginWizardHostCallback.onActivated()
    }
}
