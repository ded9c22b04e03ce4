/*
 * An empty class with no members, constructor parameters or annotations.
 */
package com.meltarix.portal.android.mail.tracking2.di

class Tracking2InjectionModule
