/*
 * Describes the alarms of a newly created event as a change set. When its transformation is
 * applied, the reminder rows are turned into alarm entities. Those whose action passes
 * SupportedAction are each put into the editor. Nothing is diffed or deleted, because a new event
 * has no earlier alarm state to compare against.
 */
package com.meltarix.davsync.syncframework.android.calendarcontract.alarms;

import android.provider.CalendarContract;

import com.meltarix.davsync.syncframework.android.calendarcontract.alarms.entities.AndroidRowAlarmData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.contracts.calendars.entities.AlarmData;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import org.dmfs.android.contentpal.RowSnapshot;
import org.dmfs.android.contentpal.rowsets.Frozen;
import org.dmfs.iterables.decorators.Sieved;
import org.dmfs.jems.function.Function;
import org.dmfs.jems.iterable.decorators.Mapped;

/**
 * Puts all reminder rows with a supported action into the Alarms tree as new alarms.
 */
public final class AndroidNewAlarmChangeSet implements ChangeSet<Alarms> {

    /**
     * The rows are read only when the transformation is applied, not when the change set is built.
     */
    public final Frozen<CalendarContract.Reminders> reminderRows;

    public AndroidNewAlarmChangeSet(Frozen<CalendarContract.Reminders> reminderRows) {

        this.reminderRows = reminderRows;
    }

    @Override
    public Id<Alarms> id() {
        return Alarms.ID;
    }

    @Override
    public TreeTransformation<Alarms> treeTransformation() {
        return new TreeTransformation.DelegatingTreeTransformation<>(new TreeOperation() {
            @Override
            public void apply(TreeEditor editor) {
                // Rows are first mapped to alarm data and then filtered, so the action check looks
                // at the mapped alarm. Rows with an unsupported action are dropped silently and
                // never reach the editor.
                for (AlarmData alarm : new Sieved<>(new SupportedAction(), new Mapped<>(new Function<RowSnapshot<CalendarContract.Reminders>, AlarmData>() {

                    @Override
                    public AlarmData value(RowSnapshot<CalendarContract.Reminders> element) {
                            return new AndroidRowAlarmData(element);
                        }

                }, reminderRows))) {
                    // Each passing alarm goes through the editor's putEntity. With an editor such
                    // as AndroidNewAlarmEditor, this only buffers the alarm until commit.
                    editor.putEntity(alarm);
                }
            }
        });
    }
}
