/*
 * Hosts the alert center's account notification screen. onCreate builds the view model through a
 * factory filled from the injection component and fed either the saved state or the intent extras,
 * then sets Compose content. The screen's callbacks go back to the view model for tracking,
 * refresh, archiving and visibility updates, and also to a navigator back stack that decides which
 * destination is shown. A collector started from composition hands navigation resolutions to the
 * dispatcher. A purchase launcher created at construction sets the view model's flag that shows
 * the success dialog.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.TimeRetriever
import com.meltarix.portal.android.looksui.LooksTheme
import com.meltarix.portal.android.mail.alertcenter.AlertCenterModule
import com.meltarix.portal.android.mail.alertcenter.tracking.AlertCenterTracker
import com.meltarix.portal.android.mail.alertcenter.ui.ArchivedNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModel
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.AccountNotificationScreenViewModelFactory
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.screenViewEvent
import com.meltarix.portal.android.mail.alertcenter.ui.rememberAlertCenterNavigator
import com.meltarix.portal.android.mail.alertcenter.ui.util.composables.dialogs.InAppPurchaseSuccessDialog
import com.meltarix.portal.android.mail.ana.channel.AnaDispatcher
import com.meltarix.portal.android.mail.premium.setupInAppPurchaseActivityLauncher
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import kotlinx.coroutines.launch

/**
 * An activity responsible for displaying account notifications in a Compose UI.
 *
 * It uses [AccountNotificationScreenViewModel] to manage the screen's state and
 * handles the collection of events from the ViewModel.
 */
internal class AlertCenterAccountNotificationsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; the purchase launcher callback reads it, so that callback must not run
     * before onCreate has assigned it.
     */
    lateinit var viewModel: AccountNotificationScreenViewModel
    lateinit var anaDispatcher: AnaDispatcher

    /**
     * Created as a field initializer, so the launcher exists during construction, before onCreate
     * runs; collectEvents passes it to the dispatcher.
     */
    private val iapResultsLauncher: ActivityResultLauncher<Intent> = setupInAppPurchaseActivityLauncher {
        viewModel.setShowInAppPurchaseSuccessDialog(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component supplies the dispatcher and every dependency the factory needs, so it must
        // be ready before this activity is created.
        val alertCenterComponent = AlertCenterModule.alertCenterInjectionComponent
        anaDispatcher = alertCenterComponent.anaDispatcher

        // A non-null saved bundle takes precedence. On first launch savedInstanceState is null, so
        // the intent extras are used.
        val extras = savedInstanceState ?: intent.extras
        // The fields are set in apply before the provider can ask the factory to create anything.
        // If the store already holds a view model, for example after a configuration change, the
        // provider returns that instance and the factory is not used.
        val viewModelFactory = AccountNotificationScreenViewModelFactory(this, extras).apply {
            alertCenterRepository = alertCenterComponent.provideAlertCenterRepository()
            alertCenterTracker = AlertCenterTracker(
                alertCenterComponent.provideTrackerProvider.get(),
                TimeRetriever(),
            )
            accountManager = alertCenterComponent.accountManager
            anaGeneralResolver = alertCenterComponent.anaGeneralResolver
        }

        // Keyed by the class, so repeated lookups within this store return the same instance.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras,
        )[AccountNotificationScreenViewModel::class]

        setContent {
            // The constant key starts the effect once when the content enters composition and
            // cancels it when the content leaves. collectEvents suspends for as long as the flow
            // keeps emitting.
            LaunchedEffect(true) {
                collectEvents(context = this@AlertCenterAccountNotificationsActivity)
            }

            // Collection pauses while the lifecycle is below STARTED, so state changes in the
            // background are picked up on return.
            val screenState by viewModel.alertsState.collectAsStateWithLifecycle()

            LooksTheme {
                // The navigator's back stack controls navigation. onArchiveClicked pushes the
                // archive destination and onBack pops the last entry. removeLastOrNull does
                // nothing on an empty stack, so an extra back press cannot throw.
                val navigator = rememberAlertCenterNavigator()
                AlertCenterAccountNotificationsScreen(
                    navigator = navigator,
                    alertsState = screenState,
                    // Going forward slides the screens to the left, going back slides them to the right
                    transitionSpec = {
                        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left) togetherWith
                            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left)
                    },
                    popTransitionSpec = {
                        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right) togetherWith
                            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right)
                    },
                    onBack = { navigator.state.backStack.removeLastOrNull() },
                    onArchiveClicked = {
                        viewModel.trackRegularEvent(
                            Tracking2Event.AlertCenterEvent.AlertsDisplay.alertClickArchive,
                            Tracking2Event.AlertCenterEvent.AlertsDisplay,
                            userInteractionInfo = UserInteractionInfo(
                                componentPath = "header.alerts.archive.icon",
                                eventType = "tap",
                            ),
                        )
                        navigator.state.backStack.add(ArchivedNotificationScreenDestination)
                    },
                    onRetry = { lifecycleScope.launch { viewModel.refresh() } },
                    onCardClicked = { card -> viewModel.onCardItemClicked(card) },
                    trackScreenViewEvent = { event, type -> viewModel.trackScreenViewEvent(event, type) },
                    trackArchiveExposeEvent = { event, cards ->
                        viewModel.trackRegularEvent(
                            event,
                            Tracking2Event.AlertCenterEvent.ArchiveDisplay,
                            cards,
                        )
                    },
                    markCardAsRemoved = { card ->
                        viewModel.trackRegularEvent(
                            Tracking2Event.AlertCenterEvent.AlertsDisplay.alertSwipeToArchive,
                            card.screenViewEvent,
                            listOf(card),
                            UserInteractionInfo(componentPath = "alertlist.alteritem", eventType = "swipe"),
                        )
                        lifecycleScope.launch { viewModel.doArchive(card) }
                    },
                    updateVisibility = { cards, isActive -> viewModel.updateVisibility(cards, isActive) },
                )

                // Shown after a purchase started from a card succeeds, until it is dismissed.
                val showInAppPurchaseSuccessDialog by viewModel.showInAppPurchaseSuccesDialog.collectAsStateWithLifecycle()
                // Visible while the view model flag is true. Dismissing clears the flag, and the
                // purchase callback sets it again.
                InAppPurchaseSuccessDialog(
                    visible = showInAppPurchaseSuccessDialog,
                    onDismiss = { viewModel.setShowInAppPurchaseSuccessDialog(false) },
                )
            }
        }
    }

    /**
     * Hands each resolved card target to the ANA dispatcher; an in-app purchase target opens
     * through the purchase launcher, so its result shows the success dialog.
     */
    private suspend fun collectEvents(context: Context) {
        // Only the second component of each emitted pair is used. Each resolution is dispatched
        // with this activity as context and with the purchase launcher, so a purchase started here
        // reports its result back to this activity.
        viewModel.launchAnaNavigate.collect { (_, resolution) ->
            anaDispatcher.dispatch(resolution, context, listOf(iapResultsLauncher))
        }
    }
}
