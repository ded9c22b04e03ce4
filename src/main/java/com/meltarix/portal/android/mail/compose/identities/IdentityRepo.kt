package com.meltarix.portal.android.mail.compose.identities

import com.meltarix.portal.android.mail.compose.data.ComposeIdentity
import com.meltarix.portal.android.mail.compose.network.models.Address
import com.meltarix.portal.android.mail.compose.rest.ComposeNetworkExecutor
import io.reactivex.Single
import java.util.Collections
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import timber.log.Timber

@Suppress("TooManyFunctions")
class IdentityRepo(
    database: IdentityDatabase,
    private val composeNetworkExecutor: ComposeNetworkExecutor,
    private val backgroundCoroutineDispatcher: CoroutineDispatcher
) {

    private val identityDao = database.identityDao()

    /**
     *
     * Requesting an accounts email addresses from remote platform service.
     *
     * @return null if call was ok but the server has no entity to return.
     *
     */
    suspend fun downloadAddressList(accountId: Long): List<Address>? {
        val result = composeNetworkExecutor.downloadIdentities(accountId)
        Timber.d("downloadIdentities: %s", result)
        // Null when the executor returned no result, which the caller treats as "do nothing".
        return result?.addressList
    }

    /**
     * Converts the identities into [ComposeIdentity] items on the [backgroundCoroutineDispatcher].
     * Every identity is followed by a copy without display name whose id is shifted by the size of the collection.
     */
    private suspend fun Collection<Identity>.toComposeIdentities(): List<ComposeIdentity> =
        withContext(backgroundCoroutineDispatcher) {
            // Each identity is followed by a copy with an empty display name, whose id is offset
            // by the collection size so it differs from the source row's id. Example: ids 1, 2, 3
            // become 1, 4, 2, 5, 3, 6.
            this@toComposeIdentities
                .fold(mutableListOf()) { identities: MutableList<Identity>, identity: Identity ->
                    identities.addAll(
                        listOf(
                            identity,
                            identity.copy(id = identity.id + this@toComposeIdentities.size, name = "")
                        )
                    )
                    identities
                }.map { identity ->
                    identity.toComposeIdentity()
                }
        }

    /**
     * This methods returns a list of [ComposeIdentity] for all identities.
     * Every identity is followed by a copy without display name.
     */
    suspend fun getComposeIdentities(): List<ComposeIdentity> =
        identityDao.getIdentities().toComposeIdentities()

    /**
     * This methods returns a list of [ComposeIdentity] for the identities of the given [accountId].
     * Every identity is followed by a copy without display name.
     */
    suspend fun getComposeIdentitiesForAccount(accountId: Long): List<ComposeIdentity> =
        identityDao.getIdentitiesOfAccount(accountId).toComposeIdentities()

    /**
     * Same as [getComposeIdentities], wrapped in a [Single].
     */
    fun getComposeIdentitiesAsSingle(): Single<List<ComposeIdentity>> = rxSingle { getComposeIdentities() }

    /**
     * Same as [getComposeIdentitiesForAccount], wrapped in a [Single].
     */
    fun getComposeIdentitiesForAccountAsSingle(accountId: Long): Single<List<ComposeIdentity>> =
        rxSingle { getComposeIdentitiesForAccount(accountId) }

    /**
     * Get the default [ComposeIdentity]. This is defined as the first [Identity] which is listed in
     * the given sort order of [IdentityDao.getIdentities] or [IdentityDao.getIdentitiesOfAccount].
     * @param accountId the account id to find the default [ComposeIdentity] for. For the ids -100 and -333
     * the identities of all accounts are searched.
     * @return the default [ComposeIdentity].
     * @throws NoSuchElementException if there is no identity for the given account.
     */
    @Throws(NoSuchElementException::class)
    suspend fun getDefaultIdentity(accountId: Long): ComposeIdentity {
        // `first()` throws NoSuchElementException when the chosen list is empty, which is the
        // documented failure for an account without identities.
        val identity =
            if (accountId == -100L || accountId == -333L) {
                /* for these special account ids, the default is the first identity over all accounts */
                identityDao.getIdentities().first()
            } else {
                identityDao
                    .getIdentitiesOfAccount(accountId)
                    .first()
            }
        return identity.toComposeIdentity()
    }

    /**
     * Checks if there is at least one identity for a given [accountId]. For the ids -100 and -333
     * the identities of all accounts are checked.
     * @return `true` if any identity exists.
     */
    suspend fun hasAnyIdentity(accountId: Long): Boolean {
        // Like [getDefaultIdentity], -100 and -333 widen the check to all accounts.
        return if (accountId == -100L || accountId == -333L) {
            identityDao.getIdentities()
        } else {
            identityDao.getIdentitiesOfAccount(accountId)
        }.isNotEmpty()
    }

    /** Deletes the identities of the account with the given [accountId]. */
    suspend fun deleteIdentitiesOfAccount(accountId: Long) = identityDao.deleteIdentitiesOfAccount(accountId)

    /**
     * Inserts new [identities].
     */
    fun insertIdentitiesBlocking(vararg identities: Identity) = runBlocking {
        // Blocks the calling thread until the insert completes.
        identityDao.insertIdentities(*identities)
    }

    /**
     * Downloads the set of identities (email-adresses) of the mail-platform for the [accountId].
     * This set will be mapped to the local identity set (database) which is then either
     * purged, extended, updated or left as it is.
     * If the platform returns no address, the local fallback identities are removed and
     * [fallbackIdentity] is synced instead.
     * @param accountId the account id from which to get the [Identity] set.
     */
    fun syncIdentitiesBlocking(accountId: Long, fallbackIdentity: Identity) = runBlocking {
        syncIdentities(accountId, fallbackIdentity)
    }

    @Suppress("NestedBlockDepth")
    private suspend fun syncIdentities(accountId: Long, fallbackIdentity: Identity) {
        // The download and all DAO work run on the background dispatcher, while the blocking
        // wrapper holds the caller's thread until the sync finishes.
        withContext(backgroundCoroutineDispatcher) {
            downloadAddressList(accountId)?.let { addressList ->
                var identitiesToSync: Map<String, Identity> =
                    Collections.singletonMap(fallbackIdentity.email, fallbackIdentity)
                addressList.map { address ->
                    Identity(
                        accountId = accountId,
                        name = address.displayName,
                        email = address.address,
                        isDefaultSender = address.isDefaultSenderAddress,
                        isDefaultReceiver = address.isDefaultReceiverAddress,
                        type = address.type,
                        uri = address.links.self.href,
                        entryDate = address.entryDate,
                        isDeletable = address.isDeletable
                    )
                }.associateBy {
                    // Identities are keyed by email; if the platform lists an email twice, the
                    // later address wins.
                    it.email
                }.let {
                    // An empty address list from the platform removes the account's local fallback
                    // identities and keeps the singleton fallback map as the sync target. A null
                    // result skips the whole sync, so local data stays untouched.
                    if (it.isEmpty()) {
                        identityDao.removeLocalFallbackIdentities(accountId)
                    } else {
                        identitiesToSync = it
                    }
                }

                val persistedIdentities = identityDao.getIdentitiesOfAccount(accountId)
                    .associateBy { it.email }

                when {
                    // On the first sync for the account, everything is inserted without any
                    // diffing.
                    persistedIdentities.isEmpty() && identitiesToSync.isNotEmpty() -> {
                        identityDao.insertIdentities(*identitiesToSync.values.toTypedArray())
                    }
                    else -> {
                        // The three sets are disjoint and keyed by email, so each persisted or
                        // synced identity lands in exactly one of delete, add or update.
                        val emailsToDelete = persistedIdentities.keys - identitiesToSync.keys
                        val emailsToAdd = identitiesToSync.keys - persistedIdentities.keys
                        val emailsToUpdate = identitiesToSync.keys intersect persistedIdentities.keys

                        val identitiesToUpdate =
                            identitiesToSync.filterKeys { it in emailsToUpdate }
                                .mapValues {
                                    // The persisted id makes the update target the existing row,
                                    // and the persisted signature is carried over so a sync never
                                    // wipes a locally set signature. The 0L fallback is not
                                    // reached, because these emails are all in both maps.
                                    it.value.copy(
                                        id = persistedIdentities[it.value.email]?.id ?: 0L,
                                        signature = persistedIdentities[it.value.email]?.signature
                                    )
                                }
                        val identitiesToDelete = persistedIdentities.filterKeys { it in emailsToDelete }
                        val identitiesToAdd = identitiesToSync.filterKeys { it in emailsToAdd }

                        Timber.v(
                            "identitiesToDelete: %s\nidentitiesToAdd: %s\nidentitiesToUpdate: %s",
                            identitiesToDelete,
                            identitiesToAdd,
                            identitiesToUpdate
                        )
                        identityDao.syncIdentities(
                            insert = identitiesToAdd.values,
                            delete = identitiesToDelete.values,
                            update = identitiesToUpdate.values
                        )
                    }
                }
            }
        }
    }

    fun updateIdentitiesSignatureBlocking(accountId: Long, signature: String) = runBlocking {
        identityDao.updateSignatureOfIdentities(accountId, signature)
    }

    /**
     * Updates the displayNames of the identities mapped to the [accountId]
     * parameter. This affects only local data which was downloaded from
     * the platform server before.
     */
    fun updateLocalIdentitiesNameBlocking(accountId: Long, newName: String) = runBlocking {
        identityDao.updateIdentitiesName(accountId, newName)
    }

    /**
     * This method returns success or failure of renaming all non-local identities of a given account.
     * @return `true` only if _ALL_ remote identities could be renamed.
     */
    suspend fun updateRemoteIdentitiesName(accountId: Long, newName: String): Boolean =
        identityDao
            .getIdentitiesOfAccount(accountId)
            .filterNot { it.type == "LOCAL" }
            .map { identity ->
                identity.copy(name = newName) to identity.email
            }.let { mappedIdentities ->
                if (mappedIdentities.isEmpty()) return true
                // Calls run in order and stop after the first failed update. Later identities are
                // not sent, and the result is `false`. Otherwise the result is the last call's
                // outcome. An account with no remote identities counts as success.
                mappedIdentities.fold(true) { acc, (identity, email) ->
                    if (!acc) return false // bail out early to save resources
                    composeNetworkExecutor.updateIdentity(accountId, email, identity)
                }
            }

    /**
     * This method runs in the [backgroundCoroutineDispatcher] and returns success or failure of renaming all
     * non-local identities of a given account.
     * @return `true` only if _ALL_ remote identities could be renamed.
     */
    fun updateRemoteIdentitiesNameSingle(accountId: Long, newName: String): Single<Boolean> =
        rxSingle {
            // Without this switch, `rxSingle` would run the network calls on its own default
            // dispatcher rather than the repo's background dispatcher.
            withContext(backgroundCoroutineDispatcher) {
                updateRemoteIdentitiesName(accountId, newName)
            }
        }
}
