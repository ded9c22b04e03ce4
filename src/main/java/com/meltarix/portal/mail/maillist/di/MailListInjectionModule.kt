package com.meltarix.portal.mail.maillist.di

import android.content.Context

import com.meltarix.portal.android.lib.moduleintegrator.module.AccountAvatarRepository
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.authentication.network.NetworkCommunicatorProvider
import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxModuleAdapter
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.mail.maillist.SearchModuleAdapter
import com.meltarix.portal.mail.maillist.view.appbar.AppBarInteractionCarrier

import okhttp3.OkHttpClient

/**
 * Wiring module for the mail list feature.
 *
 * @param appContext current app's application context
 * @param accountAvatarRepository facade to inject account avatar access
 * @param mailListModuleAdapter facade to inject controls and state for around the main mail list feature
 * @param searchModuleAdapter facade to inject the state for the search feature
 * @param anaDispatcher allows the collection of analytics data
 * @param anaGeneralResolver provides access to the data collection configurations
 */
class MailListInjectionModule internal constructor(
    @JvmField val appContext: Context,
    @JvmField val accountAvatarRepository: AccountAvatarRepository,
    @JvmField val mailListModuleAdapter: MailListModuleAdapter,
    @JvmField val coCosConfigModuleAdapter: CoCosConfigModuleAdapter,
    @JvmField val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    @JvmField val oneInboxModuleAdapter: OneInboxModuleAdapter,
    @JvmField val searchModuleAdapter: SearchModuleAdapter,
    @JvmField val oneInboxRepository: OneInboxRepository,
    @JvmField val appBarInteractionCarrier: AppBarInteractionCarrier,
    @JvmField val adDependencyProvider: AdDependencyProvider,
    provider: NetworkCommunicatorProvider,
    client: OkHttpClient,
    @JvmField val anaDispatcher: AnaDispatcher,
    @JvmField val anaGeneralResolver: AnaGeneralResolver,
)
