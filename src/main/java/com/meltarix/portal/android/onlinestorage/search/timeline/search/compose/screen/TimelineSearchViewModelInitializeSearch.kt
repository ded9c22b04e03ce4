/*
 * Checks whether the selected account's geo data has been extracted, stores that flag in the
 * screen state and clears any bottom-sheet effect, then runs a default search when the data is not
 * ready; failures are reported.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.phototimeline.TimelineSearchParams
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.update

suspend fun TimelineSearchViewModel.runInitializeSearch() {
    // Timeouts count as failures, any other cancellation is passed on.
    val result = try {
        // With no selected account, the IllegalStateException is caught below and reported, not
        // thrown.
        Result.success(
            userInfoRepository.isGeoDataExtracted(
                selectedAccount.value?.accountId
                    ?: throw IllegalStateException("Required value was null."),
            ),
        )
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result
        .onSuccess { isGeoDataExtracted ->
            _state.update {
                // The flag is set and bottomSheetEffect is cleared in the same atomic update.
                it.copy(
                    isGeoDataExtracted = isGeoDataExtracted,
                    bottomSheetEffect = null,
                )
            }
            if (isGeoDataExtracted.not()) {
                search(TimelineSearchParams())
            }
        }
        .onFailure {
            reportError(it)
        }
}
