package com.meltarix.portal.news

import android.content.Intent

import com.meltarix.portal.android.lib.moduleintegrator.module.IntentResolver
import com.meltarix.portal.news.push.NewsPushHandler

/**
 * Accepts the intents that open the news tab: those of a breaking-news notification, which carry
 * the article URL.
 */
class NewsIntentResolver : IntentResolver {
    override fun canHandleIntent(intent: Intent?): Boolean =
        intent?.action == NewsPushHandler.ACTION_OPEN_NEWS_WITH_URL
}
