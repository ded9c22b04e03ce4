/*
 * Bundles the account manager and the external download initializer into one dependency exposed
 * within the module, and privately keeps the account manager's preferences constant in its
 * companion.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.workers.initializers.ExternalDownloadInitializer

class FileHandler (
    internal val onlineStorageAccountManager: OnlineStorageAccountManager,
    internal val externalDownload: ExternalDownloadInitializer
) {
    companion object {
        private val ACCOUNT_MANAGER_PREFERENCES = OnlineStorageAccountManager.ACCOUNT_MANAGER_PREFERENCES
    }
}
