/*
 * Holds the core dependencies that module setup needs, all passed through one constructor and
 * exposed as properties. The small function classes in this package read from it: one forwards
 * monitoring events to its Monitoring instance, and two log failures through Timber before
 * reporting them to its crash handler. Several adapters and providers are nullable, so code that
 * reads them must handle their absence.
 */
package com.meltarix.portal.module_init

import android.content.Context

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.appmon.Monitoring
import com.meltarix.portal.android.mail.premium.advertisementstatus.AdvertisementStatusCallback
import com.meltarix.portal.android.mail.premium.provision.PremiumFeatureToggleAdapter
import com.meltarix.portal.android.remoteconfig.ConfixRequestParametersProvider
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl
import com.meltarix.portal.premium.SetPaidStatusListener
import com.meltarix.portal.smadi2.Smadi2Adapter
import com.meltarix.portal.tracking.TrackingModulePlugin
import com.meltarix.portal.tracking2.Tracking2Adapter
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.ucl.MailQuotaProviderImpl
import com.meltarix.portal.ui.login.reenter.LogoutEventManager

import dagger.Lazy

import kotlinx.coroutines.CoroutineScope

import okhttp3.OkHttpClient

/**
 * The internal constructor limits creation to this module. The dagger Lazy wrappers postpone
 * building the mobile context listener and logout manager until their first get(). Two separate
 * OkHttp clients are kept, one of them named as not following redirects.
 */
class CoreModulesInitializer internal constructor(val context: Context, val crashHandler: CrashManager, val trackingModulePlugin: TrackingModulePlugin?, val okHttpClient: OkHttpClient, val nonRedirectOkHttpClient: OkHttpClient, val preferences: Preferences, val authenticationModuleAdapter: AuthenticationModuleAdapterImpl?, val mobileContextListener: Lazy<NetworkCommunicatorProvider.MobileContextListener>, val logoutEventManager: Lazy<LogoutEventManager>, val tracking2Adapter: Tracking2Adapter, internal val smadi2Adapter: Smadi2Adapter?, val monitoring: Monitoring, val advertisementStatusCallback: AdvertisementStatusCallback, val ioScope: CoroutineScope, val mailSetPaidStatusListener: SetPaidStatusListener, val confixRequestParametersProvider: ConfixRequestParametersProvider, val mailModuleQuotaProvider: MailQuotaProviderImpl?, val premiumFeatureToggleAdapter: PremiumFeatureToggleAdapter)
