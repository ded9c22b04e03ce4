/*
 * Empty-screen variant whose only data is the onCtaClick handler.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

data class MomentsEmptyScreen(val onCtaClick: () -> Unit) : EmptyScreenType
