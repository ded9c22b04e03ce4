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

        /**
         * A copy of the mail database in the cache, shared for the extended feedback. Copying
         * blocks, so callers run it off the main thread.
         */
        @JvmStatic
        fun mailDBShareUri(context: Context): Uri {
            val copy = File(File(context.cacheDir, "debug"), "mail_room.db")
            context.getDatabasePath("mail_room.db").copyTo(copy, overwrite = true)
            return getShareUri(context, copy)
        }
    }
}
