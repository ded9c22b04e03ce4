/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.meltarix.portal.ui.permissionPlayOut

class OnDataChangedParser
