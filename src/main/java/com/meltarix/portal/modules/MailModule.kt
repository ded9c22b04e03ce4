/*
 * Connects mail to the host's module framework. The host calls onCreate with its MailHostApi,
 * which builds the mail DI subcomponent and takes the IAP provider and application context from
 * the application component. Push, fragments, intent matching and IAP configuration are exposed as
 * fixed objects, and most other callbacks do nothing or return null. MailIapConfig reads the
 * lateinit fields, so its methods need onCreate to have run first; otherwise reading an
 * uninitialized property throws.
 */
package com.meltarix.portal.modules

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.inapppurchase.cocos.entities.PlayStoreDetail
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.cocosconfig.MailCocosConfigProvider
import com.meltarix.portal.cocosconfig.iap.IAPCocosConfiguration
import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent
import com.meltarix.portal.mail.R
import com.meltarix.portal.modules.di.MailHostApiComponentProvider
import com.meltarix.portal.modules.di.MailHostApiModule
import com.meltarix.portal.navigationDrawer.ui.NavigationDrawerFragment
import com.meltarix.portal.ui.HostActivity
import com.meltarix.portal.ui.main.MainFragment

import java.util.Collections

import timber.log.Timber

class MailModule : ModuleApi {

    /**
     * Set in onCreate and read by MailIapConfig.getCocosConfig.
     */
    lateinit var iapConfigurationProvider: IAPConfigurationProvider
    /**
     * Set in onCreate and used by getFreeProducts to resolve strings.
     */
    lateinit var appContext: Context
    lateinit var stepFactory: MailLoginWizardStepFactory

    override val push: Push = MailPush()
    /**
     * Each call builds a new fragment and passes the extras bundle on unchanged as its arguments.
     */
    override val fragments: Fragments = object : Fragments {
        override fun getMainFragment(extras: Bundle?): ModuleFragmentApi =
            MainFragment().apply { arguments = extras }

        override fun getNavigationDrawerFragment(extras: Bundle?): Fragment =
            NavigationDrawerFragment().apply { arguments = extras }

        override fun getNavigationDrawerFragmentTag(): String {
            return NavigationDrawerFragment.TAG
        }
    }
    override val accountEventsHandler: AccountEvents = EmptyAccountEventHandler()
    override val intentResolver: IntentResolver = MailIntentResolver()
    override val iapConfig: IAPConfig = MailIapConfig()
    /**
     * Mail exposes no extra features, so ModulesAdapter receives an empty map.
     */
    override val moduleFeatures: Map<Any, ModuleFeatureApi> = emptyMap()

    override fun onCreate(context: Context, api: MailHostApi) {
        // The subcomponent is created only while the shared slot is empty. Only the api from the
        // first onCreate is bound, and later calls keep it.
        if (MailHostApiComponentProvider.mailHostApiComponent == null) {
            MailHostApiComponentProvider.mailHostApiComponent = (ComponentProvider.getApplicationComponent())
                .plusMailModuleComponent(MailHostApiModule(api)) as DaggerLiveApplicationComponent.MailHostApiComponentImpl
        }
        ComponentProvider.getApplicationComponent().inject(this)
        // The provider and context come from the application component, not from the context
        // argument passed to onCreate.
        iapConfigurationProvider = (ComponentProvider.getApplicationComponent())
            .iAPConfigurationProvider()
        appContext = ComponentProvider.getApplicationComponent().applicationContext
    }

    override fun onAttentionMessageDisplayed() {
        // no op
    }

    override fun onHostActivityCreated(hostActivity: HostActivity) {
        // no op
    }

    override fun onPinLockingConfigured(isEnabled: Boolean) {
        // no op
    }

    /**
     * Always null, for every account.
     */
    override suspend fun getAttentionMessage(account: HostAccount): AttentionMessage? {
        return null
    }

    override fun getCloudStorageQuota(): Any? {
        return null
    }

    override fun isAutoBackupPageEligible(account: HostAccount): Boolean {
        // Callers must not ask the mail module about auto backup, because every call throws
        // IllegalStateException.
        throw IllegalStateException("Mail Module does not support Auto Backup, so this method should not be called")
    }

    class MailPush : Push {
        override fun getSupportedFCMType(): String = ""
        override fun handlePushMessage(intent: Intent) {
            // no op
        }

        /**
         * True as soon as one stored account has push enabled. With no accounts, any returns
         * false.
         */
        override fun isFCMRequired(): Boolean {
            val applicationComponent = ComponentProvider.getApplicationComponent()
                .preferences
            return applicationComponent.accounts.any { account: Account ->
                account.isUsingPush
            }
        }

        override fun registerPush(token: String) {
            // no op
        }
    }

    class EmptyAccountEventHandler : AccountEvents {
        override fun onAccountAdded(account: Account) {
            // no op for mail
        }

        override fun onAccountDeleted(account: Account) {
            // no op for mail
        }

        override fun onAccountSelected(account: HostAccount) {
            // no op for mail
        }
    }

    /**
     * Inner, so it can read the outer module's lateinit provider and context.
     */
    inner class MailIapConfig : IAPConfig {
        @Suppress("UNCHECKED_CAST")
        override fun <T> getCocosConfig(): T? {
            val provider = iapConfigurationProvider
            val context = provider.context
            val cocosLookUpUrl = context.getString(R.string.cocosLookUpURL)
            val deviceClass = context.resources.getString(R.string.deviceclass)
            val isPayMailCustomer = provider.payMailManager.isPayMailCustomer()
            val accounts = provider.preferences.accounts
            // A missing package info is logged and passed on as null, so the configuration is
            // still built.
            val packageInfo: PackageInfo? = try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                Timber.e(e, "Could not retrieve package info of our app")
                null
            }
            val configProvider = MailCocosConfigProvider(
                deviceClass,
                isPayMailCustomer,
                accounts,
                packageInfo,
                provider.versionCodeProvider,
                provider.preferences,
                provider.cocosBucketProvider,
            )
            val configuration = IAPCocosConfiguration(context, cocosLookUpUrl, configProvider)
            // Only a configuration with a bundle id is usable
            return if (configuration.cocosBundleId.isNotEmpty()) configuration as T else null
        }

        @Suppress("UNCHECKED_CAST")
        override fun <K> getFreeProducts(): Map<String, K> {
            val brand = appContext.getString(R.string.iap_description_brand)
            val description = appContext.getString(R.string.iap_free_product_description, brand)
            val title = appContext.getString(R.string.iap_free_product_title)
            // Only the description and title are filled. The description inserts the brand string
            // as its format argument.
            val free = PlayStoreDetail("", description, title, "", "", "", 0L)
            // The cast to K is unchecked and erased at runtime, so a caller that expects a type
            // other than PlayStoreDetail fails only when it reads the value. The map cannot be
            // changed and holds the single key "freeMail".
            return Collections.singletonMap<String, K>("freeMail", free as K)
        }
    }
}
