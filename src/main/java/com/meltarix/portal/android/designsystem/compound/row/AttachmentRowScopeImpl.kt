/*
 * Collects chips in call order, with each DSL call appending one Attachment to items, which the
 * row then renders in that same order.
 */
package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.runtime.Composable

class AttachmentRowScopeImpl : AttachmentRowScope {
    val items = arrayListOf<Attachment>()

    override fun attachment(name: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
        items += FileAttachment(label = name, icon = icon, onClick = onClick)
    }

    override fun voucher(name: String, description: String, value: Int, onClick: () -> Unit) {
        // The description becomes the voucher code and the value becomes the remaining days.
        items += VoucherAttachment(label = name, voucherCode = description, remainingDays = value, onClick = onClick)
    }
}
