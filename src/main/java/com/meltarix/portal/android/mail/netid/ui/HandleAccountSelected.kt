/*
 * A NetIdSideEffect carrying the chosen NetIdAccount; as a data class, its equality compares that
 * account.
 */
package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

internal data class HandleAccountSelected(val account: NetIdAccount) : NetIdSideEffect()
