/*
 * A NetIdSideEffect carrying a NetIdError; as a data class, its equality and copy go by that
 * error.
 */
package com.meltarix.portal.android.mail.netid.ui

internal data class HandleError(val error: NetIdError) : NetIdSideEffect()
