package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.helper.RecipientsValidation
import com.meltarix.portal.android.mail.compose.network.ComposeCommunicatorProvider
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.io.IOException
import timber.log.Timber

class MailComposeViewModel(
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val composeCommunicatorProvider: ComposeCommunicatorProvider,
    private val addressParser: AddressParser,
    private val backgroundLoadingScheduler: Scheduler,
    private val attachmentHandler: AttachmentHandler,
    private val validationTimeOutWrapper: ValidationTimeOutWrapper,
) : ViewModel() {

    /**
     * Stays -1 until assigned, and is passed as the account for the online check.
     */
    private var defaultAccountId: Long = -1

    private val _composeAttachments: MutableLiveData<List<ComposeAttachmentRepresentation>> = MutableLiveData()
    private val recipientsValidationLiveData: MutableLiveData<RecipientsValidation?> = MutableLiveData()
    private val attachmentStateLiveData: MutableLiveData<Event<AttachmentState>> = MutableLiveData()

    private val compositeDisposable = CompositeDisposable()

    suspend fun areRecipientsValid(userInput: MailComposeActivity.UiUserInput): Boolean {
        val toAddresses = onlyEmail(userInput.toAddresses)
        val ccAddresses = onlyEmail(userInput.ccAddresses)
        val bccAddresses = onlyEmail(userInput.bccAddresses)

        val toAddressesList = addressParser.parseUnencoded(toAddresses)
        val ccAddressesList = addressParser.parseUnencoded(ccAddresses)
        val bccAddressesList = addressParser.parseUnencoded(bccAddresses)

        val allGroups = getAllGroups(userInput)

        // Offline, the server is never asked.
        if (!composeMailPlugin.isConnectedToInternet()) {
            return doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList, allGroups)
        }
        try {
            // Falls back to local validation when the online check yields no result in time
            return validationTimeOutWrapper.doWithTimeOut(1000) {
                validateRecipientsOnline(
                    toAddressesList,
                    ccAddressesList,
                    bccAddressesList,
                    userInput,
                    allGroups,
                )
            } ?: doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList, allGroups)
        } catch (e: Exception) {
            // Only network and login failures fall back to local validation. Any other exception,
            // including coroutine cancellation, is rethrown.
            return when (e) {
                is IOException, is RequestException, is LoginException -> {
                    Timber.d(e, "A network issue happened, continue with local validation only")
                    doLocalValidation(toAddressesList, ccAddressesList, bccAddressesList, allGroups)
                }
                else -> throw e
            }
        }
    }

    private fun getAllGroups(userInput: MailComposeActivity.UiUserInput): Set<String> {
        val groupsTo = userInput.toAddresses.filter { it.isGroup }.map { it.to }
        val groupsCc = userInput.ccAddresses.filter { it.isGroup }.map { it.to }
        val groupsBCc = userInput.bccAddresses.filter { it.isGroup }.map { it.to }
        // Converting to a set merges a group that appears in more than one field.
        val allGroups = groupsTo + groupsCc + groupsBCc
        return allGroups.toSet()
    }

    private suspend fun validateRecipientsOnline(
        toAddressesList: List<Address>,
        ccAddressesList: List<Address>,
        bccAddressesList: List<Address>,
        userInput: MailComposeActivity.UiUserInput,
        allGroups: Set<String>,
    ): Boolean {
        val allRecipients: MutableList<Address> = mutableListOf()
        allRecipients.addAll(toAddressesList)
        allRecipients.addAll(ccAddressesList)
        allRecipients.addAll(bccAddressesList)

        // Parsed entries without an address part are dropped before the request.
        val validateAddressesList: List<String> = allRecipients.map { it.address }.filterNotNull()

        // Group names are not sent to the server but still count as recipients, so a mail
        // addressed only to groups passes this check.
        if (validateAddressesList.isEmpty() && allGroups.isEmpty()) {
            recipientsValidationLiveData.postValue(RecipientsValidation.EMPTY_RECIPIENTS)
            return false
        }

        Timber.d("areRecipientsValid $validateAddressesList")
        val responseAreRecipientsValid =
            composeCommunicatorProvider.getComposeServiceNetworkCommunicator(defaultAccountId).areRecipientsValid(validateAddressesList)
        // A failed response or a null body gives an empty map, which the next step treats as all
        // recipients valid.
        val artValidMap = if (responseAreRecipientsValid.isSuccessful) {
            responseAreRecipientsValid.body() ?: mapOf<String, Boolean>()
        } else {
            mapOf<String, Boolean>()
        }
        Timber.d("areRecipientsValid $artValidMap")
        if (artValidMap.isEmpty()) {
            recipientsValidationLiveData.postValue(RecipientsValidation.VALID)
            return true
        } else {
            // Any non-empty map counts as a failure, whatever its Boolean values. Only the first
            // key decides which field is flagged.
            val invalidaddress = artValidMap.entries.first().key
            val toAddressList = userInput.toAddresses.filter { !it.isGroup }.map { it.to }
            val ccAddressList = userInput.ccAddresses.filter { !it.isGroup }.map { it.to }
            val bccAddressList = userInput.bccAddresses.filter { !it.isGroup }.map { it.to }

            // Fields are checked in To, Cc, Bcc order, and by substring, so an address inside a
            // longer entry also matches. If no field matches, the error is shown on To.
            val errorLocation = when {
                toAddressList.any { it.contains(invalidaddress) } -> RecipientsValidation.ERROR_TO
                ccAddressList.any { it.contains(invalidaddress) } -> RecipientsValidation.ERROR_CC
                bccAddressList.any { it.contains(invalidaddress) } -> RecipientsValidation.ERROR_BCC
                else -> RecipientsValidation.ERROR_TO
            }
            recipientsValidationLiveData.postValue(errorLocation)
            return false
        }
    }

    fun deleteAttachment(attachmentTemporaryId: String) {
        // Attachments are matched by temporary id. An unknown id removes nothing and posts a
        // delete error.
        val removeAttachment = _composeAttachments.value?.firstOrNull { it.temporaryUuid == attachmentTemporaryId }
        if (removeAttachment == null) {
            Timber.e("Attachment with Id $attachmentTemporaryId not found")
            attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
        } else {
            if (removeAttachment.attachmentSource == AttachmentSource.LOCAL_FILESYSTEM) {
                val deleteDisposable = Single.fromCallable { attachmentHandler.removeLocalAttachment(removeAttachment) }
                    .subscribeOn(backgroundLoadingScheduler)
                    .subscribe(
                        {
                            // The attachment stays in the list when the handler reports that the
                            // file was not removed.
                            if (it) {
                                // The list is read again when the removal finishes, not taken from
                                // before it, so attachments added in the meantime are kept.
                                val currentAttachments = _composeAttachments.value ?: listOf()
                                setComposeAttachmentsWithPost(currentAttachments.filterNot { it.temporaryUuid == removeAttachment.temporaryUuid })
                            } else {
                                Timber.e("Unsuccessful removal of attachment")
                                attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
                            }
                        },
                        {
                            Timber.e(it, "Error while trying to remove attachment")
                            attachmentStateLiveData.postValue(Event(AttachmentState.DELETE_ERROR))
                        },
                    )
                compositeDisposable.add(deleteDisposable)
            } else {
                // Attachments not stored on the local filesystem have no file to delete, so they
                // are only dropped from the list.
                val currentAttachments = _composeAttachments.value?.filterNot { it.temporaryUuid == removeAttachment.temporaryUuid } ?: listOf()
                setComposeAttachmentsWithSetValue(currentAttachments)
            }
        }
    }

}
