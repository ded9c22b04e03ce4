package com.meltarix.portal.authentication.login.authcodegrant

import android.content.Context

internal class DebugRegistrationUrlProvider
    (context: Context) {
}
