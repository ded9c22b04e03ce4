/*
 * Tags String bindings and injection points with the media code type they stand for; it is kept at
 * runtime.
 */
package com.meltarix.portal.injection.qualifiers

@Retention(AnnotationRetention.RUNTIME)
annotation class MediaCode(val type: Type) {

    enum class Type {
        StaticIapLandingPage,
        FolderQuota,
        MailStorageToLarge,
        NavDrawer
    }
}
