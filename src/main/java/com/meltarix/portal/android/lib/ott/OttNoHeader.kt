/*
 * Defines an OttException whose code defaults to NO_HEADER.
 */
package com.meltarix.portal.android.lib.ott

internal class OttNoHeader(
    msg: String,
    @OttError code: Int = OttError.NO_HEADER,
) : OttException(msg, code)
