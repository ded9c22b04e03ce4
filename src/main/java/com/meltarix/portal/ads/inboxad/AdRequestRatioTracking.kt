/*
 * Sends inbox-ad request-ratio tracking events, but only while the smart-category test-group
 * config returned by advertisementConfigBlock is non-empty. The suspend overload covers the
 * loading, placeholder and loaded stages. It resolves the ad's folder, builds a label that can
 * carry a campaign id, and picks a tracker section from the mail type and stage. The other
 * overload covers only the SMADI request event and sends just the basic folder label. Both
 * overloads build their label from getBasicLabel.
 */
package com.meltarix.portal.ads.inboxad

import com.meltarix.portal.android.database.room.dao.InboxAdDao
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType.AD_PLACEHOLDER_CREATION
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType.SEND_SMADI_REQUEST
import com.meltarix.portal.android.mail.tracking.AdRatioTrackerType.START_AD_LOADING
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.FolderHelperWrapper
import com.meltarix.portal.mail.maillist.ads.PibaAdProperties
import com.meltarix.portal.manager.AdvertisementConfigBlock
import com.meltarix.portal.tracking.InboxAdTrackerHelper
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailTrackerHelper
import com.meltarix.portal.tracking.MailTrackerSections
import dagger.Lazy

class AdRequestRatioTracking(
    private val advertisementConfigBlock: AdvertisementConfigBlock,
    private val tracker: Lazy<Tracker>,
    private val featureManager: FeatureManager,
    private val inboxAdDao: InboxAdDao,
    private val folderHelperWrapper: FolderHelperWrapper,
) {
    suspend fun track(trackingType: AdRatioTrackerType, pibaAdProperties: PibaAdProperties) {
        // Any other tracking type, such as SEND_SMADI_REQUEST, is ignored here and goes through
        // the non-suspend overload.
        if (advertisementConfigBlock.fetchAdsOnEnteringSmartCategoryTestGroup().isNotEmpty() && listOf(
                AdRatioTrackerType.START_AD_LOADING,
                AdRatioTrackerType.AD_PLACEHOLDER_CREATION,
                AdRatioTrackerType.AD_LOADED,
            ).contains(trackingType)
        ) {
            val folder = folderHelperWrapper.getFolder(
                pibaAdProperties.folderId,
                pibaAdProperties.accountId,
                pibaAdProperties.mailDbEntityId,
            )
            // If the folder is invalid, nothing is tracked for this ad.
            if (folder.isInvalidFolder) {
                return
            }
            val folderType = folderHelperWrapper.getFolderType(folder)
            val label = createLabelsForTracking(folderType, pibaAdProperties.accountId, pibaAdProperties.uuid)
            // The guard above admits only three types, so else can only be AD_LOADED.
            val state = when (trackingType) {
                START_AD_LOADING -> "loading"
                AD_PLACEHOLDER_CREATION -> "placeholder.created"
                else -> "adloaded"
            }
            // For example, START_AD_LOADING gives "event.maillist.inboxad.<mail-type
            // substitution>.loading".
            val trackerSection = MailTrackerHelper.createTrackerSectionFromFormat(
                "event.maillist.inboxad.%s.%s",
                InboxAdTrackerHelper.getPixelSubstitutionStringForMailType(pibaAdProperties.mailType),
                state,
            )
            tracker.get().callTracker(pibaAdProperties.accountId, trackerSection, label)
        }
    }

    fun track(accountId: Long, folderType: FolderType, trackingType: AdRatioTrackerType) {
        if (advertisementConfigBlock.fetchAdsOnEnteringSmartCategoryTestGroup().isNotEmpty() && trackingType === SEND_SMADI_REQUEST) {
            tracker.get().callTracker(
                accountId,
                MailTrackerSections.AD_REQUEST_RATIO_SMADI_REQUEST,
                getBasicLabel(folderType, accountId).joinToString("&"),
            )
        }
    }

    /**
     * Returns a mutable list so that createLabelsForTracking can append the campaign entry.
     * Whether ONE_INBOX is active for the account affects the folder name produced. For a virtual
     * folder the same name is repeated as smartcategory, for example "foldername=X",
     * "smartcategory=X".
     */
    private fun getBasicLabel(folderType: FolderType, accountId: Long): MutableList<String> {
        val list = mutableListOf<String>()
        val folderName = MailListTrackerHelper.folderTypeToAdsPixelLabel(
            folderType,
            featureManager.isFeatureActivatedForAccount(
                accountId,
                FeatureEnum.ONE_INBOX,
            ),
        )
        list.add("foldername=$folderName")
        if (folderType is FolderType.VirtualFolder) {
            list.add("smartcategory=$folderName")
        }
        return list
    }

    private suspend fun createLabelsForTracking(
        folderType: FolderType,
        accountId: Long,
        inboxAdUuid: String,
    ): String {
        val list = getBasicLabel(folderType, accountId)
        val inboxAd = inboxAdDao.getInboxAdByUuid(inboxAdUuid)

        // A campaign entry is added only when the stored ad exists and has at least one id. An
        // empty id is replaced by "unknown", so campaignId "c1" with an empty bannerId gives
        // "adcampaignid=c1_unknown".
        if ((inboxAd != null) && (inboxAd.campaignId.isNotEmpty() || inboxAd.bannerId.isNotEmpty())) {
            val campaignId = inboxAd.campaignId.takeIf { it.isNotEmpty() } ?: "unknown"
            val bannerId = inboxAd.bannerId.takeIf { it.isNotEmpty() } ?: "unknown"
            list.add("adcampaignid=${campaignId}_$bannerId")
        }
        // The entries are joined with "&", giving for example
        // "foldername=X&adcampaignid=c1_unknown".
        return list.joinToString("&")
    }
}
