/*
 * Keeps an Android Context as a public property and has no other members.
 */
package com.meltarix.portal.android.mail.esim.abstraction

import android.content.Context

class EuiccManagerWrapper(val context: Context)
