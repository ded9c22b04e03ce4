/*
 * Holds the Context it is created with as a public Java field.
 */
package com.meltarix.portal.mail.maillist.helper

import android.content.Context

class OneInboxTextProvider(@JvmField val context: Context)
