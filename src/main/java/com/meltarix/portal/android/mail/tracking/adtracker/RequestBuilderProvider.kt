/*
 * Supplies a new OkHttp Request.Builder on every get() call.
 */
package com.meltarix.portal.android.mail.tracking.adtracker

import javax.inject.Provider
import okhttp3.Request

internal class RequestBuilderProvider : Provider<Request.Builder> {
    override fun get() = Request.Builder()
}
