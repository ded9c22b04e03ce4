/*
 * Sends upsell swipe tracking in the background, and forwards it to the mail list adapter only
 * when the feature manager adapter says upsell is possible for the account. Calls return at once.
 * The work runs on the injected dispatcher, in a scope whose supervisor job keeps one failed
 * launch from cancelling later ones.
 */
package com.meltarix.portal.mail.maillist.upselling

import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.android.mail.tracking2.model.MailListInfo
import com.meltarix.portal.mail.maillist.FeatureManagerModuleAdapter
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Provides adapter specific implementation for upsell tracking.
 */
class UpsellTrackingUseCase(
    private val featureManagerModuleAdapter: FeatureManagerModuleAdapter,
    private val mailListModuleAdapter: MailListModuleAdapter,
    dispatcher: CoroutineDispatcher
) {

    private val scope = CoroutineScope(SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, e ->
        Timber.w(e, "An error happened while tracking IBA Upselling")
    })

    fun trackSwipe2Upsell(accountId: Long, trackerSection: TrackerSection, mediaCode: String?, mailListInfo: MailListInfo?) {
        // Tracking runs asynchronously; failures are only logged by the scope's exception handler
        scope.launch {
            // The eligibility check runs inside the coroutine, so it never delays the caller. When
            // it returns false, nothing is tracked and nothing is logged.
            if (featureManagerModuleAdapter.isUpsellPossible(accountId)) {
                mailListModuleAdapter.trackSwipe2Upsell(accountId, trackerSection, mediaCode, mailListInfo)
                Timber.d("UpsellTrackingUseCase %s, %s, %s", accountId, trackerSection, mediaCode)
            }
        }
    }
}
