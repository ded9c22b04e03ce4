package com.meltarix.portal.android.mail.netid.model

import android.content.Context

/**
 * Keeps the given context privately; it declares no members.
 */
internal class NetIdTextsProvider(private val appContext: Context) {}
