package com.meltarix.android.pgp.controller.key

import android.content.Context
import android.net.Uri

import java.io.File

/**
 * Shares the own public key: writes it, armored, to a file that compose attaches.
 */
class KeyManagerHelper(private val context: Context) {

    /** The file with the account's own public key rings; null when the account has no own key. */
    fun getOwnPublicKeyFileUri(accountId: Long): Uri? {
        val ownKeyRings = KeyManager.fromAccountId(accountId).getOwnKeyRings(context)
        if (ownKeyRings.isEmpty()) {
            return null
        }
        val file = File(File(context.cacheDir, "pgp").apply { mkdirs() }, "public_key_$accountId.asc")
        file.writeText(ownKeyRings.joinToString("\n") { it.armoredPublicKeyRing() }, Charsets.US_ASCII)
        return Uri.fromFile(file)
    }
}
