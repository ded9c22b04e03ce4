package com.meltarix.portal.service

/**
 * Keys of the parameters a queued command carries, as the OperationEnqueuer reads them from the
 * command's intent. messagesSeenFlag holds the new flag state as it is, messagesNotFlag its
 * negation.
 */
enum class PersistentCommandIds(private val key: String) {
    accountId("ACCOUNT_ID"),
    folderId("FOLDER_ID"),
    folderType("FOLDER_TYPE"),
    isSpam("IS_SPAM"),
    messageIds("MESSAGE_ID"),
    messagesSeenFlag("NEW_STAR_STATE"),
    messagesNotFlag("NEW_UNREAD_STATE");

    override fun toString(): String = key
}
