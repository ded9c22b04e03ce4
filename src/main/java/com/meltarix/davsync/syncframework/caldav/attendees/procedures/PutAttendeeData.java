/*
 * Applies one AttendeeData to a biweekly VEvent. It finds the event's attendee whose email equals
 * the data's email, or creates and adds one, and then writes each attendee property from the data
 * onto that same object. The field is set once in the constructor and only read in process, so one
 * instance can be applied to several events. A matching attendee is reused, so calling process
 * twice with the same data leaves a single attendee for that email.
 */
package com.meltarix.davsync.syncframework.caldav.attendees.procedures;

import biweekly.component.VEvent;
import biweekly.parameter.CalendarUserType;
import biweekly.parameter.EnumParameterValue;
import biweekly.parameter.ParticipationLevel;
import biweekly.parameter.ParticipationStatus;
import biweekly.parameter.Role;
import biweekly.property.Attendee;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.AttendeeData;
import com.meltarix.davsync.syncframework.defaults.Case;
import com.meltarix.davsync.syncframework.defaults.Default;
import com.meltarix.davsync.syncframework.defaults.Switch;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.iterable.elementary.Seq;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.adapters.First;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.elementary.Equals;
import org.dmfs.jems.procedure.Procedure;

public final class PutAttendeeData implements Procedure<VEvent> {

    public final AttendeeData attendeeData;

    public PutAttendeeData(AttendeeData attendeeData) {
        this.attendeeData = attendeeData;
    }

    @Override
    public void process(VEvent target) {
        // Only one attendee per user per event
        Optional<Attendee> optionalAttendee = new First<>(new Sieved<>(new Having<Attendee, String>(Attendee::getEmail, new Equals<>(attendeeData.email())), target.getAttendees()));
        // First yields the earliest attendee in list order whose getEmail equals the data's email;
        // later attendees with the same email are left untouched.
        Attendee vAttendee;
        if (optionalAttendee.isPresent()) {
            vAttendee = optionalAttendee.value();
        } else {
            // The new attendee is added to the event before its properties are set, so the
            // procedures below change the stored property in place.
            vAttendee = new Attendee(attendeeData.name(), attendeeData.email(), null);
            target.addAttendee(vAttendee);
        }

        // Each procedure writes one property, and they run in the listed order on the same
        // attendee, so values already present on a reused attendee are overwritten from the data.
        for (Procedure<Attendee> aProcedure : new Seq<>(
                (Procedure<Attendee>) attendee -> {
                    // An empty name clears the common name rather than storing an empty one.
                    attendee.setCommonName(attendeeData.name().isEmpty() ? null : attendeeData.name());
                },
                (Procedure<Attendee>) attendee -> {
                    // Any attendee type other than INDIVIDUAL maps to RESOURCE, and replace swaps
                    // out any existing CUTYPE value for this one.
                    EnumParameterValue cutype = attendeeData.attendeeType() ==
                            AttendeeData.AttendeeType.INDIVIDUAL ? CalendarUserType.INDIVIDUAL : CalendarUserType.RESOURCE;                    attendee.getParameters().replace("CUTYPE", cutype.getValue());
                },
                new Procedure<Attendee>() {
                    @Override
                    public void process(Attendee attendee) {
                        // NONE becomes FYI, OPTIONAL stays OPTIONAL, and every other participation
                        // value falls to the default REQUIRED.
                        attendee.setParticipationLevel(
                                new Switch<AttendeeData.Participation, ParticipationLevel>(
new Case<>(AttendeeData.Participation.NONE, ParticipationLevel.FYI),
                                                new Case<>(AttendeeData.Participation.OPTIONAL, ParticipationLevel.OPTIONAL),
                                                new Default<>(ParticipationLevel.REQUIRED)).value(attendeeData.participation()));
                    }
                },
                new Procedure<Attendee>() {
                    @Override
                    public void process(Attendee attendee) {
                        // Only ACCEPTED, DECLINED and TENTATIVE are mapped directly; NEEDS_ACTION
                        // and any other status end up as NEEDS_ACTION.
                        attendee.setParticipationStatus(
                                new Switch<AttendeeData.Status, ParticipationStatus>(
new Case<>(AttendeeData.Status.ACCEPTED, ParticipationStatus.ACCEPTED),
                                                new Case<>(AttendeeData.Status.DECLINED, ParticipationStatus.DECLINED),
                                                new Case<>(AttendeeData.Status.TENTATIVE, ParticipationStatus.TENTATIVE),
                                                new Default<>(ParticipationStatus.NEEDS_ACTION)).value(attendeeData.status()));
                    }
                },
                new Procedure<Attendee>() {
                    @Override
                    public void process(Attendee attendee) {
                        attendee.setRole(
                                // TODO: Fix this
                                new Switch<AttendeeData.Role, Role>(
new Case<>(AttendeeData.Role.ORGANIZER, Role.ATTENDEE),
                                                new Case<>(AttendeeData.Role.PERFORMER, Role.ATTENDEE),
                                                new Default<>(Role.ATTENDEE)).value(attendeeData.role()));
                    }
                },
                new Procedure<Attendee>() {
                    @Override
                    public void process(Attendee attendee) {
                        // RSVP is true only when the attendee had no RSVP value yet, the status is
                        // NEEDS_ACTION and participation is not NONE. For example, a newly created
                        // attendee with NEEDS_ACTION and REQUIRED gets true, while one that
                        // already had an RSVP value gets false.
                        attendee.setRsvp(attendee.getRsvp() == null &&
                                attendeeData.status() == AttendeeData.Status.NEEDS_ACTION &&
                                        attendeeData.participation() != AttendeeData.Participation.NONE);
                    }
                })) {
            aProcedure.process(vAttendee);
        }

    }
}
