package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.AttachmentState
import com.meltarix.portal.android.mail.compose.data.BodyData
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.ComposeMailPriority
import com.meltarix.portal.android.mail.compose.data.ComposeMailRepresentation
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.SendMailState
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentAction
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.ContactLoader
import com.meltarix.portal.android.mail.compose.draft.MailSender
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import timber.log.Timber

class MailComposeViewModel(
    private val backgroundLoadingScheduler: Scheduler,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val addressParser: AddressParser,
    private val attachmentHandler: AttachmentHandler,
    private val contactLoader: ContactLoader,
    private val mailSender: MailSender,
    private val identityRepo: IdentityRepo
) : ViewModel() {

    private var shouldAutoSave = false

    private val compositeDisposable = CompositeDisposable()

    private val contactSelectionListResult = MutableLiveData<Event<Pair<Int, List<Address>>>>()

    /**
     * Sends the mail built from the given user input
     */
    fun sendMailNormal(userInput: MailComposeActivity.UiUserInput) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            val composeAttachments = _composeAttachments.value ?: listOf()
            // A send never starts while any attachment is still copying. The event carries the
            // size of the whole attachment list, not just the ones still copying.
            if (hasCopyingAttachments()) {
                hasCopyingAttachmentsLiveData.postValue(Event(composeAttachments.size))
                return@launch
            }

            if (areRecipientsValid(userInput)) {
                val composeMailRepresentation = createComposeMailRepresentation(userInput)

                // This is null only when the user input has no sender identity.
                if (composeMailRepresentation == null) {
                    sendMailStateLiveData.postValue(Event(SendMailState.Error))
                    Timber.e("Couldn't send the message because createComposeMailRepresentation returned null")
                    return@launch
                }
                // Autosave is switched off for the duration of the send. It is turned back on only
                // if sending throws, so a failed mail can still be saved as a draft.
                shouldAutoSave = false
                try {
                    progressLiveData.postValue(Event(true))
                    val quotedMail: QuotedMail = quoteMailFlow.value
                    val list = _composeAttachments.value?.toList() ?: emptyList()
                    mailSender.sendMail(composeMailRepresentation, list, quotedMail)
                    progressLiveData.postValue(Event(false))
                    sendMailStateLiveData.postValue(Event(SendMailState.Success))
                } catch (e: Exception) {
                    Timber.e(e, "Something happened during sending")
                    progressLiveData.postValue(Event(false))
                    sendMailStateLiveData.postValue(Event(SendMailState.Error))
                    shouldAutoSave = true
                }
            }
            // This also runs when the recipients are invalid, so the progress indicator is cleared
            // on every path.
            progressLiveData.postValue(Event(false))
        }
    }

    /**
     * Every LiveData read here must already hold a value. A null in any of them throws at the
     * `!!`.
     */
    private fun createComposeMailRepresentation() = ComposeMailRepresentation(
        fromIdentity = fromIdentityLiveData.value!!,
        toAddresses = toAddressesLiveData.value!!,
        carbonCopyAddresses = carbonCopyAddressesLiveData.value!!,
        blindCarbonCopyAddresses = blindCarbonCopyAddressesLiveData.value!!,
        subject = subjectLiveData.value!!,
        composeMailBody = _composeMailBodyFlow.value.body,
        isEncrypted = pgpOnLiveData.value!!,
        priorityCompose = priorityComposeLiveData.value!!,
        readReceiptEnabled = readReceipt,
        composeMailData = mailData
    )

    private fun createComposeMailRepresentation(userInput: MailComposeActivity.UiUserInput): ComposeMailRepresentation? {
        val fromIdentity = userInput.fromIdentity
        if (fromIdentity != null) {
            return ComposeMailRepresentation(
                fromIdentity = fromIdentity,
                toAddresses = userInput.toAddresses.joinToString(",") { it.to },
                carbonCopyAddresses = userInput.ccAddresses.joinToString(",") { it.to },
                blindCarbonCopyAddresses = userInput.bccAddresses.joinToString(",") { it.to },
                subject = userInput.subject,
                composeMailBody = userInput.bodyText,
                isEncrypted = userInput.isEncrypted,
                priorityCompose = priorityComposeLiveData.value!!,
                readReceiptEnabled = readReceipt,
                composeMailData = mailData
            )
        } else {
            return null
        }
    }

    /**
     * postValue delivers on the main thread later. readReceipt and mailData change at once, but
     * reading the LiveData values straight after this call can still return the old ones.
     */
    private fun postComposeMailRepresentation(composeMailRepresentation: ComposeMailRepresentation) {
        fromIdentityLiveData.postValue(composeMailRepresentation.fromIdentity)
        toAddressesLiveData.postValue(composeMailRepresentation.toAddresses)
        carbonCopyAddressesLiveData.postValue(composeMailRepresentation.carbonCopyAddresses)
        blindCarbonCopyAddressesLiveData.postValue(composeMailRepresentation.blindCarbonCopyAddresses)
        _subjectLiveData.postValue(composeMailRepresentation.subject)
        pgpOnLiveData.postValue(composeMailRepresentation.isEncrypted)
        priorityComposeLiveData.postValue(composeMailRepresentation.priorityCompose)
        readReceipt = composeMailRepresentation.readReceiptEnabled
        emitMailBody(composeMailRepresentation.composeMailBody)
        mailData = composeMailRepresentation.composeMailData
    }

    //region attachments

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun extractContactFromUri(
        requestCode: Int,
        contactUri: Uri
    ) {
        val observable = contactLoader
            .getEmailsFromContactUri(contactUri)
            .observeOn(backgroundLoadingScheduler)

        // The callback runs on backgroundLoadingScheduler, so results go out through postValue. No
        // address gives an error, one address goes straight into the field, and several are posted
        // with the request code so the user's pick lands in the same field.
        compositeDisposable.add(observable.subscribe({ addresses ->
            when {
                addresses.isEmpty() -> contactSelectionError.postValue(Event(Any()))
                addresses.size == 1 -> postAddresses(requestCode, addresses.first())
                else -> contactSelectionListResult.postValue(Event(Pair(requestCode, addresses)))
            }
        }, { error ->
            Timber.w(error, "Error while getting contacts email addresses")
        }))
    }

    /**
     * Adds the addresses to the recipient field selected by the request code
     *
     * @param requestCode The field the addresses are added to: 1 for to, 2 for cc, 3 for bcc
     * @param address The address or addresses that should be added
     */
    fun postAddresses(requestCode: Int, vararg address: Address) {
        // The new addresses are appended to what the field already holds. Duplicates are kept, and
        // any address that parseToString maps to null is dropped. The field's current value must
        // not be null.
        when (requestCode) {
            // to
            1 -> {
                val parsedAddresses = addressParser.parseUnencoded(toAddressesLiveData.value!!)
                val addresses = parsedAddresses.toMutableList()
                addresses.addAll(address)
                val addressesStrings = addresses.mapNotNull { addressParser.parseToString(it) }
                toAddressesLiveData.postValue(addressesStrings.joinToString(", "))
            }
            // cc
            2 -> {
                val parsedAddresses = addressParser.parseUnencoded(carbonCopyAddressesLiveData.value!!)
                val addresses = parsedAddresses.toMutableList()
                addresses.addAll(address)
                val addressesStrings = addresses.mapNotNull { addressParser.parseToString(it) }
                carbonCopyAddressesLiveData.postValue(addressesStrings.joinToString(", "))
            }
            // bcc
            3 -> {
                val parsedAddresses = addressParser.parseUnencoded(blindCarbonCopyAddressesLiveData.value!!)
                val addresses = parsedAddresses.toMutableList()
                addresses.addAll(address)
                val addressesStrings = addresses.mapNotNull { addressParser.parseToString(it) }
                blindCarbonCopyAddressesLiveData.postValue(addressesStrings.joinToString(", "))
            }
            else -> contactSelectionError.postValue(Event(Any()))
        }
    }

    fun renameScannedPdf(originalFile: File): File {
        // "hh" is the 12-hour clock with no AM/PM marker. For example, 14:30:05 and 02:30:05 both
        // give 023005.
        val fileName = "doc_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd_MM_yyyy_hhmmss")) + ".pdf"
        val newFile = File(originalFile.parent, fileName)
        // If the rename fails, the original file is returned unchanged, so callers must use the
        // returned File.
        return if (originalFile.renameTo(newFile)) newFile else originalFile
    }

    /**
     * Copies the given local uris and adds them as attachments.
     *
     * @param uris A list of local uris that should be copied
     * @param attachmentAction Optional action used when handling the copy results
     */
    fun copyLocalAttachments(uris: List<Uri>, attachmentAction: AttachmentAction? = null) {
        if (uris.isEmpty()) {
            return
        }

        // This snapshot collects the placeholders and is handed to both the success and the error
        // handler.
        val currentList = (_composeAttachments.value ?: emptyList<ComposeAttachmentRepresentation>()).toMutableList()
        // Uris that are already attached are dropped. If none are left, only ALREADY_EXIST is
        // posted.
        val listOfNewUris = filterNewAttachments(uris)

        if (listOfNewUris.isEmpty()) {
            attachmentStateLiveData.postValue(Event(AttachmentState.ALREADY_EXIST))
            return
        }

        val identitySingle = identityRepo.getComposeIdentitiesAsSingle()
            .subscribeOn(backgroundLoadingScheduler)

        // With no compose identities the chain completes empty. Nothing is copied and no
        // attachment state is posted.
        with(identitySingle
            .filter { composeIdentities -> composeIdentities.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
        ) {
            // Placeholders are added on the main thread because setComposeAttachmentsWithSetValue
            // uses setValue. The actual copy then moves to backgroundLoadingScheduler.
            flatMapObservable {
                Observable.fromIterable(listOfNewUris)
                    .doOnNext { uri ->
                        currentList.add(attachmentHandler.createCopyingAttachment(uri))
                        setComposeAttachmentsWithSetValue(currentList)
                    }
                    .toList()
                    .toObservable()
                    .observeOn(backgroundLoadingScheduler)
                    .flatMap { urisToBeLocallyCopied ->
                        attachmentHandler.copyAttachments(urisToBeLocallyCopied)
                    }
            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    copyLocalAttachmentsResult(currentList, attachmentAction, result)
                }, {
                    Timber.e(it, "Error while copying the selected attachments")
                    //let's remove the dummy items
                    setComposeAttachmentsWithSetValue(currentList.filter {
                        // Only placeholders are removed on error. Attachments that were in the
                        // list before this call stay.
                        !it.isPlaceHolderAttachment
                    })
                    attachmentStateLiveData.postValue(Event(AttachmentState.COPYING_ERROR))
                })

        }.also { disposable ->
            compositeDisposable.add(disposable)
        }
    }



    //endregion

}
