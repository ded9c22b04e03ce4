package com.meltarix.portal.android.mail.compose.draft

import android.content.ContentResolver
import android.content.Context

/**
 * Only the resolver is kept, not the Context passed in.
 */
class ContactLoader(context: Context) {

    val contentResolver: ContentResolver = context.contentResolver
}
