/*
 * Declares a dialog fragment subclass with no members of its own.
 */
package com.meltarix.portal.android.mail.login.developerdialog

import androidx.fragment.app.DialogFragment

class DeveloperDialog : DialogFragment()
