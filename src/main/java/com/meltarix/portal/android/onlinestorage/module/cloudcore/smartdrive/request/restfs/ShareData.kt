/*
 * Holds one share's id, permission flags and optional expiration for database insertion.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs

class ShareData(val shareId: String?, val isWritable: Boolean, val notificationsEnabled: Boolean, val hasPin: Boolean, val expirationDate: Long?)
