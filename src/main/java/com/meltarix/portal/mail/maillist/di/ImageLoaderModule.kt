package com.meltarix.portal.mail.maillist.di

/**
 * Declares no members or constructor parameters, so it carries no state.
 */
class ImageLoaderModule
