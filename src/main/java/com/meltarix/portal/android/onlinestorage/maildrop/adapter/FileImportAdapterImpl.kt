/*
 * Bundles a Context with a FileImportHelper and declares no behaviour of its own.
 */
package com.meltarix.portal.android.onlinestorage.maildrop.adapter

import android.content.Context

import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper

class FileImportAdapterImpl(
    val context: Context,
    val fileImportHelper: FileImportHelper
)
