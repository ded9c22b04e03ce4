/*
 * Sealed marker type for screen content; MultiLandingPageState is one implementation.
 */
package com.meltarix.portal.android.inapppurchase.ui

sealed interface ContentState
