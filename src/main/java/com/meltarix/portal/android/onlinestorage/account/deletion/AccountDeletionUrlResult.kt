package com.meltarix.portal.android.onlinestorage.account.deletion

/**
 * The result of the [AccountDeletionUrlProvider.fetchAccountDeletionUrl] operation.
 */
interface AccountDeletionUrlResult {

    /**
     * The operation was successful, containing the [accountDeletionUrl].
     *
     * @property accountDeletionUrl The fetched account deletion url.
     */
    data class Success(val accountDeletionUrl: String) : AccountDeletionUrlResult

    /**
     * The operation was not successful.
     */
    object Error : AccountDeletionUrlResult
}
