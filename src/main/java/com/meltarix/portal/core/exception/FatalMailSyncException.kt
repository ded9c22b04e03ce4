/*
 * Extends InternalError, an Error, so catching Exception does not stop it.
 */
package com.meltarix.portal.core.exception

class FatalMailSyncException(message: String) : InternalError(message)
