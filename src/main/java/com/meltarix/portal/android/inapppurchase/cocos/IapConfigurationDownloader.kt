/*
 * Declares a suspending download whose result is typed Any; DownloadIAPConfigWorker ignores the
 * value and treats a thrown exception as failure.
 */
package com.meltarix.portal.android.inapppurchase.cocos

interface IapConfigurationDownloader {

    suspend fun download(): Any
}
