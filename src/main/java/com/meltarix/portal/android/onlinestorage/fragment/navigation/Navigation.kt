/*
 * Holds a NavigationStore that is fixed at construction and exposed read-only.
 */
package com.meltarix.portal.android.onlinestorage.fragment.navigation

class Navigation(val store: NavigationStore)
