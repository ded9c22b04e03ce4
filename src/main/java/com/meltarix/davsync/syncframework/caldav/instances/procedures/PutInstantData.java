/*
 * Writes the timing of an event from InstantData into a VEVENT: DTSTART, DURATION, RRULE, EXDATE
 * and RDATE, with DTEND cleared. Dates are converted through DateTimeICalDate. One
 * DatetimeTimezoneAssignment built from dtStart registers timezone info in the calendar for
 * DTSTART, EXDATE and RDATE, so all of them share the start's zone. DTSTART must be set before its
 * timezone step, which reads it back through getDateStart.
 */
package com.meltarix.davsync.syncframework.caldav.instances.procedures;

import biweekly.ICalVersion;
import biweekly.ICalendar;
import biweekly.component.VEvent;
import biweekly.io.ParseContext;
import biweekly.io.scribe.property.RecurrenceRuleScribe;
import biweekly.parameter.ICalParameters;
import biweekly.property.DateEnd;
import biweekly.property.DateStart;
import biweekly.property.DurationProperty;
import biweekly.property.ExceptionDates;
import biweekly.property.RecurrenceDates;
import biweekly.property.RecurrenceRule;
import biweekly.util.Duration;

import com.meltarix.davsync.syncframework.contracts.calendars.entities.InstantData;
import com.meltarix.davsync.syncframework.defaults.DateTimeICalDate;
import com.meltarix.davsync.syncframework.defaults.DatetimeTimezoneAssignment;

import org.dmfs.iterables.SingletonIterable;
import org.dmfs.iterators.elementary.PresentValues;
import org.dmfs.jems.procedure.BiProcedure;
import org.dmfs.rfc5545.DateTime;

/**
 * Put {@link InstantData} into a {@link VEvent}.
 */
public final class PutInstantData implements BiProcedure<ICalendar, VEvent>
{
    public final InstantData instantData;


    public PutInstantData(InstantData instantData)
    {
        this.instantData = instantData;
    }


    @Override
    public void process(ICalendar calendar, VEvent instance)
    {
        // DTSTART is replaced first because the timezone step below looks it up through
        // getDateStart.
        instance.setProperty(DateStart.class, new DateStart(new DateTimeICalDate(instantData.dtStart()).value()));

        VEvent vEvent = instance;
        // make sure we don't have both (DURATION and DTEND)
        vEvent.setProperty(DateEnd.class, null);

        // replace the duration
        vEvent.setProperty(DurationProperty.class, new DurationProperty(Duration.parse(instantData.duration().toString())));

        // the same assignment is used for DTSTART, EXDATE and RDATE
        DatetimeTimezoneAssignment assignment = new DatetimeTimezoneAssignment(instantData.dtStart());

        // assign the observance/tzoffset
        new PresentValues<>(assignment).forEachRemaining(localTime -> calendar.getTimezoneInfo().setTimezone(vEvent.getDateStart(), localTime));

        // parse the RRULE as iCalendar 2.0
        ParseContext parseContext = new ParseContext();
        parseContext.setVersion(ICalVersion.V2_0);
        // The RRULE text is parsed again under the iCalendar 2.0 rules set above; when no rule is
        // present, setting null removes RRULE.
        vEvent.setProperty(RecurrenceRule.class, instantData.rRule().isPresent() ? new RecurrenceRuleScribe().parseText(instantData.rRule().value().toString(), null, new ICalParameters(), parseContext) : null);

        // Existing EXDATE entries are cleared first; with no exDates in InstantData nothing is
        // added back.
        vEvent.getProperties(ExceptionDates.class).clear();
        if (instantData.exDates().iterator().hasNext())
        {
            ExceptionDates exDates = new ExceptionDates();

            // All exception dates go into one EXDATE property rather than one property per date.
            for (DateTime exDate : instantData.exDates())
            {
                exDates.getValues().add(new DateTimeICalDate(exDate).value());
            }

            vEvent.addProperty(exDates);

            // assign the observance/tzoffset
            new PresentValues<>(assignment).forEachRemaining(localTime -> calendar.getTimezoneInfo().setTimezone(exDates, localTime));
        }

        // Same as EXDATE: clear, then add one RDATE holding every date, only when rDates is
        // non-empty.
        vEvent.getProperties(RecurrenceDates.class).clear();
        if (instantData.rDates().iterator().hasNext())
        {
            RecurrenceDates rDates = new RecurrenceDates();

            for (DateTime rDate : instantData.rDates())
            {
                rDates.getDates().add(new DateTimeICalDate(rDate).value());
            }

            vEvent.addProperty(rDates);

            // assign the observance/tzoffset
            new PresentValues<>(assignment).forEachRemaining(localTime -> calendar.getTimezoneInfo().setTimezone(rDates, localTime));
        }
    }
}
