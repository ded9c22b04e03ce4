/*
 * Runnable base holding two mutable drawer-indicator flags, both initially false.
 */
package com.meltarix.portal.ui.hostactivity

abstract class DrawerIndicatorChanger : Runnable {

  var drawerIndicatorEnabled = false
  var drawerIndicatorEnabledIntermediate = false
}
