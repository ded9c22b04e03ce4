package com.meltarix.portal.core.exception

/**
 * The mail is larger than the account may send.
 */
class MessageTooBigMessagingException : MessagingException("The message is too big to be sent.")
