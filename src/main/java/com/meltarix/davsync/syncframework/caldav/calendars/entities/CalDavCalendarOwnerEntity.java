/*
 * Wraps the owner account names given at construction and exposes them through the owner-entity
 * contract. The iterable is stored as given, and every instance reports the same shared ID
 * constant.
 */
package com.meltarix.davsync.syncframework.caldav.calendars.entities;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.CalendarOwnerEntity;
import com.meltarix.davsync.syncframework.model.Id;

public final class CalDavCalendarOwnerEntity implements CalendarOwnerEntity {

    public final Iterable<String> ownerAccounts;

    public CalDavCalendarOwnerEntity(Iterable<String> ownerAccounts) {
        this.ownerAccounts = ownerAccounts;
    }

    @Override
    public final Id<CalendarOwnerEntity> id() {
        return ID;
    }

    @Override
    public final Iterable<String> ownerAccounts() {
        return ownerAccounts;
    }
}
