package com.meltarix.android.pgp.publicDirectpory

import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper
import com.meltarix.android.pgp.openpgp.PGPKeyRingCollectionWrapper
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper
import com.meltarix.android.pgp.trinity.TrinityPGPPublicDirectoryServiceController
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.injection.ComponentProvider

import java.io.IOException
import java.util.Locale

import timber.log.Timber

/**
 * Looks up recipients without a stored key in the public key directory, offers the keys found
 * and imports those the user accepts.
 */
class PublicDirectoryUpdater(private val accountId: Long) {

    private val foundKeyRings = LinkedHashMap<String, PGPKeyRingWrapper>()

    /** Looks [email] up in the directory and keeps its key ring when it holds a valid encryption key. */
    fun checkEmail(email: String) {
        val component = ComponentProvider.getApplicationComponent()
        val account = component.getPreferences().getAccount(accountId) ?: return
        val address = email.lowercase(Locale.US)
        try {
            val communicator = component.getPgpCommunicatorProvider().getPgpDirectoryNetworkCommunicator(account.toAccountId())
            TrinityPGPPublicDirectoryServiceController(component.getApplicationContext(), communicator)
                .getPublicKeyFromPublicDirectoryByEmail(address, accountId).second.use { stream ->
                    PGPKeyRingCollectionWrapper.read(stream).keyRings.firstOrNull { keyRing ->
                        keyRing.type == PGPKeyInfoWrapper.TYPE_PUBLIC && keyRing.masterKey.emails.contains(address) &&
                            keyRing.keys.any { it.canEncrypt && it.isValid() }
                    }?.let { foundKeyRings[address] = it }
                }
        } catch (exception: IOException) {
            Timber.i(exception, "No public key of %s in the directory", address)
        } catch (exception: RequestException) {
            Timber.i(exception, "Public key directory not reachable")
        }
    }

    /** The master keys found for [emails]; keys found for other addresses are dropped. */
    fun getKeysInfoDropOthers(emails: Set<String>): List<PGPKeyInfoWrapper> {
        val wanted = emails.map { it.lowercase(Locale.US) }.toSet()
        foundKeyRings.keys.retainAll(wanted)
        return foundKeyRings.values.map { it.masterKey }
    }

    /** Imports the key rings found, for the key sync too. */
    fun importKeys() {
        val context = ComponentProvider.getApplicationComponent().getApplicationContext()
        val keyManager = KeyManager.fromAccountId(accountId)
        foundKeyRings.values.forEach { keyManager.importKeyRing(context, it, true) }
        foundKeyRings.clear()
    }
}
