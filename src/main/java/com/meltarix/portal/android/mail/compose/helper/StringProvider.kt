/*
 * Wraps an Android Context, visible only within this module, with no other behaviour.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.content.Context

class StringProvider(
    internal val context: Context,
)
