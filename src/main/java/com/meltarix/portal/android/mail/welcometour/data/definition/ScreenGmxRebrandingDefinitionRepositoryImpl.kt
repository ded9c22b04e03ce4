/*
 * Provides a rebranded variant of the eight welcome tour screen definitions, in the same order as
 * the standard repository, so lookups resolve the same screen ids to restyled screens. Each entry
 * starts from a shared standard definition and is copied with new text or visual fields. Every
 * field it does not name, including screenId, keeps its standard value.
 */
package com.meltarix.portal.android.mail.welcometour.data.definition

import com.meltarix.portal.android.mail.welcometour.R
import com.meltarix.portal.android.mail.welcometour.data.definition.current.autoUploadGmxU30ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.autoUploadScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.calendarSyncScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.contactsSyncScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.newsNotificationScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.notificationPermissionScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.successDefaultScreenDefinition
import com.meltarix.portal.android.mail.welcometour.data.definition.current.successGmxU30ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.ScreenDefinition
import com.meltarix.portal.android.mail.welcometour.domain.model.Text
import com.meltarix.portal.android.mail.welcometour.domain.model.Visual

/**
 * Implements ScreenDefinitionRepository, so definition(id) on this class searches this restyled
 * list instead of the standard one.
 */
internal class ScreenGmxRebrandingDefinitionRepositoryImpl : ScreenDefinitionRepository {

    /**
     * Every call returns the single list instance built when this object was constructed.
     */
    override fun getScreenDefinitionList(): List<ScreenDefinition> = screenDefinitionList

    /**
     * Six entries get a rebranding title string and a static image. Of those, auto upload also
     * gets a rebranding body, and the other five set body to null, so they show no body text.
     * Calendar and contacts sync keep their standard title and body and only switch the visual to
     * Visual.None. For example, definition for the calendar sync id returns the standard calendar
     * title and body with no visual.
     */
    private val screenDefinitionList = listOf(
        autoUploadScreenDefinition.copy(
            title = Text.Resource(R.string.welcome_tour_auto_upload_headline_rebranding),
            body = Text.Resource(R.string.welcome_tour_auto_upload_subline_rebranding),
            visual = Visual.StaticImage(R.drawable.welcome_tour_auto_upload_image),
        ),

        autoUploadGmxU30ScreenDefinition.copy(
            title = Text.Resource(R.string.welcome_tour_auto_upload_gmx_u30_rebranding_headline),
            body = null,
            visual = Visual.StaticImage(R.drawable.welcome_tour_gmx_u30_auto_upload_image),
        ),

        calendarSyncScreenDefinition.copy(
            visual = Visual.None,
        ),

        contactsSyncScreenDefinition.copy(
            visual = Visual.None,
        ),

        newsNotificationScreenDefinition.copy(
            title = Text.Resource(R.string.welcome_tour_news_push_title_rebranding),
            body = null,
            visual = Visual.StaticImage(R.drawable.welcome_tour_breaking_news_notification_screen_image),
        ),

        successDefaultScreenDefinition.copy(
            title = Text.Resource(R.string.welcome_tour_success_title_rebranding),
            body = null,
            visual = Visual.StaticImage(R.drawable.welcome_tour_success_screen_image),
        ),

        successGmxU30ScreenDefinition.copy(
            title = Text.Resource(R.string.welcome_tour_success_headline_gmx_u30_rebranding),
            body = null,
            visual = Visual.StaticImage(R.drawable.welcome_tour_gmx_u30_success_screen_image),
        ),

        notificationPermissionScreenDefinition.copy(
            title = Text.Resource(R.string.welcome_tour_notification_permission_headline_rebranding),
            body = null,
            visual = Visual.StaticImage(R.drawable.welcome_tour_push_notifications_image),
        ),
    )
}
