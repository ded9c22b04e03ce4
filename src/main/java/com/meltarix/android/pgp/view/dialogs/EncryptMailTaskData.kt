package com.meltarix.android.pgp.view.dialogs

/**
 * What [MailEncrypter.encrypt] needs to encrypt a composed mail, apart from the private key
 * password.
 */
data class EncryptMailTaskData(
    val accountId: Long,
    val receivers: List<String>,
    val senderEmail: String,
    val mimeMessagePath: String
)
