package com.meltarix.portal.android.lib.retrofit.interceptor

import okhttp3.Response

/**
 * Runs a request with the access token it is given, see [AuthorisedRequestExecutor.executeCall].
 */
typealias RequestInterceptor = (String) -> Response
