/*
 * Imports a secret key ring for account 8 through KeyManager, opens the PGP key list for that
 * account, and checks that the list shows exactly that ring's user id. It then enters a key
 * password without storing it and checks that the saved instance state does not hold it.
 */
package com.meltarix.portal.ui.pgp.keychain

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.android.pgp.PgpMailCryptoTest
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.portal.mail.R
import java.io.ByteArrayInputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** PGP key list (J12): an imported own key ring is listed by the key management screen. */
@RunWith(RobolectricTestRunner::class)
class PGPKeysListActivityTest {

    @Test
    fun importedKeyRingIsListed() {
        val context = RuntimeEnvironment.getApplication()
        // The ring is imported before the activity starts so the list can show it on its first
        // load.
        KeyManager.fromAccountId(ACCOUNT_ID)
            .importStream(context, ByteArrayInputStream(PgpMailCryptoTest.armoredSecretKeyRing()), false)

        val intent = Intent(context, PGPKeysListActivity::class.java).putExtra(PGPKeysListActivity.ACCOUNTID_KEY, ACCOUNT_ID)
        val screen = Robolectric.buildActivity(PGPKeysListActivity::class.java, intent).setup()
        val activity = screen.get()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.keyring_list)
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildAt(0) would have no row to read.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Alice <${PgpMailCryptoTest.ALICE}>", list.getChildAt(0).findViewById<TextView>(R.id.keyring_user_id).text.toString())
        // A password entered without storing it stays out of the state saved for recreation.
        activity.onPrivateKeyPasswordEntered("secret", false, false, 0, false)
        val saved = Bundle().also { screen.saveInstanceState(it) }
        // Only top-level string entries are checked, since getString yields null for keys that
        // hold other types.
        assertTrue(saved.keySet().none { saved.getString(it) == "secret" })
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the app goes to the background
    }

    private companion object {
        const val ACCOUNT_ID = 8L
    }
}
