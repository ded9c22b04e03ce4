/*
 * Finds EUE-branded accounts that have no usable refresh token in the Android account store, and
 * removes them. getLegacyEueAccounts feeds both invoke, which removes each match, and
 * shouldRunMigration, which only reports whether any match exists. Both run on the background
 * dispatcher and return errors as Result failures.
 */
package com.meltarix.portal.account

import android.accounts.AccountManager as AndroidAccountManager
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.cleaning.AccountRemover

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

import timber.log.Timber

class EueLegacyAccountCleanupUseCase(
    private val accountManager: AccountManager,
    private val accountRemover: AccountRemover,
    private val androidAccountManager: AndroidAccountManager,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    /**
     * An account counts as legacy when it has no Android account (the lookup returns null or
     * throws AccountUnavailableException) or when its refresh_token user data is null, empty or
     * whitespace.
     */
    private fun getLegacyEueAccounts() = accountManager.getAccounts()
        .filter { it.brand == AccountBrand.EUE }
        .filter {
            try {
                accountManager.getAndroidAccount(it.accountId)
            } catch (e: AccountUnavailableException) {
                null
            }.let { androidAccount ->
                if (androidAccount == null) return@filter true
                val userData = androidAccountManager
                    .getUserData(androidAccount, EUE_AUTHENTICATOR_KEY_REFRESH_TOKEN)
                userData.isNullOrBlank()
            }
        }

    suspend operator fun invoke(): Result<Unit> = withContext(backgroundDispatcher) {
        // Timeouts are reported as failures, other cancellations are propagated
        val result: Result<Unit> = try {
            // Removal stops at the first failing account. Accounts already removed stay removed,
            // and the failure is returned and logged.
            getLegacyEueAccounts().forEach {
                accountRemover.removeAccount(it.accountId.uuid, true)
            }
            Result.success(Unit)
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.onSuccess {
            Timber.i("Legacy EUE account cleanup finished successfully")
        }.onFailure { e ->
            Timber.e(e, "Legacy EUE account cleanup failed")
        }
    }

    suspend fun shouldRunMigration(): Result<Boolean> = withContext(backgroundDispatcher) {
        return@withContext try {
            Result.success(getLegacyEueAccounts().isNotEmpty())
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    private companion object {
        const val EUE_AUTHENTICATOR_KEY_REFRESH_TOKEN = "refresh_token"
    }
}
