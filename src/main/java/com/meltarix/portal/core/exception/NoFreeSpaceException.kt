package com.meltarix.portal.core.exception

/**
 * The device has too little free space to store the message.
 */
class NoFreeSpaceException : MessagingException("There is not enough free space to store the message.")
