/*
 * Closed set of top app bar text layouts; being sealed, a when over it needs no else branch.
 */
package com.meltarix.portal.android.lib.moduleintegrator.host.model.appbar

import com.meltarix.portal.android.lib.string.StringValue
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

public sealed interface TopAppBarText {

    /**
     * Only this variant carries dropdown items and a title indicator.
     */
    public data class Mail(
        val title: StringValue = StringValue.Text(""),
        val titleDropdownItems: ImmutableList<TitleDropDownItem> = persistentListOf(),
        val hasTitleIndicator: Boolean = false,
        val subtitle: StringValue? = null,
    ) : TopAppBarText

    public data object Empty : TopAppBarText
    /**
     * Unlike its siblings, this is not a data class, so instances compare by identity.
     */
    public class MobileBundle : TopAppBarText
    public data class Cloud(
        val title: StringValue = StringValue.Text(""),
        val subtitle: StringValue? = null,
    ) : TopAppBarText
}
