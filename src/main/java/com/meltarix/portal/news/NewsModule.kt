/*
 * Connects the news module to the host app's module interface. onCreate has to run before anything
 * else: it injects the account event handler, tracker and attention-message preferences, and it
 * creates the push handler. Reading push or accountEventsHandler before onCreate throws, because
 * those lateinit fields are still unset. An attention message comes from one of two places: a
 * debug badge mode that makes a random one, or the breaking-news message held by the preference
 * manager. Once the message is shown, it is tracked and the stored one is cleared. Most other host
 * hooks return empty, false or null.
 */
package com.meltarix.portal.news

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.IAPConfig
import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardHostCallback
import com.meltarix.portal.android.lib.moduleintegrator.module.LoginWizardStep
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.modules.AttentionMessageSharedPreferences
import com.meltarix.portal.modules.MailHostApi
import com.meltarix.portal.news.preferences.NewsPreferenceManager
import com.meltarix.portal.news.push.NewsPushHandler
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.HostActivity
import timber.log.Timber
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * IP Module Interface implementation
 *
 */
class NewsModule : ModuleApi {

    /**
     * Used only to pick random ids for debug attention messages.
     */
    private val random = Random()
    /**
     * Set in onCreate. The push getter throws UninitializedPropertyAccessException if it is read
     * before that.
     */
    private lateinit var newsPushHandler: NewsPushHandler
    /**
     * The same instance serves getAttentionMessage and onAttentionMessageDisplayed, so a clear
     * done by the second shows up in later reads by the first.
     */
    private val newsPreferenceManager = NewsPreferenceManager()
    /**
     * Read once when the module is built. The provider makes a new instance on each call, but this
     * property keeps the first one.
     */
    override val fragments: Fragments = NewsModuleFragmentsProvider.getFragments()
    /**
     * The module registers no feature APIs.
     */
    override val moduleFeatures: Map<Any, ModuleFeatureApi> = emptyMap()

    /**
     * The news module offers no purchases: no Cocos configuration and no free products.
     */
    override val iapConfig: IAPConfig = object : IAPConfig {
        override fun <T> getCocosConfig(): T? = null

        override fun <K> getFreeProducts(): Map<String, K> = emptyMap()
    }
    /**
     * These three fields are filled by the inject call in onCreate and must not be used before it.
     */
    @Inject
    internal lateinit var accountEventHandler: AccountEventHandler
    @Inject
    internal lateinit var tracker : Tracker
    @Inject
    internal lateinit var attentionMessageSharedPreferences: AttentionMessageSharedPreferences

    /**
     * Injection fills the handler, tracker and preferences that the getters and the
     * attention-message methods use later.
     */
    override fun onCreate(context: Context, mailHostApi: MailHostApi) {
        ComponentProvider.getApplicationComponent().inject(this)
        newsPushHandler = NewsPushHandler()
    }

    override val push: Push
        get() = newsPushHandler

    /**
     * Gives back the injected handler, so it works only after onCreate.
     */
    override val accountEventsHandler: AccountEvents
        get() = accountEventHandler

    // A new resolver is created on each read, and no state is shared between them.
    override val intentResolver: IntentResolver
        get() = NewsIntentResolver()

    /**
     * Always returns false, whatever the account or configuration.
     */
    fun shouldModuleBeEnabled(): Boolean {
        return false
    }

    /**
     * In debug mode the id is a random number from 0 to 9999, and the last value is 20 seconds
     * past now. For example, 1_000_000 ms becomes 1_020_000. Otherwise it returns the stored
     * breaking-news message, which may be null.
     */
    override suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage? {
        return if (attentionMessageSharedPreferences.debugNewsBadgeMode) {
            AttentionMessage(
                AttentionMessage.Priority.LOW,
                AttentionMessage.Type.NEWS_TAB,
                random.nextInt(10_000),
                Date().time + TimeUnit.SECONDS.toMillis(20)
            )
        } else newsPreferenceManager.getBreakingNewsAttentionMessage()
    }

    /**
     * Tracks first, then clears. After this, non-debug calls to getAttentionMessage see the
     * cleared state.
     */
    override fun onAttentionMessageDisplayed() {
        Timber.v("Magazine/News Module acknowledges onAttentionMessageDisplayed")
        tracker.callAccountIndependentTracker(MailTrackerSections.NEWS_ATTENTION_MESSAGE_DISPLAYED)
        newsPreferenceManager.clearBreakingNewsAttentionMessage()
    }

    override fun onPinLockingConfigured(isConfigured: Boolean) {
        // Nothing to do for this module
    }

    /**
     * Always returns an empty list, so the module adds no login wizard steps.
     */
    fun getLoginWizardSteps(
        account: HostAccount,
        loginWizardHostCallback: LoginWizardHostCallback
    ): List<LoginWizardStep> = emptyList()

    override fun onHostActivityCreated(hostActivity: HostActivity) {
        // Nothing to do for this module
    }

    /**
     * Always false for every account.
     */
    override fun isAutoBackupPageEligible(hostAccount: HostAccount): Boolean = false

    /**
     * Always null, since the module reports no cloud storage quota.
     */
    override fun getCloudStorageQuota(): Any? {
        return null
    }

}
