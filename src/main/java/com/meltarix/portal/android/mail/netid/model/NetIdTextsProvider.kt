package com.meltarix.portal.android.mail.netid.model

import android.content.Context

/**
 * Holds the application context that the view model reads the login texts from.
 */
internal class NetIdTextsProvider(val appContext: Context)
