/*
 * Base for mail-list rows. Its equals compares only id and isSelected and ignores the concrete
 * subclass, and clone makes a shallow Object.clone copy.
 */
package com.meltarix.portal.mail.maillist.data

abstract class MailListItem(open val id: Long, open val isSelected: Boolean) : Cloneable {

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): MailListItem {
        return super.clone() as MailListItem
    }

    override fun equals(other: Any?): Boolean {
        return (this === other) || (
            other is MailListItem && id == other.id && isSelected ==
                other.isSelected
            )
    }

    /**
     * Hashes the same two fields that equals compares, so equal items share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
