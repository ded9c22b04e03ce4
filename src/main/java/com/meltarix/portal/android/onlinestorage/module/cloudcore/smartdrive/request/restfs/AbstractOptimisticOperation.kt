package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Parcel

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponsePartialMultiResource
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.ResourceParameterBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper

import okhttp3.Response

import timber.log.Timber

/**
 * Base class for operations with batch support, which generates and syncs temporary result resources in
 * local database. Provides syncing, cleanup operations and default implementations for parcelable.
 */
abstract class AbstractOptimisticOperation<PR : ResponsePartialMultiResource> :
    AbstractChildrenOperation<PR> {
    /**
     * The results of performing the optimistic sync upserting the expected operation's results
     * into the DB.
     */
    var optimisticSyncResults: Array<ContentProviderResult?>? = null

    /**
     * Flag used to indicate if we performed the optimistic sync to the DB.
     */
    var performedOptimisticSync = false

    /**
     * Base resource parameter builder.
     */
    var resourceParameterBuilder: ResourceParameterBuilder = ResourceParameterBuilder()

    /**
     * The set of all names specified for the resources in the request.
     */
    val optimisticResourceNames = HashSet<String>()

    final override fun builder(): AbstractBodyBuilder = resourceParameterBuilder

    /**
     * Unlike the parent, the expected count is the number of requested resources. For example, 4
     * resources with 3 parts answered 200 or 201 gives 1 error when the overall status is not 200.
     */
    final override fun countMultipartErrors(value: Map<String, PR>): Int {
        return when (statusCode) {
                // Big hammer on a GROUP SYNC return code of '200'.
                // If the opetaion return the overall result of '200' everything went fine.
                200 -> 0
                // Otherwise everything went more like the following:
                else -> (countStatus(200, value) + countStatus(201, value)).let { success ->
                    resourceParameterBuilder.resources.size - success
                }
        }
    }

    @Throws(SmartDriveException::class, LocalDataSyncFailedException::class)
    final override fun onResponse(context: Context, response: Response) {
        // Any failure in the regular response handling first deletes the temporary rows. The same
        // exception is then rethrown, so callers still see it.
        try {
            super.onResponse(context, response)
        } catch (smartDriveException: SmartDriveException) {
            rollbackOptimisticSync(context)
            throw smartDriveException
        } catch (localException: LocalDataSyncFailedException) {
            rollbackOptimisticSync(context)
            throw localException
        }
    }

    /**
     * Upserts temp resources for the requested resources and adds each temp resource as child of the
     * current parent, unless one of the normalized names (see [ResourceHelper.normalizeFileName])
     * conflicts with an existing item.
     *
     * @param context the android context.
     */
    @Throws(LocalDataSyncFailedException::class)
    fun optimisticSyncLocalDB(context: Context) {
        // This runs at most once per instance, and a second call only logs. The flag is parcelled,
        // so this still holds after restoring.
        if (!performedOptimisticSync) {
            val names = LinkedHashSet<String>()
            val resources = resourceParameterBuilder.resources
            if (!resources.isEmpty()) {
                // Names accumulate, so each check covers every normalized name seen so far. On the
                // first conflict with an existing item nothing is inserted. The flag is still set,
                // so later calls do not retry.
                for (parameter in resources) {
                    names.add(ResourceHelper.normalizeFileName(parameter.name))
                    if (ResourceHelper.getConflictedItems(context.contentResolver, resourceId, names, accountId).isEmpty()) {
                        continue
                    } else {
                        performedOptimisticSync = true
                        return
                    }
                }
            }

            val initialOps = mutableListOf<ContentProviderOperationWrapper>().apply {
                for (parameter in resourceParameterBuilder.resources) {
                    // Both rows of one resource use the same temp URI derived from the parameter's
                    // hash. This makes the container row link the parent to the temp resource just
                    // inserted.
                    val hashCode = Math.abs(parameter.hashCode())
                    val tempResource = "resourceTemp/temp_" + hashCode
                    add(ContentProviderOperationWrapper(
                        "INSERT resource $tempResource (a tmp resource)",
                        ContentProviderOperation.newInsert(Contract.getBaseResourceUri(accountId).buildUpon()
                            .appendEncodedPath("resourceTemp")
                            .build())
                            .withValue("resourceURI", tempResource)
                            .withValue("resourceType", parameter.resourceType.value)
                            .withValue("name", parameter.name)
                            .build()
                    ))
                    // Null names are not recorded.
                    parameter.name?.let {
                        optimisticResourceNames.add(it)
                    }
                    val tempResourceCId = "resourceTemp/temp_" + hashCode
                    add(ContentProviderOperationWrapper(
                        "INSERT tmp child $resourceId -> $tempResourceCId",
                        ContentProviderOperation
                            .newInsert(Contract.getBaseResourceContainerUri(accountId))
                            .withValue("parent_id", resourceId)
                            .withValue("child_id", tempResourceCId)
                            .build()
                    ))
                }
            }
            // If execute throws, no results are stored and the flag stays unset. The stored
            // results keep the inserted URIs that rollback deletes by.
            optimisticSyncResults = execute(context.contentResolver, initialOps)

            Timber.d("did optimistic sync")
            notifyParent(context)
            performedOptimisticSync = true
        } else {
            Timber.w("optimisticSyncLocalDB() was already called. Will ignore!")
        }
    }

    /**
     * Builds an operation deleting a temporary resource based on it's temporary resource URI.
     *
     * @param uri the temp's URI.
     * @return the operation.
     */
    fun buildDeleteTempResourceOperation(uri: Uri): ContentProviderOperationWrapper {
        // Rebuilds the resourceURI value as "resourceTemp/" plus the URI's last path segment and
        // deletes the rows holding it.
        val lastPathSegment = uri.lastPathSegment
        val selectionArgs = arrayOf("resourceTemp/$lastPathSegment")
        val description = "DELETE $uri (resource=${selectionArgs[0]})"
        val operation =
            ContentProviderOperation.newDelete(Contract.getBaseResourceUri(accountId))
                .withSelection("resourceURI = ? ", selectionArgs)
                .build()
        return ContentProviderOperationWrapper(description, operation, 1, 1)
    }

    /**
     * This should rollback a [optimisticSyncLocalDB] to a reasonable state by deleting the
     * temporary resources it created.
     *
     * @param context the Android context.
     */
    fun rollbackOptimisticSync(context: Context) {
        val batch = mutableListOf<ContentProviderOperationWrapper>()

        // Without earlier sync results the batch stays empty, yet it is still executed and the
        // parent notified.
        optimisticSyncResults?.filterNotNull()?.forEach { result ->
            result.uri?.let { tempUri ->
                val deleteTempResourceOperation = buildDeleteTempResourceOperation(tempUri)
                batch.add(deleteTempResourceOperation)
            }
        }

        // Rollback failures are only logged. This way the exception that triggered the rollback in
        // onResponse is the one rethrown.
        try {
            execute(context.contentResolver, batch)
            notifyParent(context)
        } catch (e: LocalDataSyncFailedException) {
            Timber.e(e, "Error rolling back optimistic sync")
        }
    }

    final override fun rollbackSync(context: Context) {
        rollbackOptimisticSync(context)
    }

    constructor(accountId: AccountId, resourceId: String) : super(
        "__RESID__/children",
        Method.POST,
        null,
        accountId,
        resourceId
    )

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : super(parcel) {
        // Read order must match writeToParcel: results, names, flag, then builder.
        optimisticSyncResults = parcel.createTypedArray(ContentProviderResult.CREATOR) as Array<ContentProviderResult?>?
        val names = mutableListOf<String?>().apply {
            parcel.readStringList(this)
        } as MutableList<String>
        optimisticResourceNames.addAll(names.filterNotNull())
        performedOptimisticSync = parcel.readInt() == 1
        // From Android 13 on the typed readParcelable overload is used; older versions use the
        // class-loader-only one. A null builder is replaced by an empty one.
        resourceParameterBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            parcel.readParcelable(
                ResourceParameterBuilder::class.java.classLoader,
                ResourceParameterBuilder::class.java
            )
                ?: ResourceParameterBuilder()
        } else {
            parcel.readParcelable(ResourceParameterBuilder::class.java.classLoader)
                ?: ResourceParameterBuilder()
        }
    }

    /**
     * Write order must match the Parcel constructor: parent fields, results, names, flag, then
     * builder.
     */
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeTypedArray(optimisticSyncResults, flags)
        parcel.writeStringList(optimisticResourceNames.toList())
        parcel.writeInt(if (performedOptimisticSync) 1 else 0)
        parcel.writeParcelable(resourceParameterBuilder, flags)
    }
}
