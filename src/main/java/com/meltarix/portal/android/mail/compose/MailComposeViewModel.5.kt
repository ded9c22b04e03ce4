package com.meltarix.portal.android.mail.compose

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.QuotedMail
import com.meltarix.portal.android.mail.compose.data.QuotedMailAction
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentSource
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.MailEntityToDraftConverter
import com.meltarix.portal.android.mail.compose.draft.MailLoader
import com.meltarix.portal.android.mail.compose.draft.QuoteMailLoader
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.draftsync.helper.Address
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

class MailComposeViewModel(
    private val mailEntityToDraftConverter: MailEntityToDraftConverter,
    private val identityFilter: IdentityFilter,
    private val mailLoader: MailLoader,
    private val attachmentHandler: AttachmentHandler,
    private val quoteMailLoader: QuoteMailLoader,
    private val addressParser: AddressParser,
    private val pgpProviderClientHelper: PGPProviderClientHelper,
    private val composeRepo: ComposeRepo,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
    private val backgroundLoadingScheduler: Scheduler
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val fromIdentityLiveData = MutableLiveData<ComposeIdentity>()
    private val quoteMailFlow = MutableStateFlow<QuotedMail?>(null)
    private val encryptionSwitchLiveData = MutableLiveData<Event<Boolean>>()
    private val _composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>?>()

    private var previousAttachmentsUris: List<Uri?> = emptyList()
    private val initialIdentityList = ArrayList<ComposeIdentity>()

    private suspend fun getFilteredIdentityList(): List<ComposeIdentity> = withContext(backgroundCoroutineDispatcher) {
        // With PGP off, every identity is offered unfiltered.
        if (pgpOnLiveData.value == true) {
            val validUsers = pgpProviderClientHelper.getEmailAddressesValidForEncryption(accountIdOrDefault)
            // Lowercasing with Locale.US makes the comparison independent of the device locale.
            initialIdentityList.filter { validUsers.contains(it.address.lowercase(Locale.US)) }
        } else {
            initialIdentityList
        }
    }

    private fun getPgpError(): PgpError {
        // The order decides which error is reported: identity first, then attachment source, then
        // size.
        return when {
            !isIdentityPgpCompatible() -> PgpError.INCOMPATIBLE_IDENTITY
            !areAttachmentsPgpCompatible() -> PgpError.INCOMPATIBLE_ATTACHMENT
            !isAttachmentsSizePgpCompatible() -> PgpError.MESSAGE_TOO_BIG
            else -> PgpError.NONE
        }
    }

    private fun isIdentityPgpCompatible(): Boolean {
        // An unselected identity counts as incompatible.
        return fromIdentityLiveData.value?.pgpEnabled ?: false
    }

    private fun areAttachmentsPgpCompatible(): Boolean {
        return _composeAttachments.value?.none { it.attachmentSource == AttachmentSource.SMART_DRIVE } ?: false
    }

    private fun isAttachmentsSizePgpCompatible(): Boolean {
        // 10 * 1024 * 1024 = 10,485,760; a total of exactly that still passes.
        return getTotalAttachmentSize() <= 10 * 1024 * 1024
    }

    private fun getReplyToAddress(mailEntity: MailEntity): List<Address> {
        // Falls back to the sender when Reply-To is null or blank; throws if that fallback is also
        // null.
        val replyTo = if (mailEntity.replyTo.isNullOrBlank()) {
            mailEntity.from!!
        } else {
            mailEntity.replyTo!!
        }
        return parseToCorrectRecipient(replyTo)
    }

    private fun parseToCorrectRecipient(recipient: String): List<Address> {
        return addressParser.parseUnencoded(recipient)
    }

    private fun getReplyToAllAddress(mailEntity: MailEntity): List<Address> {
        // Reply-all lists the original To recipients first, then the reply address; duplicates are
        // kept.
        val addresses = parseToCorrectRecipient(mailEntity.to!!).toMutableList()
        addresses.addAll(getReplyToAddress(mailEntity))
        return addresses
    }

    fun loadMailToQuote(quotedMailAction: QuotedMailAction, mailEntity: MailEntity) {
        // Loads at most once: a quote already emitted, or a quotedMailId of zero or less, stops
        // it.
        if (quoteMailFlow.value == null && mailData.quotedMailId > 0) {
            if (isEncryptedMail(mailEntity)) {
                // The encryption switch is turned on before decryption starts, so the reply is
                // composed encrypted.
                encryptionSwitchLiveData.postValue(Event(true))
                loadMailToQuotePgp()
            } else {
                loadMailToQuoteNormal(quotedMailAction)
            }
        }
    }

    private fun loadMailToQuotePgp() {
        val single = quoteMailLoader.loadMailEntity(mailData.quotedMailId)
            .subscribeOn(backgroundLoadingScheduler)
            .observeOn(backgroundLoadingScheduler)

        compositeDisposable.add(single.subscribe({
            // The loaded entity is not used here; a successful load only triggers decryption.
            startDecrypting()
        }) {
            Timber.e(it, "Failed loading QuotedMail")
        })
    }

    private fun loadMailToQuoteNormal(quotedMailAction: QuotedMailAction) {
        val single = quoteMailLoader.loadQuotedMail(mailData.quotedMailId, quotedMailAction)
            .subscribeOn(backgroundLoadingScheduler)
            .observeOn(backgroundLoadingScheduler)

        compositeDisposable.add(single.subscribe(
            {
                quoteMailFlow.tryEmit(it)
                // The quoted mail's attachments are carried over only into a new draft, and never
                // for a reply.
                if (mailData.isNewDraft && quotedMailAction != QuotedMailAction.ANSWERED) {
                    it.id?.let(::loadAndAddMailAttachments)
                }
            },
            { Timber.e(it, "Failed loading QuotedMail") }
        ))
    }

    fun loadMail(identities: List<ComposeIdentity>) {
        if (mailData.quotedMailId > 0) {
            val single = mailLoader.loadMail(mailData.quotedMailId)
                .subscribeOn(backgroundLoadingScheduler)
                .observeOn(backgroundLoadingScheduler)
            compositeDisposable.add(single.subscribe({ mailEntity ->
                val composeIdentity = identityFilter.getCorrectIdentityForDraft(mailEntity, identities)
                postComposeMailRepresentation(
                    mailEntityToDraftConverter.convertToComposeMailRepresentation(
                        mailEntity,
                        composeIdentity
                    )
                )
                // Attachments load only after the draft representation has been posted.
                loadAndAddMailAttachments(mailEntity.id)
            }, { e: Throwable -> Timber.e(e, "Failed loading Mail") }))
        }
    }

    private fun loadAndAddMailAttachments(mailId: Long) {
        val loadAttachments = attachmentHandler.loadAttachments(mailId)
            .subscribeOn(backgroundLoadingScheduler)

        compositeDisposable.add(loadAttachments.subscribe({
            Timber.i("Loaded attachments for mailId: $mailId")
            // Freshly loaded attachments go first, and anything already in the list is kept after
            // them, so a second load appends rather than replaces.
            val attachments = it + _composeAttachments.value.orEmpty()
            setComposeAttachmentsWithPost(attachments)
            // Only the URIs from this load are recorded, not the attachments that were already
            // present.
            previousAttachmentsUris = it.map { attachment -> attachment.uri }
            loadMissingAttachmentThumbnails(attachments)
        }) { error: Throwable ->
            Timber.e(
                error,
                "Failed loading mail attachments for mailId $mailId"
            )
        })
    }

    private fun loadMissingAttachmentThumbnails(attachments: List<ComposeAttachmentRepresentation>) {
        // Filled from the io scheduler as results arrive and read only in the completion callback.
        val attachmentsWithThumbnails = mutableListOf<ComposeAttachmentRepresentation>()
        val subscription = attachmentHandler.downloadMissingAttachmentThumbnails(attachments)
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                if (result.success) {
                    result.composeAttachmentRepresentation?.let { attachmentsWithThumbnails.add(it) }
                } else {
                    Timber.d("Thumbnail download failed: $result")
                }
            }, { error -> Timber.e(error, "Error while loading missing thumbnails") }, {
                Timber.d("Finished loading thumbnails")
                // Runs only on completion, so an error leaves the list unchanged. Matching is by
                // id; an attachment without a successful download keeps its old representation.
                val attachmentsMappedWithThumbnails = attachments.map { representation ->
                    attachmentsWithThumbnails.find { it.id == representation.id } ?: representation
                }
                setComposeAttachmentsWithPost(attachmentsMappedWithThumbnails)
            })
        compositeDisposable.add(subscription)
    }

    private suspend fun loadMissingAttachmentThumbnailsForDrafts(attachments: List<ComposeAttachmentRepresentation>) {
        val attachmentsMappedWithThumbnails = attachments.indices.map { index ->
            val representation = attachments[index]
            // Skips an attachment that has no id, already has a thumbnail (anything other than
            // Uri.EMPTY), or was not forwarded.
            if (representation.id == null ||
                representation.thumbnailUri != Uri.EMPTY ||
                representation.attachmentSource != AttachmentSource.FORWARDED
            ) {
                return@map attachments[index]
            }

            val result = composeRepo.downloadThumbnailForAttachment(
                accountId = mailData.accountId,
                mailUri = mailData.mailUri,
                attachmentRepresentation = representation,
                width = 100,
                height = 100
            ).takeIf { it.success }
            result?.composeAttachmentRepresentation ?: attachments[index]
        }
        setComposeAttachmentsWithPost(attachmentsMappedWithThumbnails)
    }

    private fun hasCopyingAttachments(): Boolean {
        // A null attachment list counts as nothing being copied.
        return _composeAttachments.value?.any { it.attachmentStatus == AttachmentStatus.IN_PROGRESS } ?: false
    }

    private fun List<MailComposeActivity.ComposeRecipient>.onlyEmail(): String {
        return filter { !it.isGroup }
            .joinToString(separator = ",") { it.to }
    }
}
