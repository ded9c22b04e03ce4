/*
 * Copies a userinfo response into the local content provider for one account. It writes the
 * account, aliases, limits, quotas and settings, in that order. Single-row entities go through
 * syncSimpleEntity, which deletes the rows at the URI and then inserts the new one. Multi-row
 * entities go through executeBatchOperations, which inserts one batch and requires every built
 * insert to succeed. Contract.initBaseUris must run before any Contract URI is built. A failed
 * step throws LocalDataSyncFailedException, and the steps after it do not run.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException

import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.type.TypeFactory
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Userinfo
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.AbstractBodyBuilder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.builder.EmptyBodyBuilder

import java.util.AbstractMap

import timber.log.Timber

open class UserinfoOperation : AbstractRestFSOperation<Any> {
    @Suppress("ComplexMethod")
    @Throws(LocalDataSyncFailedException::class)
    final override fun syncLocalDB(context: Context, response: Any?, entityMap: AbstractMap<*, *>?) {
        // A null response is only logged, so every local table keeps its old contents.
        val userInfo = response as Userinfo?
        if (userInfo == null) {
            Timber.w("UserInfo response is null, cannot sync to local DB")
            return
        }

        // This runs before the first Contract.getBaseAccountUri/getURI call below, because those
        // calls build on the base URIs it sets up.
        Contract.initBaseUris(context)

        val resolver = context.contentResolver
        val accountId = this.accountId

        // The account row is replaced only when the response carries an account; otherwise the
        // stored account stays as it was.
        userInfo.account?.run {
            syncSimpleEntity(
                resolver,
                Contract.getBaseAccountUri(accountId),
                orm.toContentValues(this),
                "Account"
            )
        }

        val aliases = userInfo.aliases
        // There is one insert for each SystemFolder that aliases enables, keyed by the enum name.
        // With three enabled folders, three inserts run and 3 results are expected. With none
        // enabled, the list is empty, the expected count is 0 and the check cannot fail.
        mutableListOf<ContentProviderOperation>()
            .let {
                Contract.SystemFolder.entries.forEach { folder ->
                    if (aliases.isFeatureEnabled(folder)) {
                        it.add(
                            ContentProviderOperation.newInsert(Contract.getURI(accountId).buildUpon().scheme("content").appendEncodedPath("userinfo/aliases").build())
                                .withValues(
                                    ContentValues().apply {
                                        put("key", folder.name)
                                        put("resource", aliases.getResourceKey(folder))
                                    }
                                )
                                .build()
                        )
                    }
                }
                // Passing the list size as the expected count means any insert that returns a null
                // URI fails the whole alias sync.
                executeBatchOperations(
                    resolver,
                    it,
                    "Aliases",
                    it.size
                )
            }

        // This follows the same pattern as the account: the limits row is replaced only when
        // limits is present.
        userInfo.limits?.run {
            syncSimpleEntity(
                resolver,
                Contract.getURI(accountId).buildUpon().scheme("content").appendEncodedPath("userinfo/limits").build(),
                orm.toContentValues(this),
                "Limits"
            )
        }

        // The expected count is the number of rows built, so types missing from the response are
        // skipped. A null quotas object skips this block.
        userInfo.quotas?.let { quotas ->
            mutableListOf<ContentProviderOperation>()
                .apply {
                    // Each row gets its type name in the "quota" column, so rows from the same
                    // quota definition class stay distinguishable.
                    Contract.QUOTA_TYPES.entries.forEach { type ->
                        quotas.get(type)?.let { quotaDefinition ->
                            add(
                                ContentProviderOperation.newInsert(Contract.getURI(accountId).buildUpon().scheme("content").appendEncodedPath("userinfo/quotas").build())
                                    .withValues(
                                        orm.toContentValues(quotaDefinition).apply {
                                            put("quota", type.name)
                                        }
                                    )
                                    .build()
                            )
                        }
                    }
                }
                .let {
                    executeBatchOperations(
                        resolver,
                        it,
                        "Quotas",
                        it.size
                    )
                }
        }

        // The settings row is written even when settings or uiGeo is missing; in that case the
        // flag defaults to false instead of being skipped.
        val settingsContentResolver = ContentValues().apply {
            put(
                "reverseGeocodingFullyIndexed",
                userInfo.settings?.uiGeo?.reverseGeocodingFullyIndexed ?: false
            )
        }

        // The delete followed by an insert leaves this URI holding just the freshly built settings
        // row.
        syncSimpleEntity(
            resolver,
            Contract.getURI(accountId)
                .buildUpon()
                .scheme("content")
                .appendEncodedPath("userinfo/settings")
                .build(),
            settingsContentResolver,
            "Settings"
        )
    }

    constructor(resourceUri: String, method: AbstractRestFSOperation.Method, eTag: String?, accountId: AccountId, sid: String) : super(resourceUri, method, eTag, accountId, sid)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * The response body is deserialized as Userinfo, which is the type syncLocalDB casts the
     * response to.
     */
    final override fun getResponseType(jacksonTypeFactory: TypeFactory): JavaType {
        return jacksonTypeFactory.constructType(Userinfo::class.java)
    }

    final override fun convertURLsToInternalIds(response: Any?) {
        // There is no URL in this response. Skip this
    }

    /**
     * Requests made with this operation use EmptyBodyBuilder for their body.
     */
    override fun builder(): AbstractBodyBuilder? {
        return EmptyBodyBuilder()
    }

    companion object {
        /**
         * Parcelable.Creator to transfer the operation between activities / across process boundaries.
         * Do not remove this even if the field looks unused.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<UserinfoOperation> = object : Parcelable.Creator<UserinfoOperation> {
            override fun createFromParcel(parcel: Parcel): UserinfoOperation {
                return UserinfoOperation(parcel)
            }

            override fun newArray(size: Int): Array<UserinfoOperation?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(LocalDataSyncFailedException::class)
        fun syncSimpleEntity(resolver: ContentResolver, uri: Uri, values: ContentValues, entityName: String) {
            try {
                resolver.delete(uri, null, null)
                resolver.insert(uri, values)
            } catch (exception: Exception) {
                throw LocalDataSyncFailedException("Error syncing $entityName", exception)
            }
        }

        /**
         * Returns the number of inserted rows. OperationApplicationException and RemoteException
         * are logged and rethrown as LocalDataSyncFailedException. Other exceptions
         * propagate.
         */
        @JvmStatic
        @Throws(LocalDataSyncFailedException::class)
        fun executeBatchOperations(resolver: ContentResolver, operations: List<ContentProviderOperation>, entityName: String, operationsCount: Int): Int {
            val results: Array<ContentProviderResult> = try {
                // applyBatch takes an ArrayList, so the list is copied into one. All operations go
                // to Contract.providerAuthority.
                resolver.applyBatch(Contract.providerAuthority, ArrayList(operations))
            } catch (e1: OperationApplicationException) {
                Timber.e(e1, "Error during Transaction of inserting $entityName. Will rollback transaction")
                throw LocalDataSyncFailedException("Error syncing $entityName", e1)
            } catch (e1: RemoteException) {
                Timber.e(e1, "Unexpected Error during Transaction of inserting $entityName. Will rollback transaction")
                throw LocalDataSyncFailedException("Error syncing $entityName", e1)
            }
            // A result with no URI counts as a failed insert. For example, four operations with
            // one null URI give affectedCount 3, and the null result is logged below.
            val affectedCount = results.count {
                it.uri != null
            }
            results.filter {
                it.uri == null
            }.forEach {
                Timber.w("Inserting $entityName failed: %s", it)
            }
            // In the example above, 3 < 4 throws. A partial insert is treated as failure; it is
            // never accepted.
            if (affectedCount < operationsCount) {
                throw LocalDataSyncFailedException("Syncing $entityName with insert mode failed " +
                    "$affectedCount/$operationsCount. No fallback strategy implemented")
            }
            return affectedCount
        }
    }
}
