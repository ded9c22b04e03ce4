/*
 * Decides whether the compose screen may offer an upsell for an account, and turns a chosen upsell
 * into either a resolution or an in-app purchase launch request. isUpsellPossible and
 * resolveUpsellAction branch the same way: when PERSONALIZED_ENTRY_POINTS is enabled and the
 * mapped entry point is supported, they read the first info emitted by EntryPointManager.
 * Otherwise they fall back to a string name built by getIapEntryPointName. onUpsellSuccess is the
 * follow-up after a purchase: it flags the account and enqueues a PacsRequestWorker.
 */
package com.meltarix.portal.core

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.inapppurchase.InAppPurchaseLibInitializer
import com.meltarix.portal.android.inapppurchase.api.model.IapLaunchFailure
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPointManager
import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.ana.channel.Resolution
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.ana.uri.toTargetUri
import com.meltarix.portal.android.mail.compose.ComposeModule
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.premium.EntryPoint
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.featuretoggle.features.AccountValue
import com.meltarix.portal.featuretoggle.features.UpsellFeature
import com.meltarix.portal.iap.EntryPointProvider
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.mail.R
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.worker.PacsRequestWorker
import dagger.Lazy
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import com.meltarix.portal.android.inapppurchase.entrypoint.EntryPoint as IapEntryPoint

/** The name of the in-app purchase entry point of [entryPoint] for the account. */
internal fun getIapEntryPointName(preferences: Preferences, accountId: Long, entryPoint: ComposeIapEntryPoint): String {
    // checkNotNull throws IllegalStateException when no account has this id, so callers must pass
    // an existing account id.
    val account = checkNotNull(preferences.getAccount(accountId))
    val rawEntryPoint = when (entryPoint) {
        ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE -> EntryPoint.MAIL_COMPOSE_ATTACHMENT_SIZE
        ComposeIapEntryPoint.COMPOSE_STORAGE_FULL -> EntryPoint.MAIL_COMPOSE_STORAGE_FULL
    }
    // For example, an entry point whose entryPointId is "abc" becomes "abc_int" when the account's
    // isGMXCom is true, and stays "abc" otherwise.
    val suffix = if (account.isGMXCom) "_int" else ""
    return rawEntryPoint.entryPointId + suffix
}

class InAppPurchaseModulePlugin(
    private val anaGeneralResolver: AnaGeneralResolver,
    private val applicationContext: Context,
    private val entryPointManager: Lazy<EntryPointManager>,
    private val entryPointProvider: EntryPointProvider,
    private val featureManager: FeatureManager,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
    private val payMailManager: PayMailManager,
    private val preferences: Preferences,
    private val upsellFeature: UpsellFeature
) : ComposeModule.InAppPurchaseModulePlugin {

    override suspend fun isUpsellPossible(accountId: Long, entryPoint: ComposeIapEntryPoint): Boolean {
        // This maps to the aliased IapEntryPoint type, not the premium EntryPoint used by
        // getIapEntryPointName; STORAGE_FULL maps to MAIL_COMPOSE_MAIL_STORAGE_FULL here.
        val rawEntryPoint = when (entryPoint) {
            ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE -> IapEntryPoint.MAIL_COMPOSE_ATTACHMENT_SIZE
            ComposeIapEntryPoint.COMPOSE_STORAGE_FULL -> IapEntryPoint.MAIL_COMPOSE_MAIL_STORAGE_FULL
        }
        return if (featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS) &&
            IapEntryPoint.isEntryPointSupported(rawEntryPoint)) {
            // entryPointManager is a dagger Lazy, so the manager is only obtained on this branch.
            // firstOrNull suspends until the flow's first value and returns null if the flow
            // completes without emitting. An unknown account passes a null uuid.
            val ep = entryPointManager.get().infoForEntryPoint(
                rawEntryPoint,
                preferences.getAccount(accountId)?.mUuid
            ).firstOrNull()
            // A missing info object counts as not displayable.
            ep?.display ?: false
        } else {
            val iapEntryPointName = getIapEntryPointName(preferences, accountId, entryPoint)
            val accountIdVal = AccountValue.Id(accountId)
            // The checks run in order and stop at the first false, so the purchase API and
            // payMailManager are consulted only when the earlier checks pass.
            when {
                !upsellFeature.isUpsellPossible(accountIdVal) -> false
                !InAppPurchaseLibInitializer.component.inAppPurchaseApiProvider.get().isEntryPointAvailable(iapEntryPointName) -> false
                else -> payMailManager.isUpsellingPossible(
                    preferences.getAccount(accountId) ?: preferences.defaultAccount
                )
            }
        }
    }

    override fun onUpsellSuccess(accountId: Long) {
        // For an unknown account id nothing happens: no flag is set and no worker is enqueued.
        val account = preferences.getAccount(accountId)
        account?.let {
            // The flag is set before the worker is enqueued.
            it.hasRecentlyUpselled = true
            // then run pacs call
            val worker = PacsRequestWorker.Enqueuer(applicationContext)
            worker.enqueue(accountId, true)
        }
    }

    override suspend fun resolveUpsellAction(accountId: Long,
                                             entryPointName: ComposeIapEntryPoint,
                                             onLaunchRequest: suspend (IapLaunchRequest) -> Unit,
                                             onError: suspend (String) -> Unit,
                                             onResolution: suspend (Resolution) -> Unit) {
        val rawEntryPoint = when (entryPointName) {
            ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE -> IapEntryPoint.MAIL_COMPOSE_ATTACHMENT_SIZE
            ComposeIapEntryPoint.COMPOSE_STORAGE_FULL -> IapEntryPoint.MAIL_COMPOSE_MAIL_STORAGE_FULL
        }
        if (featureManager.isFeatureEnabled(FeatureEnum.PERSONALIZED_ENTRY_POINTS) &&
            IapEntryPoint.isEntryPointSupported(rawEntryPoint)) {
            val ep = entryPointManager.get().infoForEntryPoint(
                rawEntryPoint,
                preferences.getAccount(accountId)?.mUuid
            ).firstOrNull()
            // The info, its configuration, its anaUri and the account must all be present,
            // otherwise the caller only gets an error message.
            val epConfig = ep?.configuration
            val uri = ep?.configuration?.anaUri
            val account = preferences.getAccount(accountId)
            if (ep == null || epConfig == null || uri == null || account == null) {
                // Any missing piece reports the same user-id-empty message, and the early return
                // means onResolution is not called.
                onError(applicationContext.getString(R.string.iap_error_user_id_empty))
                return
            }
            // The params are built from the account and the configured URI; the same URI is
            // converted to a target and resolved, and the resolution is handed back through
            // onResolution.
            val params = IAPEntryPointDataCreator.createAnaContextParams(account, uri)
            val target = uri.toTargetUri()
            val resolution = anaGeneralResolver.resolve(target, params)
            onResolution(resolution)
        } else {
            // A missing account yields a failed Result carrying AccountUnavailableException
            // instead of a call to createEntryPointData.
            val iapEntryPoint = preferences.getAccount(accountId)?.let {
                iapEntryPointDataCreator.createEntryPointData(
                    it,
                    getIapEntryPointName(preferences, accountId, entryPointName),
                    when (entryPointName) {
                        // The third argument is a string resource picked per entry point.
                        ComposeIapEntryPoint.COMPOSE_STORAGE_FULL -> R.string.mc_premium_mailstorage_newmailcompose
                        ComposeIapEntryPoint.COMPOSE_ATTACHMENT_SIZE -> R.string.mc_mail_composeAttachmentSize
                    }
                )
            } ?: Result.failure(AccountUnavailableException("Account not found!"))
            iapEntryPoint.onFailure {
                when (it) {
                    is IapLaunchFailure.ObfuscatedUuidNotAvailable -> onError(applicationContext.getString(R.string.iap_error_user_id_empty))
                    else -> Timber.w(it)
                }
            }.onSuccess {
                // On success the request is passed on unchanged, so at most one of the three
                // callbacks runs per call.
                onLaunchRequest(it)
            }
        }
    }
}
