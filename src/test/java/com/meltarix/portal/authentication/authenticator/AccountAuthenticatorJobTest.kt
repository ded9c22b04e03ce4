/*
 * Exercises the account authenticator that AuthenticationService binds: adding an account,
 * refusing a token request from another uid, and refreshing an access token against a
 * MockWebServer token endpoint. DeviceKeyStore is registered under the AndroidKeyStore name while
 * the test runs; its Generator puts each generated AES key into the map its Store serves, so keys
 * made by the code under test can be found again by alias.
 */
package com.meltarix.portal.authentication.authenticator

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Intent
import android.os.Binder
import android.os.Bundle
import android.os.Parcel
import android.os.Process
import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientCredentials
import com.meltarix.portal.android.lib.authenticator.oauth2client.JsonOAuth2ClientFactory
import com.meltarix.portal.android.lib.oauth2.OAuth2Authenticator
import com.meltarix.portal.android.mail.login.mainscreen.AuthenticationMainActivity
import com.meltarix.portal.android.mail.authentication.R
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Account authenticator (J03): the service the manifest registers binds its authenticator, which
 * hands callers the login to add an account, refuses other apps' token requests, and exchanges the
 * stored refresh token at the brand's token endpoint, keeping the new one. The brands' client
 * configuration (res/raw/oauth2) is not shipped, so the token endpoint's client is given here.
 */
@RunWith(RobolectricTestRunner::class)
class AccountAuthenticatorJobTest {

    @Test
    fun serviceAuthenticatorAddsAccountsAndRefreshesTokens() {
        // Installed before the service is built, so key store lookups by the AndroidKeyStore name
        // reach the in-memory provider.
        Security.addProvider(DeviceKeyStore)
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AuthenticationService::class.java).create().get()
        assertNotNull(service.onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)))
        val authenticator = service.authenticator!!
        // A response is read back from a parcel holding a plain Binder; setDataPosition(0) rewinds
        // the parcel so createFromParcel reads the binder just written.
        val response = Parcel.obtain().run {
            writeStrongBinder(Binder())
            setDataPosition(0)
            AccountAuthenticatorResponse.CREATOR.createFromParcel(this)
        }
        val accountType = app.getString(R.string.account_type)

        // The result must carry the login activity's intent; the same component is expected again
        // below when token type and features are null.
        val add = authenticator.addAccount(response, accountType, "mail", emptyArray(), Bundle())
        val login = add.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(AuthenticationMainActivity::class.java.name, login.component!!.className)
        // AccountManager.addAccount(type, null, null, ...) hands over no token type and no features.
        val platform: AbstractAccountAuthenticator = authenticator
        // Typed as the platform base class, so the call goes through its nullable parameters and
        // must still yield the same login component.
        val addWithNulls = platform.addAccount(response, accountType, null, null, Bundle())
        assertEquals(login.component, addWithNulls.getParcelable<Intent>(AccountManager.KEY_INTENT)!!.component)

        val account = Account("user@example.com", accountType)
        AccountManager.get(app).addAccountExplicitly(account, null, null)
        // A caller uid one above this process's own makes the request come from another app.
        val options = Bundle().apply { putInt(AccountManager.KEY_CALLER_UID, Process.myUid() + 1) }
        // The refusal comes back in the result bundle as an error code rather than as a thrown
        // exception.
        assertEquals(6, authenticator.getAuthToken(response, account, "mail", options).getInt(AccountManager.KEY_ERROR_CODE))

        MockWebServer().use { server ->
            server.enqueue(
                MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("""{"access_token":"at-2","token_type":"bearer","expires_in":3600,"refresh_token":"rt-2","scope":"mail"}""")
            )
            // The client factory points the token, authorize and context URLs at the mock server
            // and carries the client id and secret.
            val client = JsonOAuth2ClientFactory(
                server.url("/token").toString(),
                server.url("/authorize").toString(),
                server.url("/context").toString(),
                JsonOAuth2ClientCredentials("app", "secret"),
            )

            // Passes refresh token rt-1; the queued answer carries access token at-2 and refresh
            // token rt-2.
            val token = authenticator.refreshAccessToken(account, "mail", "rt-1", OAuth2Authenticator(client, OkHttpClient()))

            assertEquals("at-2", token.accessToken().toString())
            val request = server.takeRequest()
            assertEquals("POST /token", "${request.method} ${request.path}")
            // The client id and secret go in a Basic Authorization header, not in the form body
            // checked next.
            assertTrue(request.getHeader("Authorization")!!.startsWith("Basic "))
            // Splitting on & and comparing sets ignores the order of the form fields.
            assertEquals(
                setOf("grant_type=refresh_token", "refresh_token=rt-1", "scope=mail"),
                request.body.readUtf8().split('&').toSet(),
            )
            // The new refresh token from the answer is kept for the account.
            assertEquals("rt-2", authenticator.getOAuthRefreshToken(account))
        }
        // Removed so the provider does not remain installed for tests that run later in the same
        // process.
        Security.removeProvider(DeviceKeyStore.name)
    }

    /** The device's key store, which keeps the key that encrypts stored tokens (in memory here). */
    private object DeviceKeyStore : Provider("AndroidKeyStore", "1", "device key store") {
        /**
         * JCA creates Store and Generator by these class names through reflection, so both are
         * nested, not inner, classes with no-argument constructors.
         */
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        /**
         * Shared by every Store and Generator instance the JCA creates, since it lives in the
         * object.
         */
        private val storedKeys = mutableMapOf<String, KeyStore.Entry>()

        /**
         * Holds only what engineSetEntry or the Generator put in the map; loading and storing do
         * nothing, and no certificates are kept.
         */
        class Store : KeyStoreSpi() {
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
            override fun engineLoad(param: KeyStore.LoadStoreParameter?) = Unit
            override fun engineSize() = storedKeys.size
            override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?) = storedKeys[alias]
            override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) {
                storedKeys[alias] = entry
            }
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys)
            override fun engineContainsAlias(alias: String) = alias in storedKeys
            override fun engineDeleteEntry(alias: String) { storedKeys.remove(alias) }
            // Only secret key entries yield a key; any other entry or a missing alias gives null.
            override fun engineGetKey(alias: String, password: CharArray?): Key? = (storedKeys[alias] as? KeyStore.SecretKeyEntry)?.secretKey
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCreationDate(alias: String): Date? = null
            // Keys and certificates can't be set this way; only engineSetEntry and the Generator
            // add entries.
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) =
                throw UnsupportedOperationException()
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
            override fun engineIsKeyEntry(alias: String) = alias in storedKeys
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
            override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        }

        /** Generates the key, and keeps it in the store under the alias that the spec names. */
        class Generator : KeyGeneratorSpi() {
            /**
             * Set by the parameter-spec init; generating a key before it throws
             * UninitializedPropertyAccessException.
             */
            private lateinit var spec: KeyGenParameterSpec
            /**
             * Only init with a KeyGenParameterSpec is accepted; the other init forms throw.
             */
            override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException()
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
                spec = params as KeyGenParameterSpec
            }
            override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException()
            override fun engineGenerateKey(): SecretKey {
                // SunJCE is named so the key comes from the JDK provider and not back through this
                // Generator, which is also registered for AES; a keySize of 256 gives a 32-byte
                // key.
                val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize) }.generateKey()
                // Stored under the spec's alias so a later lookup through Store finds the same
                // key.
                storedKeys[spec.keystoreAlias] = KeyStore.SecretKeyEntry(key)
                return key
            }
        }
    }
}
