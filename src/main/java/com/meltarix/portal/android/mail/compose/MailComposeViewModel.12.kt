package com.meltarix.portal.android.mail.compose

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.publicDirectpory.PublicDirectoryUpdater
import com.meltarix.portal.android.database.room.MailDatabase
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.BodyData
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.draft.wrapper.MailToWrapper
import com.meltarix.portal.android.mail.tracking.helper.AttachmentTrackerHelper
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

internal class MailComposeViewModel(
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val quoteMailLoader: QuoteMailLoader,
    private val mailDatabase: MailDatabase,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val mailToWrapper: MailToWrapper,
) : ViewModel() {


    private val _quotaExceededAttachmentState: MutableState<QuotaExceededUiState> =
        mutableStateOf(QuotaExceededUiState.HIDE)

    private val _quotaExceededMailStorageState: MutableState<QuotaExceededUiState> =
        mutableStateOf(QuotaExceededUiState.HIDE)

    private var publicDirectoryUpdater: PublicDirectoryUpdater? = null

    private var readReceipt = false

    private var shouldAutoSave = false

    /**
     * Resets every compose field. The autosave flag and the quota banners keep their state.
     */
    fun sanitizeLiveData() {
        fromIdentityLiveData.value = ComposeIdentity()
        toAddressesLiveData.value = ""
        carbonCopyAddressesLiveData.value = ""
        blindCarbonCopyAddressesLiveData.value = ""
        _subjectLiveData.value = ""
        pgpOnLiveData.value = false
        priorityComposeLiveData.value = ComposeMailPriority.NORMAL
        readReceipt = false
        _composeMailBodyFlow.value = BodyData("")
        setComposeAttachmentsWithSetValue(ArrayList())
    }

    private fun handleMailToAction(intent: Intent) {
        // A missing data URI becomes the text "null" before the mailto check.
        val mailToUri = intent.data.toString()
        if (mailToWrapper.isMailTo(mailToUri)) {
            val mailToHelper = mailToWrapper.parse(mailToUri)
            // A mailto URI with headers fills the fields. Without headers it falls back to the
            // intent extras. A non-mailto URI changes nothing.
            if (mailToHelper.headers.isNotEmpty()) {
                fillFieldsFromMailToUri(mailToHelper)
            } else {
                handleActionIntentExtras(intent)
            }
        }
    }

    fun hideMailboxQuotaExceeded() {
        _quotaExceededMailStorageState.value = QuotaExceededUiState.HIDE
    }

    private fun showMailboxQuotaExceeded() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val accountHasIncreasedStorage = isMailStorageOverQuota()
            // Upselling is only checked once storage is over quota. Otherwise the banner stays
            // hidden.
            val quotaExceededUiState: QuotaExceededUiState = when {
                accountHasIncreasedStorage.not() -> QuotaExceededUiState.HIDE
                isUpsellingPossible(ComposeIapEntryPoint.STORAGE_FULL) -> QuotaExceededUiState.SHOW_WITH_UPSELL
                else -> QuotaExceededUiState.SHOW
            }
            _quotaExceededMailStorageState.value = quotaExceededUiState
        }
    }

    fun hideAttachmentQuotaExceeded() {
        _quotaExceededAttachmentState.value = QuotaExceededUiState.HIDE
    }

    fun showAttachmentQuotaExceeded() {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val totalMailSizeOverQuota = isTotalMailSizeOverQuota()
            // The same ordering applies here: a size under quota hides the banner without asking
            // about upselling.
            val quotaExceededUiState: QuotaExceededUiState = when {
                totalMailSizeOverQuota.not() -> QuotaExceededUiState.HIDE
                isUpsellingPossible(ComposeIapEntryPoint.ATTACHMENT_SIZE) -> QuotaExceededUiState.SHOW_WITH_UPSELL
                else -> QuotaExceededUiState.SHOW
            }
            _quotaExceededAttachmentState.value = quotaExceededUiState
        }
    }

    private suspend fun isMailStorageOverQuota(): Boolean =
        composeMailPlugin.isMailStorageOverQuota(getMailData().accountId)


    /**
     * Body bytes plus base64 attachment sizes are compared with the account quota. For example,
     * 2,000 + 10,000,000 > 10,000,000 gives true. A recent upsell for the account always yields
     * false.
     */
    private fun isTotalMailSizeOverQuota(): Boolean =

         calculateBodySize(_composeMailBodyFlow.value.body) +
                     getTotalAttachmentSize() >
                 composeMailPlugin.getMailQuotaSizeInBytes(getMailData().accountId) &&
                 composeMailPlugin.hasRecentlyUpselled(getMailData().accountId).not()


    /**
     * @return the size of UTF-8 encoded [htmlBody]
     */
    private fun calculateBodySize(htmlBody: String) = htmlBody.toByteArray().size

    /**
     * Copies the list before summing. A null or empty list counts as 0.
     */
    @Synchronized
    private fun getTotalAttachmentSize(): Long =
        _composeAttachments.value?.toList()
            ?.sumOf { it.base64EncodedSize }
            ?: 0L


    fun getClusteredAttachmentSize(): String = AttachmentTrackerHelper.clusterAttachmentSize(getTotalAttachmentSize())

    fun onIdentityUpdated(newIdentity: ComposeIdentity) {
        emitMailBody(body = replaceSignature(newIdentity))
    }

    private fun replaceSignature(newIdentity: ComposeIdentity): String {
        return replaceSignatureInBody(_composeMailBodyFlow.value.body, newIdentity)
    }


    private fun replaceSignatureInBody(currentBody: String, newIdentity: ComposeIdentity): String {
        var newSignature = currentBody
        if (currentBody.contains("<div class=\"signature\">")) {
            // Non-greedy and DOT_MATCHES_ALL, so a match may span lines but stops at the first
            // closing div. Every signature div in the body is replaced, not just the first.
            val regex = Regex("<div class=\"signature\">.*?</div>", RegexOption.DOT_MATCHES_ALL)
            newSignature = newSignature.replace(
                regex,
                Regex.escapeReplacement("<div class=\"signature\">${newIdentity.signature.replace("\n", "<br>")}</div>")
            )
        } else if (newIdentity.hasSignature()) {
            // Appended after two line breaks only when the body has no signature div yet.
            newSignature += "<br><br><div class=\"signature\">${newIdentity.signature.replace("\n", "<br>")}</div>"
        }
        return newSignature
    }




    fun setUiUserInput(uiUserInput: MailComposeActivity.UiUserInput) {
        // A null identity keeps the current sender.
        uiUserInput.fromIdentity?.let { setFromIdentity(it) }
        // Addresses are joined by commas without spaces. An empty list gives "".
        toAddressesLiveData.value =
            uiUserInput.toAddresses.joinToString(",") { it.to }
        carbonCopyAddressesLiveData.value =
            uiUserInput.ccAddresses.joinToString(",") { it.to }
        blindCarbonCopyAddressesLiveData.value =
            uiUserInput.bccAddresses.joinToString(",") { it.to }
        _subjectLiveData.value = uiUserInput.subject
        _composeMailBodyFlow.value = BodyData(uiUserInput.bodyText)
        pgpOnLiveData.value  = uiUserInput.isEncrypted
    }

    fun setAutoSave(shouldAutoSave: Boolean) {
        this.shouldAutoSave = shouldAutoSave
    }

    fun shouldAutoSave(): Boolean {
        // Autosave is off while PGP is on. A null PGP value counts as off.
        return shouldAutoSave && pgpOnLiveData.value != true
    }

    private fun hasIntentBeenHandled(intent: Intent): Boolean =
        intent.getBooleanExtra("is_intent_handled", false)

    /**
     * Created once with the account id known at the first call. Later calls reuse it, even if the
     * account changes.
     */
    private fun getPublicDirectoryUpdater(): PublicDirectoryUpdater =
        publicDirectoryUpdater ?: PublicDirectoryUpdater(getAccountIdOrDefault()).also {
            publicDirectoryUpdater = it
        }

    private fun startDecrypting() {
        decryptMailTaskLiveData.postValue(Event(getMailData().quotedMailId))
    }

    private fun isEncryptedMail(mailEntity: MailEntity) =
        mailEntity.pgpType == MailEntity.PgpType.MIME.value


    fun onMailDecrypted(mailId: Long, bodyString: String, action: String?) {
        // Decrypt results for any mail other than the quoted one are ignored.
        if (mailId == getMailData().quotedMailId) {
            viewModelScope.launch {
                val quotedMailAction = getQuotedMailActionFromIntentAction(action)
                loadQuotedMail(mailId, bodyString, quotedMailAction)
                // Only forwarding copies the original attachments. Replies quote the body alone.
                if (quotedMailAction == QuotedMailAction.FORWARDED) {
                    loadAndAddMailAttachments(mailId)
                }
            }
        } else {
            Timber.d("Decrypted mail body is not for the currently displayed mail")
        }
    }

    private fun loadQuotedMail(
        mailId: Long,
        bodyString: String,
        quotedMailAction: QuotedMailAction,
    ) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // If the mail is not in the database, no quote is emitted.
            mailDatabase.mailDao().getMail(mailId)?.let {
                val quotedMail =
                    quoteMailLoader.quoteMail(it, mailId, quotedMailAction, bodyString)
                getQuoteMailFlow().tryEmit(quotedMail)
            }
        }
    }

    /**
     * based on the intent to open compose, the quoted mail action is determined
     * @param action is the intent action which is associated with the starting
     * of the [MailComposeActivity]
     * @return the quoted mail action
     */
    private fun getQuotedMailActionFromIntentAction(action: String?) = when (action) {
        "forward" -> QuotedMailAction.FORWARDED
        "reply", "reply_all" -> QuotedMailAction.ANSWERED
        else -> QuotedMailAction.UNKNOWN
    }

    /**
     * Null entries are logged and dropped. The remaining entries keep their order.
     */
    private fun getNullFiltered(composeAttachments: List<ComposeAttachmentRepresentation?>): List<ComposeAttachmentRepresentation> {
        composeAttachments.forEach { if (it == null) Timber.e("Null compose attachment is tried to set") }
        return composeAttachments.filterNotNull()
    }


    /**
     * Only meant for tests!
     */
    fun setComposeAttachmentsForTesting(composeAttachments: List<ComposeAttachmentRepresentation>) {
        setComposeAttachmentsWithSetValue(composeAttachments)
    }

    /**
     * postValue is for background threads. The value arrives later on the main thread.
     */
    private fun setComposeAttachmentsWithPost(composeAttachments: List<ComposeAttachmentRepresentation>) {
        _composeAttachments.postValue(getNullFiltered(composeAttachments))
    }

    /**
     * setValue must run on the main thread and is visible at once.
     */
    private fun setComposeAttachmentsWithSetValue(composeAttachments: List<ComposeAttachmentRepresentation>) {
        _composeAttachments.value = getNullFiltered(composeAttachments)
    }
    /**
     * Read by the methods above. Nothing runs during construction that reads it before this
     * initializer.
     */
    private val _composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()

    /**
     * value will be consumed
     */
    private val decryptMailTaskLiveData = MutableLiveData<Event<Long>>()

    private val fromIdentityLiveData = MutableLiveData<ComposeIdentity>()

    private val toAddressesLiveData = MutableLiveData<String>()

    private val carbonCopyAddressesLiveData = MutableLiveData<String>()

    private val blindCarbonCopyAddressesLiveData = MutableLiveData<String>()

    private val _subjectLiveData = MutableLiveData<String>("")

    private val priorityComposeLiveData = MutableLiveData<ComposeMailPriority>()

    private val _composeMailBodyFlow = MutableStateFlow(BodyData(""))

    private val pgpOnLiveData = MutableLiveData<Boolean>()

}
