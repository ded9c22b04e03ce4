/*
 * Binds a Resource's share state to a detail aspect row. Each update launches a coroutine on the
 * main dispatcher that observes the ShareV2 remote config for the selected account. On every
 * config emission, a shared resource gets its status text, expiration text, icon and optional edit
 * label, while an unshared one is only hidden. When share v2 is enabled, the edit label is dropped
 * and setOnClickListener(null) is called.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider
import com.meltarix.portal.android.onlinestorage.shares.ShareLabelsProvider
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ShareInfoAspectViewHolder(
    inflater: LayoutInflater,
    aspectsContainer: ViewGroup,
    shareClickListener: View.OnClickListener,
    val shareExpirityDecider: ShareExpirityDecider,
    val shareLabelsProvider: ShareLabelsProvider,
    val onlineStorageAccountManager: OnlineStorageAccountManager,
    developerPreferences: DeveloperPreferences,
    val hostApi: HostApi
) : AspectViewHolder<Resource>(inflater, aspectsContainer, shareClickListener) {

    /**
     * Uses a standalone Job plus the main dispatcher, so the collect block can update views
     * directly.
     */
    val scope: CoroutineScope = CoroutineScope(Job() + Dispatchers.Main)

    fun update(data: Resource) {
        scope.launch {
            // When no account is selected, the chain yields null, and orEmpty below turns it into
            // an empty id rather than passing null to the repository.
            val accountId = onlineStorageAccountManager.selectedAccount?.accountId?.value

            hostApi.remoteConfigsRepository
                .getUserConfigFlow(accountId.orEmpty(), ShareV2Config::class)
                .map { it.isShareV2Enabled }
                .collect { isShareV2Enabled ->
                    with(data) {
                        // Unshared resources skip all binding and reach only setVisible(false)
                        // below.
                        val animateShareInfo = isShared
                        if (animateShareInfo) {
                            // With share v2 the edit action is not offered
                            val edit = if (isShareV2Enabled) {
                                setOnClickListener(null)
                                null
                            } else {
                                resources.getString(R.string.cloud_menu_edit_share)
                            }
                            with(shareLabelsProvider) {
                                // Branch order matters: expiry is checked before the pin, so an
                                // expired share with a pin still shows the expired icon. The last
                                // two branches both give the plain share icon.
                                val statusIconRes = when {
                                    ShareExpirityDecider.isExpired(shareExpirationDateMillis) -> R.drawable.cloud_ic_resource_share_expired
                                    hasSharePin -> R.drawable.cloud_ic_resource_share_pin
                                    !ShareExpirityDecider.isExpired(shareExpirationDateMillis) -> R.drawable.cloud_ic_resource_share
                                    else -> R.drawable.cloud_ic_resource_share
                                }
                                // Uses the same expiry check as the icon, so the label and the
                                // icon always agree.
                                val currentStatusText = when (ShareExpirityDecider.isExpired(shareExpirationDateMillis)) {
                                    true -> context.getString(R.string.cloud_sharing_label_is_expired)
                                    else -> context.getString(R.string.cloud_sharing_label_is_active)
                                }
                                setData(
                                    currentStatusText!!,
                                    getShareExpirationFullText(shareExpirationDateMillis),
                                    statusIconRes,
                                    edit
                                )
                            }
                        }
                        // Runs on every config emission, so visibility follows both the share
                        // state and each config change.
                        setVisible(animateShareInfo)
                    }
                }
        }
    }
}
