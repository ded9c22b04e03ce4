package com.meltarix.portal.ui.pgp.setup

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.annotation.StringRes

import com.mail.mobile.android.mail.R
import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.exception.PrettyGoodException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.injection.ComponentProvider

import java.io.ByteArrayInputStream
import java.io.IOException

import timber.log.Timber

/**
 * Downloads the account's key safe from the PGP service, opens it with the setup code and imports
 * the own key it holds; then reads whether the keys are synced. It has no view and is kept across
 * a recreation of its activity, which it tells the outcome.
 */
class PGPKeyDownloadHeadlessFragment : Fragment() {

    /** Receives the outcome of the download. */
    interface PGPKeyDownloadListener {
        fun onAsyncTaskRunning()

        fun onSuccessfullyDownloaded(syncEnabled: Boolean)

        fun onError(@StringRes errorMessageId: Int)
    }

    private var running = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // After a recreation the new activity shows the progress of the download still running.
        if (running) {
            (context as? PGPKeyDownloadListener)?.onAsyncTaskRunning()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        val arguments = requireNotNull(arguments)
        val code = requireNotNull(arguments.getString(ARG_CODE))
        val accountId = arguments.getLong(ARG_ACCOUNT_ID)
        running = true
        Thread { download(code, accountId) }.start()
    }

    private fun download(code: String, accountId: Long) {
        val component = ComponentProvider.getApplicationComponent()
        val context = component.getApplicationContext()
        val outcome: (PGPKeyDownloadListener) -> Unit = try {
            val account = requireNotNull(component.getPreferences().getAccount(accountId))
            val communicator = component.getPgpCommunicatorProvider().getPgpServiceNetworkCommunicator(account.toAccountId())
            val safe = communicator.getPrivateKeySafe()?.takeIf { it.isSuccessful }?.body()
                ?: throw IOException("no key safe")
            val keyRings = safe.byteStream().use { CryptoManager().decryptWithPassphrase(it, code.toCharArray()) }
            KeyManager.fromAccountId(accountId).importStream(context, ByteArrayInputStream(keyRings), false)
            val syncEnabled = communicator.getPGPSettings()?.body()?.syncEnabled ?: false
            ({ it.onSuccessfullyDownloaded(syncEnabled) })
        } catch (exception: PrettyGoodException) {
            Timber.w(exception, "The setup code does not open the key safe")
            ({ it.onError(R.string.pgp_setup_wrong_code) })
        } catch (exception: RequestException) {
            Timber.w(exception, "The key safe could not be downloaded")
            ({ it.onError(R.string.pgp_setup_info_error) })
        } catch (exception: IOException) {
            Timber.w(exception, "The key safe could not be downloaded")
            ({ it.onError(R.string.pgp_setup_info_error) })
        }
        Handler(Looper.getMainLooper()).post {
            running = false
            (activity as? PGPKeyDownloadListener)?.let(outcome)
            // Removed, so that the activity can start another download with a corrected code.
            fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_CODE = "code"
        private const val ARG_ACCOUNT_ID = "accountId"

        /** [email] is the account's address; the key safe is the account's, so it is not needed. */
        @JvmStatic
        fun newInstance(code: String, accountId: Long, email: String?): PGPKeyDownloadHeadlessFragment =
            PGPKeyDownloadHeadlessFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_CODE, code)
                    putLong(ARG_ACCOUNT_ID, accountId)
                }
            }
    }
}
