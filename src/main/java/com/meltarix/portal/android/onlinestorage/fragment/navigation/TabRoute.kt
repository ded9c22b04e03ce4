package com.meltarix.portal.android.onlinestorage.fragment.navigation

/**
 * A destination of the cloud tab's navigation (see SmartDriveTabNavController).
 */
interface TabRoute
