package com.meltarix.davsync.syncframework.android.contacts.data;

import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import com.meltarix.davsync.syncframework.android.contacts.data.rowdata.GroupMembershipRowData;
import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;

import org.dmfs.android.contactspal.data.MimeTypeData;
import org.dmfs.android.contentpal.RowData;
import org.dmfs.android.contentpal.rowdata.CharSequenceRowData;
import org.dmfs.android.contentpal.rowdata.Composite;
import org.dmfs.jems.function.Function;

/**
 * The data row of a group membership. The group is named by its source id, the group's name: as
 * sync adapter the contacts provider finds the account's group of that source id, or creates it.
 */
public final class GroupMembershipRowDataFunction implements Function<GroupMembership, RowData<ContactsContract.Data>>
{
    @Override
    public RowData<ContactsContract.Data> value(GroupMembership groupMembership)
    {
        return new GroupMembershipRowData(new Composite<>(
                new MimeTypeData(CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE),
                new CharSequenceRowData<>(groupMembership.groupName(), CommonDataKinds.GroupMembership.GROUP_SOURCE_ID)));
    }
}
