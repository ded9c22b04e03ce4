package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.advertising.domain.inboxad.AdLoadFinished

class ShoppingListFragmentLambda11(
    val fragment: ShoppingListFragment
) : Function1<AdLoadFinished, Unit> {
    override fun invoke(finished: AdLoadFinished): Unit {
        val listAdapter = fragment.shoppingListAdapter
        if (listAdapter != null) {
            val adsPositions = listAdapter.pibaAdsPositions
            // Only ad rows are rebound when an ad finishes loading, and nothing happens before the
            // adapter exists.
            for (position in adsPositions) {
                listAdapter.notifyItemChanged(position)
            }
        }
    }
}
