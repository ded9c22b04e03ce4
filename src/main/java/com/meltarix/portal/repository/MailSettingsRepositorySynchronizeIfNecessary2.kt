package com.meltarix.portal.repository
