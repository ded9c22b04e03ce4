package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.network.NetIdQueryParameters
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED

/**
 * A set, so order is irrelevant and each parameter counts once.
 */
private val REQUIRED_QUERY_PARAMETERS = setOf(
    NetIdQueryParameters.CLIENT_ID,
    NetIdQueryParameters.REDIRECT_URI,
    NetIdQueryParameters.SCOPE,
    NetIdQueryParameters.RESPONSE_TYPE,
    NetIdQueryParameters.CODE_CHALLENGE
)

/**
 * 401 and 403 are both treated as access denied.
 */
private val HTTP_CODE_ACCESS_DENIED = setOf(HTTP_UNAUTHORIZED, HTTP_FORBIDDEN)
