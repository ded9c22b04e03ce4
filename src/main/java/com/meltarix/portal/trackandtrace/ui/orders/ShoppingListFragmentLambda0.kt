package com.meltarix.portal.trackandtrace.ui.orders

import com.meltarix.portal.android.mail.premium.PurchasedSkuInformation

class ShoppingListFragmentLambda0(
    val fragment: ShoppingListFragment
) : Function1<PurchasedSkuInformation, Unit> {
    override fun invoke(information: PurchasedSkuInformation): Unit {
        val viewModel = fragment.viewModel
        // Only a provisional purchase notifies the view model, but the adapter hears of every
        // purchase result for the current account.
        if (information is PurchasedSkuInformation.Provisional) {
            viewModel.onUpsellingSuccess()
        }
        val mailListModuleAdapter = fragment.mailListModuleAdapter
        mailListModuleAdapter.onUpsellingSuccess(fragment.currentAccountId)
    }
}
