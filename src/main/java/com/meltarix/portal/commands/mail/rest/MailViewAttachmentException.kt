/*
 * Plain Exception that passes an optional message and optional cause to its superclass.
 */
package com.meltarix.portal.commands.mail.rest

class MailViewAttachmentException(message: String?, throwable: Throwable?) : Exception(message, throwable)
