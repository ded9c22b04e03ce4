package com.meltarix.android.pgp.openpgp

import java.io.IOException
import java.io.InputStream

import org.bouncycastle.openpgp.PGPObjectFactory
import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.PGPSecretKeyRing
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator

/**
 * The key rings of an OpenPGP key file or key server answer, armored or binary.
 */
class PGPKeyRingCollectionWrapper(val keyRings: List<PGPKeyRingWrapper>) {

    companion object {
        /**
         * Reads every public and secret key ring of [inputStream]; other packets are skipped. An
         * empty list means the stream held no key.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun read(inputStream: InputStream): PGPKeyRingCollectionWrapper {
            val factory = PGPObjectFactory(PGPUtil.getDecoderStream(inputStream), BcKeyFingerprintCalculator())
            val keyRings = ArrayList<PGPKeyRingWrapper>()
            while (true) {
                val next = try {
                    factory.nextObject()
                } catch (exception: IOException) {
                    // data that is no OpenPGP packet ends the list
                    if (keyRings.isEmpty()) throw exception else null
                } ?: break
                when (next) {
                    is PGPSecretKeyRing -> keyRings.add(PGPKeyRingWrapper.fromSecretKeyRing(next))
                    is PGPPublicKeyRing -> keyRings.add(PGPKeyRingWrapper(next))
                }
            }
            return PGPKeyRingCollectionWrapper(keyRings)
        }
    }
}
