package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity

class ShoppingListFragmentLambda3(
    val lambdaId: Byte,
    val receiver: Any) : Function1<Any?, Unit> {
    override fun invoke(it: Any?): Unit {
        // lambdaId 0 passes the message list to the view model for tracking; other ids treat the
        // argument as a Boolean for a MediaBrowserActivity.
        when (lambdaId) {
            0.toByte() -> {
                val messages = it as List<*>
                val fragment = receiver as ShoppingListFragment
                val viewModel = fragment.viewModel
                viewModel.trackMeasurePoints(messages as List<Nothing>)
            }
            else -> {
                val needToShowProgressDialog = it as Boolean
                val activity = receiver as MediaBrowserActivity
                // True schedules a delayed progress dialog, and false cancels it.
                if (needToShowProgressDialog) {
                    activity.delayedProgressDialogStarter.showDelayed(activity.resources)
                } else {
                    activity.delayedProgressDialogStarter.cancel()
                }
            }
        }
    }
}
