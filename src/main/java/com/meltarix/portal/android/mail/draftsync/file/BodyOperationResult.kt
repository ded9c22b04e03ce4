/*
 * Outcome of a body file operation: success flag, resulting URI and any IOException raised.
 */
package com.meltarix.portal.android.mail.draftsync.file

import android.net.Uri
import java.io.IOException

class BodyOperationResult(val success: Boolean, val uri: Uri?, exception: IOException?) {
    val exception: Throwable? = exception
}
