package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.compose.runtime.State
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.BodyData
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailData
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.DraftFocusPosition
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.SaveToCloudEvent
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.helper.SavedStateHandler
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.types.MailSyncState
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class MailComposeViewModel(
    private val savedStateHandle: SavedStateHandler,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher
) : ViewModel() {
    // compose mail data kept in the saved state
    var mailData: ComposeMailData
        get() = savedStateHandle.get<ComposeMailData>("state_compose_mail_data")!!
        set(value) {
            savedStateHandle.set("state_compose_mail_data", value)
        }

    internal var defaultAccountId: Long

    // identities and addresses
    val fromIdentityLiveData = MutableLiveData<ComposeIdentity>()
    val toAddressesLiveData = MutableLiveData<String>()
    val carbonCopyAddressesLiveData = MutableLiveData<String>()
    val blindCarbonCopyAddressesLiveData = MutableLiveData<String>()

    // subject
    private val _subjectLiveData = MutableLiveData<String>()
    val subjectLiveData: LiveData<String> = _subjectLiveData

    // Priority
    val priorityComposeLiveData = MutableLiveData<ComposeMailPriority>()

    private val _saveToCloudEvents = MutableLiveData<Event<SaveToCloudEvent>>()
    val saveToCloudEvents: LiveData<Event<SaveToCloudEvent>> get() = _saveToCloudEvents

    // whether encryption is switched in the compose UI
    val encryptionSwitchLiveData = MutableLiveData<Event<Boolean>>()

    // mail body
    private val _composeMailBodyFlow = MutableStateFlow(BodyData())
    internal val quoteMailFlow = MutableStateFlow(QuotedMail())
    /**
     * Recombines whenever either the typed body or the quoted mail changes. For an inline reply,
     * body "Hi", header "H" and quote "Q" give "Hi\n\nH\nQ". A loaded template passes through
     * unchanged. Any other action appends a newline and the full quote, and is reported as
     * EVENT_REPLY, including the empty default action.
     */
    val composeMailBodyFlow = combine(_composeMailBodyFlow, quoteMailFlow) { inputBodyData, quotedMail ->
        when (inputBodyData.action) {
            EVENT_REPLY_INLINE -> {
                val quoteSection = "\n\n${quotedMail.quotedMailHeader}\n${quotedMail.inlineReplyQuote}"

                BodyData(body = inputBodyData.body + quoteSection, action = EVENT_REPLY_INLINE)
            }

            EVENT_TEMPLATE_LOADED -> {
                inputBodyData
            }

            else -> {
                val quoteSection = "\n${quotedMail.quotedMail}"

                BodyData(body = inputBodyData.body + quoteSection, action = EVENT_REPLY)
            }
        }
    }

    private val _composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()
    val composeAttachments: LiveData<List<ComposeAttachmentRepresentation>> get() = _composeAttachments

    // visibility of the extended recipient fields
    val isExtendedToVisible = MutableLiveData<Boolean>()

    // progress bar
    val progressLiveData = MutableLiveData<Event<Boolean>>()

    val errorLiveData = MutableLiveData<Event<ErrorState>>()

    val identitiesLiveData = MutableLiveData<List<ComposeIdentity>>()

    val sendMailStateLiveData = MutableLiveData<Event<SendMailState>>()

    val hasCopyingAttachmentsLiveData = MutableLiveData<Event<Int>>()

    val recipientsValidationLiveData = MutableLiveData<RecipientsValidation>()

    val contactSelectionError = MutableLiveData<Event<Any>>()

    // whether it shows the option for encrypting using PGP
    val pgpEnabledLiveData = MutableLiveData<Boolean>()

    // whether PGP encryption is on
    val pgpOnLiveData = MutableLiveData<Boolean>()

    val pgpError = MutableLiveData<Event<PgpError>>()

    var contactsPermissionRationaleOkButtonWasPressed = false
    var storagePermissionRationaleOkButtonWasPressed = false

    val removeRecipientDialogLiveData = MutableLiveData<Event<List<String>>>()

    val publicKeysImportDialogLiveData = MutableLiveData<Event<Pair<Long, List<PGPKeyInfoWrapper>>>>()

    val askForAttachmentDownloadDialogLiveData = MutableLiveData<Event<Long>>()

    // triggers the mail encryption task
    val encryptMailTaskLiveData = MutableLiveData<Event<EncryptMailTaskData>>()

    // triggers the mail decryption task
    val decryptMailTaskLiveData = MutableLiveData<Event<Long>>()

    // encryption errors
    val encryptionError = MutableLiveData<Event<EncryptionError>>()

    // key sync requests
    val syncKeysLiveData = MutableLiveData<Event<Long>>()

    // finishes the compose screen
    val finishComposeLiveData = MutableLiveData<Event<Boolean>>()

    // Draft state
    val draftStateLiveData = MutableLiveData<Event<DraftState>>()

    val mailSyncStateLiveData = MutableLiveData<Event<MailSyncState>>()

    val attachmentStateLiveData = MutableLiveData<Event<AttachmentState>>()

    val draftFocusLiveData = MutableLiveData<Event<DraftFocusPosition>>()

    // result of a contact selection
    val contactSelectionListResult = MutableLiveData<Event<Pair<Int, List<Address>>>>()

    val quotaExceededAttachmentState: State<QuotaExceededUiState>

    val quotaExceededMailStorageState: State<QuotaExceededUiState>

    private val _attachFromCloudString = MutableStateFlow("")
    private val _attachFromCloudIconRes = MutableStateFlow(0)
    val attachFromCloudString: StateFlow<String> get() = _attachFromCloudString.asStateFlow()
    val attachFromCloudIconRes: StateFlow<Int> get() = _attachFromCloudIconRes.asStateFlow()
    var previousAttachmentsUris: List<Uri>

    var previousPriority: ComposeMailPriority

    var previousReadReceipt = false
    var readReceipt = false

    private var keepDisplayingEmigBanner = false

    suspend fun getPremiumProvisioningDelay(): Int {
        return composeMailPlugin.getPremiumProvisioningDelay()
    }

    enum class ErrorState {
        /**
         * no identity could be found for given accounts
         */
        NO_IDENTITY,

        /**
         * no error occurred
         */
        NO_ERROR,

        /**
         * no internet connection available
         */
        NO_INTERNET,

        /**
         * subject is longer than 255 characters
         */
        LENGTHY_SUBJECT
    }

    /**
     * Read once when the view model is created and not refreshed afterwards.
     */
    private var pgpState = composeMailPlugin.getPgpState()
    internal val accountIdOrDefaultFlow: Flow<Long>

    /**
     * Emits the body together with its action to the body flow.
     */
    internal fun emitMailBody(body: String, action: String = "") {
        // tryEmit on a MutableStateFlow never fails or suspends. Only the latest body is kept for
        // collectors.
        _composeMailBodyFlow.tryEmit(BodyData(body, action))
    }

    fun checkSubjectLength(subject: String) {
        // Subjects of 255 characters or fewer are left alone and do not update the subject live
        // data. A 300 character subject is cut to its first 255 characters, and a LENGTHY_SUBJECT
        // error is raised.
        if (subject.length > 255) {
            errorLiveData.value = Event(ErrorState.LENGTHY_SUBJECT)
            _subjectLiveData.value = subject.substring(0, 255)
        }
    }

    fun setPriority(mailPriority: ComposeMailPriority) {
        priorityComposeLiveData.value = mailPriority
    }

    fun toggleBccVisible() {
        // Throws if the visibility was never set, so it needs an initial value before the first
        // toggle.
        isExtendedToVisible.value = !isExtendedToVisible.value!!
    }

    fun shouldDisplayEmigBanner(): Boolean {
        // The plugin's first-run flag is cleared the first time it is seen. The local flag keeps
        // the banner showing for this view model until stopDisplayingEmigBanner is called.
        val isFirstTimeRun = keepDisplayingEmigBanner || composeMailPlugin.isFirstTimeRun(mailData.accountId)
        if (isFirstTimeRun) {
            composeMailPlugin.setFirstTimeRunFalse(mailData.accountId)
            keepDisplayingEmigBanner = true
        }
        return isFirstTimeRun
    }

    fun stopDisplayingEmigBanner() {
        keepDisplayingEmigBanner = false
    }

    /**
     * Remote attachments belong to the current account, so switching to an identity of another account
     * must be confirmed when such attachments are present.
     *
     * @return true if the identity switches the account and remote attachments are present
     */
    fun shouldAskUserToDeleteRemoteAttachments(composeIdentity: ComposeIdentity): Boolean {
        // Both conditions must hold, so switching account with only local attachments, or keeping
        // the same account, needs no confirmation.
        return switchesAccount(composeIdentity) && hasRemoteAttachments()
    }

    fun setFromIdentity(composeIdentity: ComposeIdentity) {
        // postValue delivers on the main thread later, so the identity live data may still hold
        // the old identity while the account id is already updated.
        fromIdentityLiveData.postValue(composeIdentity)
        val accountId = composeIdentity.accountId
        updateAccountId(accountId)
        updatePgpEnabled(accountId, composeIdentity.pgpEnabled)
    }

    private fun updatePgpEnabled(accountId: Long, identityPgpEnabled: Boolean) {
        // The plugin query runs on the background dispatcher, and the result is posted back. PGP
        // is offered only when the account allows it, the identity allows it, and the PGP state
        // can encrypt.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val isPgpEnabled = composeMailPlugin.isPgpEnabled(accountId)
            pgpEnabledLiveData.postValue(isPgpEnabled && identityPgpEnabled && pgpState.canEncrypt())
        }
    }

    /**
     * Keeps only attachments from the local filesystem. When no list has been set yet, the result
     * is an empty list.
     */
    fun discardRemoteAttachments() {
        setComposeAttachmentsWithPost(
            _composeAttachments.value?.filter { it.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM } ?: listOf()
        )
    }

    /**
     * Compares against the account id stored in the saved-state mail data, not the currently shown
     * identity.
     */
    private fun switchesAccount(newlySelectedIdentity: ComposeIdentity) =
        mailData.accountId != newlySelectedIdentity.accountId

    /**
     * True only when at least one attachment comes from a source other than the local filesystem.
     * An unset list counts as no attachments.
     */
    private fun hasRemoteAttachments() =
        _composeAttachments.value?.isNotEmpty() == true &&
            _composeAttachments.value?.any { it.attachmentSource != AttachmentSource.LOCAL_FILESYSTEM } == true
}
