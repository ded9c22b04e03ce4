/*
 * Wraps a Kotlin function as a lifecycle Observer that passes each value to it. Equality and hash
 * code follow the wrapped function, so two adapters around one function compare equal.
 */
package com.meltarix.portal.ui.smartinbox

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class SmartInboxSettingsObserverAdapter(
  private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean = other is Observer<*> &&
      other is FunctionAdapter &&
      getFunctionDelegate() == other.getFunctionDelegate()

  override fun hashCode(): Int = getFunctionDelegate().hashCode()

  override fun onChanged(value: Any?) {
    function(value)
  }
}
