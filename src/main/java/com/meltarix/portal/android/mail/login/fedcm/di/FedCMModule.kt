/*
 * Declares an empty class named FedCMModule, with no members.
 */
package com.meltarix.portal.android.mail.login.fedcm.di

class FedCMModule
