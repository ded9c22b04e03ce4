package com.meltarix.portal.android.mail.compose

/**
 * PGP state of the compose screen: canEncrypt is set from the "can_encrypt" extra of the intent
 * that opened it.
 */
class PgpState(var canEncrypt: Boolean = false)
