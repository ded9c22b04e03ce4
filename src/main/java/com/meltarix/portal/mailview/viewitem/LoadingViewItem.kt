/*
 * Flags whether loading shows, with an Int text value defaulting to 0.
 */
package com.meltarix.portal.mailview.viewitem

data class LoadingViewItem (val showLoading: Boolean, val loadingViewText : Int = 0)
