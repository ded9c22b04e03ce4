/*
 * Compares the alarms recorded in an event's stored reminder state with the event's current
 * reminder rows, and turns the difference into tree operations. Both sides are mapped to alarm
 * data and sorted with compareAlarms before Diff walks them together. Only alarms found in the
 * rows but missing from the state produce a PutEntityOperation. Matches and state-only alarms
 * become no-ops. The work runs lazily when the resulting iterator is consumed.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.StateAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.NoOpTreeOperation;
import com.meltarix.davsync.syncframework.defaults.PutEntityOperation;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.Split;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.BiFunction;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.function.elementary.DiffMap;
import org.dmfs.jems.iterable.composite.Diff;
import org.dmfs.jems.iterable.decorators.Mapped;
import org.dmfs.jems.iterable.decorators.Sorted;
import org.dmfs.jems.predicate.composite.Having;
import org.dmfs.jems.predicate.composite.Not;
import org.dmfs.jems.predicate.elementary.Equals;

/**
 * AlarmChangeSet for already created events. Diffs the alarms of the stored reminder state with the supported reminder rows and puts
 * the reminders that are missing in the reminder state.
 */
public final class AndroidSyncedAlarmChangeSet implements ChangeSet<Alarms> {

    public final Frozen<CalendarContract.Reminders> reminderRows;
    public final String reminderState;

    public AndroidSyncedAlarmChangeSet(Frozen<CalendarContract.Reminders> reminderRows, String reminderState) {

        this.reminderRows = reminderRows;
        this.reminderState = reminderState;
    }

    @Override
    public Id<Alarms> id() {
        return Alarms.ID;
    }


    @Override
    public TreeTransformation<Alarms> treeTransformation() {



        // Diff needs both inputs sorted by the same comparator it is given. That is why the state
        // alarms and the row alarms are both sorted with compareAlarms.
        return new TreeTransformation.DelegatingTreeTransformation<>(
                new org.dmfs.jems.iterator.decorators.Mapped<>(

                        new DiffMap<AlarmData, AlarmData, TreeOperation<Alarms>>(
                                new BiFunction<AlarmData, AlarmData, TreeOperation<Alarms>>() {
                                    @Override
                                    public TreeOperation<Alarms> value(AlarmData left, AlarmData right) {
                                        // An alarm that is both in the state and in the rows,
                                        // meaning the same minutes and action, is already known,
                                        // so it needs no change.
                                        return new NoOpTreeOperation<>();
                                    }
                                },
                                new Function<AlarmData, TreeOperation<Alarms>>() {
                                    @Override
                                    public TreeOperation<Alarms> value(AlarmData left) {
                                        // An alarm that is only in the stored state produces no
                                        // operation, so this change set never removes alarms.
                                        return new NoOpTreeOperation<>();
                                    }
                                },
                                new Function<AlarmData, TreeOperation<Alarms>>() {
                                    @Override
                                    public TreeOperation<Alarms> value(AlarmData right) {
                                        // A supported reminder row with no matching state entry is
                                        // put into the tree as a new alarm.
                                        return new PutEntityOperation<>(right);
                                    }
                                }),
                        new Diff<>(
                                new Sorted<>(AndroidSyncedAlarmChangeSet::compareAlarms,
                                        new Mapped<CharSequence, AlarmData>(
                                                new Function<CharSequence, AlarmData>() {
                                                    @Override
                                                    public AlarmData value(CharSequence character) {
                                                        // Each non-empty comma-separated part of the state
                                                        // is parsed by StateAlarmData. For example, a state
                                                        // of "a,,b" yields two parts, because the empty
                                                        // middle part is dropped before this mapping.
                                                        return new StateAlarmData(character.toString());
                                                    }
                                                },

                                                // skip empty entries of the reminder state
                                                new Sieved<>(
                                                        new Not<CharSequence>(
                                                            new Having<>(
                                                                CharSequence::length,
                                                                new Equals<>(0))
                                                             ),
                                                new Split(reminderState, ',')
                                                )
                                            )
                                ),
                new Sorted<>(AndroidSyncedAlarmChangeSet::compareAlarms,
                        new Sieved<>(
                                new SupportedAction(),
                                new Mapped<>(
                                        new AndroidAlarmElementHelper(),
                                        this.reminderRows)
                        )),
                AndroidSyncedAlarmChangeSet::compareAlarms
        ).iterator()
        )
        );
    }

    /**
     * Maps a reminder row snapshot to an alarm backed by that row. It is used only for the rows
     * side of the diff.
     */
    private static class AndroidAlarmElementHelper implements Function<RowSnapshot<CalendarContract.Reminders>, AlarmData> {
        @Override
        public AlarmData value(RowSnapshot<CalendarContract.Reminders> element) {
            return new AndroidRowAlarmData(element);
        }
    }

    /**
     * Orders alarms by minutes first and by action ordinal second. The key is minutes times the
     * number of actions, plus the ordinal. An ordinal is always smaller than the number of
     * actions, so a one-minute difference always outweighs any action difference. For example,
     * with k actions, 10 minutes and ordinal 1 gives 10k+1, which sorts before 11 minutes and
     * ordinal 0, which gives 11k. The result is zero only when both the minutes and the action are
     * equal.
     */
    public static int compareAlarms(AlarmData lhs, AlarmData rhs) {
        return (lhs.minutes() * AlarmData.Action.values().length + lhs.action().ordinal()) - (rhs.minutes() * AlarmData.Action.values().length + rhs.action().ordinal());
    }
}
