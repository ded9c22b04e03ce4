/*
 * Converts between AppMonEvent values and the three Room entity types, giving callers a single
 * place to load, store and remove persisted monitoring events. Each event subtype maps field for
 * field onto its own table. Event and error names are stored as their plain string name and
 * rebuilt by wrapping that string again. Loading reads the three tables in turn and restores each
 * event's stored id, so later deletes hit the same row.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

internal class AppMonStorage(private val dao: AppMonEntityDao) {
    fun getEvents(): ArrayList<AppMonEvent> {
        // The result holds all monitoring events, then all errors, then all measurements; within
        // each group the order is whatever the unordered select-all returns, and empty tables
        // simply add nothing.
        return arrayListOf<AppMonEvent>().apply {
            val monitoringEntities: List<MonitoringEntity> =
                dao.getMonitoringEntities()
            val monitoringEvents: List<AppMonEvent> =
                monitoringEntities.map {
                    AppMonEvent.Monitoring(
                        event = MonitoringEventName(it.event),
                        extraProperties = it.extraProperties,
                        increment = it.increment,
                    ).apply {
                        // The id is not a constructor parameter, so it is assigned afterwards to
                        // keep the event tied to its stored row for deleteEvent.
                        id = it.id
                    }
                }
            this.addAll(monitoringEvents)

            val errorEntities: List<ErrorEntity> = dao.getErrorEntities()
            val errorEvents: List<AppMonEvent> =
                errorEntities.map {
                    AppMonEvent.Error(
                        error = ErrorEventName(it.error),
                        extraProperties = it.extraProperties,
                        increment = it.increment,
                    ).apply {
                        id = it.id
                    }
                }
            this.addAll(errorEvents)

            val measurementEntities: List<MeasurementEntity> =
                dao.getMeasurementEntities()
            val measurementEvents: List<AppMonEvent> =
                measurementEntities.map {
                    AppMonEvent.Measurement(
                        durations = it.durations,
                        extraProperties = it.extraProperties,
                    ).apply {
                        id = it.id
                    }
                }
            this.addAll(measurementEvents)
        }
    }

    fun saveEvent(event: AppMonEvent) {
        // Saving the same event twice throws, because Room's default insert conflict strategy
        // aborts on the duplicate id.
        when (event) {
            is AppMonEvent.Monitoring -> dao.storeMonitoringEntity(
                MonitoringEntity(
                    id = event.id,
                    event = event.event.name,
                    extraProperties = event.extraProperties,
                    increment = event.increment,
                ),
            )
            is AppMonEvent.Error -> dao.storeErrorEntity(
                ErrorEntity(
                    id = event.id,
                    error = event.error.name,
                    extraProperties = event.extraProperties,
                    increment = event.increment,
                ),
            )
            is AppMonEvent.Measurement -> dao.storeMeasurementEntity(
                MeasurementEntity(
                    id = event.id,
                    durations = event.durations,
                    extraProperties = event.extraProperties,
                ),
            )
        }
    }

    fun deleteEvent(event: AppMonEvent) {
        // Room deletes by primary key, so only the event's id decides which row goes; the other
        // copied fields do not affect the match, and an id with no row deletes nothing.
        when (event) {
            is AppMonEvent.Monitoring -> dao.deleteMonitoringEntity(
                MonitoringEntity(
                    id = event.id,
                    event = event.event.name,
                    extraProperties = event.extraProperties,
                    increment = event.increment,
                ),
            )
            is AppMonEvent.Error -> dao.deleteErrorEntity(
                ErrorEntity(
                    id = event.id,
                    error = event.error.name,
                    extraProperties = event.extraProperties,
                    increment = event.increment,
                ),
            )
            is AppMonEvent.Measurement -> dao.deleteMeasurementEntity(
                MeasurementEntity(
                    id = event.id,
                    durations = event.durations,
                    extraProperties = event.extraProperties,
                ),
            )
        }
    }
}
