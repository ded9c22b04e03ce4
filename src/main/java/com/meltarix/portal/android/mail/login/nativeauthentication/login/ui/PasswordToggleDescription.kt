package com.meltarix.portal.android.mail.login.nativeauthentication.login.ui

import com.google.android.material.textfield.TextInputLayout

/**
 * Gives the password field's show/hide toggle its spoken description.
 */
fun TextInputLayout.setPasswordToggleDescription() {
    endIconContentDescription = context.getString(com.google.android.material.R.string.password_toggle_content_description)
}
