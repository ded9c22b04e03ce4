/*
 * Wraps Bouncy Castle OpenPGP for the mail app. encrypt writes a file as encrypted, then
 * compressed, then one-pass-signed literal data into an armored cache file. decrypt walks the same
 * layers back, with readPlainData checking the signature while copySigned streams the body;
 * decryptWithPassphrase opens symmetric-only data. Keys come from the KeyManager the caller passes
 * in. unlock turns each secret key into a private key and maps a wrong password to
 * PrettyGoodException. No state is kept between calls.
 */
package com.meltarix.android.pgp.controller.crypto

import android.content.Context
import android.net.Uri

import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.android.pgp.model.CryptoResult
import com.meltarix.android.pgp.model.EncryptUriResult

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.SecureRandom
import java.util.Date

import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.bcpg.CompressionAlgorithmTags
import org.bouncycastle.bcpg.HashAlgorithmTags
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags
import org.bouncycastle.openpgp.PGPCompressedData
import org.bouncycastle.openpgp.PGPCompressedDataGenerator
import org.bouncycastle.openpgp.PGPEncryptedDataGenerator
import org.bouncycastle.openpgp.PGPEncryptedDataList
import org.bouncycastle.openpgp.PGPException
import org.bouncycastle.openpgp.PGPLiteralData
import org.bouncycastle.openpgp.PGPLiteralDataGenerator
import org.bouncycastle.openpgp.PGPObjectFactory
import org.bouncycastle.openpgp.PGPOnePassSignature
import org.bouncycastle.openpgp.PGPPBEEncryptedData
import org.bouncycastle.openpgp.PGPOnePassSignatureList
import org.bouncycastle.openpgp.PGPPrivateKey
import org.bouncycastle.openpgp.PGPPublicKey
import org.bouncycastle.openpgp.PGPPublicKeyEncryptedData
import org.bouncycastle.openpgp.PGPSecretKey
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.openpgp.PGPSignatureGenerator
import org.bouncycastle.openpgp.PGPSignatureList
import org.bouncycastle.openpgp.PGPSignatureSubpacketGenerator
import org.bouncycastle.openpgp.PGPUtil
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator
import org.bouncycastle.openpgp.operator.bc.BcPBEDataDecryptorFactory
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentVerifierBuilderProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPDataEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory
import org.bouncycastle.openpgp.operator.bc.BcPublicKeyKeyEncryptionMethodGenerator

/**
 * Signs and encrypts outgoing messages, decrypts incoming ones and checks their signatures.
 */
class CryptoManager {

    /**
     * Signs the file at [mimeMessagePath] with [signingKey] (unlocked with [password]) and
     * encrypts it to [publicKeys], into an armored file in the cache. Throws
     * [PrettyGoodException] for a wrong password and [IOException] when there is no key to
     * encrypt to.
     */
    @Throws(PrettyGoodException::class, IOException::class)
    fun encrypt(
        context: Context,
        mimeMessagePath: String,
        publicKeys: Set<PGPPublicKey>,
        signingKey: PGPSecretKey?,
        password: CharArray,
        keyManager: KeyManager
    ): EncryptUriResult {
        // This check comes first, so with no recipients IOException is thrown even when signingKey
        // is also null.
        if (publicKeys.isEmpty()) {
            throw IOException("no public key to encrypt to")
        }
        if (signingKey == null) {
            // A missing signing key is reported as a result code, not an exception, and no file is
            // written.
            return EncryptUriResult(null, CryptoResult.RESULT_NO_PRIVATE_KEY)
        }
        // A wrong password throws here, before the output file is created, so nothing is left in
        // the cache.
        val privateKey = unlock(signingKey, password)
        val input = File(mimeMessagePath)
        // One file per account and millisecond under cache/pgp; mkdirs creates the directory when
        // it is missing.
        val output = File(File(context.cacheDir, "pgp").apply { mkdirs() }, "encrypted_${keyManager.accountId}_${System.currentTimeMillis()}.asc")
        try {
            // use closes the armored stream, and with it the file, on every exit, including the
            // PGPException path below.
            ArmoredOutputStream(FileOutputStream(output)).use { armored ->
                val encryptedDataGenerator = PGPEncryptedDataGenerator(
                    BcPGPDataEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256)
                        .setWithIntegrityPacket(true)
                        .setSecureRandom(SecureRandom())
                )
                // One key-encryption method is added per recipient, so a holder of any one of
                // these keys can recover the same session key.
                publicKeys.forEach { encryptedDataGenerator.addMethod(BcPublicKeyKeyEncryptionMethodGenerator(it)) }
                // Passing a buffer to open makes the generator write partial-length packets, so
                // the total size need not be known in advance.
                val encrypted = encryptedDataGenerator.open(armored, ByteArray(BUFFER_SIZE))
                val compressedDataGenerator = PGPCompressedDataGenerator(CompressionAlgorithmTags.ZIP)
                val compressed = compressedDataGenerator.open(encrypted)
                val signatureGenerator = PGPSignatureGenerator(
                    BcPGPContentSignerBuilder(signingKey.publicKey.algorithm, HashAlgorithmTags.SHA256),
                    signingKey.publicKey
                )
                // BINARY_DOCUMENT signs the bytes exactly as copied, with no line-ending
                // normalisation.
                signatureGenerator.init(PGPSignature.BINARY_DOCUMENT, privateKey)
                // Only the first user id of the signing key goes into the hashed subpackets as
                // signer user id. A key without user ids signs without one.
                signingKey.publicKey.userIDs.asSequence().firstOrNull()?.let { userId ->
                    signatureGenerator.setHashedSubpackets(
                        PGPSignatureSubpacketGenerator().apply { addSignerUserID(false, userId) }.generate()
                    )
                }
                // The one-pass header must come before the literal data and the signature after
                // it, so a reader can verify while streaming, as readPlainData does.
                signatureGenerator.generateOnePassVersion(false).encode(compressed)
                val literalDataGenerator = PGPLiteralDataGenerator()
                val literal = literalDataGenerator.open(
                    compressed, PGPLiteralData.BINARY, input.name, Date(input.lastModified()), ByteArray(BUFFER_SIZE)
                )
                // Each chunk is written into the literal packet and hashed by the signature
                // generator at the same time, so the file is read only once.
                FileInputStream(input).use { message -> copySigned(message, literal, signatureGenerator::update) }
                // The closing order matters: the literal packet must end before the signature is
                // written, and compression must end before encryption, because each layer wraps
                // the one inside it.
                literalDataGenerator.close()
                signatureGenerator.generate().encode(compressed)
                compressedDataGenerator.close()
                encryptedDataGenerator.close()
            }
        } catch (exception: PGPException) {
            // The partly written file is removed so that no broken output stays in the cache.
            output.delete()
            return EncryptUriResult(null, CryptoResult.RESULT_ERROR)
        }
        return EncryptUriResult(Uri.fromFile(output), CryptoResult.RESULT_OK)
    }

    /**
     * Decrypts [encryptedData] with the account's own key (unlocked with [password]) into
     * [output] and checks the signature, if any, against the stored public keys.
     */
    @Throws(IOException::class)
    fun decrypt(
        context: Context,
        encryptedData: InputStream,
        output: OutputStream,
        password: CharArray,
        keyManager: KeyManager
    ): CryptoResult {
        // getDecoderStream accepts both armored and binary input.
        val factory = PGPObjectFactory(PGPUtil.getDecoderStream(encryptedData), BcKeyFingerprintCalculator())
        // Objects before the first encrypted-data list are skipped. Input without any such list
        // gives RESULT_ERROR.
        val encryptedDataList = generateSequence { factory.nextObject() }.filterIsInstance<PGPEncryptedDataList>().firstOrNull()
            ?: return CryptoResult(CryptoResult.RESULT_ERROR)
        var secretKey: PGPSecretKey? = null
        // The first recipient entry whose key id has a secret key in the KeyManager is picked, and
        // secretKey is set as a side effect of that match. No match gives RESULT_NO_PRIVATE_KEY.
        val encrypted = encryptedDataList.encryptedDataObjects.asSequence()
            .filterIsInstance<PGPPublicKeyEncryptedData>()
            .firstOrNull { data -> keyManager.getSecretKey(context, data.keyID)?.also { secretKey = it } != null }
            ?: return CryptoResult(CryptoResult.RESULT_NO_PRIVATE_KEY)
        val privateKey = try {
            // secretKey cannot be null here, because an entry is only picked when the lookup has
            // set it.
            unlock(secretKey!!, password)
        } catch (exception: PrettyGoodException) {
            return CryptoResult(CryptoResult.RESULT_WRONG_PASSWORD)
        }
        return try {
            // The plain data is written to output in full before the integrity check, so on
            // RESULT_INTEGRITY_VIOLATED the caller has to discard what was written.
            val signatureStatus = readPlainData(
                context, encrypted.getDataStream(BcPublicKeyDataDecryptorFactory(privateKey)), output, keyManager
            )
            // verify needs the data stream read to its end, which readPlainData has done. Data
            // without an integrity packet skips this check.
            if (encrypted.isIntegrityProtected && !encrypted.verify()) {
                CryptoResult(CryptoResult.RESULT_INTEGRITY_VIOLATED)
            } else {
                CryptoResult(CryptoResult.RESULT_OK, signatureStatus)
            }
        } catch (exception: PGPException) {
            CryptoResult(CryptoResult.RESULT_ERROR)
        }
    }

    /** Copies the literal data to [output]; returns the signature status. */
    private fun readPlainData(context: Context, clear: InputStream, output: OutputStream, keyManager: KeyManager): Int {
        // factory is replaced when compressed data is met, so the loop goes on with the objects
        // inside it rather than with the outer stream.
        var factory = PGPObjectFactory(clear, BcKeyFingerprintCalculator())
        var onePassSignature: PGPOnePassSignature? = null
        var signerKey: com.meltarix.android.pgp.openpgp.PGPKeyInfoWrapper? = null
        var status = CryptoResult.SIGNATURE_NONE
        var next = factory.nextObject()
        while (next != null) {
            when (next) {
                is PGPCompressedData -> factory = PGPObjectFactory(next.dataStream, BcKeyFingerprintCalculator())
                is PGPOnePassSignatureList -> {
                    // Only the first one-pass signature is used. An unknown signer gives
                    // SIGNATURE_NO_PUBLIC_KEY and leaves the data unverified.
                    val signature = next[0]
                    signerKey = keyManager.getPublicKey(context, signature.keyID)
                    if (signerKey == null) {
                        status = CryptoResult.SIGNATURE_NO_PUBLIC_KEY
                    } else {
                        signature.init(BcPGPContentVerifierBuilderProvider(), signerKey.publicKey)
                        onePassSignature = signature
                    }
                }
                is PGPLiteralData -> copySigned(next.inputStream, output) { buffer, offset, length ->
                    onePassSignature?.update(buffer, offset, length)
                }
                is PGPSignatureList -> {
                    // The checks run in order: a bad signature beats a revoked key, which beats an
                    // expired key, which beats a key that may not sign. Without a verifier set up,
                    // status keeps its earlier value.
                    val key = signerKey
                    val signature = onePassSignature
                    if (key != null && signature != null) {
                        status = when {
                            !signature.verify(next[0]) -> CryptoResult.SIGNATURE_MISMATCH
                            key.isRevoked -> CryptoResult.SIGNATURE_KEY_REVOKED
                            key.isExpired() -> CryptoResult.SIGNATURE_KEY_EXPIRED
                            !key.canSign -> CryptoResult.SIGNATURE_NOT_SIGNING_KEY
                            else -> CryptoResult.SIGNATURE_VERIFIED
                        }
                    }
                }
            }
            next = factory.nextObject()
        }
        return status
    }

    @Throws(PrettyGoodException::class)
    /** Copies [input] to [output] and hands each chunk to [sign] as well. */
    private fun copySigned(input: InputStream, output: OutputStream, sign: (ByteArray, Int, Int) -> Unit) {
        val buffer = ByteArray(BUFFER_SIZE)
        var read = input.read(buffer)
        // read returns -1 at the end of the stream, and the loop also stops on a read of 0.
        while (read > 0) {
            output.write(buffer, 0, read)
            sign(buffer, 0, read)
            read = input.read(buffer)
        }
    }

    /**
     * Decrypts data encrypted with a passphrase alone, such as the key safe of the code-based
     * setup. Throws [PrettyGoodException] when [passphrase] does not open it.
     */
    @Throws(PrettyGoodException::class, IOException::class)
    fun decryptWithPassphrase(encryptedData: InputStream, passphrase: CharArray): ByteArray {
        val factory = PGPObjectFactory(PGPUtil.getDecoderStream(encryptedData), BcKeyFingerprintCalculator())
        // Only the first passphrase-encrypted entry of the first encrypted-data list is tried;
        // entries for public keys are ignored.
        val encrypted = generateSequence { factory.nextObject() }.filterIsInstance<PGPEncryptedDataList>().firstOrNull()
            ?.encryptedDataObjects?.asSequence()?.filterIsInstance<PGPPBEEncryptedData>()?.firstOrNull()
            ?: throw IOException("no passphrase-encrypted data")
        return try {
            val clear = encrypted.getDataStream(BcPBEDataDecryptorFactory(passphrase, BcPGPDigestCalculatorProvider()))
            var content: Any? = PGPObjectFactory(clear, BcKeyFingerprintCalculator()).nextObject()
            // One level of compression is unwrapped. What remains must be literal data, otherwise
            // IOException is thrown.
            if (content is PGPCompressedData) {
                content = PGPObjectFactory(content.dataStream, BcKeyFingerprintCalculator()).nextObject()
            }
            (content as? PGPLiteralData)?.inputStream?.readBytes() ?: throw IOException("no literal data")
        } catch (exception: PGPException) {
            // Any PGPException raised while opening or reading the data becomes
            // PrettyGoodException.
            throw PrettyGoodException("the passphrase does not open the data", exception)
        }
    }

    /**
     * Shared by encrypt and decrypt. The password opens the secret key material.
     */
    private fun unlock(secretKey: PGPSecretKey, password: CharArray): PGPPrivateKey = try {
        secretKey.extractPrivateKey(BcPBESecretKeyDecryptorBuilder(BcPGPDigestCalculatorProvider()).build(password))
    } catch (exception: PGPException) {
        throw PrettyGoodException("the private key could not be unlocked", exception)
    }

    private companion object {
        /**
         * 65536 bytes, used both for the packet buffers and for the copy chunks.
         */
        const val BUFFER_SIZE = 1 shl 16
    }
}
