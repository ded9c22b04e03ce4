package com.meltarix.portal.ui.pgp

import android.net.Uri
import android.text.Html
import com.meltarix.android.pgp.controller.crypto.CryptoManager
import com.meltarix.android.pgp.controller.key.KeyManager
import com.meltarix.android.pgp.model.CryptoResult
import com.meltarix.android.pgp.model.DecryptionResult
import com.meltarix.portal.android.lib.commands.Command
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.html.HtmlSanitizer
import com.meltarix.portal.injection.ComponentProvider
import org.jsoup.Jsoup
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Decrypts the stored body of an encrypted mail (the armored PGP message that its local body file
 * holds) with the private key of the mail's account, unlocked with [privateKeyPassword]. The
 * decrypted text comes back as sanitized HTML; a failed decryption gives a result without a body.
 */
class DecryptMailCommand(
    private val mailId: Long,
    private val privateKeyPassword: String,
) : Command<DecryptionResult> {

    @Throws(CommandException::class)
    override fun doCommand(): DecryptionResult {
        val component = ComponentProvider.getApplicationComponent()
        val context = component.getApplicationContext()
        val mail = component.getMailProviderClient().getMail(mailId) ?: throw CommandException("No mail $mailId")
        val bodyPath = mail.localBodyUri?.let { Uri.parse(it).path } ?: throw CommandException("Mail $mailId has no body")
        val decrypted = ByteArrayOutputStream()
        val cryptoResult = File(bodyPath).inputStream().use { encrypted ->
            CryptoManager().decrypt(
                context, encrypted, decrypted, privateKeyPassword.toCharArray(), KeyManager.fromAccountId(mail.accountId)
            )
        }
        if (cryptoResult.resultCode != CryptoResult.RESULT_OK) {
            return DecryptionResult(cryptoResult, null)
        }
        val text = decrypted.toString(Charsets.UTF_8.name())
        // A decrypted HTML body is cleaned as it is; plain text is escaped and keeps its line breaks.
        val html = if (text.trimStart().startsWith("<")) text else text.lines().joinToString("<br>") { Html.escapeHtml(it) }
        return DecryptionResult(cryptoResult, HtmlSanitizer.cleanHtml(Jsoup.parse(html)).outerHtml())
    }
}
