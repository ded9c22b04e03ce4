/*
 * Keeps feature flags from the remote configuration in SharedPreferences. persistConfiguration
 * writes every flag of the features section in one editor batch, and the accessors read single
 * flags back under the same keys, returning false for any key never written. The preferences are
 * fetched through dagger Lazy on every access, and the batch is saved with apply, which updates
 * the in-memory values at once while the disk write may still be pending, so a read straight after
 * persisting already sees the new flags.
 */
package com.meltarix.portal.manager

import android.content.SharedPreferences
import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.cocosconfig.network.FeaturesJson
import dagger.Lazy

/**
 * Preference keys, one per flag; renaming a string makes its accessor read false until the next
 * persist writes the new key, while the old value stays stored under the old key.
 */
private const val FEATURE_ATTACHMENT_PREVIEW = "feature.mail.view.attachment.preview"
private const val FEATURE_PDF_PREVIEW = "feature.mail.view.attachment.preview.pdf"
private const val FEATURE_HIGHLIGHT_MODULE = "feature.highlight.module"
private const val FEATURE_NET_ID = "feature.mail.netId"
private const val FEATURE_TRAFFIC_CONTROL_ENABLED = "feature.traffic.control.enabled"
private const val FEATURE_FORCE_APP_UPDATE = "feature.mail.update.forceAppUpdate"
private const val FEATURE_LOGIN_VERIFICATION_ENABLED = "feature.login.verification.enabled"
private const val FEATURE_LOGIN_VERIFICATION_PROMPT_ENABLED = "feature.login.verification.prompt.enabled"
private const val FEATURE_FULL_TEXT_SEARCH_ENABLED = "feature.full.text.search.enabled"
private const val FEATURE_SAVE_SCAN_TO_CLOUD_ENABLED = "feature.save-scan-to-cloud.enabled"
private const val FEATURE_BREAKING_NEWS_ALWAYS_SUBSCRIBED = "feature.breaking.news.always.subscribed"
private const val FEATURE_SMART_FOLDER_API = "feature.mail.smartfolder.api"
private const val FEATURE_ONE_INBOX = "feature.mail.one.inbox"
/**
 * Unlike the other keys this one is public, so code outside this file can refer to the one-inbox
 * ramp-up key.
 */
const val FEATURE_ONE_INBOX_RAMP_UP = "feature.mail.one.inbox.ramp.up"
private const val FEATURE_IAP_FACADE_SERVICE = "feature.mail.iap.facade.service"
private const val FEATURE_IAP_UPSELLING = "feature.mail.iap.upselling"
private const val FEATURE_POST_AVISE = "feature.mail.post.avise"
private const val FEATURE_FEDCM = "feature.fedcm.enabled"
private const val FEATURE_NEW_MAIL_LIST = "feature.mail.new.mail.list"
private const val FEATURE_AD_FREE_FROM_CONFIX = "feature.mail.ad.free.from.confix"
private const val FEATURE_ALL_MAILS_TAB = "feature.mail.all.mails.tab"

/**
 * Stores the feature flags of the remote configuration under the keys above, where the features
 * read them. A document without a features section switches every flag off.
 */
class FeaturesConfigBlock(val preferences: Lazy<SharedPreferences>) : ConfigBlock<ConfigDocument> {

    /**
     * Read from preferences on every access rather than cached, so it always reflects the most
     * recently persisted document.
     */
    val isNewMailListEnabled: Boolean
        get() = preferences.get().getBoolean(FEATURE_NEW_MAIL_LIST, false)

    fun isAdFreeFromConfixEnabled(): Boolean = preferences.get().getBoolean(FEATURE_AD_FREE_FROM_CONFIX, false)

    fun isAllMailsTabEnabled(): Boolean = preferences.get().getBoolean(FEATURE_ALL_MAILS_TAB, false)

    override fun persistConfiguration(configDocument: ConfigDocument) {
        // Replacing a null section with a default FeaturesJson means every key is still rewritten,
        // so values from an earlier document never survive a document that lacks the section.
        val features = configDocument.features ?: FeaturesJson()
        // All 21 puts go into one editor and take effect together when apply runs; apply returns
        // at once without a result, so this method cannot tell whether the disk write succeeded.
        preferences.get().edit()
            .putBoolean(FEATURE_ATTACHMENT_PREVIEW, features.attachmentPreview)
            .putBoolean(FEATURE_PDF_PREVIEW, features.pdfAttachmentPreview)
            .putBoolean(FEATURE_HIGHLIGHT_MODULE, features.highlightModule)
            .putBoolean(FEATURE_NET_ID, features.netId)
            .putBoolean(FEATURE_TRAFFIC_CONTROL_ENABLED, features.trafficControlEnabled)
            .putBoolean(FEATURE_FORCE_APP_UPDATE, features.forceAppUpdate)
            .putBoolean(FEATURE_LOGIN_VERIFICATION_ENABLED, features.loginVerificationEnabled)
            .putBoolean(FEATURE_LOGIN_VERIFICATION_PROMPT_ENABLED, features.loginVerificationPromptEnabled)
            .putBoolean(FEATURE_FULL_TEXT_SEARCH_ENABLED, features.fullTextSearchEnabled)
            .putBoolean(FEATURE_SAVE_SCAN_TO_CLOUD_ENABLED, features.saveScanToCloudEnabled)
            .putBoolean(FEATURE_BREAKING_NEWS_ALWAYS_SUBSCRIBED, features.breakingNewsAlwaysSubscribed)
            .putBoolean(FEATURE_SMART_FOLDER_API, features.smartFolderApi)
            .putBoolean(FEATURE_ONE_INBOX, features.oneInbox)
            .putBoolean(FEATURE_ONE_INBOX_RAMP_UP, features.oneInboxRampUp)
            .putBoolean(FEATURE_IAP_FACADE_SERVICE, features.iapFacadeService)
            .putBoolean(FEATURE_IAP_UPSELLING, features.iapUpselling)
            .putBoolean(FEATURE_POST_AVISE, features.postAviseEnabled)
            .putBoolean(FEATURE_FEDCM, features.fedCMEnabled)
            .putBoolean(FEATURE_NEW_MAIL_LIST, features.newMailList)
            .putBoolean(FEATURE_AD_FREE_FROM_CONFIX, features.adFreeFromConfix)
            .putBoolean(FEATURE_ALL_MAILS_TAB, features.allMailsTab)
            .apply()
    }

    /**
     * Nothing to do after persisting, since the flags are read on demand from preferences.
     */
    override fun postConfigHook() {}
}
