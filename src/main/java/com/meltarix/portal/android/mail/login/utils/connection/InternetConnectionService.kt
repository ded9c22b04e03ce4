package com.meltarix.portal.android.mail.login.utils.connection

import android.net.ConnectivityManager

/**
 * Gives the login screens the system's connectivity state.
 */
interface InternetConnectionService {
    val connectivityManager: ConnectivityManager
}
