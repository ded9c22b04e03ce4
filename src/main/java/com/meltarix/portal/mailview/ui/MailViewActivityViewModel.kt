/*
 * Keeps the mail-view screen's state in flows: the selected mail, whether the adapter is ready,
 * the current mail id, and the top app bar's state and events. It also builds the list of mails
 * for the pager. getMailListForPager reads accountId, searchQuery, folderOfOrigin, mailFilters and
 * the uuids stored by setMailUuids at call time, so callers set these before loadMails. The
 * tracking and One Inbox methods read the selected mail id, so updateSelectedMailId must have
 * taken effect first.
 */
package com.meltarix.portal.mailview.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.database.room.entities.toMailListEntity
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.string.StringUtils
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.commons.util.OpenedFrom
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.mailview.MailViewModuleAdapter
import com.meltarix.portal.mailview.tracking.MailViewTrackerSections
import com.meltarix.portal.mailview.ui.model.TopAppBarState
import com.meltarix.portal.model.Folder
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MailViewActivityViewModel(
    private val mailListRepository: MailListRepository,
    internal val virtualFolderRepository: VirtualFolderRepository,
    internal val preferences: PreferencesInterface,
    internal val moduleAdapter: MailViewModuleAdapter,
    internal val backgroundDispatcher: CoroutineDispatcher,
) : ViewModel() {

    // Folder used to determine the folder type when tracking mail actions
    var folder: Folder? = null
    internal var notComingFromSearch: Boolean = false

    /**
     * Starts as id -1, not loaded, until updateSelectedMailId replaces it. Tracking and the
     * smart-folder lookup read -1 until then.
     */
    private val _selectedMail = MutableStateFlow(SelectedMail(-1, false))
    val selectedMail: StateFlow<SelectedMail> = _selectedMail
    private val _isAdapterInitialized = MutableStateFlow(false)
    val isAdapterInitialized: StateFlow<Boolean> = _isAdapterInitialized
    /**
     * Stays -333L until a caller sets it. Every search query, account lookup and tracking call
     * uses this value as it is.
     */
    var accountId: Long = -333L
    var openedFromNotificationOrWidget: Boolean = false
    var folderOfOrigin: OpenedFrom = OpenedFrom.UNKNOWN
    val mailFilters = hashSetOf<MailFilter>()
    var searchQuery: String? = null

    /**
     * setMailUuids only appends here, so calling it twice keeps the entries from both calls,
     * duplicates included.
     */
    val _databaseMailUuids: ArrayList<String> = arrayListOf()

    /**
     * Is null until the first loadMails emission. This lets collectors tell "not loaded yet" from
     * an empty result.
     */
    val mailList = MutableStateFlow<List<Mail>?>(null)

    // TopAppBar
    val topAppBarState: MutableStateFlow<TopAppBarState> = MutableStateFlow(TopAppBarState())
    /**
     * The single extra slot with DROP_OLDEST means emitting never suspends. A collector that falls
     * behind sees only the newest pending event.
     */
    val topAppBarEvent = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * Starts at -1 and is exposed read-only through currentMailIdState. Callers write it through
     * this internal field.
     */
    internal val _currentMailIdState = MutableStateFlow(-1L)
    val currentMailIdState = _currentMailIdState.asStateFlow()

    /**
     * The assignment runs inside viewModelScope, so it is applied on that scope's dispatcher and
     * not at once on the caller's thread.
     */
    fun updateAdapterIsInitialized(isInitialized: Boolean) {
        viewModelScope.launch {
            _isAdapterInitialized.value = isInitialized
        }
    }

    /**
     * The id and the loaded flag are set together as one value, so collectors never see one change
     * without the other.
     */
    fun updateSelectedMailId(mailId: Long, isLoaded: Boolean) {
        viewModelScope.launch {
            _selectedMail.value = SelectedMail(mailId, isLoaded)
        }
    }

    /**
     * Clears folder and stores each uuid in the database path form. For example, "abc" becomes
     * "../../Mail/abc", while "../../Mail/abc" and "ORDER_INBOX_AD_ID_PREFIX:7" are kept
     * unchanged. A null list stores nothing but still clears folder.
     */
    fun setMailUuids(mailUuids: ArrayList<String>?) {
        folder = null
        mailUuids?.forEach { uuid ->
            val formattedString = when {
                uuid.startsWith("../../Mail/") or uuid.startsWith("ORDER_INBOX_AD_ID_PREFIX:") -> uuid
                else -> "../../Mail/$uuid"
            }
            _databaseMailUuids.add(formattedString)
        }
    }

    /**
     * Takes the folder as a parameter instead of reading the folder property, which setMailUuids
     * may have cleared.
     */
    fun loadMails(folder: Folder?) {
        viewModelScope.launch {
            mailList.emit(getMailListForPager(folder))
        }
    }

    /**
     * Picks exactly one source, in this order: a non-empty searchQuery, then smart search, then
     * stored uuids, then the given folder. Each Flow source gives only its first value, so the
     * result is a snapshot and does not update later.
     */
    suspend fun getMailListForPager(folder: Folder?): List<Mail> {
        val mails = if (!StringUtils.isEmpty(searchQuery)) {
            if (moduleAdapter.isFullTextSearchFeatureEnabled(accountId)) {
                mailListRepository.getVisibleMailsFlowForFullTextSearch(
                    accountId,
                    searchQuery!!,
                ).first()
            } else {
                mailListRepository.getVisibleMailsFlowForSearchQuery(
                    accountId,
                    searchQuery!!,
                ).first()
            }
        } else if (folderOfOrigin == OpenedFrom.SMART_SEARCH) {
            // Smart search receives the stored uuids with their prefixes intact, ad prefix
            // included.
            mailListRepository.getVisibleMailsFlowForSmartSearch(_databaseMailUuids).first()
        } else {
            when {
                _databaseMailUuids.isNotEmpty() -> {
                    // Only the ad prefix is removed; the "../../Mail/" form stays. For example,
                    // "ORDER_INBOX_AD_ID_PREFIX:42" is queried as "42", and "../../Mail/abc" is
                    // queried unchanged.
                    val mailUuids = _databaseMailUuids.map {
                        it.removePrefix("ORDER_INBOX_AD_ID_PREFIX:")
                    }
                    mailListRepository.getMailsByUuid(mailUuids)
                }
                // Reached only when there is no search query, no smart-search origin and no stored
                // uuids.
                folder != null -> {
                    when (folder) {
                        is Folder.VirtualFolder ->
                            virtualFolderRepository.getMails(folder, mailFilters).filterNotNull().map { it.toMailListEntity() }
                        is Folder.ImapFolder -> {
                            mailListRepository.getVisibleMailsFlowByFolder(folder, mailFilters).first()
                        }
                    }
                }
                else -> return emptyList()
            }
        }

        // A null result from the chosen source becomes an empty list. A missing previewDownloaded
        // is mapped to 2.
        val filteredMails = mails?.map { mailListEntity ->
            Mail(
                id = mailListEntity.id,
                uid = mailListEntity.remoteMailUid,
                folderId = mailListEntity.folderId,
                accountId = mailListEntity.accountId,
                subject = mailListEntity.subject,
                sender = mailListEntity.sender,
                from = mailListEntity.from,
                replyTo = mailListEntity.replyTo,
                to = mailListEntity.to,
                cc = mailListEntity.cc,
                bcc = mailListEntity.bcc,
                date = mailListEntity.date,
                internalDate = mailListEntity.internalDate,
                priority = mailListEntity.priority,
                dispositionNotificationExpected = mailListEntity.dispositionNotificationExpected,
                localBodyUri = mailListEntity.bodyUri,
                preview = mailListEntity.preview,
                hasAttachments = mailListEntity.hasAttachments,
                hasNonInlineAttachments = mailListEntity.hasNonInlineAttachments,
                isUnread = mailListEntity.isUnread,
                isForwarded = mailListEntity.isForwarded,
                isAnswered = mailListEntity.isAnswered,
                isStarred = mailListEntity.isStarred,
                syncStatus = mailListEntity.syncStatus,
                isHidden = mailListEntity.isHidden,
                sealUri = mailListEntity.sealUri,
                isTrusted = mailListEntity.isTrusted,
                trustedLogoId = mailListEntity.trustedLogoId,
                trustedCheckId = mailListEntity.trustedCheckId,
                shouldShowPictures = mailListEntity.shouldShowPictures,
                bodyDownloaded = mailListEntity.bodyDownloaded,
                mailBodyUri = mailListEntity.mailBodyUri,
                pgpType = mailListEntity.pgpType,
                hasImages = mailListEntity.hasImages,
                hasHtmlDisplayPart = mailListEntity.hasHtmlDisplayPart,
                hasDisplayParts = mailListEntity.hasDisplayParts,
                mailType = mailListEntity.mailType,
                newsletterUnsubscribeUri = mailListEntity.newsletterUnsubscribeUri,
                isOneClickNewsletterUnsubscription = mailListEntity.isOneClickNewsletterUnsubscription,
                textBodyDownloaded = mailListEntity.previewDownloaded ?: 2,
                contentTrusted = mailListEntity.contentTrusted,
            )
        } ?: listOf()

        // Keeps only mailType "email" and "emailAd". Any other type is dropped after mapping, so
        // the pager can show fewer mails than the query returned.
        return filteredMails.filter { it.mailType in listOf("email", "emailAd") }
    }

    /**
     * Sends an empty action string. The mail id is whatever selectedMail holds now, which is -1
     * before any selection.
     */
    suspend fun trackMailAction(section: HostTrackerSection, chainedInteractions: List<AdditionalTracking2Info>) {
        moduleAdapter.trackSingleMailAction(
            section = section,
            folderType = moduleAdapter.getFolderType(folder),
            accountId = accountId,
            mailId = _selectedMail.value.mailId,
            action = "",
            additionalInfos = chainedInteractions,
        )
    }

    /**
     * Changes the folder only for mails opened from a notification, on an account that exists and
     * has One Inbox both active and chosen. In every other case the given folder is returned
     * unchanged.
     */
    suspend fun adjustVirtualFolderIfOneInboxEnabled(virtualFolder: Folder?, folderOfOrigin: OpenedFrom): Folder? {
        if (folderOfOrigin != OpenedFrom.NOTIFICATION) return virtualFolder

        val account = preferences.getAccount(accountId)
        if (account == null || !account.isOneInboxActive || !account.isOneInboxChosen) {
            return virtualFolder
        }

        // The smart folder is looked up for the selected mail, so updateSelectedMailId must have
        // been applied before this call.
        val selectedMailId = _selectedMail.value.mailId

        val smartFolder =
            virtualFolderRepository.getFirstSmartFolderForMail(selectedMailId)
                ?.toVirtualFolder()
        // If the mail belongs to no smart folder, this falls back to the folder that was passed
        // in.
        return smartFolder ?: virtualFolder
    }

    /**
     * Returns the launched Job. The tracking call runs in viewModelScope, so it is cancelled if
     * the ViewModel is cleared first.
     */
    fun trackToolbarBackToMailList() = viewModelScope.launch {
        trackMailAction(
            section = MailViewTrackerSections.MAILVIEW_BACK,
            chainedInteractions = listOf(
                UserInteractionInfo(
                    componentPath = "navigationbar.back",
                    userAction = "tap",
                ),
            ),
        )
    }
}
