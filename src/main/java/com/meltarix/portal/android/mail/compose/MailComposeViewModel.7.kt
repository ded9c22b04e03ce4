package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.compose.MailComposeActivity.UiUserInput
import com.meltarix.portal.android.mail.compose.data.DraftState
import com.meltarix.portal.android.mail.compose.data.DraftState.SAVE_ERROR
import com.meltarix.portal.android.mail.compose.data.DraftState.SAVE_EXISTING_SUCCESS
import com.meltarix.portal.android.mail.compose.data.DraftState.SAVE_NEW_SUCCESS
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.DraftHandler
import com.meltarix.portal.android.mail.compose.draft.DraftPersistenceException
import com.meltarix.portal.android.mail.compose.helper.EmailAddressValidator
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.EMPTY_RECIPIENTS
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.ERROR_BCC
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.ERROR_CC
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.ERROR_TO
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation.VALID
import com.meltarix.portal.android.mail.compose.tracking.COMPOSE_CLICK_SEND
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.util.viewmodel.Event
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import timber.log.Timber

class MailComposeViewModel(
    private val addressParser: AddressParser,
    private val emailAddressValidator: EmailAddressValidator,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val draftHandler: DraftHandler,
    private val tracker: Tracker,
    private val backgroundScope: CoroutineScope
) : ViewModel() {
    companion object {
        private const val DEBOUNCE_DELAY = 500
    }

    private val toAddressesLiveData = MutableLiveData<String>()
    private val carbonCopyAddressesLiveData = MutableLiveData<String>()
    private val blindCarbonCopyAddressesLiveData = MutableLiveData<String>()
    private val _composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()
    private val recipientsValidationLiveData = MutableLiveData<RecipientsValidation>()
    private val pgpOnLiveData = MutableLiveData<Boolean>()
    val draftStateLiveData = MutableLiveData<Event<DraftState>>()
    private var shouldAutoSave: Boolean = false

    // region draft
    fun saveDraft(
        userInput: UiUserInput,
        shouldFinishActivity: Boolean,
        shouldSync: Boolean
    ) {
        // DRAFTS are disabled when PGP is ON
        // TODO [MVVM] Remove pgpOnLiveData.value dependency on saveDraft
        if (pgpOnLiveData.value == true) return

        // Read before the save so the result reflects the state before mailData gets the returned
        // draftMailId; it picks SAVE_NEW_SUCCESS or SAVE_EXISTING_SUCCESS.
        val newDraft = mailData.isNewDraft

        val attachments = _composeAttachments.value ?: emptyList()
        // Placeholder attachments are kept in the UI list but never written to the draft.
        val attachmentsToBePersisted = attachments.filter { !it.isPlaceHolderAttachment }

        val composeMailRepresentation = createComposeMailRepresentation(userInput)
        // Without a representation nothing is launched and only SAVE_ERROR is posted.
        if (composeMailRepresentation == null) {
            draftStateLiveData.postValue(Event(SAVE_ERROR))
            Timber.e("Couldn't save the message because createComposeMailRepresentation returned null")
            return
        }

        backgroundScope.launch {
            try {
                val draftMailId = draftHandler.saveDraft(composeMailRepresentation, attachmentsToBePersisted, quoteMailFlow.value, shouldSync)
                mailData = mailData.copy(
                    draftMailId = draftMailId
                )

                if (shouldFinishActivity) {
                    // Autosave is turned off only when the screen is finishing; both failure
                    // branches turn it back on.
                    shouldAutoSave = false
                }
                // Posted on every successful save, with false when the screen should stay open.
                finishComposeLiveData.postValue(Event(shouldFinishActivity))
                draftStateLiveData.postValue(
                    Event(if (newDraft) SAVE_NEW_SUCCESS else SAVE_EXISTING_SUCCESS)
                )
                // update the previous attachment uris
                val previousUris =
                    _composeAttachments.value?.map {
                        it.uri
                    } ?: emptyList()
                // Taken from the current list after the save, placeholders included, so it can
                // differ from what was persisted.
                setPreviousAttachmentsUris(previousUris)
            } catch (draftPersistenceException: DraftPersistenceException) {
                shouldAutoSave = true
                Timber.e(draftPersistenceException, "Failed to save draft. Draft ID: ${mailData.draftMailId}")
                draftStateLiveData.postValue(Event(SAVE_ERROR))
            } catch (error: Exception) {
                shouldAutoSave = true
                Timber.e(error, "Unexpected error occurred while saving draft. Draft ID: ${mailData.draftMailId}")
                draftStateLiveData.postValue(Event(SAVE_ERROR))
                // Only unexpected errors are reported as handled crashes; persistence failures are
                // just logged.
                composeMailPlugin.submitHandledCrash(error, error.message)
            }
        }
    }
    // endregion

    // region Recipients
    private fun doLocalValidation(
        toAddressesList: List<Address>,
        ccAddressesList: List<Address>,
        bccAddressesList: List<Address>,
        groupAddresses: Set<String>
    ): Boolean {
        // Insertion order fixes the check order, so an invalid To address is reported before an
        // invalid Cc or Bcc.
        val addressesToValidate: LinkedHashMap<RecipientsValidation, List<Address>> =
            linkedMapOf(
                ERROR_TO to toAddressesList,
                ERROR_CC to ccAddressesList,
                ERROR_BCC to bccAddressesList
            )

        // Total over all three fields, e.g. 2 To + 1 Cc + 0 Bcc gives 3.
        val uiNumberOfRecipients = addressesToValidate.flatMap { it.value }.count()
        // Stop validation when recipients don't meet local validity in To, Cc or Bcc
        for ((error, list) in addressesToValidate) {
            val invalidAddress =
                list.firstOrNull { !emailAddressValidator.isValid(it.address.toString()) }
            if (invalidAddress != null) {
                recipientsValidationLiveData.postValue(error)
                return false
            }
        }
        // Stop validation when all recipients fields are empty
        if (uiNumberOfRecipients == 0 && groupAddresses == emptySet<String>()) {
            // Reached only when no listed address failed; a non-empty groupAddresses set alone
            // counts as having recipients.
            recipientsValidationLiveData.postValue(EMPTY_RECIPIENTS)
            return false
        }
        recipientsValidationLiveData.postValue(VALID)
        return true
    }

    fun onRemoveInvalidAddresses(
        userInput: UiUserInput,
        invalidEmails: List<String>?
    ) {
        // A null list leaves all recipient fields unchanged.
        invalidEmails ?: return

        // remove invalid email addresses from original to, cc, bcc addresses
        val uiToAddresses = userInput.toAddresses.filter { !invalidEmails.contains(it.to) }
        val uiCcAddresses = userInput.ccAddresses.filter { !invalidEmails.contains(it.to) }
        val uiBccAddresses = userInput.bccAddresses.filter { !invalidEmails.contains(it.to) }

        // join the UI addresses with commas, parse them and drop the invalid ones
        val toMailList = addressParser.parseUnencoded(uiToAddresses.joinToString(",") { it.to }).filter { !invalidEmails.contains(it.address) }
        val ccMailList = addressParser.parseUnencoded(uiCcAddresses.joinToString(",") { it.to }).filter { !invalidEmails.contains(it.address) }
        val bccMailList = addressParser.parseUnencoded(uiBccAddresses.joinToString(",") { it.to }).filter { !invalidEmails.contains(it.address) }

        // Addresses that parseToString maps to null are dropped; setting value directly requires
        // the main thread.
        toAddressesLiveData.value = toMailList.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
        carbonCopyAddressesLiveData.value = ccMailList.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
        blindCarbonCopyAddressesLiveData.value = bccMailList.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
    }
    // endregion

    // region SEND
    fun sendMail(userInput: UiUserInput) = viewModelScope.launch {
        // The attachment size limit is checked before mailbox storage; either one stops the send
        // before anything is emitted or tracked.
        if (isTotalMailSizeOverQuota()) {
            showAttachmentQuotaExceeded()
            return@launch
        }
        if (isMailStorageOverQuota()) {
            showMailboxQuotaExceeded()
            return@launch
        }

        // Emit suspends until the collector takes the input; the click is tracked after that, even
        // if debounce later discards this input.
        sendMailFlow.emit(userInput)
        tracker.callTracker(
            accountId = mailData.accountId,
            pageToTrack = COMPOSE_CLICK_SEND
        )
    }

    private fun initSendMailFlow() = viewModelScope.launch {
        // Only the last input of a burst reaches the collector; two taps 200 ms apart produce a
        // single send.
        sendMailFlow
            .debounce(DEBOUNCE_DELAY.milliseconds)
            .collect(SendMailFlowCollector(this@MailComposeViewModel))
    }

    /**
     * Default MutableSharedFlow has no replay and no buffer, so inputs emitted while nothing
     * collects are dropped.
     */
    private val sendMailFlow: MutableSharedFlow<MailComposeActivity.UiUserInput> =
        MutableSharedFlow()

    fun sendMailPgp(userInput: MailComposeActivity.UiUserInput) {
        // Any pgpError other than NONE blocks the send.
        if (pgpError != PgpError.NONE) {
            showPgpError()
        } else {
            checkPublicKeysAndSendPgpMail(userInput)
        }
    }
    // endregion
}
