package com.meltarix.portal.trackandtrace.ui.orders

internal suspend fun ShoppingListFragment.dispatchAnaUri(url: String) {
    // Returns without dispatching when the fragment has no context.
    val ctx = context ?: return

    mailListModuleAdapter.dispatchAnaUri(
        accountId = currentAccountId,
        uri = url,
        context = ctx,
        listOf(inAppPurchaseActivityLauncher)
    )
}
