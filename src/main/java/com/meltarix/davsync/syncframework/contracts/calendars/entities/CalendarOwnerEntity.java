package com.meltarix.davsync.syncframework.contracts.calendars.entities;

import com.meltarix.davsync.syncframework.defaults.TypeId;
import com.meltarix.davsync.syncframework.model.Entity;
import com.meltarix.davsync.syncframework.model.Type;

import java.util.HashSet;
import java.util.Set;

/**
 * An Entity that contains meta data related to the accounts that own a locally stored calendar.
 */
public interface CalendarOwnerEntity extends Entity<CalendarOwnerEntity>
{
    /**
     * The type of the calendar owner data.
     */
    Type<CalendarOwnerEntity> TYPE = new Type<CalendarOwnerEntity>()
    {
        @Override
        public String toString()

        {
            return "CalendarEntity:";
        }


        @Override
        public boolean valuesEqual(final Entity left, final Entity right)
        {
            final CalendarOwnerEntity entity = (CalendarOwnerEntity) left;
            final CalendarOwnerEntity other = (CalendarOwnerEntity) right;
            // Accounts are compared as sets, so order and duplicates are ignored. For example, a,
            // a, b equals b, a.
            Set<String> accountsOfEntity = new HashSet<>();
            for (String account : entity.ownerAccounts())
            {
                accountsOfEntity.add(account);
            }

            Set<String> accountsOfOther = new HashSet<>();
            for (String account : other.ownerAccounts())
            {
                accountsOfOther.add(account);
            }

            // Two entities with no owner accounts compare equal.
            return accountsOfEntity.equals(accountsOfOther);
        }
    };

    /**
     * The id of the calendar owner data.
     */
    TypeId<CalendarOwnerEntity> ID = new TypeId<>(TYPE);


    /**
     * The names of the owner accounts of the calendar.
     *
     * @return The account names
     */
    Iterable<String> ownerAccounts();

}
