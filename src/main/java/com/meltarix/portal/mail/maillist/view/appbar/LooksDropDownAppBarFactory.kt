/*
 * Contract for what a drop-down app bar shows: its title, its entries, up to three optional
 * trailing icons and whether a drop-down is offered.
 */
package com.meltarix.portal.mail.maillist.view.appbar

interface LooksDropDownAppBarFactory {

    val dropDownItems: List<DropDownItem>

    val dropDownTitle: String

    val trailingIcon1: Int?

    val trailingIcon2: Int?

    val trailingIcon3: Int?

    val hasDropDown: Boolean
}
