package com.meltarix.portal.ui.preferences

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import java.io.File

class DebugFileProvider : FileProvider() {

    companion object {
        @JvmStatic
        fun getShareUri(context: Context, file: File): Uri {
            // Must equal this provider's declared authority, or getUriForFile throws.
            val authority = context.packageName + ".debugfileprovider"
            return getUriForFile(context, authority, file)
        }
    }
}
