package com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive

import android.content.Context
import android.content.Intent
import android.content.UriMatcher
import android.net.Uri
import android.os.Binder

import timber.log.Timber

/**
 * This class is responsible for granting Uri Permissions to the calling application.
 */
object UriPermissionsGranter {
    /**
     * Grant a single uri permission to an external application.
     */
    @JvmStatic
    fun grantPermission(context: Context, uri: Uri) {
        grantPermissions(context, listOf(uri))
    }

    /**
     * Grant uri permissions to an external application
     *
     * @param context Current Context of the application
     * @param uris List of Uri for which permission is requested
     */
    @JvmStatic
    fun grantPermissions(context: Context, uris: List<Uri>) {
        // Uid of the process behind the current binder call. Outside a binder transaction this is
        // our own uid, so the check below grants nothing.
        val packageUid = Binder.getCallingUid()
        val packageName = context.packageManager.getNameForUid(packageUid)

        if (packageName == null || packageName == context.packageName) {
            // Don't grant uri permissions to ourselves
            return
        }

        // Grant the incoming package permission to all of the URIs
        uris.forEach {
            // Only code 1 is granted. The share/expired and share/active paths still match, but
            // with code 2, so they are skipped and logged.
            if (URI_MATCHER.match(it) == 1) {
                // All good, and it is safe to grant permission
                Timber.d("Documents. Granting permission to: %s, for uri: %s", packageName, it)
                context.grantUriPermission(
                    packageName,
                    it,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                // Acts as continue, so the warning below is only logged for URIs that were not
                // granted.
                return@forEach
            }

            // The URI isn't whitelisted
            Timber.w("This Uri is not whitelisted for granting Uri permissions: $it")
        }
    }

    /**
     * `UriMatcher` to determine a whitelisted set of URIs which have the right to be shared
     * via the permissions granter.
     */
    private val URI_MATCHER: UriMatcher by lazy {
        UriMatcher(UriMatcher.NO_MATCH).apply {
            addURI("*" /*authority*/, "/*/resource/share/expired"/*path*/, 2/*code*/)
            addURI("*" /*authority*/, "/*/resource/share/active"/*path*/, 2/*code*/)
            addURI("*" /*authority*/, "/*/resource"/*path*/, 1/*code*/)
            addURI("*" /*authority*/, "/*/resource/*"/*path*/, 1/*code*/)
            addURI("*" /*authority*/, "/*/resource/*/*"/*path*/, 1/*code*/)
            addURI("*" /*authority*/, "/*/resource/share"/*path*/, 1/*code*/)
            addURI("*" /*authority*/, "/*/resource/share/upsert"/*path*/, 1/*code*/)
            addURI("*" /*authority*/, "/*/container/resource/*"/*path*/, 1/*code*/)
            addURI("*" /*authority*/, "/*/container/upsert"/*path*/, 1/*code*/)
            addURI("*" /*authority*/, "/*/container/resourceAlias/*"/*path*/, 1/*code*/)
        }
    }
}
