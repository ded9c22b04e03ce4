/*
 * Contract for a parameterless suspend call that syncs user info.
 */
package com.meltarix.portal.android.mail.userinfo.sync

interface SyncUserInfosUseCase {
    suspend operator fun invoke()
}
