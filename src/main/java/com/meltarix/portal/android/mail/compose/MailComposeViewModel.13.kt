package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.chips.SuggestionsDataStore
import com.meltarix.portal.android.mail.compose.attachment.AttachmentHandler
import com.meltarix.portal.android.mail.compose.data.ComposeIapEntryPoint
import com.meltarix.portal.android.mail.compose.helper.SuggestionRetrieverImpl
import com.meltarix.portal.android.mail.compose.identities.IdentityRepo
import com.meltarix.portal.android.mail.compose.ui.dialog.QuotaUsecase
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class MailComposeViewModel(
    private val composeMailPlugin: ComposeModule.ComposeModulePlugin,
    private val attachmentHandler: AttachmentHandler,
    private val backgroundLoadingScheduler: Scheduler,
    private val tracker: Tracker,
    private val inAppPurchaseApiWrapper: IAPWrapper,
    private val identityRepo: IdentityRepo,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher,
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    enum class ErrorState {
        NO_IDENTITY, NO_ERROR, NO_INTERNET, LENGTHY_SUBJECT
    }

    companion object {
        /**
         * 5000 ms, so the snackbar shows for five seconds.
         */
        internal val SAVE_TO_CLOUD_SNACKBAR_DURATION: Duration = 5000.milliseconds
    }

    fun downloadMissingAttachments(mailId: Long) {
        compositeDisposable.add(
            attachmentHandler.downloadMissingAttachments(mailId)
                .subscribeOn(backgroundLoadingScheduler)
                .subscribe(
                    { composeAttachments: List<ComposeAttachmentRepresentation> ->
                        Timber.i("Loaded attachments for mailId: $mailId")
                        // Attachments are published before thumbnails are requested, so the list
                        // can show before its thumbnails are ready. A failed download is only
                        // logged and leaves the attachment state unchanged.
                        setComposeAttachmentsWithPost(composeAttachments)
                        loadMissingAttachmentThumbnails(composeAttachments)
                    },
                    { throwable: Throwable ->
                        Timber.e(throwable, "Failed loading mail attachments for mailId $mailId")
                    }
                )
        )
    }

    fun getIapEntryPoint(composeIapEntryPoint: ComposeIapEntryPoint): String {
        return composeMailPlugin.getIapEntryPointName(
            mailData.accountId, composeIapEntryPoint
        )
    }

    private fun trackIapEntryPoint(
        trackerSection: TrackerSection,
        entryPoint: ComposeIapEntryPoint,
        withAttachmentSize: Boolean = false,
        shouldShowUpsell: Boolean = true,
    ) {
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            // The label is IAP labels + "&mc=<media code>", and with withAttachmentSize also
            // "&<clustered size>". The call runs on the background dispatcher and returns before
            // tracking is done.
            tracker.callTracker(
                mailData.accountId,
                trackerSection,
                inAppPurchaseApiWrapper.getTrackingLabelsForEntryPoint(
                    getIapEntryPoint(entryPoint),
                    shouldShowUpsell
                ) + "&mc=${composeMailPlugin.mediaCodeForTracking}" + if (withAttachmentSize) "&${getClusteredAttachmentSize()}" else ""
            )
        }
    }

    fun trackQuotaUpsellDialog(
        trackerSection: TrackerSection,
        hasUpsell: Boolean,
        quotaUsecase: QuotaUsecase
    ) {
        viewModelScope.launch(backgroundCoroutineDispatcher){
            // With IAP enabled, the labels come from the IAP wrapper for the use case's entry
            // point. Otherwise the label is the use case's campaign name. Either way the media
            // code follows, plus the clustered attachment size only for ATTACHMENT_SIZE.
            if (composeMailPlugin.isIapFeatureEnabled(mailData.accountId)) {
                trackIapEntryPoint(
                    trackerSection,
                    quotaUsecase.iapEntryPoint,
                    quotaUsecase == QuotaUsecase.ATTACHMENT_SIZE,
                    hasUpsell,
                )
            } else {
                tracker.callTracker(
                    mailData.accountId,
                    trackerSection,
                    (if (hasUpsell) {
                        quotaUsecase.campaign
                    } else {
                        // Without an upsell, the campaign gets a "_noupsell" suffix, so a campaign
                        // "abc" is tracked as "abc_noupsell".
                        quotaUsecase.campaign + "_noupsell"
                    })
                        + "&mc=${composeMailPlugin.mediaCodeForTracking}" +
                        if (quotaUsecase == QuotaUsecase.ATTACHMENT_SIZE) {
                            "&${getClusteredAttachmentSize()}"
                        } else {
                            ""
                        }
                )
            }
        }
    }

    suspend fun getEmailAddressForAccount(fromAccountId: Long) = withContext(backgroundCoroutineDispatcher) {
        // Returns null when no compose identity matches the account. If several match, the first
        // one in the repo's order wins.
        return@withContext identityRepo.getComposeIdentities().firstOrNull { it.accountId == fromAccountId }?.address
    }

    fun fetchAllGroups(senderEmail: String, suggestionStore: SuggestionsDataStore, suggestionRetriever: SuggestionRetrieverImpl) {
        // Nothing is returned to the caller. Loading runs in viewModelScope on the background
        // dispatcher.
        viewModelScope.launch(backgroundCoroutineDispatcher) {
            suggestionRetriever.loadAllGroups(suggestionStore, senderEmail)
        }
    }
}
