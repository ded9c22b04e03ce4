/*
 * Hands objects that the host has already built to the Dagger graph, so most providers just return
 * a constructor field. A few build objects instead: MailViewWebHelper is assembled from the
 * adapter, the eSIM repository and the URL sanitizer with the IO dispatcher, and
 * OneTimeTokenProvider wraps the OTT client. The database is fetched from the adapter and the
 * Collector from the Tracking2 component on each request, since those methods are unscoped.
 */
package com.meltarix.portal.mailview.di

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.lib.network.StandardHttpClient
import com.meltarix.portal.android.lib.ott.OneTimeTokenProvider
import com.meltarix.portal.android.lib.ott.OttClient
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.android.mail.tracking.ReachTracker
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking2.Collector
import com.meltarix.portal.android.mail.tracking2.Tracking2Module
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.newsletter.data.NewsletterJumpConfigDataStore
import com.meltarix.portal.mailview.ui.MailViewWebHelper
import com.meltarix.portal.mailview.ui.WebViewHitResultUrlSanitizer

import dagger.Module
import dagger.Provides
import dagger.Reusable

import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient

@Module
@StabilityInferred(parameters = 0)
class MailViewInjectionModule(
    private val context: Context,
    private val moduleAdapter: MailViewModuleAdapter,
    private val preferencesInterface: PreferencesInterface,
    private val tracker: Tracker,
    private val reachTracker: ReachTracker,
    private val accountManager: AccountManager,
    private val esimRepository: ESimRepository,
    private val webViewHitResultUrlSanitizer: WebViewHitResultUrlSanitizer,
    private val newsletterJumpConfigDataStore: NewsletterJumpConfigDataStore,
    private val ottClient: OttClient,
    private val httpClient: OkHttpClient
) {

    @Reusable
    @Provides
    fun provideMailViewModuleAdapter(): MailViewModuleAdapter {
        return moduleAdapter
    }

    @Reusable
    @Provides
    fun provideContext(): Context {
        return context
    }

    @Provides
    fun provideTracker(): Tracker {
        return tracker
    }

    @Provides
    fun providePreferencesInterface(): PreferencesInterface {
        return preferencesInterface
    }

    @Provides
    fun provideReachTracker(): ReachTracker {
        return reachTracker
    }

    @Provides
    fun provideCollector(): Collector {
        // Depends on Tracking2Module's component rather than on this module's constructor
        // arguments.
        return Tracking2Module.tracking2InjectionComponent.provideCollectorProvider.get()
    }

    @Provides
    fun provideMailDatabase(): MailDatabase {
        return moduleAdapter.provideMailDatabase()
    }

    @Provides
    fun provideMailViewWebHelper(): MailViewWebHelper {
        // Unscoped, so each injection site gets its own helper. The dispatcher is fixed to
        // Dispatchers.IO here rather than taken from the graph.
        return MailViewWebHelper(moduleAdapter, esimRepository, webViewHitResultUrlSanitizer, Dispatchers.IO)
    }

    @Provides
    internal fun provideAccountManager(): AccountManager {
        return accountManager
    }

    @Provides
    fun provideNewsletterUrlValidationConfigStore(): NewsletterJumpConfigDataStore = newsletterJumpConfigDataStore

    @Provides
    fun provideOneTimeTokenProvider(): OneTimeTokenProvider {
        return OneTimeTokenProvider(ottClient)
    }

    /**
     * The StandardHttpClient qualifier means only injection points marked with it receive this
     * client. A request for an unqualified OkHttpClient is not served by this method.
     */
    @StandardHttpClient
    @Provides
    fun provideOkHttpClient(): OkHttpClient = httpClient
}
