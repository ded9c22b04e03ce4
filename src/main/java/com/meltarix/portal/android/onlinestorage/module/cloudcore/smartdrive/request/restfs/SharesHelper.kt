/*
 * Builds content-provider inserts for a resource's share record, aimed at the account's share
 * "upsert" URI. One overload takes ShareData directly. The other unpacks a server
 * ResponseShareDetail into ShareData and delegates, so both produce the same columns and label.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

import android.content.ContentProviderOperation
import android.content.ContentValues

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseShareDetail
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContentProviderOperationWrapper

object SharesHelper {
    @kotlin.jvm.JvmStatic
    fun buildInsertShareOperation(TAG: AccountId?, resourceId: String?, shareData: ShareData): ContentProviderOperationWrapper {
        val shareScope = shareData.shareId
        val isWritable = shareData.isWritable
        val notificationsEnabled = shareData.notificationsEnabled
        val hasPin = shareData.hasPin
        val expirationMillis = shareData.expirationDate
        // resource_id and the three flags are always written. shareUri and expirationMillis are
        // written only when non-null, so shareId "x" with no expiration gives five columns.
        val values: ContentValues = ContentValues().apply {
            put("resource_id", resourceId)
            if (shareScope != null) {
                put("shareUri", shareScope)
            }
            put("writable", isWritable)
            put("notificationsEnabled", notificationsEnabled)
            put("hasPin", hasPin)

            when {
                // This single-branch when acts as an if; a null expiration leaves the column out
                // entirely.
                expirationMillis != null -> put("expirationMillis", expirationMillis)
            }
        }

        // The label embeds the resource id and share id, and prints "null" for either one when it
        // is missing.
        return ContentProviderOperationWrapper(
                "INSERT SHARE for resourceId: $resourceId, with shareId: $shareScope",
                ContentProviderOperation.newInsert(Contract.getBaseResourceShareUri(TAG).buildUpon()
                .appendEncodedPath("upsert")
                .build())
                .withValues(values)
                .build())
    }

    @kotlin.jvm.JvmStatic
    fun buildInsertShareOperation(TAG: AccountId, resourceId: String?, share: ResponseShareDetail): ContentProviderOperationWrapper {
        val shareId = share.shareURI
        // A share without a permission or a hasPin value throws a NullPointerException here,
        // before any values are built.
        val isWritable = share.permission!!.writable
        val notificationsEnabled = share.permission!!.notificationsEnabled
        val hasPin = share.hasPin!!
        val expirationMillis = share.expirationMillis

        // The share URI becomes the ShareData id, so it ends up in the shareUri column when
        // non-null.
        return buildInsertShareOperation(TAG, resourceId, ShareData(shareId, isWritable, notificationsEnabled, hasPin, expirationMillis))
    }
}
