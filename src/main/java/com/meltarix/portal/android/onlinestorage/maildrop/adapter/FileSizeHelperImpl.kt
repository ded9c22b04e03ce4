/*
 * Wraps an Android Context and declares no other members.
 */
package com.meltarix.portal.android.onlinestorage.maildrop.adapter

import android.content.Context

class FileSizeHelperImpl(
    val context: Context
)
