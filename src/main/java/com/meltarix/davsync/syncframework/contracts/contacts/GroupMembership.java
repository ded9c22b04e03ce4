/*
 * Describes membership in a group, identified only by its name, together with a TYPE descriptor
 * for comparing memberships.
 */
package com.meltarix.davsync.syncframework.contracts.contacts;

import android.text.TextUtils;

import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

public interface GroupMembership extends Entity<GroupMembership>
{
    String groupName();

    Type<GroupMembership> TYPE = new Type<GroupMembership>()
    {
        @Override
        public final String toString() {
            return "Group:";
        }

        @Override
        public final boolean valuesEqual(Entity e1, Entity e2)
        {
            GroupMembership e1g = (GroupMembership)e1;
            GroupMembership e2g = (GroupMembership)e2;

            // Two memberships are equal when their group names match under TextUtils.equals; two
            // null names also count as equal.
            return TextUtils.equals(e1g.groupName(), e2g.groupName());
        }
    };
}
