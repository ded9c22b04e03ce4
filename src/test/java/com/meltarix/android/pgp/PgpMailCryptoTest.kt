package com.meltarix.android.pgp

import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.db.PGPProviderClientHelper
import com.meltarix.android.pgp.model.CryptoResult
import com.meltarix.android.pgp.view.dialogs.MailEncrypter
import com.meltarix.portal.android.database.room.entities.MailEntity
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.DaggerLiveApplicationComponent.LiveApplicationComponentImpl
import com.meltarix.portal.ui.pgp.DecryptMailCommand
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigInteger
import java.security.SecureRandom
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.bouncycastle.bcpg.ArmoredOutputStream
import org.bouncycastle.bcpg.HashAlgorithmTags
import org.bouncycastle.bcpg.PublicKeyAlgorithmTags
import org.bouncycastle.bcpg.SymmetricKeyAlgorithmTags
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters
import org.bouncycastle.openpgp.PGPKeyRingGenerator
import org.bouncycastle.openpgp.PGPSignature
import org.bouncycastle.openpgp.operator.bc.BcPBESecretKeyEncryptorBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPContentSignerBuilder
import org.bouncycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider
import org.bouncycastle.openpgp.operator.bc.BcPGPKeyPair
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Sending and reading a PGP mail (J12): own key import, sign and encrypt, decrypt and verify. */
@RunWith(RobolectricTestRunner::class)
class PgpMailCryptoTest {
    private val context = RuntimeEnvironment.getApplication()
    private val keyManager = KeyManager.fromAccountId(ACCOUNT_ID)
    private lateinit var message: File

    @Before
    fun importOwnKey() {
        keyManager.importStream(context, ByteArrayInputStream(armoredSecretKeyRing()), false)
        message = File(context.cacheDir, "message.eml").apply { writeText("Subject: hi\r\n\r\nsecret text") }
    }

    @Test
    fun encryptedMailDecryptsWithVerifiedSignature() {
        val encrypted = MailEncrypter(context).encrypt(ACCOUNT_ID, listOf(ALICE), ALICE, message.path, PASSWORD)!!
        assertEquals(CryptoResult.RESULT_OK, encrypted.resultCode)

        val plain = ByteArrayOutputStream()
        val result = File(encrypted.uri!!.path!!).inputStream().use {
            CryptoManager().decrypt(context, it, plain, PASSWORD.toCharArray(), keyManager)
        }
        assertEquals(CryptoResult(CryptoResult.RESULT_OK, CryptoResult.SIGNATURE_VERIFIED), result)
        assertEquals(message.readText(), plain.toString("UTF-8"))
    }

    /** A stored encrypted mail of plain text is shown with its line breaks. */
    @Test
    fun decryptedPlainTextMailKeepsItsLineBreaks() {
        message.writeText("first line\nsecond line")
        val encrypted = MailEncrypter(context).encrypt(ACCOUNT_ID, listOf(ALICE), ALICE, message.path, PASSWORD)!!
        val dao = (ComponentProvider.getApplicationComponent() as LiveApplicationComponentImpl).provideRoomMailDatabaseProvider.get().mailDao()
        val mailId = runBlocking {
            dao.insert(MailEntity(null, "m1", 1L, "account-uid", ACCOUNT_ID, "Secret", "Alice", ALICE, null, ALICE, null, null, 1L,
                null, encrypted.uri.toString(), null, 0, 0, 1, null, null, "encrypted", "email", internalDate = 1L,
                hasAttachments = false, isUnread = false, isForwarded = false, isAnswered = false, isStarred = false, isVisible = true,
                sealUri = null, isTrusted = false, trustedLogoId = null, trustedCheckId = null, shouldShowPictures = false, hasDisplayParts = true))
        }
        val body = DecryptMailCommand(mailId, PASSWORD).doCommand().sanitizedBodyString!!
        assertTrue(body, Regex("first line\\s*<br>\\s*second line").containsMatchIn(body))
    }

    @Test
    fun wrongPasswordAndMissingKeysAreReported() {
        assertEquals(8, MailEncrypter(context).encrypt(ACCOUNT_ID, listOf(ALICE), ALICE, message.path, "wrong")!!.resultCode)
        assertEquals(10, MailEncrypter(context).encrypt(ACCOUNT_ID, listOf(BOB), BOB, message.path, PASSWORD)!!.resultCode)
        assertEquals(
            setOf(BOB),
            PGPProviderClientHelper(context).getEmailAddressesInvalidForEncryption(ACCOUNT_ID, setOf(ALICE, BOB))
        )
        assertTrue(keyManager.hasPrivateKey(context))
    }

    internal companion object {
        const val ACCOUNT_ID = 7L
        const val PASSWORD = "correct horse"
        const val ALICE = "alice@example.com"
        const val BOB = "bob@example.com"

        /** An armored RSA secret key ring for Alice, locked with [PASSWORD]. */
        fun armoredSecretKeyRing(): ByteArray {
            val generator = RSAKeyPairGenerator().apply {
                init(RSAKeyGenerationParameters(BigInteger.valueOf(0x10001), SecureRandom(), 2048, 12))
            }
            val keyPair = BcPGPKeyPair(PublicKeyAlgorithmTags.RSA_GENERAL, generator.generateKeyPair(), Date())
            val sha1 = BcPGPDigestCalculatorProvider().get(HashAlgorithmTags.SHA1)
            val secretKeyRing = PGPKeyRingGenerator(
                PGPSignature.POSITIVE_CERTIFICATION, keyPair, "Alice <$ALICE>", sha1, null, null,
                BcPGPContentSignerBuilder(PublicKeyAlgorithmTags.RSA_GENERAL, HashAlgorithmTags.SHA256),
                BcPBESecretKeyEncryptorBuilder(SymmetricKeyAlgorithmTags.AES_256, sha1).build(PASSWORD.toCharArray())
            ).generateSecretKeyRing()
            val bytes = ByteArrayOutputStream()
            ArmoredOutputStream(bytes).use { secretKeyRing.encode(it) }
            return bytes.toByteArray()
        }
    }
}
