/*
 * Supplies a new MutableState holding false every time it is invoked.
 */
package com.meltarix.portal.mail.maillist.view.appbar

import androidx.compose.runtime.mutableStateOf

class AppbarsComposableKtInitialFalseState : Function0<Any> {
  override fun invoke(): Any = mutableStateOf(false)
}
