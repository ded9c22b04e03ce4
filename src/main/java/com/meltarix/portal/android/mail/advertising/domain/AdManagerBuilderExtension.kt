/*
 * Supplies key-value targeting for ad requests, per account and placement.
 */
package com.meltarix.portal.android.mail.advertising.domain

interface AdManagerBuilderExtension {
    suspend fun getTargetMap(accountUUID: String, adPlacement: String): Map<String, String>
}
