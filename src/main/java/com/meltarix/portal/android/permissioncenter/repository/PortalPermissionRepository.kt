package com.meltarix.portal.android.permissioncenter.repository

import com.meltarix.portal.android.lib.rest.HeaderProvider
import com.meltarix.portal.android.permissioncenter.local.store.PermissionCenterLocalStore
import com.meltarix.portal.android.permissioncenter.remote.PermissionCenterRemoteDataSource
import com.meltarix.portal.android.permissioncenter.remote.model.PermissionAttribute
import com.meltarix.portal.android.permissioncenter.remote.model.PermissionStatus
import com.meltarix.portal.android.permissioncenter.remote.model.WritePermissionBody
import com.meltarix.portal.android.permissioncenter.repository.model.PortalPermission
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlin.coroutines.CoroutineContext

/**
 * Repository for the permissions check and update on the Permission Center.
 */
class PortalPermissionRepository(
    private val remoteDataSource: PermissionCenterRemoteDataSource,
    private val localStore: PermissionCenterLocalStore,
    private val ioDispatcher: CoroutineContext,
    private val headerProvider: HeaderProvider,
) {

    /**
     * Observes the photo reminder mail permission state and fetches the latest from the server on start.
     */
    fun observePermission(accountUuid: String): Flow<Boolean> =
        localStore.observePermissions(accountUuid)
            .onStart {
                // Refresh from the server when collection starts.
                refreshPermissions(accountUuid)
            }
            .map { permissions ->
                permissions[PortalPermission.PHOTO_REMINDER_MAIL] ?: false
            }

    /**
     * Fetches permissions from the Permission Center API and updates the local store.
     *
     * @param accountUuid The unique identifier of the user's account.
     * @return the result of the local store update if the remote call was successful,
     * or [Result.failure] if the network or API call fails.
     */
    suspend fun refreshPermissions(accountUuid: String): Result<Unit> = withContext(ioDispatcher) {
        // On failure the local store is left untouched. On success the store update's result is
        // returned. If two responses map to the same permission, toMap keeps the later one.
        remoteDataSource.getPermissions(accountUuid).fold(
            onSuccess = { responses ->
                val mappedPermissions = responses.mapNotNull { response ->
                    // Find the matching PortalPermission enum entry for the string returned by the API.
                    // Unknown permissions are skipped.
                    PortalPermission.entries.find { it.apiName == response.permissionName }?.let {
                        // Any status other than VALID counts as not granted. A permission missing
                        // from the response is absent from the map, which the observer also reads
                        // as false.
                        it to (response.status == PermissionStatus.VALID)
                    }
                }.toMap()

                // Persist the fresh data to the local store.
                localStore.updatePermissions(accountUuid, mappedPermissions)
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * Updates the status of a specific permission.
     */
    suspend fun setPermission(
        accountUuid: String,
        permission: PortalPermission,
        isGranted: Boolean,
        touchpointVisualization: String,
    ): Result<Unit> = withContext(ioDispatcher) {
        // The header is read once so that touchpointXri and externalContactXri are built from the
        // same value.
        val xuiAppHeader = headerProvider.xuiAppHeader

        val writePermissionBody = WritePermissionBody(
            touchpointReference = "https://$xuiAppHeader",
            touchpointVisualization = touchpointVisualization,
            permissionAttributes = listOf(
                PermissionAttribute(
                    externalContactXri = xuiAppHeader
                )
            ),
            status = if (isGranted) PermissionStatus.VALID else PermissionStatus.INVALID,
            userAgent = headerProvider.userAgent,
        )

        val result = remoteDataSource.writePermission(accountUuid, writePermissionBody)

        // The refresh runs only after a successful write, so a rejected write never changes the
        // local store.
        if (result.isSuccess) {
            // Refresh the local store after a successful write
            refreshPermissions(accountUuid)
        }
        // The write's own result is returned, so a failed refresh after a successful write is not
        // reported to the caller.
        result
    }
}
