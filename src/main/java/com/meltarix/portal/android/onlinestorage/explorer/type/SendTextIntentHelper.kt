/*
 * Turns shared plain text into a file and wraps it in a send intent. On the IO dispatcher, it
 * writes the text to a file named with the current date and time in the account's temporary upload
 * cache directory. It then returns an ACTION_SEND intent whose stream extra points at that file.
 * An IOException is logged and yields null instead of an intent.
 */
package com.meltarix.portal.android.onlinestorage.explorer.type

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import com.meltarix.portal.android.onlinestorage.utils.FileUtils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

import timber.log.Timber

class SendTextIntentHelper(
    private val context: Context,
    currentTime: CurrentTime,
    val ioDispatcher: CoroutineContext,
) {
    /**
     * Built once on first use under a lock. Locale.US keeps the date digits and format independent
     * of the device locale.
     */
    private val simpleDateFormat: SimpleDateFormat by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        SimpleDateFormat("dd.MM.yyyy HH.mm", Locale.US)
    }

    suspend fun createFileOutOfTextIntentAndReturnFileIntent(
        accountId: AccountId,
        intent: Intent,
    ): Intent? = withContext(ioDispatcher) {
        try {
            val cacheDir = FileUtils.getCacheUploadTemporaryCacheDirectory(accountId)
            val cacheFileName = context.getString(
                R.string.cloud_name_of_text_file_shared_with_cloud,
                simpleDateFormat.format(Date(System.currentTimeMillis())),
            )
            val cacheFile = File(cacheDir, cacheFileName)

            // A missing extras bundle or missing EXTRA_TEXT produces an empty file rather than a
            // failure.
            val output =
                intent.extras?.getString(Intent.EXTRA_TEXT) ?: ""
            org.apache.commons.io.FileUtils.writeStringToFile(cacheFile, output)
            // The file Uri is the only payload; the intent sets no MIME type.
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(cacheFile))
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }
}
