/*
 * A TabRoute with no data, used as SmartDriveTabNavController's starting value.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

internal class UnspecifiedRoute : TabRoute
