/*
 * Answers two kinds of query uri, metainfo and delete_db, and returns a small cursor for each. For
 * metainfo, query parameters become SmartDriveCredentials and a resource id. The
 * ResourceMetaInfoResolver created in onCreate resolves them into a one-row cursor. Exceptions
 * from resolving are not thrown to the caller: they come back as a SlimErrorType code in the error
 * column. For delete_db, the database of the given account id is removed. Every other
 * ContentProvider operation throws UnsupportedOperationException.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.contentprovider

import android.accounts.Account
import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SlimErrorType
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.SmartDriveCredentials
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.RestFSDatabaseHelper
import com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.BroadcastHelper
import timber.log.Timber

/**
 * Provides resource meta information and deletes account databases on request.
 */
internal class SmartDriveContentProvider : ContentProvider() {

    /**
     * Assigned only in onCreate, and only when a context is available there.
     */
    private lateinit var resourceMetaInfoResolver: ResourceMetaInfoResolver

    override fun onCreate(): Boolean {
        val context = context
        if (context == null) {
            Timber.e("Context not available before calling onCreate()")
            // Returning false reports that the provider failed to start, and the resolver stays
            // unassigned.
            return false
        }
        resourceMetaInfoResolver =
            ResourceMetaInfoResolver(
                context
            )
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return when (URI_MATCHER.match(uri)) {
            URI_MATCH_METAINFO -> {
                val resolver = resourceMetaInfoResolver
                // These parameters are asserted with !! outside the try block, so a missing one
                // throws NullPointerException to the caller instead of becoming an error code.
                val accountName = uri.getQueryParameter("key_android_account_name")!!
                val accountType = uri.getQueryParameter("key_android_account_type")!!

                val resourceId = uri.getQueryParameter("key_resource_id")!!

                val account = Account(accountName, accountType)
                val accountId = uri.getQueryParameter("key_account_id")!!
                val endpoint = uri.getQueryParameter("key_context_endpoint")!!
                // The key_account_id value becomes the account UUID of the credentials.
                val credentials =
                    SmartDriveCredentials(accountId, account, endpoint)
                // Both stay null when the resolver returns null without throwing, so the row then
                // holds three nulls.
                var metaInfo: ResourceMetaInfoResolver.MetaInfo? = null
                var slimErrorType: SlimErrorType? = null
                try {
                    metaInfo = resolver.requestMetaInfo(credentials, resourceId)
                } catch (exception: Exception) {
                    Timber.e(exception)
                    // The exception is mapped to a SlimErrorType through BroadcastHelper.
                    slimErrorType = BroadcastHelper.toSlimErrorType(exception)
                }

                // The initial capacity is one row, which is all this cursor ever holds.
                val matrixCursor =
                    MatrixCursor(arrayOf("key_result_download_url", "key_result_thumbnail_url", "key_result_error"), 1)
                // Example: a resolved resource gives [downloadUrl, thumbnailUrl or null, null]; an
                // exception mapped to NETWORK gives [null, null, 4].
                matrixCursor.addRow(
                    arrayOf<Any?>(
                        metaInfo?.downloadUrl,
                        metaInfo?.thumbnailUrl,
                        slimErrorType?.intValue?.toInt()
                    )
                )
                matrixCursor
            }
            URI_MATCH_DELETE_DB -> {
                // When key_account_id is absent, or the database could not be deleted, the query
                // returns null.
                val accountId = uri.getQueryParameter("key_account_id")
                if (accountId != null) {
                    // The database file name comes from RestFSDatabaseHelper for this account id.
                    val deleteDatabase = context!!.deleteDatabase(
                        RestFSDatabaseHelper.getDatabaseName(
                            AccountId(
                                accountId
                            )
                        )
                    )
                    if (deleteDatabase) {
                        // A non-null cursor with no columns signals that the database was deleted.
                        return MatrixCursor(arrayOfNulls<String>(0), 1)
                    }
                    null
                } else {
                    null
                }
            }
            else -> {
                Timber.e("This type of uri is not supported:$uri")
                null
            }
        }
    }

    override fun getType(uri: Uri): String? {
        // Only query is supported.
        throw UnsupportedOperationException()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }

    companion object {

        private const val URI_MATCH_METAINFO = 1
        private const val URI_MATCH_DELETE_DB = 2

        /**
         * UriMatcher(-1) yields -1 for unmatched uris, which falls to the else branch; the "*"
         * authority matches any authority.
         */
        private val URI_MATCHER = UriMatcher(-1).apply {
            addURI("*", "/metainfo", URI_MATCH_METAINFO)
            addURI("*", "/delete_db", URI_MATCH_DELETE_DB)
        }
    }
}
