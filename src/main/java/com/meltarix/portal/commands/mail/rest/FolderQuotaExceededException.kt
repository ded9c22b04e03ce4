/*
 * CommandException subtype that carries only a message, which may be null.
 */
package com.meltarix.portal.commands.mail.rest

import com.meltarix.portal.android.lib.commands.CommandException

class FolderQuotaExceededException(message: String?) : CommandException(message)
