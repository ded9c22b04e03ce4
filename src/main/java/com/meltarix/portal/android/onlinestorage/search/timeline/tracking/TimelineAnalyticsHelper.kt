/*
 * Builds and sends the analytics events for the photo timeline, the cloud search result screens
 * and the timeline's empty states, and maps photo-backup states to status-icon tracking paths.
 * Each logging method fills a list of AdditionalTracking2Info, wraps it in an AnalyticsEvent in
 * the CLOUD area and passes it to the inherited analytics. For empty-state events, the interaction
 * entry is configured through an AnalyticsUserInteractionBuilder and then copied field by field
 * into a UserInteractionInfo. The companion functions are pure and hold no state, so either
 * backup-state type yields the same icon path strings.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.tracking

import android.content.Context
import com.meltarix.portal.android.mail.tracking2.dsl.Analytics
import com.meltarix.portal.android.mail.tracking2.dsl.scope.addDefaultEventType
import com.meltarix.portal.android.mail.tracking2.internal.dsl.builder.AnalyticsUserInteractionBuilder
import com.meltarix.portal.android.mail.tracking2.model.AdditionalTracking2Info
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsEvent
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsFolderType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsInteractionType
import com.meltarix.portal.android.mail.tracking2.model.AnalyticsListLayout
import com.meltarix.portal.android.mail.tracking2.model.ApplicationArea
import com.meltarix.portal.android.mail.tracking2.model.BusinessEventType
import com.meltarix.portal.android.mail.tracking2.model.CloudListInfo
import com.meltarix.portal.android.mail.tracking2.model.UserInteractionInfo
import com.meltarix.portal.android.mail.tracking2.model.shownAs
import com.meltarix.portal.android.onlinestorage.module.R
import com.meltarix.portal.android.onlinestorage.search.timeline.BackupDialogInterface.UiState
import com.meltarix.portal.android.onlinestorage.search.timeline.TimelineEmptyStateVariant
import com.meltarix.portal.android.onlinestorage.search.timeline.compose.grid.PhotoGridItem
import com.meltarix.portal.apps.android.core.analytics.AnalyticsHelper
import timber.log.Timber

/**
 * Only appContext is a property, used to resolve CTA labels through getString; the analytics used
 * in the methods is the base class member, because a plain constructor parameter cannot be read
 * from member functions.
 */
class TimelineAnalyticsHelper(val appContext: Context, analytics: Analytics) :
    AnalyticsHelper(analytics) {

    /**
     * The event name comes from the caller, and the event is tagged as the photos-and-videos
     * folder shown in Gallery layout.
     */
    fun logTimelineTabScreenViewEvent(eventName: String) {
        // The default event type is added before the folder entry, so the list order is the same
        // in all four screen-view methods.
        val states = buildList<AdditionalTracking2Info> {
            addDefaultEventType()
            add(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
        }
        // The third and fourth positional arguments are null for screen views, unlike the
        // empty-state events, which pass "photo-timeline-folder" fourth.
        analytics.logEvent(
            AnalyticsEvent(
                eventName,
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                states,
            ),
        )
    }

    /**
     * The empty search result is the only screen view here reported with List layout; the other
     * three use Gallery.
     */
    fun logSearchScreenViewEvent() {
        val states = buildList<AdditionalTracking2Info> {
            addDefaultEventType()
            add(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.List))
        }
        analytics.logEvent(
            AnalyticsEvent(
                "search.result.empty",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                states,
            ),
        )
    }

    /**
     * Identical to the all-photos-videos method except for the event name.
     */
    fun logSearchGeoScreenViewEvent() {
        val states = buildList<AdditionalTracking2Info> {
            addDefaultEventType()
            add(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
        }
        analytics.logEvent(
            AnalyticsEvent(
                "search.result.geolocation",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                states,
            ),
        )
    }

    fun logSearchAllPhotosVideosScreenViewEvent() {
        val states = buildList<AdditionalTracking2Info> {
            addDefaultEventType()
            add(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
        }
        analytics.logEvent(
            AnalyticsEvent(
                "search.result.all-photos-videos",
                BusinessEventType.SCREEN_VIEW,
                null,
                null,
                ApplicationArea.CLOUD,
                states,
            ),
        )
    }

    /**
     * Records the empty timeline being shown; no default event type is added, and the folder entry
     * comes before the interaction entry.
     */
    fun logEmptyViewExposeEvent(variant: TimelineEmptyStateVariant) {
        val states = buildList<AdditionalTracking2Info> {
            add(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
            // No interaction attributes are set on this builder, so whatever interactionType it
            // holds is read with ?. and becomes null when unset.
            val builder = AnalyticsUserInteractionBuilder("photobackup-setup-start-area")
            // The variant's configValue and its resolved CTA text are the same as in the tap
            // event, so an expose and a later tap for one variant carry matching component data.
            builder.component {
                attributes(
                    "photobackup",
                    variant.configValue,
                    appContext.getString(variant.ctaTextRes),
                )
            }
            val componentBuilder = builder.componentBuilder
            // The path!! throws a NullPointerException if the builder leaves the component path
            // null; the fourth, tenth and eleventh arguments are always null here.
            add(
                UserInteractionInfo(
                    componentBuilder.path!!,
                    componentBuilder.label,
                    componentBuilder.name,
                    null,
                    componentBuilder.state,
                    builder.interactionType?.type,
                    builder.action,
                    builder.actionObject,
                    componentBuilder.variant,
                    null,
                    null,
                ),
            )
        }

        // The named analyticsEvent argument makes no difference to the call; the values match the
        // tap event except for the EXPOSE type.
        analytics.logEvent(
            analyticsEvent = AnalyticsEvent(
                "photo-timeline-folder.empty",
                BusinessEventType.EXPOSE,
                null,
                "photo-timeline-folder",
                ApplicationArea.CLOUD,
                states,
            ),
        )
    }

    /**
     * Same event name and component data as the expose event, but typed USER_ACTION, with a Tap
     * interaction and the path extended by ".setup-now".
     */
    fun logEmptyViewCtaTapEvent(variant: TimelineEmptyStateVariant) {
        val states = buildList<AdditionalTracking2Info> {
            val builder = AnalyticsUserInteractionBuilder("photobackup-setup-start-area.setup-now")
            // Only the interaction type is given; both other attributes are null, so
            // builder.action and builder.actionObject carry whatever the builder derives from
            // them.
            builder.attributes(AnalyticsInteractionType.Tap, null, null)
            builder.component {
                attributes(
                    "photobackup",
                    variant.configValue,
                    appContext.getString(variant.ctaTextRes),
                )
            }
            val componentBuilder = builder.componentBuilder
            add(
                UserInteractionInfo(
                    componentBuilder.path!!,
                    componentBuilder.label,
                    componentBuilder.name,
                    null,
                    componentBuilder.state,
                    builder.interactionType?.type,
                    builder.action,
                    builder.actionObject,
                    componentBuilder.variant,
                    null,
                    null,
                ),
            )
            // Here the folder entry is added after the interaction, the reverse of the expose
            // event's order.
            add(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Gallery))
        }

        analytics.logEvent(
            analyticsEvent = AnalyticsEvent(
                "photo-timeline-folder.empty",
                BusinessEventType.USER_ACTION,
                null,
                "photo-timeline-folder",
                ApplicationArea.CLOUD,
                states,
            ),
        )
    }

    /**
     * Records a tap on the settings button of the backup dialog when there are no files; it shares
     * the event name and fourth argument with the timeline empty-state events.
     */
    fun logEmptyMediaUserActionEvent() {
        val states = buildList<AdditionalTracking2Info> {
            val builder = AnalyticsUserInteractionBuilder("photobackup-dialog.no-files.settings")
            builder.attributes(AnalyticsInteractionType.Tap, null, null)
            // The component variant is null and the label is the fixed button string, not a
            // variant's CTA text.
            builder.component { attributes("photobackup", null, appContext.getString(R.string.cloud_empty_photobackup_button)) }
            val componentBuilder = builder.componentBuilder
            add(
                UserInteractionInfo(
                    componentBuilder.path!!,
                    componentBuilder.label,
                    componentBuilder.name,
                    null,
                    componentBuilder.state,
                    builder.interactionType?.type,
                    builder.action,
                    builder.actionObject,
                    componentBuilder.variant,
                    null,
                    null,
                ),
            )
            // The layout is Timeline, whereas the variant-based empty-state events report Gallery.
            add(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Timeline))
        }

        analytics.logEvent(
            analyticsEvent = AnalyticsEvent(
                "photo-timeline-folder.empty",
                BusinessEventType.USER_ACTION,
                null,
                "photo-timeline-folder",
                ApplicationArea.CLOUD,
                states,
            ),
        )
    }

    /**
     * Expose counterpart of the tap event above, sharing its component path; no interaction type
     * or label is set.
     */
    fun logEmptyMediaExposeEvent() {
        val states = buildList<AdditionalTracking2Info> {
            val builder = AnalyticsUserInteractionBuilder("photobackup-dialog.no-files.settings")
            // The call passes only the component name, so label and variant stay at the attributes
            // defaults.
            builder.component { attributes("photobackup") }
            val componentBuilder = builder.componentBuilder
            add(
                UserInteractionInfo(
                    componentBuilder.path!!,
                    componentBuilder.label,
                    componentBuilder.name,
                    null,
                    componentBuilder.state,
                    builder.interactionType?.type,
                    builder.action,
                    builder.actionObject,
                    componentBuilder.variant,
                    null,
                    null,
                ),
            )
            add(AnalyticsFolderType.PhotosVideos.shownAs(AnalyticsListLayout.Timeline))
        }

        analytics.logEvent(
            analyticsEvent = AnalyticsEvent(
                "photo-timeline-folder.empty",
                BusinessEventType.EXPOSE,
                null,
                "photo-timeline-folder",
                ApplicationArea.CLOUD,
                states,
            ),
        )
    }

    companion object {
        /**
         * A single CloudListInfo shared through the companion, created with the "reminder-album"
         * identifier.
         */
        val listInfo = CloudListInfo("reminder-album")

        /**
         * Returns the icon path and component name for a dialog backup state, for example Paused
         * gives ("photobackup-icon.backup-paused", "photobackup"); every matched branch uses the
         * name "photobackup".
         */
        fun getStatusIconComponentPathAndName(state: UiState): Pair<String?, String?> {
            return when (state) {
                is UiState.Disabled, UiState.ActivatedForAnotherAccount -> "photobackup-icon.not-activated" to "photobackup"
                is UiState.Paused -> "photobackup-icon.backup-paused" to "photobackup"
                is UiState.Uploading -> "photobackup-icon.backup-running" to "photobackup"
                is UiState.Completed, UiState.Pending -> "photobackup-icon.up-to-date" to "photobackup"
                else -> {
                    // Unmapped states are logged at debug level and yield a pair of nulls, so
                    // callers must handle a null path and name.
                    Timber.d("Don't support tracking for the Photo-Backup $state state!")
                    null to null
                }
            }
        }

        /**
         * This when has no else branch, so a new BackupUiState value will not compile until it is
         * mapped here. DONE is tracked as up-to-date.
         */
        fun getStatusIconComponentPathAndName(state: PhotoGridItem.BackupUiState): Pair<String?, String?> {
            return when (state) {
                PhotoGridItem.BackupUiState.DONE -> "photobackup-icon.up-to-date" to "photobackup"
                // ERROR and WARNING reuse the not-activated and backup-paused paths, so grid items
                // and the backup dialog report icons under the same strings.
                PhotoGridItem.BackupUiState.ERROR -> "photobackup-icon.not-activated" to "photobackup"
                PhotoGridItem.BackupUiState.WARNING -> "photobackup-icon.backup-paused" to "photobackup"
                PhotoGridItem.BackupUiState.ONGOING -> "photobackup-icon.backup-running" to "photobackup"
            }
        }
    }
}
