/*
 * Represents membership in a group named by a plain string, with the id derived from TYPE and that
 * name, so the name alone tells memberships apart.
 */
package com.meltarix.davsync.syncframework.carddav.contacts.vcard;

import androidx.annotation.NonNull;

import com.meltarix.davsync.syncframework.contracts.contacts.GroupMembership;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.model.Id;

public final class VCardGroupMembership implements GroupMembership
{
    public final String groupName;


    public VCardGroupMembership(@NonNull String groupName)
    {
        this.groupName = groupName;
    }


    @NonNull
    @Override
    public Id<GroupMembership> id()
    {
        return new StringId<>(TYPE, groupName());
    }


    @NonNull
    @Override
    public String groupName()
    {
        return groupName;
    }
}
