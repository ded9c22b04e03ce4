/*
 * Passes a URL to the mail-list module adapter, along with the current account and the fragment's
 * context.
 */
package com.meltarix.portal.trackandtrace.ui.orders

internal suspend fun ShoppingListFragment.dispatchAnaUri(url: String) {
    // Does nothing if the fragment has no context.
    val ctx = context ?: return

    mailListModuleAdapter.dispatchAnaUri(
        accountId = currentAccountId,
        targetUri = url,
        context = ctx,
        mailListViewModels = listOf(inAppPurchaseActivityLauncher)
    )
}
