/*
 * Wraps a delegate Tracker for the mail module and adds mail-specific pixel building on top of the
 * plain forwarding calls. It records the last known folder and its service type, and keeps two
 * one-shot markers (orders-tab exit and smart header label) that the next mail list resume
 * consumes. trackMailAction and trackingTrustedMail run on a private single-thread executor inside
 * runBlocking. Each reads repositories and tracking permissions, builds an ampersand-joined pixel
 * string and submits it through the delegate. Any exception inside those tasks is only logged, so
 * that pixel is dropped.
 */
package com.meltarix.portal.android.mail.tracking

import com.meltarix.portal.android.database.repository.MailRepository
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.commons.core.Mail
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.types.FolderType
import com.meltarix.portal.helper.FolderManager
import com.meltarix.portal.mail.maillist.OneInboxRepository
import com.meltarix.portal.model.Folder
import com.meltarix.portal.tracking.MailListTrackerHelper
import com.meltarix.portal.tracking.MailModuleTrackerInterface
import com.meltarix.portal.tracking.TrackingModulePlugin
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Interface members not overridden here reach delegateTracker through Kotlin class delegation, and
 * the explicit overrides below forward to the same object.
 */
class MailModuleTracker(
    internal val delegateTracker: Tracker,
    private val trackerModulePlugin: TrackingModulePlugin,
    private val folderManager: FolderManager,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val mailRepository: MailRepository,
    private val oneInboxRepository: OneInboxRepository
) : Tracker by delegateTracker, MailModuleTrackerInterface {
    /**
     * Built once when the class loads. Smart category labels from mail data are compared against
     * these in trackMailAction.
     */
    companion object {
        val LABEL_CATEGORY_GENERAL = MailListTrackerHelper.folderTypeToPixelLabel(FolderType.SmartFolder.General, false)
        val LABEL_CATEGORY_ONEINBOX = MailListTrackerHelper.folderTypeToPixelLabel(FolderType.SmartFolder.General, true)
        val LABEL_CATEGORY_UNDEFINED_SMART_FOLDER = MailListTrackerHelper.folderTypeToPixelLabel(FolderType.SmartFolder.UndefinedSmartFolder, false)
    }

    /**
     * With one worker thread, tracking tasks run one at a time in submit order. Because
     * runBlocking holds that thread until its coroutine finishes, a slow lookup delays every later
     * pixel.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Set by trackMailtabJumpToOrdersAsync and cleared by the next onResumeMaillist, so it covers
     * exactly one resume.
     */
    internal var isLastFolderOrders = false
    /**
     * Holds Folder.Invalid with an Unknown type until onFolderChange or setAccountAndFolder
     * supplies a real folder.
     */
    private var lastKnownFolderAndType: FolderAndType = FolderAndType(Folder.Invalid, FolderType.ImapFolder.Unknown)
    /**
     * Undefined means no smart header label is pending. userMovedViaSmartHeaderLabel resets it to
     * this value after reading it.
     */
    internal var smartHeaderLabelFolderType: FolderType = FolderType.ImapFolder.Undefined

    /**
     * Read inside the executor task, so the value used is the one current when the task runs, not
     * when trackMailAction was called.
     */
    internal var displayedMailState: DisplayedMailState? = null

    private data class FolderAndType(val folder: Folder, val folderType: FolderType)

    /**
     * The orders flag is checked first and consumed alone. A pending smart header label is only
     * consumed on a resume that did not follow the orders tab. Neither branch submits anything
     * itself.
     */
    override suspend fun onResumeMaillist() {
        if (isLastFolderOrders) {
            isLastFolderOrders = false
            return
        }

        if (userMovedViaSmartHeaderLabel()) {
            return
        }
    }

    /**
     * The user left the mail tab for the orders tab, so the next mail list resume is the way back
     * from there.
     */
    suspend fun trackMailtabJumpToOrdersAsync() {
        isLastFolderOrders = true
    }

    override fun onPullToRefresh() {
        // Nothing to track on pull-to-refresh
    }

    suspend fun onFolderChange(newFolder: Folder) {
        // Resolves the service type immediately, so lastKnownFolderAndType always pairs a folder
        // with the type known at the time of the change.
        lastKnownFolderAndType = FolderAndType(newFolder, folderManager.getFolderServiceType(newFolder))
    }

    override suspend fun setAccountAndFolder(accountId: Long, folder: Folder) {
        lastKnownFolderAndType = FolderAndType(folder, folderManager.getFolderServiceType(folder))
    }

    override suspend fun setAccountAndFolderAndTrack(accountId: Long, folder: Folder) {
        // An account id of -333 or an invalid folder id leaves the previous folder in place.
        // setAccountAndFolder itself ignores accountId and stores only the folder and its type.
        if (accountId != -333L && folder.folderId != Folder.Invalid.folderId) {
            setAccountAndFolder(accountId, folder)
        }
    }

    /**
     * This and the following overrides pass their arguments unchanged to delegateTracker and add
     * no mail logic.
     */
    override fun logEvent(accountId: AccountId?, event: AnalyticsEvent) {
        delegateTracker.logEvent(accountId, event)
    }

    override fun submitPixel(
        accountId: AccountId?,
        section: HostTrackerSection,
        pixel: String?,
        appData: List<AdditionalTracking2Info>
    ) {
        delegateTracker.submitPixel(accountId, section, pixel, appData)
    }

    @Deprecated("accountId is Long instead of AccountId", ReplaceWith("submitPixel(AccountId(accountId), section, lastContextAndDetail, appData)"))
    override fun submitPixel(
        accountId: Long,
        section: HostTrackerSection,
        lastContextAndDetail: String?,
        appData: List<AdditionalTracking2Info>
    ) {
        delegateTracker.submitPixel(accountId, section, lastContextAndDetail, appData)
    }

    override fun callTracker(
        accountId: AccountId,
        section: HostTrackerSection,
        contextAndDetail: String?,
        appData: List<AdditionalTracking2Info>
    ) {
        delegateTracker.callTracker(accountId, section, contextAndDetail, appData)
    }

    @Deprecated(
        message = "accountId is Long instead of AccountId",
        replaceWith = ReplaceWith("callTracker(AccountId(accountId), section, contextAndDetail, appData)")
    )
    override fun callTracker(
        accountId: Long,
        section: HostTrackerSection,
        contextAndDetail: String?,
        appData: List<AdditionalTracking2Info>
    ) {
        delegateTracker.callTracker(accountId, section, contextAndDetail, appData)
    }

    override fun callAccountIndependentTracker(section: TrackerSection, contextAndDetail: String?, appData: ArrayList<AdditionalTracking2Info>) {
        delegateTracker.callAccountIndependentTracker(section, contextAndDetail, appData)
    }

    override fun submitPixel(section: HostTrackerSection, contextAndDetail: String?, appData: List<AdditionalTracking2Info>) {
        delegateTracker.submitPixel(section, contextAndDetail, appData)
    }

    override fun trackingTrustedMail(trustedLogoId: String, trustedSenderCheckId: String, section: HostTrackerSection, folderType: FolderType, accountId: Long, appData: ArrayList<AdditionalTracking2Info>) {
        // Returns at once and does the permission lookup and submission on the executor thread.
        executor.submit {
            runBlocking {
                try {
                    // If either id is blank, nothing is submitted at all.
                    if (trustedLogoId.isNotBlank() && trustedSenderCheckId.isNotBlank()) {
                        val trackingAccountData = trackerModulePlugin.getTrackingAccountInfo(accountId)
                        // Both ids are kept only when isBrainTrackingAllowed is explicitly true.
                        // Missing account info or permissions count as not allowed, and the pixel
                        // is still sent with empty values such as "uuid=&cid=".
                        val finalTrustedLogoId = if (trackingAccountData?.trackingPermissions?.isBrainTrackingAllowed == true) trustedLogoId else ""
                        val finalTrustedSenderCheckId = if (trackingAccountData?.trackingPermissions?.isBrainTrackingAllowed == true) trustedSenderCheckId else ""

                        val params = mutableListOf(
                            "uuid=$finalTrustedLogoId",
                            "cid=$finalTrustedSenderCheckId"
                        )
                        val folderName = MailListTrackerHelper.folderTypeToPixelLabel(accountId, folderType)
                        params.add("foldername=$folderName")
                        // Example: ids "a" and "b" with folder label "L" give
                        // "uuid=a&cid=b&foldername=L".
                        val pixelString = params.joinToString(separator = "&")
                        submitPixel(section, pixelString, appData)
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Exception while calling tracker.")
                }
            }
        }
    }

    /**
     * Takes the folder type directly, so it needs no suspend lookup and wraps the single id in a
     * one-element set.
     */
    fun trackSingleMailAction(section: HostTrackerSection, folderType: FolderType, mailId: Long, accountId: Long, fromContext: String, appData: List<AdditionalTracking2Info>) {
        trackMailAction(
            section = section, folderType = folderType, mailIds = setOf(mailId), accountId = accountId, fromContext = fromContext, appData = appData
        )
    }

    suspend fun trackSingleMailAction(section: HostTrackerSection, folder: Folder, mailId: Long, accountId: Long, fromContext: String, appData: List<AdditionalTracking2Info>) {
        // Looks the type up through folderManager's folderTypeProvider before building the pixel.
        val folderType = folderManager.folderTypeProvider.getFolderType(folder)
        trackMailAction(
            section = section, folderType = folderType, mailIds = setOf(mailId), accountId = accountId, fromContext = fromContext, appData = appData
        )
    }

    fun trackMailAction(
        section: HostTrackerSection,
        folderType: FolderType,
        mailIds: Set<Long>,
        accountId: Long,
        fromContext: String,
        appData: List<AdditionalTracking2Info>
    ) {
        // mailCount is fixed from the caller's set before the task is queued.
        val mailCount = mailIds.size
        executor.submit {
            runBlocking {
                try {
                // Search results and the orders smart folder can hold mails from other folders, so
                // their real folder types are read from the database by mail id.
                val shouldRetrieveTypesFromDB = folderType in listOf(
                    FolderType.Special.Search, FolderType.SmartFolder.Orders
                )
                val folderTypeList = if (shouldRetrieveTypesFromDB) mailRepository.getFolderTypesForMailIds(mailIds) else listOf(folderType)
                // An empty database result falls back to Undefined. Otherwise the list holds a
                // single caller-supplied type, and first() cannot fail.
                val finalFolderType = if (shouldRetrieveTypesFromDB) folderTypeList.firstOrNull() ?: FolderType.ImapFolder.Undefined else folderTypeList.first()
                // Example: "x=1" becomes "&x=1", while "&x=1" and a blank context stay as they
                // are.
                val finalFromContext = if (fromContext.startsWith("&") || fromContext.isBlank()) fromContext else "&$fromContext"

                val trackingAccountData = trackerModulePlugin.getTrackingAccountInfo(accountId)
                // True unless the permission is explicitly true. It suppresses mailcategory,
                // mailid and mailinternaldate, but not status or smartcategory.
                val useEmptyBVParam = trackingAccountData?.trackingPermissions?.isBrainTrackingAllowed != true

                // Only a single-mail action loads the mail. With several ids mailCategory is null,
                // so every per-mail parameter is omitted.
                val mailCategory: Mail? = if (mailCount == 1) mailRepository.getMail(mailIds.first()) else null
                // "foldername=" is always present, but its value is empty when the database
                // returned no types or more than one.
                val folderNamePathParamValue = "foldername=" + if (folderTypeList.size == 1) MailListTrackerHelper.folderTypeToPixelLabel(accountId, folderTypeList.first()) else ""
                val mailCategoryPathParamValue = mailCategory?.let { createMailCategoryLabelValue(it) } ?: ""

                val fromContextMailCategoryParam = if (mailCategory != null && !useEmptyBVParam) "&mailcategory=$mailCategoryPathParamValue" else ""

                // An account missing from the one-inbox state map is treated as feature disabled.
                val oneInboxFeatureEnabled = oneInboxRepository.userIdOneInboxStateMapFlow.value[accountId]?.isOneInboxFeatureEnabled ?: false
                // If the caller's context already carries smartcategory, none is added here, so
                // the parameter is not sent twice.
                val fromContextSmartCategoryParam = when {
                    fromContext.contains("smartcategory") -> {
                        ""
                    }
                    mailCategory == null -> {
                        // Fall back to smartcategory of current tracking if no mailCategory item can be extracted

                        if (finalFolderType is FolderType.SmartFolder && finalFolderType !is FolderType.SmartFolder.UndefinedSmartFolder) {
                            "&smartcategory=${MailListTrackerHelper.folderTypeToPixelLabel(finalFolderType, oneInboxFeatureEnabled)}"
                        } else {
                            ""
                        }
                    }
                    else -> {
                        // Don't send undefined smartcategory
                        if (mailCategoryPathParamValue.isEmpty() || mailCategoryPathParamValue.split("|").all { it == LABEL_CATEGORY_UNDEFINED_SMART_FOLDER }) {
                            ""
                        } else {
                            // The all-undefined case was handled above, so at least one label here
                            // differs from the undefined label and first cannot throw. Example:
                            // "U|A|B" yields "A" when U is the undefined label.
                            val lastVisitedGeneralLabelData = mailCategoryPathParamValue.split("|").first { it != LABEL_CATEGORY_UNDEFINED_SMART_FOLDER }

                            // The general label becomes the one-inbox label when one inbox is enabled
                            var finalCategory = lastVisitedGeneralLabelData.takeUnless {
                                // With one inbox enabled, the general label is replaced by the
                                // one-inbox label. Any other label passes through unchanged.
                                it == LABEL_CATEGORY_GENERAL && oneInboxFeatureEnabled
                            }
                            if (finalCategory == null) {
                                finalCategory = LABEL_CATEGORY_ONEINBOX
                            }
                            "&smartcategory=$finalCategory"
                        }
                    }
                }

                // With a displayed mail state and a tracked mail, the status uses
                // wasUnreadBeforeOpened when the ids match, and otherwise logs and uses isUnread.
                // With no displayed state, isUnread is used. With no tracked mail, no status is
                // sent.
                val smartCategoryStatePathParamValue: String = displayedMailState?.let {
                    if (mailCategory == null) {
                        ""
                    } else {
                        // Prefer the read state recorded for the displayed mail if it is the tracked one,
                        // otherwise fall back to the tracked mail's unread flag
                        val readStateFallback: Boolean? = if (it.mailId == mailCategory.id) it.wasUnreadBeforeOpened else null
                        val currentStateForStatusLabel = readStateFallback ?: run {
                            Timber.e("lastKnownReadStateBeforeMailWasOpened was null or not set for the mail we currently track." +
                                "So we fall back to isUnread-flag of currently tracked mail object.")
                            mailCategory.isUnread
                        }
                        "&status=${if (currentStateForStatusLabel) "unread" else "read"}"
                    }
                } ?: run {
                    mailCategory?.let { "&status=${if (mailCategory.isUnread) "unread" else "read"}" }
                        ?: ""
                }

                // Keeps only the part of uid after its last slash. Example: "a/b/42" gives "42".
                val fromContextMailIdParamValue = if (mailCategory != null && !useEmptyBVParam) "&mailid=${mailCategory.uid.substringAfterLast("/")}" else ""
                val fromContextMailInternalDateParamValue = if (mailCategory != null && !useEmptyBVParam) "&mailinternaldate=${mailCategory.internalDate}" else ""
                val fromContextMailCountParamValue = "&count=$mailCount"

                // Parameters are joined in this fixed order. Example:
                // "foldername=L&smartcategory=S&status=read&count=1&x=1" when brain tracking is
                // not allowed and the context is "x=1".
                val pixel = folderNamePathParamValue +
                    fromContextSmartCategoryParam +
                    fromContextMailCategoryParam +
                    smartCategoryStatePathParamValue +
                    fromContextMailIdParamValue +
                    fromContextMailInternalDateParamValue +
                    fromContextMailCountParamValue +
                    finalFromContext
                // Resolves to the Long-account overload, which forwards to the delegate.
                submitPixel(accountId, section, pixel, appData)
                } catch (e: Exception) {
                    Timber.w(e, "Exception while calling tracker.")
                }
            }
        }
    }

    override fun callAccountIndependentTracker(
        section: HostTrackerSection,
        pixelContext: List<AdditionalTracking2Info>
    ) {
        delegateTracker.callAccountIndependentTracker(section, pixelContext)
    }

    override fun callTracker(accountId: AccountId, section: HostTrackerSection, pixelContext: List<AdditionalTracking2Info>) {
        delegateTracker.callTracker(accountId, section, pixelContext)
    }

    @Deprecated(
        "accountId is Long instead of AccountId",
        ReplaceWith("callTracker(AccountId(accountId), section, pixelContext)")
    )
    override fun callTracker(accountId: Long, section: HostTrackerSection, pixelContext: List<AdditionalTracking2Info>) {
        delegateTracker.callTracker(accountId, section, pixelContext)
    }

    override suspend fun trackCustomUrl(url: String?) {
        delegateTracker.trackCustomUrl(url)
    }

    /**
     * Reflects only the most recent onFolderChange or setAccountAndFolder call, defaulting to
     * Folder.Invalid.
     */
    override val lastKnownFolder: Folder
        get() = lastKnownFolderAndType.folder

    /**
     * Resolves the mail's virtual folder ids through the cross-reference DAO and drops ids with no
     * folder record. It then removes the Unread filter and joins each remaining folder's label
     * with "|". No folders gives an empty string.
     */
    private suspend fun createMailCategoryLabelValue(mail: Mail): String {
        val mailVirtualFolderList = virtualFolderRepository.mailVirtualFolderXRefDao()
            .getVirtualFoldersForMail(mail.id).mapNotNull { virtualFolderRepository.dao().getVirtualFolder(it) }

        // We already add read/unread flag as status param therefore we don't want to repeat this information here
        val filteredList = mailVirtualFolderList.filter {
            it.virtualFolderType != FolderType.Filter.Unread
        }

        return filteredList.joinToString(separator = "|") {
            // An account id of -100 makes require throw, and a null virtualFolderType makes !!
            // throw. Either exception reaches trackMailAction's catch, and the whole pixel is
            // dropped.
            require(it.accountId != -100L)
            MailListTrackerHelper.folderTypeToPixelLabel(it.accountId, it.virtualFolderType!!)
        }
    }

    /**
     * Compares the current folder's service type with the type recorded for the smart header label
     * and returns true when they differ. The recorded type is reset afterwards, so each label is
     * evaluated only once.
     */
    private suspend fun userMovedViaSmartHeaderLabel(): Boolean {
        if (smartHeaderLabelFolderType is FolderType.ImapFolder.Undefined) {
            return false
        }

        val currentFolder = lastKnownFolderAndType.folder
        val currentFolderType = folderManager.getFolderServiceType(currentFolder)

        val hasMovedViaSmartLabel = currentFolderType != smartHeaderLabelFolderType

        smartHeaderLabelFolderType = FolderType.ImapFolder.Undefined
        return hasMovedViaSmartLabel
    }
}
