/*
 * Counts ad swipes in the inbox and decides when to offer the swipe-to-upsell entry point.
 * initSwipeToUpsellHelper checks availability on a background scope and stores the outcome in
 * swipeToUpsellEntryPointReady. On every swipe, handleAdsUpsell bumps a counter kept in private
 * shared preferences; once the entry point is ready, it compares that counter with the value from
 * getSwipesThreshold. The threshold comes from personalized entry point info when that is enabled,
 * otherwise from debug preferences or the remote config block. onUpsellClicked then routes a click
 * either to a personalized target uri or to an in-app purchase launch request.
 */
package com.meltarix.portal.mail.maillist.upselling

import android.net.Uri

import androidx.core.content.edit

import com.meltarix.portal.android.inapppurchase.ui.model.IapLaunchRequest
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import timber.log.Timber

internal class SwipeToUpsellHelper(
    internal val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val swipeToUpsellPreferenceProvider: SwipeToUpsellPreferenceProvider,
    dispatcher: CoroutineDispatcher,
) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the scope, so later launches
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Stays false until the check launched by initSwipeToUpsellHelper finishes; while it is false,
     * handleAdsUpsell never fires the threshold callback, and a failed check leaves the previous
     * value in place.
     */
    private var swipeToUpsellEntryPointReady = false

    fun initSwipeToUpsellHelper(
        accountId: Long,
        obfuscatedUserId: String?,
        accountUuid: String,
    ) {
        // Runs asynchronously, so this function returns before the flag is set.
        scope.launch {
            try {
                val isUpsellPossible = featureManagerModuleAdapter.isUpsellPossible(accountId)

                // The entry point is only offered when upsell is possible, the feature is active and a user id is known
                val isEntryPointAvailable = if (isUpsellPossible &&
                    featureManagerModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(accountId) &&
                    !obfuscatedUserId.isNullOrEmpty()
                ) {
                    val isGMXCom = mailListModuleAdapter.isGMXCom(accountId)
                    mailListModuleAdapter.isEntryPointAvailable(accountUuid, isGMXCom)
                } else {
                    false
                }

                swipeToUpsellEntryPointReady = isEntryPointAvailable
            } catch (e: Exception) {
                mailListModuleAdapter.submitHandledCrash(e, "Validating swipe2upsell entry point failed")
            }
        }
    }

    suspend fun handleAdsUpsell(
        activeAccountId: Long,
        userId: String?,
        oconUrl: String?,
        onSwipeThresholdReached: () -> Unit,
    ) {
        // Without a user id nothing happens: no timeout is enabled and no swipe is counted.
        userId ?: return

        // The insertion timeout is kept per ad format; without one none is enabled.
        oconUrl?.let { mailListModuleAdapter.enableListInsertionTimeout(activeAccountId, it) }

        val swipesThreshold = swipeToUpsellPreferenceProvider.swipeCounterPreferences
        Timber.d("onInboxAdSwiped: old swipe count = %s", swipesThreshold.getInt(SWIPE_COUNTER_KEY, 0))

        // The counter is increased even when the entry point is not ready, so swipes made before
        // the check completes still count toward the threshold.
        val swipeCounterPreferences = swipesThreshold.edit()

        swipeCounterPreferences.putInt(
            SWIPE_COUNTER_KEY,
            swipesThreshold.getInt(SWIPE_COUNTER_KEY, 0) + 1,
        )

        swipeCounterPreferences.apply()
        // apply updates the in-memory preferences at once, so this read already shows the
        // incremented value while the disk write happens in the background.
        Timber.d("onInboxAdSwiped: new swipe count = %s", swipesThreshold.getInt(SWIPE_COUNTER_KEY, 0))

        if (!swipeToUpsellEntryPointReady) {
            return
        }

        // Example: threshold 5 and stored count 4; this swipe stores 5, 5 >= 5 holds, the counter
        // goes back to 0 and the callback runs once.
        if (isSwipeThresholdReached(activeAccountId)) {
            swipeToUpsellPreferenceProvider.swipeCounterPreferences.edit {
                putInt(SWIPE_COUNTER_KEY, 0)
            }
            Timber.d("Swipe counter reset")
            onSwipeThresholdReached.invoke()
        }
    }

    /**
     * Reads the stored count without changing it; both the count reaching getSwipesThreshold and
     * the feature still being active for the account are required.
     */
    suspend fun isSwipeThresholdReached(activeAccountId: Long): Boolean {
        return swipeToUpsellPreferenceProvider.swipeCounterPreferences
            .getInt(SWIPE_COUNTER_KEY, 0)
            .let { currentSwipesCount ->
                val swipesThreshold = getSwipesThreshold(activeAccountId)
                currentSwipesCount >= swipesThreshold
            }
            .let { isSwipesNeededToEnableUpsell ->
                val isEntryPointInExperiment = featureManagerModuleAdapter.isSwipe2UpsellFeatureActivatedForAccount(activeAccountId)

                isSwipesNeededToEnableUpsell && isEntryPointInExperiment
            }
    }

    suspend fun onUpsellClicked(
        activeAccountId: Long,
        onSuccess: (Result<IapLaunchRequest>) -> Unit,
        onPersonalEntryPointSelected: (Uri) -> Unit,
    ) {
        // The personalized path is taken only when the feature is on and info exists for the
        // account's UUID; if its targetUri is null, neither callback runs and only a warning is
        // logged.
        mailListModuleAdapter.getAccountUUID(activeAccountId).let { activeAccountUUID ->
            mailListModuleAdapter.swipeToUpsellEntryPointInfo(activeAccountUUID)
        }.let { swipeToUpsellEntryPointInfo ->
            if (featureManagerModuleAdapter.isPersonalizedEntryPointsEnabled() &&
                swipeToUpsellEntryPointInfo != null
            ) {
                swipeToUpsellEntryPointInfo.targetUri?.let { targetUri ->
                    onPersonalEntryPointSelected.invoke(targetUri)
                } ?: Timber.w("Target uri for swipe to upsell entry point is null!")
            } else {
                // The callback receives the Result unchanged, whether it holds a success or a
                // failure.
                mailListModuleAdapter.getSwipeToUpsellEntryPointData(activeAccountId).also { entryPointData ->
                    onSuccess.invoke(entryPointData)
                }
            }
        }
    }

    /**
     * Resolves the number of swipes needed, checked in priority order: personalized info, then the
     * debug override, then the remote config block.
     */
    suspend fun getSwipesThreshold(accountId: Long): Int {
        val uuid = mailListModuleAdapter.getAccountUUID(accountId)
        val swipeToUpsellEntryPointInfo = mailListModuleAdapter.swipeToUpsellEntryPointInfo(uuid)

        // Personalized Swipe2Upsell
        if (featureManagerModuleAdapter.isPersonalizedEntryPointsEnabled() && swipeToUpsellEntryPointInfo != null) {
            return swipeToUpsellEntryPointInfo.numberOfSwipesThreshold
        }

        // Otherwise, normal rule applied
        val swipe2UpsellDebugPreferences = swipeToUpsellPreferenceProvider.swipe2UpsellDebugPreferences
        // When the debug switch is set, the debug preferences supply the number; both sources
        // expose numberOfSwipesNeededToEnableUpsell.
        val config = if (swipe2UpsellDebugPreferences.swipe2UpsellDebugPreferences
                .getBoolean("debug.feature.swipe2upsell.enabled", false)
        ) {
            swipe2UpsellDebugPreferences
        } else {
            swipeToUpsellPreferenceProvider.coCosConfigModuleAdapter.getSwipe2UpsellConfigBlock()
        }
        return config.numberOfSwipesNeededToEnableUpsell
    }

    companion object {
        /**
         * Key under which the swipe count is stored; handleAdsUpsell and isSwipeThresholdReached
         * both read it.
         */
        private const val SWIPE_COUNTER_KEY = "Swipe2UpsellHelperCounter"
    }
}
