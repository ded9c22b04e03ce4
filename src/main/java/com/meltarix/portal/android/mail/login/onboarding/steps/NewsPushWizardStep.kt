/*
 * Supplies the login-wizard step that offers news push for one account: its texts and animation
 * come from Android resources, and the host drives it through the XmlStep properties and click
 * callbacks. Construction first fills the injected adapter and dispatcher from LoginModule's
 * component, then builds a coroutine scope on that dispatcher. A positive click starts the
 * subscription in that scope and reports either activation or a generic error back to the host
 * callback, while skipping does nothing.
 */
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
     * backgroundDispatcher is lateinit, so the scope can only be created after inject() has run;
     * swapping these two lines would throw UninitializedPropertyAccessException.
     */
    init {
        LoginModule.injectionComponent.inject(this)
        coroutineScope = CoroutineScope(backgroundDispatcher)
    }

    override val requiredPermissions: List<PermissionRequest> get() {
        return emptyList()
    }

    override val animationResource: Int? get() = R.raw.login_wizard_news_step

    override val headline: String get() {
        return context.getString(R.string.login_wizard_module_news_push_headline)
    }

    override val subline: String get() {
        return context.getString(R.string.login_wizard_module_news_push_subline)
    }

    /**
     * This step has no disclaimer text, so an empty string is returned.
     */
    override val disclaimer: String get() {
        return ""
    }

    override val activateButtonText: String get() {
        return context.getString(R.string.login_wizard_module_news_push_activate_button)
    }

    override val skipButtonText: String get() {
        return context.getString(R.string.login_wizard_module_skip_button)
    }

    override val trackingLabel: String get() {
        return "news_newspush"
    }

    override fun onSkipButtonClicked() {
        // nothing to do here
    }

    override fun onPositiveClickedAndPermissionsAreGranted() {
        // The work runs on the injected dispatcher, and this method returns before the
        // subscription finishes.
        coroutineScope.launch {
            try {
                loginModuleAdapter.subscribeForNewsPush(account)
                // onActivated is reached only if subscribeForNewsPush returns without throwing.
                // Any Exception, including a CancellationException, goes to the catch block, which
                // logs it and shows the generic login error instead.
                loginWizardHostCallback.onActivated()
            } catch (e: Exception) {
                Timber.e(e,"Unable to activate news push")
                loginWizardHostCallback.showError(context.getString(R.string.login_wizard_error_login_generic))
            }
        }
    }
}
