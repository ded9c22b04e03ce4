/*
 * Declares an empty class with no members, parameters or behaviour.
 */
package com.meltarix.portal.android.mail.ucl.di

class UclInjectionModule
