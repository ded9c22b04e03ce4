/*
 * Carries the account, tracker section, list representation id and extra tracking info behind a
 * screen view. isScreenViewRelevantDataEqual decides whether another value matches on the fields
 * it checks. The check is one-sided: a -1 id on the receiver skips the id comparison, while a -1
 * on the argument does not.
 */
package com.meltarix.portal.android.mail.tracking.tracking2

import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo

import timber.log.Timber

data class TrackerData(
    val accountId: AccountId?,
    val mailListRepresentationId: Long,
    val trackerSection: TrackerSection,
    val tracking2InfoList: List<AdditionalTracking2Info>,
) {
    // -1 marks a list representation id that is not set
    constructor(
        accountId: AccountId?,
        trackerSection: TrackerSection,
        tracking2InfoList: List<AdditionalTracking2Info> = emptyList(),
    ) : this(
        accountId,
        mailListRepresentationId = -1L,
        trackerSection,
        tracking2InfoList,
    )

    /**
     * Returns false at the first differing field, checked in order: null argument, account,
     * section, then list id. Only after these pass does it compare the MailListInfo entries.
     */
    fun isScreenViewRelevantDataEqual(data: TrackerData?): Boolean {
        return when {
            data == null -> false

            this.accountId != data.accountId -> false

            this.trackerSection != data.trackerSection -> false

            // With this id at -1 and the other at 5, this case is skipped and comparison
            // continues; with 3 against 5 it returns false.
            this.mailListRepresentationId != -1L &&
                this.mailListRepresentationId != data.mailListRepresentationId -> false

            else -> {
                val mailListInfo = this.tracking2InfoList.filterIsInstance<MailListInfo>()
                val dataMailListInfo = data.tracking2InfoList.filterIsInstance<MailListInfo>()

                if (mailListInfo.size > 1 && data.tracking2InfoList.filterIsInstance<MailListInfo>().size > 1) {
                    Timber.e("Expected at most one MailListInfo in tracking2InfoList, if more are found we need to modify the logic here")
                    return false
                }

                // When each side holds exactly one MailListInfo, only folderType and listType are
                // compared, so other fields may differ.
                return if (mailListInfo.size == 1 && dataMailListInfo.size == 1) {
                    return mailListInfo[0].folderType == dataMailListInfo[0].folderType &&
                        mailListInfo[0].listType == dataMailListInfo[0].listType
                } else {
                    // In every other case the filtered lists are compared with list equality, so
                    // two empty lists match, while zero entries against one entry do not.
                    mailListInfo == dataMailListInfo
                }
            }
        }
    }
}
