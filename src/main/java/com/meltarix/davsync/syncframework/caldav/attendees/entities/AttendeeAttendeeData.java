package com.meltarix.davsync.syncframework.caldav.attendees.entities;

import biweekly.parameter.CalendarUserType;
import biweekly.parameter.ParticipationLevel;
import biweekly.parameter.ParticipationStatus;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.StringId;
import com.meltarix.davsync.syncframework.defaults.Switch;
import com.meltarix.davsync.syncframework.model.Id;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.adapters.First;

/**
 * Exposes a parsed attendee property as AttendeeData. Absent email and name read as "" rather than
 * null.
 */
public final class AttendeeAttendeeData
        implements AttendeeData {

    public final Attendee attendee;


    public AttendeeAttendeeData(Attendee attendee) {
        this.attendee = attendee;
    }


    @Override
    public String email() {
        String email = attendee.getEmail();
        return email != null ? email : "";
    }


    @Override
    public Participation participation() {
        ParticipationLevel participationLevel = attendee.getParticipationLevel();
        // Default is listed last so the explicit cases are tried before it. FYI has no counterpart
        // and maps to NONE.
        Switch.Case[] cases = {
                new Case<>(ParticipationLevel.REQUIRED, Participation.REQUIRED),
                new Case<>(ParticipationLevel.OPTIONAL, Participation.OPTIONAL),
                new Case<>(ParticipationLevel.FYI, Participation.NONE),
                new Default<>(Participation.REQUIRED) };
        // the first case matching the participation level wins
        First<Switch.Case> match = new First<>(new Sieved<>(switchCase -> switchCase.satisfiedBy(participationLevel), new Seq<>(cases)));
        if (match.isPresent()) {
            return (Participation) match.value().value(participationLevel);
        }
        // Reached only if no case, including the Default, accepts the level.
        throw new IllegalArgumentException("No case matched " + participationLevel);
    }


    @Override
    public Role role() {
        biweekly.parameter.Role role = attendee.getRole();
        // CHAIR and OWNER fold into ORGANIZER and DELEGATE into ATTENDEE, so these distinctions
        // are lost when read through this class.
        Switch.Case[] cases = {
                new Case<>(biweekly.parameter.Role.ATTENDEE, Role.ATTENDEE),
                new Case<>(biweekly.parameter.Role.ORGANIZER, Role.ORGANIZER),
                new Case<>(biweekly.parameter.Role.CHAIR, Role.ORGANIZER),
                new Case<>(biweekly.parameter.Role.OWNER, Role.ORGANIZER),
                new Case<>(biweekly.parameter.Role.DELEGATE, Role.ATTENDEE),
                new Default<>(Role.ATTENDEE) };
        First<Switch.Case> match = new First<>(new Sieved<>(switchCase -> switchCase.satisfiedBy(role), new Seq<>(cases)));
        if (match.isPresent()) {
            return (Role) match.value().value(role);
        }
        throw new IllegalArgumentException("No case matched " + role);

    }


    @Override
    public String name() {
        String name = attendee.getCommonName();
        return name != null ? name : "";
    }


    @Override
    public AttendeeType attendeeType() {
        CalendarUserType calendarUserType = attendee.getCalendarUserType();
        // Only INDIVIDUAL and RESOURCE are told apart. Other user types are left to the Default,
        // INDIVIDUAL.
        Switch.Case[] cases = {
                new Case<>(CalendarUserType.INDIVIDUAL, AttendeeType.INDIVIDUAL),
                new Case<>(CalendarUserType.RESOURCE, AttendeeType.RESOURCE),
                new Default<>(AttendeeType.INDIVIDUAL) };
        First<Switch.Case> match = new First<>(new Sieved<>(switchCase -> switchCase.satisfiedBy(calendarUserType), new Seq<>(cases)));
        if (match.isPresent()) {
            return (AttendeeType) match.value().value(calendarUserType);
        }
        throw new IllegalArgumentException("No case matched " + calendarUserType);
    }


    @Override
    public Status status() {
        ParticipationStatus participationStatus = attendee.getStatus();
        // A status not listed here is left to the Default, NEEDS_ACTION.
        Switch.Case[] cases = {
                new Case<>(ParticipationStatus.ACCEPTED, Status.ACCEPTED),
                new Case<>(ParticipationStatus.DECLINED, Status.DECLINED),
                new Case<>(ParticipationStatus.TENTATIVE, Status.TENTATIVE),
                new Case<>(ParticipationStatus.NEEDS_ACTION, Status.NEEDS_ACTION),
                new Default<>(Status.NEEDS_ACTION) };
        First<Switch.Case> match = new First<>(new Sieved<>(switchCase -> switchCase.satisfiedBy(participationStatus), new Seq<>(cases)));
        if (match.isPresent()) {
            return (Status) match.value().value(participationStatus);
        }
        throw new IllegalArgumentException("No case matched " + participationStatus);
    }


    @Override
    public Id<AttendeeData> id() {
        // The id is the email alone, so two attendees with the same email, or two without one
        // (both ""), get ids built from the same string.
        return new StringId<AttendeeData>(TYPE, email());
    }
}
