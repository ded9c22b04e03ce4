/*
 * Defines a file-private constant for the -1 placeholder position.
 */
package com.meltarix.portal.navigationDrawer.ui

private const val TEMP_POSITION = -1
