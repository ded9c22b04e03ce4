package com.meltarix.portal.mail.maillist.di

/**
 * The mail list module's component as other modules see it; MailListInjectionComponent adds the
 * inject methods of the list's own classes.
 */
interface MailListComponent
