/*
 * Holds the ConnectivityManager it is given and exposes it as the login screens' connectivity
 * service.
 */
package com.meltarix.portal.android.mail.login.utils.connection

import android.net.ConnectivityManager

class InternetConnectionServiceImpl(
    override val connectivityManager: ConnectivityManager,
) : InternetConnectionService
