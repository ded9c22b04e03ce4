/*
 * Builds the view item for a mail that stands for an inbox ad, using ad data looked up by the
 * mail's uid. Label, sender and icon get fallbacks before the item is posted, and the FAB and
 * loading item are then updated.
 */
package com.meltarix.portal.mailview.ui

import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.advertising.data.local.entity.inboxad.EndlessInboxAdDataEntity
import com.meltarix.portal.android.mail.advertising.domain.model.inboxad.AdData
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.mailview.R
import com.meltarix.portal.mailview.viewitem.InboxAdViewItem
import com.meltarix.portal.mailview.viewitem.LoadingViewItem
import com.meltarix.portal.model.Folder
import kotlinx.coroutines.flow.update

internal suspend fun MailViewFragmentViewModel.processInboxAd(mail: Mail) {
    // A null result skips the whole let block and falls through to
    // showBodyCouldNotBeDownloaded(null).
    val adData: AdData? = moduleAdapter.getInboxAdByUuid(mail.uid)
    adData?.let {
        val context = mailViewItemConverter.context
        val advertisementLabel = context.getString(R.string.advertisement_label)
        // An empty sender is replaced by the localized no-sender text.
        val sender = if (!StringUtils.isEmpty(adData.sender)) {
            adData.sender
        } else {
            context.getString(R.string.general_no_sender)
        }
        // The icon URL is only used when the ad has no avatar icon
        val iconUrl = if (StringUtils.isEmpty(adData.avatarIconUri)) {
            Optional.ofNullable(adData.iconUrl)
        } else {
            Optional<String>()
        }
        // postValue lets this run off the main thread, and observers see only the latest posted
        // value.
        _inboxAdLiveData.postValue(
            InboxAdViewItem(
                mail.id,
                adData.uuid,
                Folder.withFolderId(mail.folderId, false),
                adData.subject,
                false,
                advertisementLabel,
                sender,
                iconUrl,
                adData.contentUrl,
                adData.avatarIconUri,
                mail.mailType.orEmpty(),
                adData.campaignId,
                adData.bannerId,
                adData.position,
                adData is EndlessInboxAdDataEntity
            )
        )
        // Once the ad item is posted, the FAB is collapsed and the loading item is cleared.
        _mailFabState.update { it.copy(isExtended = false) }
        _loadingViewLiveData.postValue(LoadingViewItem(false))
    } ?: showBodyCouldNotBeDownloaded(null)
}
