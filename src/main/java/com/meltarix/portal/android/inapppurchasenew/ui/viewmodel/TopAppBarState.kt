package com.meltarix.portal.android.inapppurchasenew.ui.viewmodel

import com.meltarix.portal.android.lib.string.StringValue

/**
 * Top app bar texts; the subtitle must be a StringValue.Text, while the title may be any
 * StringValue.
 */
data class TopAppBarState(val title: StringValue, val subtitle: StringValue.Text)
