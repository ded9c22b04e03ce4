/*
 * Handles a PCL action whose "url" query parameter holds a Base64-encoded target address, and
 * opens the decoded address in a custom tab through the executor callback. A missing parameter or
 * a decoding error is reported to CrashManager, and then nothing opens. The tab starts inside a
 * coroutine on the injected scope, so execute returns before it opens. The address is decorated by
 * ESimRepository for the last entered account when there is one.
 */
package com.meltarix.portal.pcl.actions

import android.net.Uri
import com.meltarix.portal.android.mail.account.manager.AccountManager
import com.meltarix.portal.android.mail.commons.esim.ESimRepository
import com.meltarix.portal.pcl.MailPCLActionExecutor
import com.meltarix.portal.trackingcrashes.CrashManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.bouncycastle.util.encoders.Base64
import timber.log.Timber

class OpenESimUpsellAction(
    private val esimRepository: ESimRepository,
    private val crashManager: CrashManager,
    private val accountManager: AccountManager,
    private val scope: CoroutineScope,
) : OnPclAction {
    override fun execute(
        uri: Uri,
        pclId: String?,
        actionRequirePclId: Boolean,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback) {

        Timber.v("Started action with uri %s", uri)

        val encoded = uri.getQueryParameter("url")

        if (encoded == null) {
            crashManager.submitHandledCrash(IllegalArgumentException("Invalid query, uri=$uri"), "Error in ESim Upsell", 1f)
            return
        } else {
            // Only the Base64 decode and the string conversion are guarded; startCustomTab runs in
            // onSuccess, outside the catch.
            runCatching {
                Base64.decode(encoded).decodeToString()
            }.onSuccess {
                startCustomTab(it, pclActionExecutorCallback)
            }.onFailure {
                crashManager.submitHandledCrash(it, "Error in ESim Upsell", 1f)
            }
        }
    }

    /**
     * Returns the launched Job, which execute ignores; the account lookup and decoration are
     * suspend-capable work on the scope.
     */
    private fun startCustomTab(
        decodedUrl: String,
        pclActionExecutorCallback: MailPCLActionExecutor.PCLActionExecutorCallback
    ) = scope.launch {
        val currentAccount = accountManager.getLastEnteredAccount()

        val uri =
            if (currentAccount == null) {
                decodedUrl
            } else {
                // Falls back to the plain decoded address when the repository returns null, just
                // as it does when no account exists.
                esimRepository.decorateESimOfferUrl(currentAccount.accountId, decodedUrl) ?: decodedUrl
            }

        pclActionExecutorCallback.startCustomTabs(Uri.parse(uri))
    }
}
