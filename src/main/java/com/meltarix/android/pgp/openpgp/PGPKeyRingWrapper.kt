package com.meltarix.android.pgp.openpgp

import java.io.ByteArrayOutputStream

import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.PGPSecretKeyRing

/**
 * A key ring: always its public part, and the secret part for an own ("private") key ring.
 */
class PGPKeyRingWrapper(
    val publicKeyRing: PGPPublicKeyRing,
    val secretKeyRing: PGPSecretKeyRing? = null
) {
    val type: String
        get() = masterKey.type

    val userIds: List<String>
        get() = publicKeyRing.publicKey.userIDs.asSequence().toList()

    val masterKey: PGPKeyInfoWrapper
        get() = PGPKeyInfoWrapper(publicKeyRing.publicKey, secretKeyRing != null, userIds)

    val keys: List<PGPKeyInfoWrapper>
        get() = publicKeyRing.publicKeys.asSequence()
            .map { PGPKeyInfoWrapper(it, secretKeyRing != null, userIds) }
            .toList()

    /** The binary public key ring, or the secret one for an own key ring: what the key store keeps. */
    val encoded: ByteArray
        get() = secretKeyRing?.encoded ?: publicKeyRing.encoded

    /** The public key ring in ASCII armor, as it is shared with others. */
    fun armoredPublicKeyRing(): String {
        val bytes = ByteArrayOutputStream()
        ArmoredOutputStream(bytes).use { publicKeyRing.encode(it) }
        return bytes.toString(Charsets.US_ASCII.name())
    }

    companion object {
        fun fromSecretKeyRing(secretKeyRing: PGPSecretKeyRing): PGPKeyRingWrapper {
            val publicKeys = ArrayList<PGPPublicKey>()
            secretKeyRing.publicKeys.forEach { publicKeys.add(it) }
            return PGPKeyRingWrapper(PGPPublicKeyRing(publicKeys), secretKeyRing)
        }
    }
}
