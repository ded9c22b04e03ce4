/*
 * Hosts the alert center's two screens, the account notification list and the archive, in a
 * Navigation 3 display. A back stack that starts at the notification list is wrapped in a
 * navigation state, and a navigator drives that state. The same navigator handles system back and
 * is also handed to the activity's open-archive callback and to the archive's back handler. Each
 * destination gets the shared UI state and activity callbacks, so the screens hold no navigation
 * or tracking logic of their own.
 */
package com.meltarix.portal.android.mail.alertcenter.ui.activity

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.runtime.rememberNavBackStack
import androidx.navigation3.runtime.rememberSaveableStateHolderNavEntryDecorator
import androidx.navigation3.ui.NavDisplay

import com.meltarix.portal.android.mail.alertcenter.ui.AccountNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.AlertCenterNavigationState
import com.meltarix.portal.android.mail.alertcenter.ui.AlertCenterNavigator
import com.meltarix.portal.android.mail.alertcenter.ui.account_notification.accountNotificationScreenDestination
import com.meltarix.portal.android.mail.alertcenter.ui.archive.archiveScreenDestination

@Composable
internal fun AccountNotificationNavContent(
    stateRef: State<AccountNotificationUIState>,
    activity: AlertCenterAccountNotificationsActivity,
) {
    // The stack starts with the notification list as its only entry, so that screen is shown
    // first.
    val navBackStack =
        rememberNavBackStack(AccountNotificationScreenDestination)
    // Created once with no keys, so it keeps wrapping this same back stack instance for the life
    // of the composition.
    val state = remember {
        AlertCenterNavigationState(navBackStack)
    }
    val navigator = remember { AlertCenterNavigator(state) }

    val entryProvider = entryProvider<NavKey> {
        // Arguments are positional and must follow the destination's parameter order. The
        // open-archive lambda binds the navigator, so the screen's callback takes no navigation
        // handle.
        accountNotificationScreenDestination(
            stateRef,
            activity::onOpenExtractionLoggedOut,
            { activity.onOpenArchive(navigator) },
            { item, timestamp -> activity.onArchiveNotification(item, timestamp) },
            activity::setShowToast,
            activity::setDeleteAlertItem,
            activity::onPulsepointNavigation,
            activity::onError,
            activity::onMarkAllAsRead,
            remember(activity) { AlertsDisplayTracker(activity) },
        )

        // The back handler is remembered on both activity and navigator, so a new handler is built
        // only when either one changes.
        archiveScreenDestination(
            stateRef,
            remember(activity, navigator) { ArchiveBackHandler(activity, navigator) },
            activity::onArchiveItemClick,
            activity::onPulsepointNavigation,
            activity::setShowToast,
            { item, answer -> activity.onSubmitTrackingAnswer(item, answer) },
            { item, timestamp -> activity.onConfirmDeleteAlertItem(item, timestamp) },
        )
    }

    // Push and pop both use no animation, so screens swap instantly. The decorator gives each
    // entry its own saveable state, which is kept while that entry stays on the stack.
    NavDisplay(
        backStack = state.backStack,
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        entryDecorators = listOf(
            rememberSaveableStateHolderNavEntryDecorator(),
        ),
        transitionSpec = { EnterTransition.None togetherWith ExitTransition.None },
        popTransitionSpec = { EnterTransition.None togetherWith ExitTransition.None },
        onBack = { navigator.goBack() },
        entryProvider = entryProvider,
    )
}
