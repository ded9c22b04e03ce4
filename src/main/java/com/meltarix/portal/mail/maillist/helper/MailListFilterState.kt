/*
 * Holds the filters chosen for each mail list and makes them parcelable and iterable;
 * writeToParcel and createFromParcel must agree on the same field order.
 */
package com.meltarix.portal.mail.maillist.helper

import android.os.Parcel
import android.os.Parcelable

import com.meltarix.portal.model.MailList
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

data class MailListFilterState(val immutableState: Map<MailList, List<MailFilter>>) :
    Parcelable, Iterable<Map.Entry<MailList, List<MailFilter>>> {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Layout is the entry count, then for each entry the mail list, its filter count and each
        // filter's name.
        dest.writeInt(immutableState.size)
        immutableState.forEach { (mailList, filters) ->
            dest.writeParcelable(mailList, flags)
            dest.writeInt(filters.size)
            filters.forEach { dest.writeString(it.name) }
        }
    }

    override fun iterator(): Iterator<Map.Entry<MailList, List<MailFilter>>> {
        return immutableState.iterator()
    }

    companion object CREATOR : Parcelable.Creator<MailListFilterState> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): MailListFilterState {
            val mailListsAmount = source.readInt()
            // LinkedHashMap keeps the entries in the order they were written.
            val map = LinkedHashMap<MailList?, List<MailFilter>>(mailListsAmount)
            repeat(mailListsAmount) {
                val mailList = source.readParcelable<MailList>(MailListFilterState::class.java.classLoader)
                val filtersAmount = source.readInt()
                val filters = ArrayList<MailFilter>(filtersAmount)
                repeat(filtersAmount) {
                    // Each filter is rebuilt from its written name, and the !! throws if a null
                    // string is read back.
                    filters.add(MailFilter.valueOf(source.readString()!!))
                }
                map[mailList] = filters
            }
            return MailListFilterState(map as Map<MailList, List<MailFilter>>)
        }

        override fun newArray(size: Int): Array<MailListFilterState?> = arrayOfNulls(size)
    }
}
