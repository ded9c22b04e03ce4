/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.meltarix.portal.android.mail.uppnative.ana.util

object UppNativeAnaUtilsKt
