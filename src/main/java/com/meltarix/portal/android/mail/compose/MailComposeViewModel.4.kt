package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.data.attachment.AttachmentStatus
import com.meltarix.portal.android.mail.compose.data.attachment.ComposeAttachmentRepresentation
import com.meltarix.portal.android.mail.compose.draft.wrapper.ResourceWrapper
import com.meltarix.portal.android.mail.compose.helper.IdentityFilter
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.draftsync.helper.AddressParser
import com.meltarix.portal.util.viewmodel.Event
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import timber.log.Timber
import java.util.Locale

// Excerpt of MailComposeViewModel: this part holds the identity loading, quoted and
// reply mail preparation, recipient and attachment handling, and PGP toggling.
// Members declared in other parts that this part uses:
//   var mailData: ComposeMailData
//   internal fun emitMailBody(body: String, action: String)  // action is optional
//   fun setFromIdentity(composeIdentity: ComposeIdentity)
//   private suspend fun getFilteredIdentityList(): List<ComposeIdentity>
//   private fun getPgpError(): PgpError
//   private fun getReplyToAddress(mailEntity: MailEntity): List<Address>
//   private fun parseToCorrectRecipient(recipient: String): List<Address>
//   private fun getReplyToAllAddress(mailEntity: MailEntity): List<Address>
//   fun loadMailToQuote(quotedMailAction: QuotedMailAction, mailEntity: MailEntity)
//   fun loadMail(identities: List<ComposeIdentity>)
//   private fun replaceSignature(newIdentity: ComposeIdentity): String
//   private fun getQuotedMailActionFromIntentAction(action: String): QuotedMailAction
//   private fun setComposeAttachmentsWithSetValue(composeAttachments: List<ComposeAttachmentRepresentation>)
class MailComposeViewModel(
    private val backgroundLoadingScheduler: Scheduler,
    private val addressParser: AddressParser,
    private val resourceWrapper: ResourceWrapper,
    private val identityFilter: IdentityFilter,
    private val identityRepo: IdentityRepo,
) : ViewModel() {

    private var initialIdentity: ComposeIdentity? = null
    private var defaultAccountId: Long = 0L
    private val toAddressesLiveData = MutableLiveData<String>()
    private val carbonCopyAddressesLiveData = MutableLiveData<String>()
    private val blindCarbonCopyAddressesLiveData = MutableLiveData<String>()
    private val _subjectLiveData = MutableLiveData<String>()
    private val _composeAttachments = MutableLiveData<List<ComposeAttachmentRepresentation>>()
    private val isExtendedToVisible = MutableLiveData<Boolean>()
    private val errorLiveData = MutableLiveData<Event<ErrorState>>()
    val identitiesLiveData = MutableLiveData<List<ComposeIdentity>>()
    private val pgpOnLiveData = MutableLiveData<Boolean>()
    private val pgpError = MutableLiveData<Event<PgpError>>()
    private val askForAttachmentDownloadDialogLiveData = MutableLiveData<Event<Long>>()
    private val compositeDisposable = CompositeDisposable()
    private val initialIdentityList = ArrayList<ComposeIdentity>()

    suspend fun loadIdentitiesForNewMail() {
        // Identities are loaded here only for new drafts. Quoted and resent mail get their
        // identity in the prepare methods.
        if (mailData.isNewDraft().not()) {
            return
        }
        try {
            val composeIdentities = identityRepo.getComposeIdentities()
            Timber.d("composeIdentities: %s", composeIdentities)
            val accountId = getAccountIdOrDefault()
            // Without any identity, an error is posted and no mail body is emitted.
            if (identityRepo.hasAnyIdentity(accountId).not()) {
                errorLiveData.postValue(Event(ErrorState.NO_IDENTITY))
                return
            } else {
                val identity = identityRepo.getDefaultIdentity(accountId)
                initializeIdentityData(identity, composeIdentities)
                emitMailBody(replaceSignature(identity))
            }
        } catch (e: Exception) {
            Timber.e(e, "Could not load identities")
        }
    }

    private fun initializeIdentityData(selectedIdentity: ComposeIdentity, identities: List<ComposeIdentity>) {
        // Only the first call initializes the identity data. Later calls, for example from a
        // second prepare, keep the first selected identity and list.
        if (initialIdentityList.isEmpty()) {
            initialIdentity = selectedIdentity
            setFromIdentity(selectedIdentity)
            initialIdentityList.clear()
            initialIdentityList.addAll(identities.sortedBy { it.identity })
            identitiesLiveData.postValue(initialIdentityList)
        }
    }

    // -100 and -333 mark mail data without a usable account
    fun getAccountIdOrDefault(): Long {
        return if (mailData.accountId == -100L || mailData.accountId == -333L) {
            defaultAccountId
        } else {
            mailData.accountId
        }
    }

    fun prepareQuotedMail(action: String) {
        if (mailData.quotedMailId > 0) {
            val id = mailData.quotedMailId
            val observable = createCombinedObservableOfMailEntityAndIdentities(id)
                .subscribeOn(backgroundLoadingScheduler)
                .observeOn(AndroidSchedulers.mainThread())
            val disposable = observable.subscribe( {
                if (it.first != null) {
                    val mailEntity = it.first!!
                    val correctIdentity = identityFilter.getCorrectIdentity(mailEntity, it.second)
                    initializeIdentityData(correctIdentity, it.second)
                    handleQuotedMail(mailEntity, it.second, action)
                    // This must run after handleQuotedMail, because it reads the Cc field that
                    // reply-all fills.
                    isExtendedToVisible.postValue(shouldBeExtendToVisible())
                    emitMailBody(replaceSignature(correctIdentity), action)
                }
            }, {
                Timber.e(it, "Could not load accountId")
            } )

            // The subscription is held in compositeDisposable together with the other loads.
            compositeDisposable.add(disposable)
        }
    }

    private fun prepareMail() {
        if (mailData.quotedMailId > 0) {
            val id = mailData.quotedMailId
            val observable = createCombinedObservableOfMailEntityAndIdentities(id)
                .subscribeOn(backgroundLoadingScheduler)
                .observeOn(AndroidSchedulers.mainThread())
            val disposable = observable.subscribe( {
                if (it.first != null) {
                    val mailEntity = it.first!!
                    val identities = it.second
                    val correctIdentity = identityFilter.getCorrectIdentity(mailEntity, identities)
                    initializeIdentityData(correctIdentity, identities)
                    loadMail(identities)
                    isExtendedToVisible.postValue(shouldBeExtendToVisible())
                    // Resent mail always emits its body with the "resend" action, whatever intent
                    // action started it.
                    emitMailBody(replaceSignature(correctIdentity), "resend")
                }
            }, {
                Timber.e(it, "Could not load accountId")
            } )

            compositeDisposable.add(disposable)
        }
    }

    private fun shouldBeExtendToVisible(): Boolean =
        !this.carbonCopyAddressesLiveData.value.isNullOrEmpty() || !this.blindCarbonCopyAddressesLiveData.value.isNullOrEmpty()

    private fun createCombinedObservableOfMailEntityAndIdentities(id: Long): Observable<Pair<MailEntity?, List<ComposeIdentity>>> {
        // runBlocking blocks the subscribing thread, which the callers set to
        // backgroundLoadingScheduler. If the callable returns null, the Maybe completes empty in
        // RxJava 2, and nothing reaches the subscriber.
        return Maybe.fromCallable { runBlocking { fetchMailEntity(id) } }.toObservable()
            .flatMapSingle { mailEntity ->
                var idSingle: Single<List<ComposeIdentity>>
                // -333 marks mail without a usable account, so identities of all accounts are
                // offered instead of one account's.
                if (mailEntity.accountId == -333L) {
                    idSingle = identityRepo.getComposeIdentitiesAsSingle()
                } else {
                    idSingle = identityRepo.getComposeIdentitiesForAccountAsSingle(mailEntity.accountId)
                }
                idSingle.map { mailEntity to it }
            }
    }

    private fun handleQuotedMail(mailEntity: MailEntity, identities: List<ComposeIdentity>, intentAction: String) {
        // An unknown action returns before quoting. prepareQuotedMail still sets the identity and
        // emits the body.
        when (intentAction) {
            "forward" -> handleActionForward(mailEntity)
            "reply_all" -> handleActionReplyAll(mailEntity, identities)
            "reply" -> handleActionReply(mailEntity)
            else -> return
        }
        loadMailToQuote(getQuotedMailActionFromIntentAction(intentAction), mailEntity)
    }

    private fun handleActionReplyAll(mailEntity: MailEntity, identities: List<ComposeIdentity>) {
        // setValue requires the main thread. The callers'
        // observeOn(AndroidSchedulers.mainThread()) provides it.
        _subjectLiveData.value = resourceWrapper.getString(R.string.compose_reply_prefix) + mailEntity.subject

        // Only identities of the quoted mail's account count as own addresses. They are lowercased
        // with Locale.US so the result does not depend on the device locale.
        val identitiesEmailAddresses = identities
            .filter { it.accountId == mailEntity.accountId }
            .map { identity -> addressParser.parseUnencoded(identity.identity).first().address?.toLowerCase(Locale.US) }
            .toSet()

        val replyToAllAddress = getReplyToAllAddress(mailEntity)

        // Own addresses are dropped from the reply-all recipients. If that leaves none, for
        // example when replying to a mail sent only to oneself, the full list is kept so To is
        // never emptied by the filter.
        val replyToAllAddresses = replyToAllAddress.filterNot { identitiesEmailAddresses.contains(it.address) }.ifEmpty { replyToAllAddress }

        toAddressesLiveData.value = replyToAllAddresses.mapNotNull { addressParser.parseToString(it) }.joinToString(", ")

        // Cc gets the same own-address filter, but without a fallback, so it may end up empty.
        carbonCopyAddressesLiveData.value = parseToCorrectRecipient(mailEntity.cc)
            .filterNot { identitiesEmailAddresses.contains(it.address) }
            .mapNotNull { addressParser.parseToString(it) }
            .joinToString(", ")
    }

    private fun handleActionReply(mailEntity: MailEntity) {
        _subjectLiveData.value = resourceWrapper.getString(R.string.compose_reply_prefix) + mailEntity.subject
        toAddressesLiveData.value = getReplyToAddress(mailEntity).mapNotNull { addressParser.parseToString(it) }.joinToString(", ")
    }

    private fun handleActionForward(mailEntity: MailEntity) {
        _subjectLiveData.value = resourceWrapper.getString(R.string.compose_forward_prefix) + mailEntity.subject
    }

    private fun updateAccountId(accountId: Long?) {
        // A null account becomes -333, which getAccountIdOrDefault maps to defaultAccountId.
        mailData = mailData.copy(accountId = accountId ?: -333L)
    }

    fun onEncryptionSettingToggle(isChecked: Boolean) {
        // The state has to be set first, because showPgpError reads pgpOnLiveData.
        pgpOnLiveData.value = isChecked
        showPgpError()
        updateIdentities()
        // Remote attachments are handled only when encryption is switched on, not when it is
        // switched off.
        if (isChecked) {
            downloadRemoteAttachments()
        }
    }

    private fun downloadRemoteAttachments() {
        _composeAttachments.value?.let {
            // Attachments not yet downloaded are removed from the list, and the user is asked to
            // download them for the quoted mail. For example, from 3 attachments with 1
            // NOT_DOWNLOADED, 2 remain and the dialog gets quotedMailId.
            val toInvalidate = it.filter { attachment -> attachment.attachmentStatus == AttachmentStatus.NOT_DOWNLOADED }
            if (toInvalidate.isNotEmpty()) {
                setComposeAttachmentsWithSetValue(it - toInvalidate.toSet())
                askForAttachmentDownloadDialogLiveData.value = Event(mailData.quotedMailId)
            }
        }
    }

    fun showPgpError() {
        // If the PGP state was never set, no error is posted.
        pgpOnLiveData.value?.let {
            if (it) {
                pgpError.postValue(Event(getPgpError()))
            }
        }
    }

    private fun updateIdentities() {
        viewModelScope.launch {
            val identities = getFilteredIdentityList()
            // The list is sorted by identity the same way as the initial list, so the order stays
            // stable across toggles.
            identitiesLiveData.value = identities.sortedBy { it.identity }
        }
    }

enum class ErrorState {
        NO_IDENTITY,
        NO_ERROR,
        NO_INTERNET,
        LENGTHY_SUBJECT
    }
}
