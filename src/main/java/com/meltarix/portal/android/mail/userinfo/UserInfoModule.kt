/*
 * Holds a process-wide user info injection component, which must be assigned before component is
 * read.
 */
package com.meltarix.portal.android.mail.userinfo

import com.meltarix.portal.android.mail.userinfo.di.DaggerUserInfoInjectionComponent

/**
 * UserInfo Module
 * Contains UserInfo Component
 */
object UserInfoModule {
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var userInfoComponent: DaggerUserInfoInjectionComponent.UserInfoInjectionComponentImpl

    /**
     * JvmStatic lets Java callers reach this as a static getter.
     */
    @JvmStatic
    val component: DaggerUserInfoInjectionComponent.UserInfoInjectionComponentImpl
        get() = userInfoComponent
}
