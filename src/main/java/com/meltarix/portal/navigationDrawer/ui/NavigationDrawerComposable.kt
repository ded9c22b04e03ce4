package com.meltarix.portal.navigationDrawer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.meltarix.portal.mail.R
import com.meltarix.portal.navigationDrawer.compose.NavDrawerDivider
import com.meltarix.portal.navigationDrawer.compose.NavDrawerHeader

/**
 * The mail navigation drawer: brand header, account picker, folder list, the lock entry while a
 * PIN lock is set, and the footer entries, in one scrolling column.
 */
@Composable
fun NavigationDrawer(params: NavigationDrawerParams) {
    val esimOfferType by params.viewModel.esimOfferType.collectAsStateWithLifecycle()
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        NavDrawerHeader(labelRes = R.string.app_name)
        NavigationDrawerAccountPicker(params)
        NavDrawerDivider()
        NavigationDrawerFolderList(params)
        NavDrawerDivider()
        if (params.pinLockManager.isLockingEnabled) {
            DrawerLockLayout(params, rippleRadius = 24.dp)
        }
        NavigationDrawerFooter(esimOfferType, params)
    }
}
