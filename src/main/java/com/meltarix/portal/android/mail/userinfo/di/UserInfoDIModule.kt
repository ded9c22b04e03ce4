/*
 * Declares an empty internal class that has no members and no bindings.
 */
package com.meltarix.portal.android.mail.userinfo.di

internal class UserInfoDIModule
