/*
 * Builds inbox ad items for the mail list from PIBA ad properties, choosing between a Google and a
 * Meta loader, and triggers ad preloading on those loaders. A coroutine started at construction
 * fills a concurrent loader set. The Google loader is added once if its feature is enabled. The
 * Meta loader is added or removed each time the active-accounts Meta flow emits, and the first
 * emission completes a one-shot signal. The preload methods wait on that signal, so a Meta loader
 * that should be present is not skipped. createAdItem reads the set without waiting, so a Meta
 * request made before the first emission returns null.
 */
package com.meltarix.portal.android.mail.advertising.domain.inboxad.wrapper

import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.advertising.di.provider.AdDependencyProvider
import com.meltarix.portal.android.mail.advertising.domain.activeAccountsHaveMetaAdsEnabledFlow
import com.meltarix.portal.android.mail.advertising.domain.inboxad.InboxAdLoader
import com.meltarix.portal.android.mail.advertising.domain.inboxad.PibaFallbackHandler
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.GoogleInboxAdLoader
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.MailListGoogleAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.google.MailListGoogleAdItemPlaceholder
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MailListMetaAdItem
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MailListMetaAdItemPlaceholder
import com.meltarix.portal.android.mail.advertising.domain.inboxad.meta.MetaInboxAdLoader
import com.meltarix.portal.android.mail.advertising.domain.model.ad_properties.PibaAdProperties
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.InboxAdWithImages
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.android.remoteconfig.RemoteConfigsRepository
import com.meltarix.portal.mail.maillist.data.MailListItem

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

class ProgrammaticInboxAdLoaderWrapper @Inject constructor(
    private val adDependencyProvider: AdDependencyProvider,
    internal val googleInboxAdLoader: GoogleInboxAdLoader,
    internal val metaInboxAdLoader: MetaInboxAdLoader,
    concurrencyDispatcher: CoroutineDispatcher,
    private val accountManager: AccountManager,
    private val remoteConfigsRepository: RemoteConfigsRepository,
    internal val pibaFallbackHandler: PibaFallbackHandler,
) {
    /**
     * A concurrent set is needed because the init coroutine adds and removes loaders on the
     * dispatcher while callers read the set from other threads. Since the same two instances are
     * reused, the set holds at most one of each.
     */
    private val loaderSet = ConcurrentHashMap.newKeySet<InboxAdLoader>()

    /**
     * SupervisorJob keeps one failing launched preload from cancelling the scope, so later
     * launches still run.
     */
    private val scope = CoroutineScope(concurrencyDispatcher + SupervisorJob())
    /**
     * Completing this again is a no-op, so only the first emission releases waiters. Later
     * emissions only change the set.
     */
    private val metaInitialLoad = CompletableDeferred<Unit>()

    init {
        scope.launch {
            if (adDependencyProvider.isGoogleInboxAdFeatureEnabled()) {
                loaderSet.add(googleInboxAdLoader)
            }
            // The Google check runs once, before collection starts. Meta membership then tracks
            // every emission for the life of the scope.
            activeAccountsHaveMetaAdsEnabledFlow(accountManager, remoteConfigsRepository).collect {
                if (it) {
                    loaderSet.add(metaInboxAdLoader)
                } else {
                    loaderSet.remove(metaInboxAdLoader)
                }
                // Both true and false emissions complete the signal, so waiters resume even when
                // Meta ads are off.
                metaInitialLoad.complete(Unit)
            }
        }
    }

    /**
     * Keyed by ad uuid, so a second item created with the same uuid replaces the first.
     */
    private val pibasMailListItemMap = ConcurrentHashMap<String, MailListItem>()

    fun createAdItem(adType: String, properties: PibaAdProperties): MailListItem? {
        val adUuid = properties.uuid

        val adLoader = inboxAdLoaderFor(adType)
        // Returns null for an unknown type string or for a type whose loader is not currently in
        // the set. For example, "meta" returns null while the active accounts have Meta ads
        // disabled.
        adLoader ?: return null

        // A ready ad gets a full item, and otherwise a placeholder is built from the same
        // properties. Only the Google variants also carry the Google loader.
        return if (adLoader.isAdReady(properties.uuid, properties.adUnitId)) {
            when (adLoader) {
                is GoogleInboxAdLoader -> {
                    MailListGoogleAdItem(
                        properties.accountId,
                        properties.folderId,
                        properties.mailType,
                        properties.mailDbEntityId,
                        properties.uuid,
                        properties.adUnitId,
                        inboxAdLoaderFor("google") as GoogleInboxAdLoader,
                        properties.showVisuals,
                        properties.isUnread
                    )
                }
                is MetaInboxAdLoader -> {
                    MailListMetaAdItem(
                        properties.accountId,
                        properties.folderId,
                        properties.mailType,
                        properties.mailDbEntityId,
                        properties.uuid,
                        properties.adUnitId,
                        properties.showVisuals,
                        properties.isUnread
                    )
                }
                else -> {
                    throw IllegalArgumentException("Unsupported ad type")
                }
            }
        } else {
            when (adLoader) {
                is GoogleInboxAdLoader -> {
                    MailListGoogleAdItemPlaceholder(
                        properties.accountId,
                        properties.folderId,
                        properties.mailType,
                        properties.mailDbEntityId,
                        properties.uuid,
                        properties.adUnitId,
                        inboxAdLoaderFor("google") as GoogleInboxAdLoader,
                        properties.showVisuals,
                        properties.isUnread
                    )
                }
                is MetaInboxAdLoader -> {
                    MailListMetaAdItemPlaceholder(
                        properties.accountId,
                        properties.folderId,
                        properties.mailType,
                        properties.mailDbEntityId,
                        properties.uuid,
                        properties.adUnitId,
                        properties.showVisuals,
                        properties.isUnread
                    )
                }
                else -> {
                    throw IllegalArgumentException("Unsupported ad type")
                }
            }
        }.also { adItem ->
            pibasMailListItemMap[adUuid] = adItem
        }
    }

    /**
     * Matching is on the exact strings "google" and "meta". Any other spelling, such as "Google",
     * takes the warning branch and yields null.
     */
    private fun inboxAdLoaderFor(adType: String) = when {
        adType == "google" -> {
            loaderSet.find { it is GoogleInboxAdLoader }
        }
        adType == "meta" -> {
            loaderSet.find { it is MetaInboxAdLoader }
        }
        else -> {
            Timber.w("Unsupported ad type: $adType")
            null
        }
    }

    // Waits until the Meta loader state is known before preloading with every active loader
    fun preloadAds(
        accountId: Long,
        lastAdPositionToLoad: Int,
        folderType: FolderType,
    ) {
        scope.launch {
            // This suspends until the Meta flow has emitted once, so the set reflects the Meta
            // state before it is iterated.
            metaInitialLoad.await()

            // Every loader in the set gets the same position, account and folder type.
            loaderSet.forEach { inboxAdLoader ->
                inboxAdLoader.preloadAds(
                    index = lastAdPositionToLoad,
                    accountId = accountId,
                    folderType = folderType,
                )
            }
        }
    }

    fun preloadEndlessAd(ibaWithImages: InboxAdWithImages) {
        scope.launch {
            metaInitialLoad.await()

            // The ad type text goes through the same string matching as createAdItem. If the
            // matching loader is absent, only a warning is logged and nothing is preloaded.
            val loader = inboxAdLoaderFor(ibaWithImages.adData.type.text)
            loader?.preloadEndlessAd(ibaWithImages) ?: Timber.w("preloadEndlessAd: No loader found for ad type: ${ibaWithImages.adData.type.text}")
        }
    }

}
