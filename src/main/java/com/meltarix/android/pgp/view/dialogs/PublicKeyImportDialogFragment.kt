/*
 * Shows a confirmation dialog for one public key ring and imports it into the account's key store
 * when the user accepts. The fragment has to be built by newInstance, because onCreateDialog reads
 * the account id and the encoded ring back from the arguments with requireArguments and parses the
 * ring with BouncyCastle. After the import, the hosting activity is told through Listener, if it
 * implements it.
 */
package com.meltarix.android.pgp.view.dialogs

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.meltarix.android.pgp.R
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.openpgp.PGPKeyRingWrapper

import org.bouncycastle.openpgp.PGPPublicKeyRing
import org.bouncycastle.openpgp.operator.bc.BcKeyFingerprintCalculator

/**
 * Asks whether to import a public key found for a recipient, showing its user ids and
 * fingerprint, and imports it into the account's key store.
 */
class PublicKeyImportDialogFragment : DialogFragment() {

    /** Told when the key was imported. */
    interface Listener {
        fun showLongSnackBar(stringRes: Int)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val arguments = requireArguments()
        val accountId = arguments.getLong(ARG_ACCOUNT_ID)
        // The ring is parsed from the argument bytes on every dialog creation rather than kept in
        // a field, because the arguments are what survives a recreated fragment.
        val keyRing = PGPKeyRingWrapper(
            PGPPublicKeyRing(arguments.getByteArray(ARG_KEY_RING), BcKeyFingerprintCalculator())
        )
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.pgp_public_key_import_title)
            .setMessage(
                getString(R.string.pgp_public_key_import_message, keyRing.userIds.joinToString("\n"), keyRing.masterKey.fingerprint)
            )
            .setPositiveButton(R.string.pgp_public_key_import_action) { _, _ ->
                KeyManager.fromAccountId(accountId).importKeyRing(requireContext(), keyRing, true)
                (activity as? Listener)?.showLongSnackBar(R.string.pgp_public_key_imported)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val ARG_ACCOUNT_ID = "account_id"
        private const val ARG_KEY_RING = "key_ring"

        @JvmStatic
        fun newInstance(accountId: Long, keyRing: PGPKeyRingWrapper): PublicKeyImportDialogFragment =
            PublicKeyImportDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ACCOUNT_ID, accountId)
                    // Only the public ring's encoding goes into the bundle, and onCreateDialog
                    // expects exactly that form when it rebuilds a PGPPublicKeyRing.
                    putByteArray(ARG_KEY_RING, keyRing.publicKeyRing.encoded)
                }
            }
    }
}
