package com.meltarix.portal.ui.foldermanagement.viewmodel
