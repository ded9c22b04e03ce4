/*
 * Wraps one module behind the host's Push, Fragments and AccountEvents interfaces and adds a tab
 * name and icons for the UI. Building an adapter starts the module: init creates a MailHostApi for
 * the given type and calls onCreate, so every later delegated call reaches a module that has
 * already been created. Each interface method forwards to the matching object on moduleApi without
 * changing arguments or results.
 */
package com.meltarix.portal.modules

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.fragment.app.Fragment

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.lib.moduleintegrator.module.AccountEvents
import com.meltarix.portal.android.lib.moduleintegrator.module.Fragments
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleApi
import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleFragmentApi
import com.meltarix.portal.android.lib.moduleintegrator.module.Push
import com.meltarix.portal.android.lib.moduleintegrator.module.features.ModuleFeatureApi
import com.meltarix.portal.trackingcrashes.CrashManager

class ModulesAdapter(
    val moduleApi: ModuleApi,
    context: Context,
    crashManager: CrashManager,
    moduleType: ModuleType,
    val tabName: Int,
    val outlinedTabIcon: ImageVector,
    val filledTabIcon: ImageVector,
) : Push, Fragments, AccountEvents {

    val moduleType: ModuleType
    val moduleFeatures: Map<Any, ModuleFeatureApi>

    /**
     * moduleFeatures is read only after onCreate, so anything the module sets while it is created
     * is captured. The reference is stored once, so a map the module puts in place later is not
     * seen here.
     */
    init {
        this.moduleType = moduleType
        // Each adapter gets its own MailHostApi, built from the context, type and crash manager
        // passed in.
        val hostApi = MailHostApi(context, moduleType, crashManager)
        moduleApi.onCreate(context, hostApi)
        moduleFeatures = moduleApi.moduleFeatures
    }

    override fun getMainFragment(extras: Bundle?): ModuleFragmentApi =
        moduleApi.fragments.getMainFragment(extras)

    override fun getNavigationDrawerFragment(extras: Bundle?): Fragment =
        moduleApi.fragments.getNavigationDrawerFragment(extras)

    override fun getNavigationDrawerFragmentTag(): String =
        moduleApi.fragments.getNavigationDrawerFragmentTag()

    override fun getSupportedFCMType(): String = moduleApi.push.getSupportedFCMType()

    override fun registerPush(device: String) {
        moduleApi.push.registerPush(device)
    }

    override fun handlePushMessage(intent: Intent) {
        moduleApi.push.handlePushMessage(intent)
    }

    override fun isFCMRequired(): Boolean = moduleApi.push.isFCMRequired()

    override fun onAccountAdded(account: Account) {
        moduleApi.accountEventsHandler.onAccountAdded(account)
    }

    override fun onAccountDeleted(account: Account) {
        moduleApi.accountEventsHandler.onAccountDeleted(account)
    }

    override fun onAccountSelected(account: HostAccount) {
        moduleApi.accountEventsHandler.onAccountSelected(account)
    }
}
