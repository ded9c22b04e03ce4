/*
 * Opens the share screen for one resource by reading the selected account's share configuration
 * and emitting an OpenShare event through the view model. Failures are handed to the view model's
 * error reporting, while coroutine cancellation still propagates.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.search.compose.screen

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.remoteconfig.models.ShareV2Config

import java.util.concurrent.CancellationException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.first

class ShareResourceAction(
    private val viewModel: TimelineSearchViewModel,
    private val resource: Resource
) {
    suspend operator fun invoke() {
        try {
            // A missing account makes checkNotNull throw, which reaches the generic catch below;
            // first() takes only the current config value and then stops collecting.
            checkNotNull(viewModel.selectedAccount.value?.accountId).also { accountId ->
                viewModel.hostApi.remoteConfigsRepository
                    .getUserConfigFlow(accountId.value, ShareV2Config::class)
                    .first()
                    .let { config ->
                        viewModel._events.emit(TimelineSearchScreen.Event.OpenShare(resource, config.isShareV2Enabled))
                    }
            }
        } catch (timeout: TimeoutCancellationException) {
            // A timeout is reported as an error, while a real cancellation is passed on
            viewModel.reportError(timeout)
        } catch (cancel: CancellationException) {
            // This catch must stay after the timeout catch, because TimeoutCancellationException
            // is itself a CancellationException and would otherwise be rethrown here.
            throw cancel
        } catch (other: Throwable) {
            viewModel.reportError(other)
        }
    }
}
