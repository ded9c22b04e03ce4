package com.meltarix.davsync.syncframework.caldav.alarms;

import java.util.List;
import biweekly.component.ICalComponent;
import biweekly.component.VAlarm;

import com.meltarix.davsync.syncframework.caldav.alarms.entities.VAlarmAlarmData;
import com.meltarix.davsync.syncframework.caldav.instances.entities.VEventInstantData;
import com.meltarix.davsync.syncframework.contracts.calendars.Alarms;
import com.meltarix.davsync.syncframework.defaults.SupportedAction;
import com.meltarix.davsync.syncframework.model.ChangeSet;
import com.meltarix.davsync.syncframework.model.Id;
import com.meltarix.davsync.syncframework.model.TreeEditor;
import com.meltarix.davsync.syncframework.model.TreeOperation;
import com.meltarix.davsync.syncframework.model.TreeTransformation;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.Objects;

import org.dmfs.jems.predicate.Predicate;

/**
 * ChangeSet that turns every alarm of the event with a supported action into a put. It never
 * produces a deletion.
 */
public final class VAlarmNewChangeSet implements ChangeSet<Alarms> {

    public final List<VAlarm> alarms;
    public final VEventInstantData instantData;


    public VAlarmNewChangeSet(List<VAlarm> alarms, VEventInstantData instantData) {
        this.alarms = alarms;
        this.instantData = instantData;
    }

    @Override
    public final Id<Alarms> id() {
        return Alarms.ID;
    }

    @Override
    public final TreeTransformation<Alarms> treeTransformation() {
        return new TreeTransformation.DelegatingTreeTransformation(
                new TreeOperation() {
                    @Override
                    public void apply(TreeEditor target) {
                        VEventInstantData eventInstantData = VAlarmNewChangeSet.this.instantData;
                        Predicate supportedAction = new SupportedAction();
                        AbstractList alarmList = VAlarmNewChangeSet.this.alarms;
                        // A null target throws before any alarm is read.
                        Objects.requireNonNull(target);
                        Iterator alarmIterator = alarmList.iterator();

                        // put every alarm with a supported action
                        while (alarmIterator.hasNext()) {
                            VAlarm vAlarm = (VAlarm) alarmIterator.next();
                            // Every alarm is wrapped with the same event instant data.
                            VAlarmAlarmData alarmData = new VAlarmAlarmData(vAlarm, eventInstantData);
                            // Alarms whose action SupportedAction rejects are skipped without
                            // notice.
                            if (supportedAction.satisfiedBy(alarmData)) {
                                target.putEntity(alarmData);
                            }
                        }
                    }
                });
    }
}
