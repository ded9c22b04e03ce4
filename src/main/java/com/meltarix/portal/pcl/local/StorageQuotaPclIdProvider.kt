/*
 * Builds the storage-quota-full PCL id from a fixed prefix and the given identifier.
 */
package com.meltarix.portal.pcl.local

import com.meltarix.android.pcl.local.LocalPclIdProvider

class StorageQuotaPclIdProvider(private val uniqueIdentifier: String) : LocalPclIdProvider {
    override fun getLocalPclId(): String = "storage_quota_full_$uniqueIdentifier"
}
