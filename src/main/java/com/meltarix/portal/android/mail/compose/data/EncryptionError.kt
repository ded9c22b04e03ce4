package com.meltarix.portal.android.mail.compose.data

/**
 * Why a PGP mail could not be encrypted; PREPARE_12 means its MIME message could not be prepared.
 */
enum class EncryptionError {
    PREPARE_12,
}
