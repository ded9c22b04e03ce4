/*
 * Picks at most one spotlight per call by scanning the enum in priority order, starting from a
 * cursor kept in the store's preferences. A candidate qualifies when the caller offers it, its
 * stored counter is still zero, and its condition holds. The geo search condition asks the user
 * info repository about the selected account. Showing a spotlight raises its counter and moves the
 * cursor forward.
 */
package com.meltarix.portal.android.onlinestorage.spotlight

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class SpotlightManager @Inject constructor(
    internal val store: SpotlightStore,
    private val onlineStorageAccountManager: OnlineStorageAccountManager,
    private val userInfoRepository: UserInfoRepository,
) {

    fun getSpotlightToShow(availableSpotlights: Set<Spotlight>): Spotlight? = with(store) {
        // The cursor defaults to 0, so the first call scans from FAB.
        var cursor = preferences.getInt(CURSOR_KEY, 0)
        for (index in cursor until Spotlight.values().size) {
            // Enum values are keyed by priority, so loop index 0 looks up priority 1 (FAB) and
            // index 1 looks up priority 2 (GEO_SEARCH).
            val spotlight = Spotlight.mapping[index + 1] ?: continue
            if (spotlight !in availableSpotlights) continue
            // A counter of 1 or more means it was already shown, so each spotlight is returned at
            // most once.
            if (preferences.getInt(prefKeyMap[spotlight]!!.value, 0) >= 1) continue
            val showSpotlight = when (spotlight) {
                Spotlight.FAB -> true
                // Geo search is only worth pointing out once geo data exists and enough storage is used
                Spotlight.GEO_SEARCH -> runBlocking {
                    // runBlocking blocks the calling thread until both repository checks return.
                    if (userInfoRepository.isGeoDataExtracted(onlineStorageAccountManager.selectedAccountId)) {
                        userInfoRepository.isStorageUsageThresholdReached(
                            onlineStorageAccountManager.selectedAccountId,
                            HUNDRED_MEGABYTES_IN_BYTES,
                        )
                    } else {
                        false
                    }
                }
            }
            if (!showSpotlight) continue
            val showCounter = preferences.getInt(prefKeyMap[spotlight]!!.value, 0) + 1
            preferencesEditor.putInt(prefKeyMap[spotlight]!!.value, showCounter).apply()
            // Next lookup starts after the spotlight shown now
            cursor = (index + 1) % Spotlight.values().size
            // For example, with two values, showing GEO_SEARCH at index 1 stores (1 + 1) % 2 = 0,
            // so the next scan begins at FAB.
            preferencesEditor.putInt(CURSOR_KEY, cursor).apply()
            return spotlight

        }
        // Reached when no entry from the cursor onward qualifies.
        return null
    }

    enum class Spotlight(val priority: Byte) {
        FAB(priority = 1),
        GEO_SEARCH(priority = 2),
        ;

        companion object {
            val mapping = values().associateBy { it.priority.toInt() }
        }
    }

    companion object {
        private const val CURSOR_KEY = "spotlight.list.cursor"
        /**
         * 100 × 1024 × 1024 = 104857600 bytes.
         */
        private val HUNDRED_MEGABYTES_IN_BYTES = (100f * 1024 * 1024).toLong()
    }
}
