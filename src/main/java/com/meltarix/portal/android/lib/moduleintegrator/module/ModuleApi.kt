package com.meltarix.portal.android.lib.moduleintegrator.module

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.android.lib.moduleintegrator.module.model.AttentionMessage
import com.meltarix.portal.modules.MailHostApi
import com.meltarix.portal.ui.HostActivity

interface ModuleApi {
    /**
     * Gets called when the module is created
     *
     * @param context the context in which the module is running
     * @param mailHostApi an API to let the module interact with the host
     */
    fun onCreate(context: Context, mailHostApi: MailHostApi)

    /**
     * Gets called when any of the module's host activity is created.
     */
    fun onHostActivityCreated(hostActivity: HostActivity)

    val fragments: Fragments
    val push: Push
    val iapConfig: IAPConfig
    val intentResolver: IntentResolver
    val moduleFeatures: Map<Any, ModuleFeatureApi>

    /**
     * Empty default, so modules without backup need not override it.
     */
    fun enableAutoBackup(accountId: String) {}
    fun isAutoBackupPageEligible(hostAccount: HostAccount): Boolean

    fun onPinLockingConfigured(isConfigured: Boolean)
    /**
     * Suspends, so call it from a coroutine; a null result means there is nothing to show.
     */
    suspend fun getAttentionMessage(hostAccount: HostAccount): AttentionMessage?
    fun onAttentionMessageDisplayed()
    /**
     * Typed as Any?, so callers must check for null and cast to the type they expect.
     */
    fun getCloudStorageQuota(): Any?

    val accountEventsHandler: AccountEvents
}
