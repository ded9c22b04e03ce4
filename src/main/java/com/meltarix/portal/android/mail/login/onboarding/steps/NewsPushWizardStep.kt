package com.meltarix.portal.android.mail.login.onboarding.steps

import android.content.Context
import com.meltarix.portal.android.lib.ExcludeFromJacocoGeneratedReport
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
import timber.log.Timber

/**
 * Wizard step that subscribes the given account to news push when the user activates it; skipping
 * does nothing.
 */
@ExcludeFromJacocoGeneratedReport
class NewsPushWizardStep(
    private val context: Context,
    private val loginWizardHostCallback: LoginWizardHostCallback,
    private val account: Account2
) : XmlStep {

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    @Inject
    lateinit var backgroundDispatcher: CoroutineContext

    private val coroutineScope: CoroutineScope
    /**
     * Injection must run first: backgroundDispatcher is lateinit and reading it before inject
     * throws, so the scope is built only after.
     */
    init {
        LoginModule.getLoginInjectionComponent().inject(this)
        coroutineScope = CoroutineScope(backgroundDispatcher)
    }

    override fun getRequiredPermissions(): List<PermissionRequest> {
        return emptyList()
    }

    override fun getAnimationResource(): Int? = R.raw.login_wizard_news_step

    override fun getHeadline(): String {
        return context.getString(R.string.login_wizard_module_news_push_headline)
    }

    override fun getSubline(): String {
        return context.getString(R.string.login_wizard_module_news_push_subline)
    }

    override fun getDisclaimer(): String {
        return ""
    }

    override fun getActivateButtonText(): String {
        return context.getString(R.string.login_wizard_module_news_push_activate_button)
    }

    override fun getSkipButtonText(): String {
        return context.getString(R.string.login_wizard_module_skip_button)
    }

    override fun getTrackingLabel(): String {
        return "news_newspush"
    }

    override fun onSkipButtonClicked() {
        // nothing to do here
    }

    override fun onPositiveClickedAndPermissionsAreGranted() {
        // Runs on backgroundDispatcher, so the host callbacks below are invoked from that context
        // too.
        coroutineScope.launch {
            try {
                loginModuleAdapter.subscribeForNewsPush(account)
                // Reported as activated only once subscribing returned without throwing; any
                // exception is logged and shown as the generic login error instead.
                loginWizardHostCallback.onActivated()
            } catch (e: Exception) {
                Timber.e(e,"Unable to activate news push")
                loginWizardHostCallback.showError(context.getString(R.string.login_wizard_error_login_generic))
            }
        }
    }
}
