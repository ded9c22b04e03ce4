package com.meltarix.portal.android.mail.login.utils

import com.meltarix.portal.chimera.ChimeraJsInterface

/**
 * Pairs the log tag with the listener handed to ChimeraJsInterface.
 */
class ChimeraInterfaceArgs(val tag: String, val jsInterfaceListener: ChimeraJsInterface.JSInterfaceListener)
