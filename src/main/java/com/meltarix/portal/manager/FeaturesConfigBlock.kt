package com.meltarix.portal.manager

/**
 * Keys are compared as whole strings: several share prefixes, so a prefix match on the
 * attachment-preview key would also match the PDF key.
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
 * Only this key is public, so code outside this file can refer to it; all the others are private.
 */
const val FEATURE_ONE_INBOX_RAMP_UP = "feature.mail.one.inbox.ramp.up"
private const val FEATURE_IAP_FACADE_SERVICE = "feature.mail.iap.facade.service"
private const val FEATURE_IAP_UPSELLING = "feature.mail.iap.upselling"
private const val FEATURE_POST_AVISE = "feature.mail.post.avise"
