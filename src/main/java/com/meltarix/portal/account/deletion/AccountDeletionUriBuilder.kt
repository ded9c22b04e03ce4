package com.meltarix.portal.account.deletion

import android.net.Uri

class AccountDeletionUriBuilder {

    /**
     * Appends the URL the deletion service redirects to once the account has been deleted.
     */
    fun buildAccountDeletionUri(accountDeletionServiceUri: String): String =
        Uri.parse(accountDeletionServiceUri).buildUpon()
            .appendQueryParameter("deletionSuccessUrl", "web://account-deletion-success")
            .build()
            .toString()
}
