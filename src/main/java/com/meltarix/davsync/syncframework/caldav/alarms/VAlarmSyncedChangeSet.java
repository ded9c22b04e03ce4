package com.meltarix.davsync.syncframework.caldav.alarms;

import biweekly.component.VAlarm;
import java.util.List;
import biweekly.component.ICalComponent;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AlarmKeyFunction;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.AlarmValueFunction;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Directory;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.Comparator;
import java.util.Iterator;

import kotlin.text.DefaultMerger;

import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.decorators.Sorted;

/**
 * ChangeSet for a list of alarms belonging to {@link Alarms}.
 */

public final class VAlarmSyncedChangeSet implements ChangeSet<Alarms> {

    public final List<VAlarm> alarms;
    public final VEventInstantData instantData;
    public final Directory<Alarms> opposite;

    public VAlarmSyncedChangeSet(List<VAlarm> alarmsIn, Directory<Alarms> opposite, VEventInstantData instantData) {
        this.alarms = alarmsIn;
        this.opposite = opposite;
        this.instantData = instantData;
    }

    @Override
    public Id<Alarms> id() {
        return Alarms.ID;
    }

    /**
     * Diffs the alarms in the opposite directory against this event's supported alarms. Diff steps
     * through both sequences together, so both must be sorted by the same compareAlarms order it
     * compares with. Otherwise matching alarms would be reported as an insert plus a delete.
     */
    @Override
    public TreeTransformation<Alarms> treeTransformation() {
        // Returns a fresh iterator on every call, so the opposite directory is read again each
        // time this is iterated.
        Iterable alarmsFromOpposite = new Iterable() {
            @Override
            public Iterator iterator() {
                return opposite.entities(AlarmData.TYPE);
            }
        };
        Comparator oppositeComparator = new Comparator() {
            public final int compare(Object a, Object b) {
                return VAlarmSyncedChangeSet.compareAlarms((AlarmData) a, (AlarmData) b);
            }
        };

        Sorted alarmsFromOppositeSorted = new Sorted(alarmsFromOpposite, oppositeComparator);


        Comparator comparator = new Comparator() {
            @Override
            public final int compare(Object alarmData1, Object alarmData2) {
                return VAlarmSyncedChangeSet.compareAlarms((AlarmData) alarmData1, (AlarmData) alarmData2);
            }
        };


        return new TreeTransformation.DelegatingTreeTransformation<>(
                new org.dmfs.jems.iterator.decorators.Mapped<>(
                        new DiffMap<>(
                                new AlarmKeyFunction(),
                                new DefaultMerger(),
                                new AlarmValueFunction()),
                        new Diff<>(
                                alarmsFromOppositeSorted,
                                new Sorted<>(
                                        new Sieved<>(
                                                new SupportedAction(),
                                                new Mapped<>(
                                                        new AlarmDataMapper(this),
                                                        alarms)),
                                        comparator),
                                new BiFunction<AlarmData, AlarmData, Integer>() {
                                    // Two alarms count as the same entry only when both minutes
                                    // and action are equal.
                                    public final Integer value(AlarmData a, AlarmData b) {
                                        return VAlarmSyncedChangeSet.compareAlarms(a, b);
                                    }
                                })
                                .iterator()));
    }

    /**
     * Orders by minutes first, then by action ordinal. Because an ordinal is always below
     * values().length, each (minutes, action) pair gets its own key. Example with 3 actions: 15
     * minutes at ordinal 1 gives 46, and 10 minutes at ordinal 2 gives 32, so the result is 14.
     * This holds only while minutes times the action count stays within int range.
     */
    public static int compareAlarms(AlarmData a, AlarmData b) {
        return a.minutes() * AlarmData.Action.values().length + a.action().ordinal() - (b.minutes() * AlarmData.Action.values().length + b.action().ordinal());
    }
}
