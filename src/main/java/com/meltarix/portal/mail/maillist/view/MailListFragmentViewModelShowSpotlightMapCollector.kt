/*
 * Each trigger emits exactly one spotlight value. That value comes from the view model's state at
 * the moment of the trigger, not from the trigger itself.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.mail.maillist.view.spotlight.SpotlightType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.DurationUnit
import kotlin.time.toDuration

// Emits the category teaser spotlight after a short delay when all one-inbox conditions hold, otherwise null.
public class MailListFragmentViewModelShowSpotlightMapCollector<T : Any?>(
  @JvmField val downstream: FlowCollector<SpotlightType?>,
  @JvmField val viewModel: MailListFragmentViewModel,
) : FlowCollector<Unit> {
  override suspend fun emit(value: Unit) {
    downstream.emit(run direct@ {
        // If no mail-list update has arrived yet, null is emitted at once and none of the other
        // checks run.
        val mailListUpdate = viewModel._mailsUpdateLiveData.value ?: return@direct null
        val oneInboxVirtualFolders=mailListUpdate.oneInboxFolders
        // A null or empty folder list makes this false. Because of short-circuiting, the
        // repository lookup runs only when every earlier check passes.
        val isCategoryTeaserShown = oneInboxVirtualFolders?.isNotEmpty() == true && viewModel.isOneInboxFeatureActivatedForAccount() &&
                viewModel.folderType is FolderType.SmartFolder.General &&
                viewModel._popupState.value != true &&
                !viewModel.oneInboxRepository.isCategoryTeaserSpotlightShown(viewModel.accountId)
        if (isCategoryTeaserShown) {
            // The delay suspends emit itself, so the upstream's emission waits here for 600 ms as
            // well.
            delay(600L.toDuration(DurationUnit.MILLISECONDS))
            SpotlightType.CATEGORY_TEASERS
        } else null
    })
  }
}
