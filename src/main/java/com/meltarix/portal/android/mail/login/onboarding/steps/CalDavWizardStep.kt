/*
 * Describes the calendar sync step of the login wizard: brand-aware texts from string resources,
 * an animation, and read and write calendar permissions for the host to request. Once the host
 * reports a positive click with permissions granted, a coroutine on the injected background
 * dispatcher asks LoginModuleAdapter to synchronize the account's calendar and then tells the host
 * callback the step is activated. Skipping starts no work here.
 */
package com.meltarix.portal.android.mail.login.onboarding.steps

import android.Manifest
import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.XmlStep
import com.meltarix.portal.android.lib.moduleintegrator.module.model.PermissionRequest
import com.meltarix.portal.android.mail.account.data.Account2
import com.meltarix.portal.android.mail.login.LoginModule
import com.meltarix.portal.android.mail.login.LoginModuleAdapter
import com.meltarix.portal.android.mail.login.R
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CalDavWizardStep(
    private val context: Context,
    private val loginWizardHostCallback: LoginWizardHostCallback,
    private val account: Account2,
) : XmlStep {
    /**
     * Created once per step and never cancelled in this class, so launched work is not bound to
     * any screen lifecycle.
     */
    private val coroutineScope: CoroutineScope

    /**
     * Injection must run before the scope is built, because backgroundDispatcher is lateinit and
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    init {
        LoginModule.injectionComponent.inject(this)
        coroutineScope = CoroutineScope(backgroundDispatcher)
    }

    @Inject
    lateinit var backgroundDispatcher: CoroutineContext

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    /**
     * The brand's user-visible name fills the headline's format argument, as it does for the
     * disclaimer.
     */
    override val headline: String
        get() = context.getString(
            R.string.login_wizard_module_cal_dav_headline,
            account.brand.userVisibleStr,
        )

    override val subline: String
        get() = context.getString(R.string.login_wizard_module_cal_dav_subline)

    override val disclaimer: String
        get() = context.getString(
            R.string.login_wizard_module_cal_dav_legal_text,
            account.brand.userVisibleStr,
        )

    override val animationResource: Int?
        get() = R.raw.login_wizard_calender_step

    override val activateButtonText: String
        get() = context.getString(R.string.login_wizard_module_cal_dav_activate_button)

    override val skipButtonText: String
        get() = context.getString(R.string.login_wizard_module_skip_button)

    /**
     * Built anew on each access; both permissions share one rationale text and one denial text.
     */
    override val requiredPermissions: List<PermissionRequest>
        get() {
            val rationale = context.getString(R.string.login_wizard_calendar_permission_rational)
            val denied = context.getString(R.string.login_wizard_calendar_permission_not_granted)
            return listOf(
                PermissionRequest(
                    permission = Manifest.permission.READ_CALENDAR,
                    rationale = rationale,
                    deniedMessage = denied,
                ),
                PermissionRequest(
                    permission = Manifest.permission.WRITE_CALENDAR,
                    rationale = rationale,
                    deniedMessage = denied,
                ),
            )
        }

    /**
     * onActivated runs only after synchronizeCalendar returns; if that call throws, this launch
     * has no catch, so the host is not told and the failure goes to the scope's default exception
     * handling.
     */
    override fun onPositiveClickedAndPermissionsAreGranted() {
        coroutineScope.launch {
            loginModuleAdapter.synchronizeCalendar(account)
            loginWizardHostCallback.onActivated()
        }
    }

    override fun onSkipButtonClicked() { }

    override val trackingLabel: String get() = "mail_calendarsync"
}
