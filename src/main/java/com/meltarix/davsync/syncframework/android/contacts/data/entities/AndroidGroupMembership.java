/*
 * Supplies a group membership whose id is built from the group name held in a Frozen value.
 */
package com.meltarix.davsync.syncframework.android.contacts.data.entities;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.jems.single.elementary.Frozen;

public final class AndroidGroupMembership implements GroupMembership {


    /**
     * Must be assigned before id() or groupName() is called, since both dereference it.
     */
    public Frozen<String> groupName;

    @Override
    public Id<GroupMembership> id() {
        return new StringId<>(GroupMembership.TYPE, groupName());
    }

    @Override
    public String groupName() {
        return groupName.value();
    }
}
