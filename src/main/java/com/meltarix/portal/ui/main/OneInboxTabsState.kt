/*
 * Sealed root for one-inbox tab state; it declares no members itself.
 */
package com.meltarix.portal.ui.main

sealed class OneInboxTabsState {


}
