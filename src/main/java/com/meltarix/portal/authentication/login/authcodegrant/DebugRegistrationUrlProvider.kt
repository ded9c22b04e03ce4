/*
 * Declares a class that is built from an Android Context and has no members.
 */
package com.meltarix.portal.authentication.login.authcodegrant

import android.content.Context

class DebugRegistrationUrlProvider
    (context: Context) {
}
