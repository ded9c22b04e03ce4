package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.android.pgp.view.dialogs.EncryptMailTaskData
import com.meltarix.portal.android.mail.compose.MailComposeActivity.UiUserInput
import com.meltarix.portal.android.mail.compose.data.EncryptionError
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.tracking.PGP_COMPOSE_PGP_MAIL_SENT
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.util.viewmodel.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import org.jsoup.Jsoup
import timber.log.Timber
import java.net.URI

class MailComposeViewModel(
    private val mailSender: MailSender,
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val tracker: Tracker,
    private val pgpProviderClientHelper: PGPProviderClientHelper,
) : ViewModel() {

    private val _composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()

    val progressLiveData = MutableLiveData<Event<Boolean>>()

    val errorLiveData = MutableLiveData<Event<ErrorState>>()

    val sendMailStateLiveData = MutableLiveData<Event<SendMailState>>()

    val pgpOnLiveData = MutableLiveData<Boolean>()

    val removeRecipientDialogLiveData = MutableLiveData<Event<List<String>>>()

    val encryptionError = MutableLiveData<Event<EncryptionError>>()

    enum class ErrorState {
        NO_IDENTITY, NO_ERROR, NO_INTERNET, LENGTHY_SUBJECT
    }

    private fun checkPublicKeysAndSendPgpMail(userInput: UiUserInput) {
        // Checked before any work starts, so with no connection only NO_INTERNET is posted and no
        // progress is shown.
        if (!composeMailPlugin.isConnectedToInternet()) {
            errorLiveData.postValue(Event(ErrorState.NO_INTERNET))
            return
        }

        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val emailAddresses = getAllRecipientEmailAddresses(userInput)
            val validatedEmails = pgpProviderClientHelper.getEmailAddressesValidForEncryption(accountIdOrDefault)
            // Recipients with no locally validated key go to the public directory. For example,
            // recipients {a, b, c} with validated {b} leave {a, c} to look up.
            val missingPublicKeyEmails = (emailAddresses - validatedEmails.toHashSet()).toHashSet()

            missingPublicKeyEmails.forEach { missingPublicKeyEmail ->
                publicDirectoryUpdater?.checkEmail(missingPublicKeyEmail)
            }

            val publicKeysInfo = publicDirectoryUpdater?.getKeysInfoDropOthers(missingPublicKeyEmails)
            // Keys found in the directory are offered for import first. Sending resumes through
            // onImportKeyConfirm; otherwise the mail is validated and sent right away.
            if (!publicKeysInfo.isNullOrEmpty()) {
                publicKeysImportDialogLiveData.postValue(Event(Pair(accountIdOrDefault, publicKeysInfo)))
            } else {
                validateAndSendPgpMail(userInput)
            }
        }
    }

    fun onImportKeyConfirm(userInput: UiUserInput) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            publicDirectoryUpdater?.importKeys()
            validateAndSendPgpMail(userInput)
        }
    }

    fun validateAndSendPgpMail(userInput: UiUserInput) {
        progressLiveData.postValue(Event(true))
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // && short-circuits, so the PGP check and its remove-recipient dialog only run once
            // the recipients themselves are valid.
            val result = areRecipientsValid(userInput) && !hasInvalidPgpEmail(userInput)
            if (result) {
                val filePath = composeMailPlugin.saveAndGetMimeMessageFile(
                    accountIdOrDefault,
                    fromIdentityLiveData.value,
                    _composeAttachments.value,
                    userInput.subject,
                    Jsoup.parse(userInput.bodyText).wholeText(),
                    quoteMailFlow.value?.content
                )

                if (!filePath.isNullOrEmpty()) {
                    val taskData = EncryptMailTaskData(
                                                accountIdOrDefault,
                                                getAllRecipientEmailWithGroups(userInput).toList(),
                                                fromIdentityLiveData.value?.address!!,
                                                filePath
                                              )
                    encryptMailTaskLiveData.postValue(Event(taskData))
                } else {
                    // A null or empty file path means the MIME message could not be prepared, so
                    // encryption is not started.
                    encryptionError.postValue(Event(EncryptionError.PREPARE_12))
                }
            } else {
                progressLiveData.postValue(Event(false))
            }
        }
    }

    fun onPrivateKeyPasswordEnteredEncrypt(userInput: UiUserInput) = validateAndSendPgpMail(userInput)

    fun onPrivateKeyPasswordEnteredDecrypt() = startDecrypting()

    fun storeAndSendPgpMail(data: Uri?, userInput: UiUserInput) {
        val composeMailRepresentation = createComposeMailRepresentation(userInput)
        // Nothing is shown as in progress yet, so only the error state is posted.
        if (composeMailRepresentation == null) {
            sendMailStateLiveData.postValue(Event(value = SendMailState.Error))
            Timber.e("Couldn't send the message because createComposeMailRepresentation returned null")
            return
        }
        progressLiveData.postValue(Event(true))
        // viewModelScope runs on the main dispatcher, so LiveData is set with value here instead
        // of postValue.
        viewModelScope.launch {
            try {
                mailSender.sendPgpMail(URI(data.toString()), composeMailRepresentation, quoteMailFlow.value)
                // Tracking and the key sync request happen only after sendPgpMail returns without
                // throwing.
                tracker.callTracker(accountIdOrDefault, PGP_COMPOSE_PGP_MAIL_SENT)
                syncKeysLiveData.value = Event(accountIdOrDefault)
                progressLiveData.value = Event(false)
                sendMailStateLiveData.value = Event(value = SendMailState.Success)
            } catch (exception: Exception) {
                Timber.e(exception, "Something happened during sending")
                progressLiveData.value = Event(false)
                sendMailStateLiveData.value = Event(value = SendMailState.Error)
            }
        }
    }

    private fun hasInvalidPgpEmail(userInput: UiUserInput): Boolean {
        val allRecipientEmailAddresses = getAllRecipientEmailAddresses(userInput).toHashSet()
        val invalidPgpEmail = pgpProviderClientHelper.getEmailAddressesInvalidForEncryption(accountIdOrDefault, allRecipientEmailAddresses)

        // With PGP on, every group counts as invalid. Any entry shows the removal dialog and
        // returns true, which blocks sending.
        if (pgpOnLiveData.value == true) {
            invalidPgpEmail += getAllGroups(userInput)
        }
        if (invalidPgpEmail.isNotEmpty()) {
            removeRecipientDialogLiveData.postValue(Event(invalidPgpEmail.toList()))
        }
        return invalidPgpEmail.isNotEmpty()
    }

    /**
     * Each field's raw entries are joined with commas and parsed again. Null addresses are
     * dropped, and duplicates across to, cc and bcc collapse into one set entry.
     */
    private fun getAllRecipientEmailWithGroups(userInput: UiUserInput) = with(userInput) {
        val to = parseToCorrectRecipient(toAddresses.joinToString(separator = ",") { it.to }).map { it.address }
        val cc = parseToCorrectRecipient(ccAddresses.joinToString(separator = ",") { it.to }).map { it.address }
        val bcc = parseToCorrectRecipient(bccAddresses.joinToString(separator = ",") { it.to }).map { it.address }
        (to + cc + bcc).filterNotNull().toHashSet()
    }

    /**
     * Each field is passed through onlyEmail before parsing, giving the address set the key checks
     * compare against.
     */
    private fun getAllRecipientEmailAddresses(userInput: UiUserInput) = with(userInput) {
        val to = parseToCorrectRecipient(onlyEmail(toAddresses)).map { it.address }
        val cc = parseToCorrectRecipient(onlyEmail(ccAddresses)).map { it.address }
        val bcc = parseToCorrectRecipient(onlyEmail(bccAddresses)).map { it.address }
        (to + cc + bcc).filterNotNull().toHashSet()
    }

}
