/*
 * Wraps a single Android Context, exposed as the public appContext property.
 */
package com.meltarix.portal.mail.maillist.upselling

import android.content.Context

class ResourceProvider(val appContext: Context)
