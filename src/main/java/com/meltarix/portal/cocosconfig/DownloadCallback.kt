/*
 * Reports the end of a config download, with the failure cause if any.
 */
package com.meltarix.portal.cocosconfig

interface DownloadCallback {
    fun onComplete()

    fun onFailure(error: Throwable?)
}
