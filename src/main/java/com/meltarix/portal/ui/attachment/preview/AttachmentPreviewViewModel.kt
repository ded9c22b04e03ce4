/*
 * Drives an attachment preview screen: each action asks commandFactory or the repository for work,
 * subscribes a LambdaObserver to it and reports the outcome through LiveData fields wrapped in
 * Event. The attachment property must be assigned before any method runs, since every method reads
 * it. Every RxJava subscription started here goes into one CompositeDisposable that onCleared
 * disposes. The same call releases pdfPagesRenderer, which the PDF extension functions in this
 * package load and publish.
 */
package com.meltarix.portal.ui.attachment.preview

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.util.Optional
import com.meltarix.portal.android.mail.commons.ui.AttachmentStatusWrapper
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper
import com.meltarix.portal.cloud.SmartDriveCredentials
import com.meltarix.portal.commands.mail.CommandFactory
import com.meltarix.portal.database.repositories.AttachmentRepository
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.mail.R
import com.meltarix.portal.ui.attachment.Attachment
import com.meltarix.portal.ui.attachment.TokenizedAttachmentUriCreator
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class AttachmentPreviewViewModel(
    val commandFactory: CommandFactory,
    val tokenizedAttachmentUriCreator: TokenizedAttachmentUriCreator,
    val connectivityManagerWrapper: ConnectivityManagerWrapper,
    val attachmentRepository: AttachmentRepository,
    val pdfPagesRenderer: PdfPagesRenderer,
    val saveAttachmentToFile: SaveAttachmentToFile
) : ViewModel() {

    val attachmentThumbnailUri: MutableLiveData<Uri> = MutableLiveData()
    val attachmentUserEvent: MutableLiveData<Event<AttachmentEvent>> = MutableLiveData()
    val attachmentDownloadSuccess: MutableLiveData<Event<AttachmentStatusWrapper>> = MutableLiveData()
    val attachmentSaveToCloudEvent: MutableLiveData<Event<AttachmentSaveToCloudEvent>> = MutableLiveData()
    /**
     * Carries string resource ids, some from the maillist module's R and some from this module's
     * R.
     */
    val errorMessageLiveData = MutableLiveData<Event<Int>>()
    /**
     * Posted with a bare Any() marker, or with an AttachmentPdfPasswordEvent from
     * startPdfDownload, so the payload type tells the two cases apart.
     */
    val showFallbackIconLiveData = MutableLiveData<Event<Any>>()
    /**
     * Carries the same pdfPagesRenderer instance after a file has been loaded into it.
     */
    val pdfAttachmentDownloadedToCache: MutableLiveData<Event<PdfPagesRenderer>> = MutableLiveData()

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var attachment: Attachment

    /**
     * Shared by every subscription this class starts; once onCleared disposes it, any later add
     * disposes the new observer at once.
     */
    val disposable: CompositeDisposable = CompositeDisposable()

    fun downloadAttachment(share: Boolean) {
        if (connectivityManagerWrapper.isConnectedToInternet()) {
            attachment.action = 1
            // A null command means nothing starts and no error is posted.
            commandFactory.createDownloadAttachmentCommand(attachment)?.let {
                // Errors are only logged here; unlike the other methods, a failed download posts
                // no message.
                val lambdaObserver = LambdaObserver<Optional<Attachment>>(
                    { optionalAttachment: Optional<Attachment> ->
                        val cmdAttachment = optionalAttachment.value
                        // An empty Optional ends the download without any event or error.
                        if (cmdAttachment != null) {
                            run {
                                // The uri comes from the attachment the command returned, while
                                // content type and name below still come from the view model's own
                                // attachment.
                                val uri: Uri = tokenizedAttachmentUriCreator.provideTokenizedUri(cmdAttachment)
                                // Assigning value calls setValue, which LiveData allows only on
                                // the main thread, so this callback must be delivered there; the
                                // other methods use postValue instead.
                                attachmentUserEvent.value = if (share) {
                                    Event(AttachmentShareEvent(uri, attachment.contentType, attachment.name))
                                } else {
                                    Event(AttachmentOpenEvent(uri, attachment.contentType))
                                }
                            }
                        }
                    },
                    { error: Throwable? -> Timber.e(error, "Error downloading attachment") },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                // Subscribing before add means a result delivered synchronously still reaches the
                // observer; add then only registers it for disposal.
                it.subscribe(lambdaObserver)
                disposable.add(lambdaObserver)
            }
        } else {
            errorMessageLiveData.postValue(Event(com.meltarix.portal.mail.maillist.R.string.toast_no_connection))
        }
    }

    /**
     * Downloads the image at the screen's width and posts its uri for display; a failed download
     * falls back to the file type's icon.
     */
    fun loadThumbnail() {
        // The system display width is used for both sides, so a 1080-pixel-wide screen requests a
        // 1080 by 1080 thumbnail.
        val size = Resources.getSystem().displayMetrics.widthPixels
        commandFactory.createDownloadAttachmentThumbnailCommand(
            attachment.attachmentId, attachment.accountId, attachment.attachmentUri, attachment.mailId, size, size
        )?.let {
            // An empty Optional posts neither a uri nor the fallback icon.
            val observer = LambdaObserver<Optional<Uri>>(
                { optionalUri -> optionalUri.value?.let { uri -> attachmentThumbnailUri.postValue(uri) } },
                { error ->
                    Timber.e(error, "Error downloading attachment thumbnail")
                    showFallbackIconLiveData.postValue(Event(Any()))
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            it.subscribe(observer)
            disposable.add(observer)
        }
    }

    /**
     * Downloads the attachment where needed and copies it into Downloads; the result offers to
     * open its folder.
     */
    fun downloadAttachmentToExternalStorage() {
        // Uses the same command as downloadAttachment but skips the connectivity check and does
        // not set action.
        commandFactory.createDownloadAttachmentCommand(attachment)?.let {
            val observer = LambdaObserver<AttachmentStatusWrapper?>(
                { status -> status?.let { attachmentDownloadSuccess.postValue(Event(it)) } },
                { error ->
                    Timber.e(error, "Error saving attachment")
                    errorMessageLiveData.postValue(Event(R.string.message_view_status_attachment_not_saved))
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
            // observeOn moves the mapping that copies the file onto the io scheduler, so the
            // observer runs off the main thread and must use postValue.
            it.observeOn(Schedulers.io())
                .map(SaveAttachmentToDownloadsMapper(SaveAttachmentToDownloadsFunction(saveAttachmentToFile)))
                .subscribe(observer)
            disposable.add(observer)
        }
    }

    fun isPdfPreviewSupported(): Boolean {
        // A content type containing "pdf" in any case, such as "application/PDF", returns true
        // without checking the extension or the account.
        if (attachment.contentType.contains("pdf", true)) {
            return true
        } else {
            // Text after the last dot, or the whole name when there is none: "scan.tiff" gives
            // "tiff" and "README" gives "README"; the set lookup below is case-sensitive.
            val extension = attachment.name.substringAfterLast(".")
            // The stored set under "type_list" wins; the repository fallback is used only when
            // that key is absent.
            val supportedExtensions = attachmentRepository.fileTypeSharedPreferences
                .getStringSet("type_list", attachmentRepository.supportedExtensionsFallback)
            // A supported extension is still refused when the account cannot be found or its isEue
            // flag is set.
            return if (supportedExtensions?.contains(extension) == true) {
                (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).preferences
                    .getAccount(attachment.accountId)?.let { !it.isEue } ?: false
            } else false
        }
    }

    override fun onCleared() {
        // Stops every pending subscription started by the methods above.
        disposable.dispose()
        // releaseResources is launched in GlobalScope on the main dispatcher, so it is not tied to
        // this view model's lifetime.
        GlobalScope.launch(Dispatchers.Main) {
            pdfPagesRenderer.releaseResources()
        }
    }

    fun saveOnSmartDrive() {
        if (this.connectivityManagerWrapper.isConnectedToInternet()) {
            this.attachment.action = 6
            val temporaryUriFactoryUri = this.attachment.temporaryUriFactoryUri
            // A null or empty temporary uri stops here with an error message; no lookup or upload
            // starts.
            if (temporaryUriFactoryUri.isNullOrEmpty()) {
                Timber.w("Cannot upload attachment to SD, because attachment.androidStoreData is null or empty: %s", this.attachment.name)
                this.errorMessageLiveData.postValue(Event(R.string.tus_upload_error_cant_extract_temp_url))
            } else {
                val account: Account? = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).preferences
                    .getAccount(this.attachment.accountId)
                // When the account is missing, or below when attachmentUri is null, the method
                // returns without any message.
                if (account != null) {
                    // requireNonNull throws NullPointerException straight to the caller if the
                    // account lacks mUuid or mobileContextEndpoint, before any observer exists.
                    val credentials =
                        SmartDriveCredentials(java.util.Objects.requireNonNull<String>(account.mUuid),
                            account.androidAccount,
                            java.util.Objects.requireNonNull<String>(account.mobileContextEndpoint))
                    val attachmentUri = this.attachment.attachmentUri
                    if (attachmentUri != null) {
                        // Copied into locals so the callable captures the values as they are now.
                        val mailId = this.attachment.mailId
                        val accountId = this.attachment.accountId
                        // The store-data lookup runs lazily on the io scheduler at subscription;
                        // fromCallable turns a null result into onError, which posts the general
                        // transfer error.
                        val obs = Observable.fromCallable {
                            attachmentRepository.getAttachmentStoreData(mailId,
                                attachmentUri,
                                accountId)
                        }
                            .subscribeOn(Schedulers.io())
                        // The looked-up path is posted together with the credentials, name and id;
                        // this method itself uploads nothing.
                        val attachmentExtractObserver = LambdaObserver<String>(
                            { path ->
                                this.attachmentSaveToCloudEvent.postValue(
                                    Event(
                                        AttachmentSaveToCloudEvent(
                                            credentials,
                                            this.attachment.name,
                                            this.attachment.id,
                                            path
                                        )
                                    )
                                )
                            },
                            { throwable ->
                                Timber.e(throwable, "Error while uploading attachment to cloud")
                                this.errorMessageLiveData.postValue(Event(R.string.tus_upload_error_transfer_general))
                            },
                            Functions.EMPTY_ACTION,
                            Functions.emptyConsumer()
                        )
                        obs.subscribe(attachmentExtractObserver)
                        this.disposable.add(attachmentExtractObserver)
                    }
                }
            }
        } else {
            this.errorMessageLiveData.postValue(Event(com.meltarix.portal.mail.maillist.R.string.toast_no_connection))
        }
    }
}
