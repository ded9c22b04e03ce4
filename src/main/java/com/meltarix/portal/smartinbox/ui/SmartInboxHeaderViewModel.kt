/*
 * Backs the smart inbox header: it reports whether the account holds a valid smart inbox
 * permission and sends tracking events for header clicks and for the unsubscribe and
 * notification-management taps. Every public action launches on viewModelScope with the injected
 * background dispatcher. Results reach the UI only through LiveData postValue or as side effects
 * on the tracker. The two unsubscribe trackers share getMailMessageInfo to attach mail details
 * when the mail exists.
 */
package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType
import com.meltarix.portal.android.mail.tracking.MailModuleTracker
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.android.mail.tracking2.model.MailMessageInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailTrackerSections
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * [ViewModel] implementation to be used by the smart header to check the SI permission and
 * perform events track logic.
 */
class SmartInboxHeaderViewModel(
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences,
    private val backgroundDispatcher: CoroutineDispatcher,
    private val tracker: MailModuleTracker,
    private val mailRepository: MailRepository,
    internal val folderManager: FolderManager,
) : ViewModel() {
    /**
     * Stays without a value until checkSIPermission finds both the account and a stored
     * permission; later checks that find neither leave the last posted value in place.
     */
    private val _isSIPermissionsGivenLiveData = MutableLiveData<Boolean?>()
    val isSIPermissionsGivenLiveData: LiveData<Boolean?> = _isSIPermissionsGivenLiveData

    /**
     * Returns null when the repository has no mail for mailId; callers use listOfNotNull, so the
     * tracking payload then just lacks the message entry.
     */
    suspend fun getMailMessageInfo(mailId: Long): MailMessageInfo? =
        mailRepository.getMail(mailId)?.toMailMessageInfo()

    /**
     * Check [SmartInboxPermissionStore] if the [PermissionType.SI_SMART_INBOX] permission
     * is valid for the account.
     */
    fun checkSIPermission(accountId: Long) {
        // postValue is needed below because this block runs on the background dispatcher, off the
        // main thread; true is posted only for type SI_SMART_INBOX with state VALID, and any other
        // combination posts false.
        viewModelScope.launch(backgroundDispatcher) {
            preferences.getAccount(accountId)?.let { selectedAccount ->
                smartInboxPermissionStore.readPermission(
                    accountUuid = selectedAccount.mUuid,
                )?.let { data ->
                    _isSIPermissionsGivenLiveData.postValue(
                        data.type == PermissionType.SI_SMART_INBOX &&
                            data.state == PermissionStatus.VALID,
                    )
                }
            }
        }
    }

    fun onSmartHeaderClicked(
        folder: Folder?,
        mailId: Long,
        accountId: Long,
    ) {
        viewModelScope.launch(backgroundDispatcher) {
            // The folder type is resolved once and reused for the event, the payload and the
            // tracker field, so all three agree.
            val targetFolderType = folderManager.folderTypeProvider.getFolderType(folder)

            val trackerSection = MailTrackerSections.SMART_SERVICE_CATEGORY_CLICK
            // The filter predicate ignores each element and tests only the folder type: for a
            // SmartFolder both entries are kept, and for any other type the list is empty.
            val additionalInfoList =
                listOf<AdditionalTracking2Info>(
                    UserInteractionInfo(
                        componentPath = "header.smartcategories",
                        userAction = "tap",
                    ),
                    MailListInfo(
                        listType = "virtualfolder",
                        folderType = targetFolderType.toFolderName(),
                    ),
                ).filter { targetFolderType is FolderType.SmartFolder }
            tracker.trackSingleMailAction(
                section = trackerSection,
                folderType = targetFolderType,
                mailId = mailId,
                accountId = accountId,
                fromContext = "",
                appData = additionalInfoList,
            )

            // Assigned on the shared tracker only after trackSingleMailAction returns, so the
            // event above is sent before this field changes.
            tracker.smartHeaderLabelFolderType = targetFolderType
        }
    }

    fun trackNlUnsubscribeForTracking2(
        mailId: Long,
        accountId: Long,
    ) {
        viewModelScope.launch(backgroundDispatcher) {
            val itemInfo = getMailMessageInfo(mailId)

            val trackerSection = MailTrackerSections.SMART_SERVICE_LINK_NL_UNSUBSCRIBE_CLICK
            // With a known mail the payload holds two entries, the interaction and the message
            // info; with an unknown mail only the interaction remains.
            val additionalInfoList =
                listOfNotNull(
                    UserInteractionInfo(
                        componentPath = "header.nextbestaction.link.newsletter-unsubscribe",
                        userAction = "tap",
                    ),
                    itemInfo,
                )

            // Sent through submitPixel with the account, section and payload; no folder is
            // resolved on this path.
            tracker.submitPixel(accountId, trackerSection, null, additionalInfoList)
        }
    }

    fun trackSocialUnsubscribe(
        mailId: Long,
        accountId: Long,
    ) {
        viewModelScope.launch(backgroundDispatcher) {
            val itemInfo = getMailMessageInfo(mailId)

            // Same flow as trackNlUnsubscribeForTracking2; only the section and the component path
            // differ.
            val trackerSection = MailTrackerSections.SMART_SERVICE_NOTIFICATION_MANAGEMENT_CLICK
            val additionalInfoList =
                listOfNotNull(
                    UserInteractionInfo(
                        componentPath = "header.nextbestaction.link.manage-notifications",
                        userAction = "tap",
                    ),
                    itemInfo,
                )

            tracker.submitPixel(accountId, trackerSection, null, additionalInfoList)
        }
    }
}
