package com.meltarix.portal.mail.maillist.view

/**
 * Dispatches the given ANA URI through the mail list module adapter.
 * Does nothing if the fragment has no context.
 */
internal suspend fun MailListFragment.dispatchAnaUri(uri: String) {
    // Context is null while the fragment is detached, so nothing is dispatched then.
    context?.let {
        mailListModuleAdapter.dispatchAnaUri(
                currentAccountId,
                uri,
                it,
                listOf(inAppPurchaseActivityLauncher)
        )
    }
}
