/*
 * Keeps each account's UserInfo in one DataStore file, as an AccountUserInfoMap keyed by the
 * account's uuid. Reads either take one snapshot or map the live data flow to a single entry.
 * Writes go through updateData, which applies each transform atomically to the latest stored map
 * and then saves the new map it returns.
 */
package com.meltarix.portal.android.mail.userinfo.data

import android.content.Context
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.userinfo.model.UserInfo
import java.util.Collections
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class LocalDataSource(
    serializer: AccountUserInfoMapSerializer,
    context: Context
) : UserInfoDataSource {

    private val dataStore = DataStoreFactory.create(serializer) {
        context.dataStoreFile(USER_INFO_FILE_NAME)
    }

    override suspend fun get(id: AccountId): UserInfo? {
        // first() suspends until the stored map is available and then takes one snapshot; a uuid
        // with no entry gives null.
        return dataStore.data.first().userInfos[id.uuid]
    }

    override fun getFlow(id: AccountId): Flow<UserInfo?> {
        // This emits whenever any account's entry changes, so collectors can receive the same
        // value again.
        return dataStore.data.map { userInfoMap ->
            userInfoMap.userInfos[id.uuid]
        }
    }

    override suspend fun remove(id: AccountId) {
        dataStore.updateData { existing ->
            val tempMap = existing.userInfos.toMutableMap()
            // Removing a uuid that is absent leaves the map unchanged, but it is still written
            // back.
            tempMap.remove(id.uuid)
            // Empty and single-entry results are stored as compact read-only maps
            when (tempMap.size) {
                0 -> AccountUserInfoMap(userInfos = emptyMap())
                1 -> {
                    val entry = tempMap.entries.first()
                    AccountUserInfoMap(userInfos = Collections.singletonMap(entry.key, entry.value))
                }
                else -> AccountUserInfoMap(userInfos = tempMap)
            }
        }
    }

    override suspend fun set(id: AccountId, info: UserInfo) {
        dataStore.updateData { existing ->
            val tempMap = existing.userInfos + (id.uuid to info)
            AccountUserInfoMap(userInfos = tempMap)
        }
    }

    companion object {
        const val USER_INFO_FILE_NAME = "user_info.json"
    }
}
