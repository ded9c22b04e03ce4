package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaBrowserActivity
import com.meltarix.portal.mail.maillist.view.appbar.LooksDropDownAppBarViewModel

class ShoppingListFragmentLambda16(
    val lambdaId: Byte,
    val receiver: Any) : Function1<Any?, Unit> {
    override fun invoke(it: Any?): Unit {
        // lambdaId selects the receiver. 0 expects a ShoppingListFragment and refreshes the title
        // only while it is active; any other id expects a MediaBrowserActivity.
        when (lambdaId) {
            0.toByte() -> {
                val fragment = receiver as ShoppingListFragment
                if (! fragment.isFragmentInactive) {
                    (fragment.toolbarViewModel as LooksDropDownAppBarViewModel)._topAppBarTitleRefresh.value = Any()
                }
            }
            else -> {
                var mediaList = it as List<*>
                val activity = receiver as MediaBrowserActivity
                // An empty media list closes the browser; otherwise the adapter contents are
                // replaced as a whole.
                if (mediaList.isEmpty()) {
                    activity.finish()
                } else {
                    val adapter = activity.adapter
                    adapter.resources.clear()
                    adapter.resources.addAll(mediaList as List<Nothing>)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
