/*
 * Wraps one AccountItem as an object of type @Composable () -> Unit, so it can go wherever a
 * composable lambda slot is expected; calling it renders the item's quantity through toString.
 */
package com.meltarix.portal.android.onlinestorage.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.meltarix.portal.android.looksui.components.accountspicker.AccountItem

/**
 * Displays the quantity of an account item.
 */
internal class AccountQuantityContent(
    private val item: AccountItem,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(text = item.quantity.toString())
    }
}
