/*
 * Holds the data for one entry in the account picker: names, email, identifier, a count, selection
 * state, indicator kind and an optional avatar URI. equals, hashCode and toString all cover all
 * seven properties, so two items with equal fields are interchangeable as keys or in comparisons.
 */
package com.meltarix.portal.android.looksui.components.accountspicker

import android.net.Uri
import com.meltarix.portal.android.looksui.components.accountspicker.IndicatorType

class AccountItem(
    val fullName: String,
    val email: String,
    val accountUuid: String,
    val quantity: Int,
    val isSelected: Boolean,
    val indicatorType: IndicatorType,
    val avatarUri: Uri?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Uses an is check, so a subclass instance with equal fields also counts as equal.
        if (other !is AccountItem) return false

        if (fullName != other.fullName) return false
        if (email != other.email) return false
        if (accountUuid != other.accountUuid) return false
        if (quantity != other.quantity) return false
        if (isSelected != other.isSelected) return false
        if (indicatorType != other.indicatorType) return false
        if (avatarUri != other.avatarUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fullName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + accountUuid.hashCode()
        // The Int count is added directly as its own hash.
        result = 31 * result + quantity
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + indicatorType.hashCode()
        // A null avatar URI contributes 0, so items that differ only by having no URI still hash
        // consistently.
        result = 31 * result + (avatarUri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccountItem(fullName=$fullName, email=$email, accountUuid=$accountUuid, quantity=$quantity, isSelected=$isSelected, indicatorType=$indicatorType, avatarUri=$avatarUri)"
    }
}
