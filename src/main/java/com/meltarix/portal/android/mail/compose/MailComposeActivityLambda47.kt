/*
 * Holds three unrelated no-argument callbacks in one class, and `$arity` picks one on each invoke.
 * Value 0 records the attachment-size-limit dialog exposure on a MailComposeActivity. Value 1
 * builds a DelayedProgressDialogStarter from a MediaBrowserActivity's fragment manager. Any other
 * value flushes a ShoppingListFragment's pending undoables. `$receiver` must match the chosen
 * branch, or the cast throws ClassCastException.
 */
package com.meltarix.portal.android.mail.compose

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.android.mail.tracking.tracking2.Tracking2Event
import com.meltarix.portal.android.onlinestorage.fragment.resourcelist.DelayedProgressDialogStarter
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.trackandtrace.ui.orders.ShoppingListFragment
import com.meltarix.portal.trackandtrace.ui.orders.viewmodel.ShoppingListViewModel
import kotlinx.coroutines.launch

class MailComposeActivityLambda47(
    val `$arity`: Byte,
    val `$receiver`: Any
) : () -> Any {
    public override operator fun invoke(): Any = when (`$arity`.toInt()) {
            0 -> {
                val viewModel: MailComposeViewModel = (`$receiver` as MailComposeActivity).viewModel
                viewModel.trackQuotaUpsellDialog(Tracking2Event.Mail.Compose.ExposeMailAttachmentSizeLimitReachedDialog)
                Unit
            }

            1 -> {
                val fragmentManager: FragmentManager =
                        (`$receiver` as MediaBrowserActivity).supportFragmentManager

                DelayedProgressDialogStarter(fragmentManager)
            }

            else -> {
                val viewModel: ShoppingListViewModel = (`$receiver` as ShoppingListFragment).viewModel
                val liveData = viewModel._undoablesLiveData
                // The handler's undoables are cleared and the LiveData list is captured before the
                // background work starts, so the actions about to run are no longer held as
                // pending.
                viewModel.swipeUndoHandler.currentUndoables.clear()
                val undoablesToExecute = liveData.value
                viewModel.viewModelScope.launch(viewModel.backgroundDispatcher) {
                    viewModel.executeUndoableActions(undoablesToExecute)
                }
                // This reset comes after the launch; the coroutine already holds the captured
                // list, so emptying the LiveData does not stop that execution. LiveData.value must
                // be set on the main thread.
                liveData.value = emptyList()
                Unit
            }
        }
}
