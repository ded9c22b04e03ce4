package com.meltarix.portal.android.mail.compose.di.qualifier

/**
 * Custom qualifier used for various cases where you might want to have the media code resource in a static manner.
 * For example, depending on which media code you need to supply.
 *
 * Used mostly when showing a popup where we show either the media code of a contact, or the default one.
 *
 * @param type Resource type we will perform retrieval for.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class MediaCode(val type: Type) {

    /**
     * Set of possible media code resources ([String]).
     */
    enum class Type {
        /**
         * Resource indicating access to additional storage.
         */
        MailStorageToLarge
    }
}
