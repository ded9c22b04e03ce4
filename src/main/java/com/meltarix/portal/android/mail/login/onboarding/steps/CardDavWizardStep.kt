/*
 * Describes the contacts sync step of the login wizard, supplying brand-aware texts, an animation
 * and read and write contacts permissions for the host. After a positive click with permissions
 * granted, a coroutine on the injected background dispatcher invokes SyncContactsUseCase for the
 * account and then reports activation. If that fails, it logs the exception and shows a generic
 * error through the host callback instead.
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
import com.meltarix.portal.authentication.login.SyncContactsUseCase
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The sync use case arrives as a constructor argument, while the dispatcher and adapter come from
 * field injection in init.
 */
class CardDavWizardStep(
    private val context: Context,
    private val loginWizardHostCallback: LoginWizardHostCallback,
    private val account: Account2,
    private val sync: SyncContactsUseCase,
) : XmlStep {
    private val coroutineScope: CoroutineScope

    /**
     * Injection has to come first: backgroundDispatcher is lateinit and would throw if read before
     * inject fills it.
     */
    init {
        LoginModule.injectionComponent.inject(this)
        coroutineScope = CoroutineScope(backgroundDispatcher)
    }

    @Inject
    lateinit var backgroundDispatcher: CoroutineContext

    @Inject
    lateinit var loginModuleAdapter: LoginModuleAdapter

    override val headline: String
        get() = context.getString(
            R.string.login_wizard_module_card_dav_headline,
            account.brand.userVisibleStr,
        )

    /**
     * Unlike the calendar step, the subline also takes the brand's user-visible name as a format
     * argument.
     */
    override val subline: String
        get() = context.getString(
            R.string.login_wizard_module_card_dav_subline,
            account.brand.userVisibleStr,
        )

    override val disclaimer: String
        get() = context.getString(
            R.string.login_wizard_module_card_dav_legal_text,
            account.brand.userVisibleStr,
        )

    /**
     * Declared as a non-null Int, narrowing the Int? type that the calendar step uses for the same
     * property.
     */
    override val animationResource: Int
        get() = R.raw.login_wizard_contact_step

    override val activateButtonText: String
        get() = context.getString(R.string.login_wizard_module_card_dav_activate_button)

    override val skipButtonText: String
        get() = context.getString(R.string.login_wizard_module_skip_button)

    /**
     * Recomputed on every access, with one rationale and one denial text shared by both contact
     * permissions.
     */
    override val requiredPermissions: List<PermissionRequest>
        get() {
            val rationale = context.getString(R.string.login_wizard_contacts_permission_rational)
            val denied = context.getString(R.string.login_wizard_contacts_permission_not_granted)
            return listOf(
                PermissionRequest(
                    permission = Manifest.permission.READ_CONTACTS,
                    rationale = rationale,
                    deniedMessage = denied,
                ),
                PermissionRequest(
                    permission = Manifest.permission.WRITE_CONTACTS,
                    rationale = rationale,
                    deniedMessage = denied,
                ),
            )
        }

    override fun onPositiveClickedAndPermissionsAreGranted() {
        coroutineScope.launch {
            // Activation is reported only when the sync call returns normally; any Exception
            // thrown by it or by onActivated lands in the catch below.
            try {
                sync.invoke(account, true)
                loginWizardHostCallback.onActivated()
            } catch (why: Exception) {
                // The cause is kept in the log, while the user sees only the generic login error
                // text, not the exception message.
                Timber.e(why, "unable to activate carddav")
                loginWizardHostCallback.showError(context.getString(R.string.login_wizard_error_login_generic))
            }
        }
    }

    override fun onSkipButtonClicked() {
        // we don't do anything
    }

    override val trackingLabel: String get() = "mail_contactsync"
}
