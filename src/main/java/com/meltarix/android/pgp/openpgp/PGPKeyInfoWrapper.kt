package com.meltarix.android.pgp.openpgp

import java.util.Date
import java.util.Locale

import org.bouncycastle.bcpg.PublicKeyAlgorithmTags
import org.bouncycastle.bcpg.sig.KeyFlags
import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.util.encoders.Hex

/**
 * One key of a key ring (the master key or a subkey) with what the key screens and the crypto
 * code read from it. [userIds] are those of the ring's master key.
 */
class PGPKeyInfoWrapper(
    val publicKey: PGPPublicKey,
    val isSecret: Boolean,
    val userIds: List<String>
) {
    /** "private" for a key of a secret key ring, "public" otherwise. */
    val type: String
        get() = if (isSecret) TYPE_PRIVATE else TYPE_PUBLIC

    val keyId: Long
        get() = publicKey.keyID

    val fingerprint: String
        get() = Hex.toHexString(publicKey.fingerprint).uppercase(Locale.US)

    val isMasterKey: Boolean
        get() = publicKey.isMasterKey

    val algorithm: Int
        get() = publicKey.algorithm

    val bitStrength: Int
        get() = publicKey.bitStrength

    val creationTime: Date
        get() = publicKey.creationTime

    /** Expiry in milliseconds since the epoch; 0 when the key never expires. */
    val expirationTime: Long
        get() = if (publicKey.validSeconds > 0) {
            publicKey.creationTime.time + publicKey.validSeconds * 1000
        } else {
            0L
        }

    val isRevoked: Boolean
        get() = publicKey.hasRevocation()

    /** The lowercased addresses of the user ids, "Name <a@b.c>" or a bare "a@b.c". */
    val emails: List<String>
        get() = userIds.mapNotNull { emailOf(it) }.distinct()

    val canEncrypt: Boolean
        get() = publicKey.isEncryptionKey && hasFlag(KeyFlags.ENCRYPT_COMMS or KeyFlags.ENCRYPT_STORAGE, true)

    val canSign: Boolean
        get() = isSigningAlgorithm() && hasFlag(KeyFlags.SIGN_DATA, publicKey.isMasterKey)

    fun isExpired(now: Long = System.currentTimeMillis()): Boolean =
        expirationTime != 0L && expirationTime <= now

    fun isValid(now: Long = System.currentTimeMillis()): Boolean = !isRevoked && !isExpired(now)

    private fun isSigningAlgorithm(): Boolean = when (publicKey.algorithm) {
        PublicKeyAlgorithmTags.RSA_GENERAL, PublicKeyAlgorithmTags.RSA_SIGN, PublicKeyAlgorithmTags.DSA,
        PublicKeyAlgorithmTags.ECDSA, PublicKeyAlgorithmTags.EDDSA_LEGACY, PublicKeyAlgorithmTags.Ed25519,
        PublicKeyAlgorithmTags.Ed448 -> true
        else -> false
    }

    /**
     * Whether the key's self signatures carry one of [flags]; [whenUnflagged] when no signature
     * names key flags (older keys), so that the algorithm alone decides.
     */
    private fun hasFlag(flags: Int, whenUnflagged: Boolean): Boolean {
        var flagged = false
        for (signature in publicKey.signatures.asSequence().filterIsInstance<PGPSignature>()) {
            val hashed = signature.hashedSubPackets ?: continue
            if (hashed.hasSubpacket(org.bouncycastle.bcpg.SignatureSubpacketTags.KEY_FLAGS)) {
                flagged = true
                if (hashed.keyFlags and flags != 0) {
                    return true
                }
            }
        }
        return !flagged && whenUnflagged
    }

    companion object {
        const val TYPE_PUBLIC = "public"
        const val TYPE_PRIVATE = "private"

        fun emailOf(userId: String): String? {
            val start = userId.lastIndexOf('<')
            val end = userId.lastIndexOf('>')
            val address = if (start >= 0 && end > start) userId.substring(start + 1, end) else userId
            return address.trim().lowercase(Locale.US).takeIf { it.contains('@') }
        }
    }
}
