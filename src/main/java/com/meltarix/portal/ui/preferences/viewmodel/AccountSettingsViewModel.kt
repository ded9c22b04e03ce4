package com.meltarix.portal.ui.preferences.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.deletion.AccountDeletionOttJumpResultProvider
import com.meltarix.portal.account.permission.AccountPermissionOttJumpResultProvider
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint
import com.meltarix.portal.android.inapppurchase.entrypoint.model.EntryPointInfo
import com.meltarix.portal.android.lib.architecture.SingleLiveData
import com.meltarix.portal.android.mail.alertcenter.repository.AccountUuidUnreadCountPair
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.IapWrapper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.meltarix.portal.android.mail.premium.EntryPoint as PremiumEntryPoint

class AccountSettingsViewModel(
    private val accountPermissionOttJumpResultProvider: AccountPermissionOttJumpResultProvider,
    private val accountDeletionOttJumpResultProvider: AccountDeletionOttJumpResultProvider,
    private val featureManager: FeatureManager,
    private val upsellFeature: UpsellFeature,
    val payMailManager: PayMailManager,
    private val iapWrapper: IapWrapper,
    private val entryPointManager: EntryPointManager
) : ViewModel() {

    val accountOttJumpResultLiveData = SingleLiveData<AccountOttJumpResult?>(null)

    fun fetchAccountPermissionUrl(accountId: Long) {
        viewModelScope.launch {
            // Both fetches write this one live data, so the result that finishes last replaces the
            // other.
            accountOttJumpResultLiveData.value =
                AccountOttJumpResult.AccountPermissionOttJumpResult(accountPermissionOttJumpResultProvider.getResult(accountId))
        }
    }

    fun fetchAccountDeletionUrl(
        accountId: Long,
    ) {
        viewModelScope.launch {
            accountOttJumpResultLiveData.value =
                AccountOttJumpResult.AccountDeletionOttJumpResult(accountDeletionOttJumpResultProvider.getResult(accountId))
        }
    }

    private val _entryPointInfo = MutableStateFlow<EntryPointInfo?>(null)
    val entryPointInfo: StateFlow<EntryPointInfo?> = _entryPointInfo.asStateFlow()

    /**
     * Only the first pair's count is used, and an empty list gives 0.
     */
    suspend fun getAlertUiState(alertEnable: Boolean, unreadData: List<AccountUuidUnreadCountPair>) =
        AlertUIState(unreadData.firstOrNull()?.unreadCount ?: 0, alertEnable)

    fun getShouldShowUpSelling(account: Account) {
        viewModelScope.launch {
            val isPayMailMizeEnabled = featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS)
            // Personalized entry points replace the legacy upsell when supported
            if (isPayMailMizeEnabled &&
                EntryPoint.isEntryPointSupported(EntryPoint.MAIL_ACCOUNT_SETTINGS)
            ) {
                // Leaves entryPointInfo untouched, so when personalized entry points are on and
                // supported, its value comes only from listenForEntryPointInfo.
                return@launch
            }

            val isUpsellPossible = upsellFeature.isUpsellPossible(AccountValue.AccountObject(account))

            // Because of short-circuiting, payMailManager is asked only when the feature already
            // allows upsell.
            val allowedToUpSell = isUpsellPossible && payMailManager.isUpsellingPossible(account)
            // Shown only when isGMXNet or isWEBDE holds. isGMXCom only selects which premium entry
            // point is checked.
            val shouldShowUpSellingLegacy = allowedToUpSell &&
                    (account.isGMXNet || account.isWEBDE) &&
                    iapWrapper.isEntryPointAvailable(
                        PremiumEntryPoint.getEntryPointForAccount(
                            account.isGMXCom,
                            PremiumEntryPoint.MAIL_ACCOUNT_SETTINGS,
                        ),
                    )

            // This state flow is shared with listenForEntryPointInfo, so whichever writes last
            // wins. The offer is null because the legacy upsell carries none.
            _entryPointInfo.value = EntryPointInfo(
                offer = null,
                shouldShowEntryPoint = shouldShowUpSellingLegacy,
                campaignName = "legacy_upsell",
            )
        }
    }

    fun listenForEntryPointInfo(accountUuid: String) {
        viewModelScope.launch {
            // Collects until viewModelScope is cancelled, and each call starts another collector
            // writing the same state flow.
            entryPointManager.infoForEntryPoint(
                entryPoint = EntryPoint.MAIL_ACCOUNT_SETTINGS,
                accountUuid = accountUuid,
            ).collect { info ->
                _entryPointInfo.value = info
            }
        }
    }
}
