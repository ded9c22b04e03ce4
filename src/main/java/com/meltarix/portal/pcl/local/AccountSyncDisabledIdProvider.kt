/*
 * Builds the local PCL id for the account-sync-disabled message by appending the given identifier
 * to a fixed prefix.
 */
package com.meltarix.portal.pcl.local

import com.meltarix.android.pcl.local.LocalPclIdProvider

internal class AccountSyncDisabledIdProvider(private val uniqueIdentifier: String) : LocalPclIdProvider {
    override fun getLocalPclId(): String = "pcl_account_sync_disabled_$uniqueIdentifier"
}
