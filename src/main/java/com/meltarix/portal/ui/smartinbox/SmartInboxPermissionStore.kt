/*
 * Fetches permission data through the network handler, saves each result to PermissionDao as a
 * PermissionEntity, and reads the smart-inbox permission back from that table. Uploads go through
 * uploadPermission, which first clears the account's folder etags for a valid smart-inbox grant.
 * Only when the server answers true does it persist the data and publish the account and data pair
 * on permissionUpdatedFlow, the one piece of state shared by callers.
 */
package com.meltarix.portal.ui.smartinbox

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.account.permissions.PermissionDao
import com.meltarix.portal.account.permissions.PermissionEntity
import com.meltarix.portal.ads.ApplicationHelper
import com.meltarix.portal.android.mail.commons.smartinbox.PermissionType

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * A thin "Repository-like" layer. It manages reading / writing permission data in the network and persisting the data.
 */
class SmartInboxPermissionStore(
    private val networkHandler: SmartInboxPermissionNetworkHandler,
    internal val permissionDao: PermissionDao,
    private val preferences: Preferences,
    internal val applicationHelper: ApplicationHelper,
) {
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent account and
     * permission pair.
     */
    private val _permissionUpdatedFlow = MutableSharedFlow<Pair<String, PermissionData>>(replay = 1)

    val permissionUpdatedFlow: SharedFlow<Pair<String, PermissionData>> = _permissionUpdatedFlow.asSharedFlow()

    fun downloadPermissions(accountUuid: String): Observable<PermissionData> {
        // The persist call in doOnNext runs before each item reaches downstream subscribers, so
        // the row is already saved when they see the data.
        return networkHandler.getPermissions(accountUuid)
            .doOnNext { data: PermissionData ->
                persist(data, accountUuid)
            }
    }

    fun persist(data: PermissionData, accountUuid: String) {
        // The id is passed as null, the type is stored by its enum name and the state by its
        // value, which is how readPermission maps them back.
        val permissionEntity = PermissionEntity(
            null,
            accountUuid,
            data.type.name,
            data.state.value,
            data.version,
        )
        permissionDao.saveOrUpdatePermission(permissionEntity)
    }

    fun readPermission(accountUuid: String): PermissionData? {
        // Only the SI_SMART_INBOX row is looked up, whatever other types have been persisted for
        // the account.
        val entity = permissionDao.getPermissionForAccount(accountUuid, PermissionType.SI_SMART_INBOX.name)
        return if (entity != null) {
            // The first call throws NoSuchElementException if the stored status matches no
            // PermissionStatus value, and valueOf throws IllegalArgumentException for an unknown
            // name.
            val state = PermissionStatus.values().first { it.value == entity.status }
            val permissionType = PermissionType.valueOf(entity.name)
            PermissionData(state, permissionType, entity.version)
        } else {
            null
        }
    }

    fun uploadPermission(data: PermissionData, accountUuid: String): Single<Boolean> {
        // An UNKNOWN state fails here with IllegalArgumentException before any etag or network
        // work.
        require(data.state != PermissionStatus.UNKNOWN)
        // The etags are cleared as soon as uploadPermission is called, even if the returned Single
        // is never subscribed to or the upload later fails.
        if (data.type == PermissionType.SI_SMART_INBOX && data.state == PermissionStatus.VALID) {
            preferences.getAccount(accountUuid)?.let {
                it.folderEtag = null
                it.foldersEtag = null
                it.save(preferences, true)
            }
        }

        return Single.create<Boolean> { emitter ->
            try {
                // The network call runs on whatever scheduler subscribes to this Single.
                emitter.onSuccess(networkHandler.setPermissionForAccount(data, accountUuid))
            } catch (e: Exception) {
                // Errors after disposal go to the global RxJava error handler
                if (!emitter.isDisposed && !emitter.tryOnError(e)) {
                    RxJavaPlugins.onError(e)
                }
            }
        }
            .doOnSuccess { permissionSet ->
                if (permissionSet) {
                    // A false result from the server leaves the local row unchanged and emits
                    // nothing on the flow.
                    persist(data, accountUuid)
                    _permissionUpdatedFlow.tryEmit(Pair(accountUuid, data))
                }
            }
    }
}
