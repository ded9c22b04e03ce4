/*
 * Both public methods send their request through call and then reshape the Result it returns. The
 * nullable body becomes a non-null list, or is dropped to Unit for a write. Failures pass through
 * map unchanged, so callers only ever see a success value or an exception inside Result.
 */
package com.meltarix.portal.android.permissioncenter.remote

import com.meltarix.portal.android.permissioncenter.remote.api.PortalPermissionApi
import com.meltarix.portal.android.permissioncenter.remote.model.PermissionResponse
import com.meltarix.portal.android.permissioncenter.remote.model.WritePermissionBody
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Calls the Permission Center; a failed call or a non-2xx answer becomes [Result.failure].
 */
class PermissionCenterRemoteDataSource(private val api: PortalPermissionApi) {

    /**
     * A successful answer without a body becomes an empty list, so a success never carries null.
     */
    suspend fun getPermissions(accountUuid: String): Result<List<PermissionResponse>> =
        call { api.getPermissions(accountUuid) }.map { it.orEmpty() }

    suspend fun writePermission(accountUuid: String, body: WritePermissionBody): Result<Unit> =
        call { api.writePermission(accountUuid, body) }.map { }

    private suspend fun <T> call(request: suspend () -> Response<T>): Result<T?> = try {
        val response = request()
        if (response.isSuccessful) Result.success(response.body()) else Result.failure(HttpException(response))
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into a failure result and the
        // caller's scope still stops.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
