package com.meltarix.portal.android.onlinestorage.advertising.onboarding
