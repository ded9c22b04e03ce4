package com.meltarix.portal.database.providers

/**
 * Thrown where the attachment provider is asked for on an application class that does not supply
 * one.
 */
class AttachmentProviderInvocationException(message: String) : IllegalStateException(message)
