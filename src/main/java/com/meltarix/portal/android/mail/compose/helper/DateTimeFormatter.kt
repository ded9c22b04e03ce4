/*
 * Holds a Context and declares no other members or behaviour.
 */
package com.meltarix.portal.android.mail.compose.helper

import android.content.Context

class DateTimeFormatter(val context: Context)
