package com.meltarix.portal.mailcategorynotification.featureconfig

/**
 * The mail categories whose new-mail notifications can be switched per account; [key] is the
 * start of the stored preference key, which the account's uuid completes.
 */
enum class MailCategoryNotificationKeys(val key: String) {
    MAIL_CATEGORY_NOTIFICATION_GENERAL_ENABLED("mail.category.notification.general.enabled"),
    MAIL_CATEGORY_NOTIFICATION_NEWSLETTER_ENABLED("mail.category.notification.newsletter.enabled"),
    MAIL_CATEGORY_NOTIFICATION_ORDERS_ENABLED("mail.category.notification.orders.enabled"),
    MAIL_CATEGORY_NOTIFICATION_CONTRACTS_ENABLED("mail.category.notification.contracts.enabled"),
    MAIL_CATEGORY_NOTIFICATION_SOCIAL_ENABLED("mail.category.notification.social.enabled"),
}
