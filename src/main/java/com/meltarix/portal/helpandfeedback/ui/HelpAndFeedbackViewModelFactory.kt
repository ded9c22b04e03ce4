/*
 * Builds HelpAndFeedbackViewModel instances for ViewModelProvider, keeping every dependency the
 * view model needs and passing each one through when create is called. Requests whose class the
 * view model cannot be assigned to are rejected with an exception. The one value the factory
 * supplies itself is the IO dispatcher for background work.
 */
package com.meltarix.portal.helpandfeedback.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.ana.resolver.AnaGeneralResolver
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.helpandfeedback.db.FeedbackDataRepository
import com.meltarix.portal.helpandfeedback.db.HelpAndFeedbackConfig
import com.meltarix.portal.iap.IAPEntryPointDataCreator
import com.meltarix.portal.ui.compose.FeedbackBuilder
import com.meltarix.portal.util.logging.file.LogFilesManager
import kotlinx.coroutines.Dispatchers

/**
 * The repository, feedback builder and IAP creator are handed to the view model unchanged.
 */
internal class HelpAndFeedbackViewModelFactory(
    private val logFilesManager: LogFilesManager,
    private val feedbackDataRepository: FeedbackDataRepository,
    private val feedbackBuilder: FeedbackBuilder,
    private val tracker: Tracker,
    private val preferences: Preferences,
    private val helpAndFeedbackConfig: HelpAndFeedbackConfig,
    private val anaGeneralResolver: AnaGeneralResolver,
    private val iapEntryPointDataCreator: IAPEntryPointDataCreator,
) :
    ViewModelProvider.Factory {

    /**
     * The cast to T is unchecked because the check below only proves at runtime that
     * HelpAndFeedbackViewModel fits modelClass.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is called on the requested class, so a request for a supertype such as
        // ViewModel passes, while any unrelated view model class fails.
        if (!modelClass.isAssignableFrom(HelpAndFeedbackViewModel::class.java)) {
            throw IllegalArgumentException("Only HelpAndFeedbackViewModel can be created by this factory")
        }

        // Background work is fixed to Dispatchers.IO here instead of being taken as a constructor
        // argument.
        return HelpAndFeedbackViewModel(
            logFilesManager = logFilesManager,
            helpAndFeedbackConfig = helpAndFeedbackConfig,
            repository = feedbackDataRepository,
            mailFeedbackBuilder = feedbackBuilder,
            tracker = tracker,
            preferences = preferences,
            backgroundCoroutineDispatcher = Dispatchers.IO,
            anaGeneralResolver = anaGeneralResolver,
            iapEntryPointDataCreator = iapEntryPointDataCreator,
        ) as T
    }
}
