package com.meltarix.portal.android.designsystem.compound.row

import androidx.compose.runtime.Composable

class AttachmentRowScopeImpl : AttachmentRowScope {
    /**
     * Items keep call order; identical calls add duplicate entries.
     */
    val items = arrayListOf<Attachment>()

    override fun attachment(name: String, onClick: () -> Unit, icon: @Composable () -> Unit) {
        items += FileAttachment(name = name, icon = icon, onClick = onClick)
    }

    override fun voucher(name: String, description: String, value: Int, onClick: () -> Unit) {
        items += VoucherAttachment(name = name, description = description, value = value, onClick = onClick)
    }
}
